/*
 * Writes a crash report session as named fields through a FieldWriter. The field keys are created
 * once as static constants and written in a fixed order. The identifier is written as bytes in
 * CrashReport.CHARSET. startedAt, crashed and generatorType go through typed writers and the other
 * fields go through writeObject. INSTANCE is a shared singleton with no state.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ValueEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    public static final FieldKey generatorKey = FieldKey.of("generator");
    public static final FieldKey identifierKey = FieldKey.of("identifier");
    public static final FieldKey sessionIdKey = FieldKey.of("appQualitySessionId");
    public static final FieldKey startedAtKey = FieldKey.of("startedAt");
    public static final FieldKey endedAtKey = FieldKey.of("endedAt");
    public static final FieldKey crashedKey = FieldKey.of("crashed");
    public static final FieldKey appKey = FieldKey.of("app");
    public static final FieldKey userKey = FieldKey.of("user");
    public static final FieldKey osKey = FieldKey.of("os");
    public static final FieldKey deviceKey = FieldKey.of("device");
    public static final FieldKey eventsKey = FieldKey.of("events");
    public static final FieldKey generatorTypeKey = FieldKey.of("generatorType");

    @Override
    public final void encode(Object input, Object writerObj) throws IOException {
        CrashReport.Session session = (CrashReport.Session) input;
        FieldWriter writer = (FieldWriter) writerObj;

        writer.writeObject(generatorKey, session.getGenerator());
        
        // A null identifier throws here, after the generator has already been written.
        byte[] idBytes = session.getIdentifier().getBytes(CrashReport.CHARSET);
        writer.writeObject(identifierKey, idBytes);
        writer.writeObject(sessionIdKey, session.getAppQualitySessionId());
        writer.writeLong(startedAtKey, session.getStartedAt());
        // endedAt uses writeObject rather than writeLong, so the writer's object handling applies
        // to it.
        writer.writeObject(endedAtKey, session.getEndedAt());
        writer.writeBoolean(crashedKey, session.isCrashed());
        writer.writeObject(appKey, session.getApp());
        writer.writeObject(userKey, session.getUser());
        writer.writeObject(osKey, session.getOs());
        writer.writeObject(deviceKey, session.getDevice());
        writer.writeObject(eventsKey, session.getEvents());
        writer.writeInt(generatorTypeKey, session.getGeneratorType());
    }
}
