/*
 * Script null value: every NullValue equals every other and hashes to 1, and copy returns the
 * shared ScriptValue.nullValue. It has no iterator and reads as false, 0.0 and "null". Any method
 * call on it throws IllegalStateException naming the method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue
implements ScriptValue {
    @Override
    public final ScriptValue copy() {
        return ScriptValue.nullValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return object instanceof NullValue;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final Iterator getIterator() {
        return null;
    }

    @Override
    public final ScriptValue invokeMethod(String name, ScriptContext scriptContext, ArrayList arguments) {
        throw new IllegalStateException("null has no function ".concat(name));
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Double toNumber() {
        return 0.0;
    }

    @Override
    public final String toStringValue() {
        return "null";
    }
}
