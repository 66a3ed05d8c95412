/*
 * Two stateless RequestKind markers, EMPTY and FALLBACK, that can only be told apart by identity.
 */
package unnamed;

public final class RequestMode implements RequestKind {

    public static final RequestMode EMPTY = new RequestMode();

    public static final RequestMode FALLBACK = new RequestMode();
}
