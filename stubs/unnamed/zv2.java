package unnamed;

/**
 * Stand-in for a decompiled Google SDK internal type that no file holds (named so by the
 * code that uses it: TaskRunnable5), not rebuilt: only the members that code names.
 * Those SDK code paths are not started by the stand-ins of the public SDKs, so what does
 * work throws UnsupportedOperationException.
 */
public class zv2 {
    public Boolean b;
    public static class B {
    }
    public static C c;
    public static class C {
        public void open() {
            throw new UnsupportedOperationException();
        }
    }
    public static Object d;
    public A a;
    public static class A {
        public Object a;
    }
}
