/*
 * Holds a SourceData and reports the same fixed type code whatever source it holds.
 */
package unnamed;

public final class TypeProvider implements TypeIdentified {
    public final SourceData source;

    public TypeProvider(SourceData source) {
        this.source = source;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
