package unnamed;

/**
 * Implemented by anything that can report whether its current state is valid.
 */
public interface Validatable {

    /**
     * Is the current state valid ?
     *
     * @return TRUE when the current state is valid, otherwise FALSE.
     */
    boolean isValid();
}
