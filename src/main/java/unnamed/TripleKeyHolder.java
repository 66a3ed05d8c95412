/*
 * Groups key material, format and options into one immutable holder whose fields are fixed at
 * construction.
 */
package unnamed;

public final class TripleKeyHolder {
    public final KeyMaterial material;
    public final KeyFormat   format;
    public final KeyOptions  options;

    public TripleKeyHolder(KeyMaterial keyA, KeyFormat keyB, KeyOptions keyC) {
        this.material = keyA;
        this.format = keyB;
        this.options = keyC;
    }
}
