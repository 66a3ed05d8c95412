/*
 * Click listener that calls m(true) on its uk3 owner; the constructor rejects a null owner with
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import j$.util.Objects;

public final class SwitchClickListener implements View.OnClickListener {
    public final uk3 owner;

    public SwitchClickListener(uk3 owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.m(true);
    }
}
