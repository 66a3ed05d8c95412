package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: ParamsWrapper2), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class KeyTemplateMessage extends GeneratedMessage {
    public static MessageBuilder3 newBuilder() {
        throw new UnsupportedOperationException();
    }

    public String getTypeUrl() {
        throw new UnsupportedOperationException();
    }

    public void setTypeUrl(String typeUrl) {
        throw new UnsupportedOperationException();
    }

    public int getOutputPrefixTypeValue() {
        throw new UnsupportedOperationException();
    }

    public void setOutputPrefixTypeValue(int value) {
        throw new UnsupportedOperationException();
    }

    public void setValue(ByteArrayLiteral value) {
        throw new UnsupportedOperationException();
    }
}
