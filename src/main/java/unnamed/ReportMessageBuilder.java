/*
 * Builder for ReportMessage that starts from the message's shared default instance.
 */
package unnamed;

public final class ReportMessageBuilder extends MessageBuilder3<ReportMessage, ReportMessageBuilder> implements MessageLite {
    public ReportMessageBuilder() {
        super(ReportMessage.getDefaultInstance());
    }
}
