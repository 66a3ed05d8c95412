/*
 * Abstract base that requires subclasses to supply a ConfigRecord and passes its integer argument
 * to BaseOptions.
 */
package unnamed;

public abstract class AbstractConfigBase extends BaseOptions {
    
    public abstract ConfigRecord getRecord();
    
    public AbstractConfigBase(int arg) {
        super(arg);
    }
}
