package unnamed;

/** A no-arg object GameOneScreen.create() builds and drops (its class is known only by this name). */
public final class ub0 {
}
