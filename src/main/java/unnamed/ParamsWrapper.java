/*
 * Holds one Params reference in a final field.
 */
package unnamed;

public final class ParamsWrapper {
    public final Params params;

    public ParamsWrapper(Params params) {
        this.params = params;
    }
}
