/*
 * Stateless marker type with a shared INSTANCE. Equality goes by exact class and every instance
 * hashes to 29791, so objects from either constructor are interchangeable.
 */
package unnamed;

public final class EmptySingleton
{
    public static final EmptySingleton INSTANCE;
    
    static {
        INSTANCE = new EmptySingleton(0);
        final String tag = TaskConstants.TAG;
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }
    
    public EmptySingleton() {
    }
    
    public EmptySingleton(final int unused) {
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && EmptySingleton.class == o.getClass());
    }
    
    @Override
    public final int hashCode() {
        return 29791;
    }
}
