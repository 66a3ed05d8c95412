/*
 * Encodes an Organization as a single clsId field whose written value is always null. The fields
 * of the value are not read.
 */
package unnamed;

import java.io.IOException;

public final class ClsIdEncoder implements ValueEncoder {
    public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();
    public static final FieldKey CLS_ID_KEY = FieldKey.of("clsId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast still rejects any value that is not an Organization, with ClassCastException.
        CrashReport.SessionInfo.AppInfo.Organization organization = (CrashReport.SessionInfo.AppInfo.Organization) value;
        ((FieldWriter) context).writeObject(CLS_ID_KEY, null);
    }
}
