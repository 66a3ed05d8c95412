/*
 * Singleton KeysetDeriver that treats its input as CcKeyParameters and hands it, with the integer,
 * to CcKeyFactory.createLogRecord.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CcKeyManager implements KeysetDeriver {
    public static final CcKeyManager INSTANCE = new CcKeyManager();

    @Override
    public final LogRecord deriveKeyset(FeatureFlag input, Integer integer) throws GeneralSecurityException {
        // A FeatureFlag of any other type fails here with ClassCastException.
        CcKeyParameters parameters = (CcKeyParameters) input;
        // the value is unused; only the static field is read
        KeyBuilder builder = KeyBuilders.DEFAULT;
        return CcKeyFactory.createLogRecord(parameters, integer);
    }
}
