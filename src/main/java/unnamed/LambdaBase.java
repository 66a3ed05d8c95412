/*
 * Serializable base for lambda-like objects: index reports the arity given at construction, and
 * toString delegates to LambdaFormatter.
 */
package unnamed;

import java.io.Serializable;

public abstract class LambdaBase<R> implements Indexed<R>, Serializable {
    public final int arity;

    public LambdaBase(int i) {
        this.arity = i;
    }

    @Override
    public final int index() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return LambdaFormatter.format(this);
    }
}
