/*
 * Privileged action whose mode picks how the result is produced: mode 0 searches Unsafe's declared
 * fields reflectively, and any other mode returns UnsafeFallbacks.create(). GET_UNSAFE_ACTION has
 * mode 1, so it takes the fallback path.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {
    public static final UnsafeAccessAction GET_UNSAFE_ACTION = new UnsafeAccessAction(1);
    public final int mode;

    public UnsafeAccessAction(int i) {
        this.mode = i;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        int i = this.mode;
        if (i == 0) {
            // Each declared field is made accessible and read with a null receiver. The first
            // value that is an Unsafe instance is returned, or null if none is.
            for (Field field : Unsafe.class.getDeclaredFields()) {
                field.setAccessible(true);
                Object obj = field.get(null);
                if (Unsafe.class.isInstance(obj)) {
                    return Unsafe.class.cast(obj);
                }
            }
            return null;
        }
        return UnsafeFallbacks.create();
    }
}
