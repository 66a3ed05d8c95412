/*
 * Picks one StackGetter at class load by trying each candidate class in order by reflection. The
 * first that loads, is a StackGetter and builds with its no-argument constructor wins, and
 * FallbackStackGetter is used if none does.
 */
package unnamed;

public final class StackGetterLoader {

    public static final String[] candidates = {
            "com.google.common.flogger.util.StackWalkerStackGetter",
            "com.google.common.flogger.util.JavaLangAccessStackGetter"
    };

    public static final StackGetter stackGetter;

    static {
        StackGetter selectedStackGetter = null;

        for (String candidateName : candidates) {
            StackGetter tmp = null;
            try {
                tmp = Class.forName(candidateName)
                        .asSubclass(StackGetter.class)
                        .getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable ignored) {
            }
            // Any failure, such as a missing class or wrong type, leaves tmp null and moves on.
            if (tmp != null) {
                selectedStackGetter = tmp;

                break;
            }
        }
        if (selectedStackGetter == null) {
            selectedStackGetter = new FallbackStackGetter(); // Fallback
        }
        stackGetter = selectedStackGetter;
    }
}
