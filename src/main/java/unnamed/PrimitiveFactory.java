/*
 * Base for factories that record a key class and a primitive class and build a primitive from a
 * LogRecord, which may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveFactory(Class cls, Class cls2) {
        this.keyClass = cls;
        this.primitiveClass = cls2;
    }

    public abstract Object createPrimitive(LogRecord logRecord) throws GeneralSecurityException;
}
