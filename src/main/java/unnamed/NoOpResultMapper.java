/*
 * A singleton mapper that casts its input to ProgramUpdate, so any other type throws
 * ClassCastException, and then ignores it and returns RESULT_NOOP_NO_NEW_PROGRAM.
 */
package unnamed;

public final class NoOpResultMapper implements Mapper {
    public static final NoOpResultMapper INSTANCE = new NoOpResultMapper();

    public final Object apply(Object obj) {
        ProgramUpdate update = (ProgramUpdate) obj;
        return UpdateResult.RESULT_NOOP_NO_NEW_PROGRAM;
    }
}
