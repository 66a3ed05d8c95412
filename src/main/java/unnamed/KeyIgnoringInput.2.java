/*
 * Reports every key-down as unhandled, whatever the key code.
 */
package unnamed;

public final class KeyIgnoringInput extends oc0 {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
