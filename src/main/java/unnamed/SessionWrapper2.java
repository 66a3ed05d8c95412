/*
 * MessageLite type whose behaviour comes entirely from MessageBuilder3, built around a
 * GeneratedMessage.
 */
package unnamed;

public final class SessionWrapper2 extends MessageBuilder3 implements MessageLite {
    public SessionWrapper2(GeneratedMessage builder) {
        super(builder);
    }
}
