/*
 * Abstract base that passes null to its binder superclass and declares DEFAULT_FLAGS as zero.
 */
package unnamed;

public abstract class BaseFilter extends BinderBase implements AdInfoService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseFilter() {
        super(null);
    }
}
