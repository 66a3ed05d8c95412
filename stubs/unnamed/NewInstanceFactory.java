package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: AssetFactory (R8 lambda group: a no-argument factory; the first-commit ObjectFactory there is another class of that name)), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public interface NewInstanceFactory {
    Object get();
}
