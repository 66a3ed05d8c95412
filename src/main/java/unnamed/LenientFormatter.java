/*
 * Builds strings from a template by replacing each %s with the next argument. It does not fail
 * when placeholders and arguments don't match in number, or when an argument's toString throws an
 * Exception. lenientFormat walks the template from left to right and turns each argument into text
 * through lenientToString. When toString fails, that method logs a warning and substitutes a
 * class@hash marker.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        // The capacity guesses 16 characters per argument, and the builder grows if that is
        // exceeded.
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        int argIndex = 0;
        int templateStart = 0;
        // The loop stops when the arguments run out or no further %s remains. Any other % sequence
        // is copied literally.
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[argIndex]));
            // Skips the two characters of %s so that the next search starts after them.
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        // Copies the rest of the template, including any %s left without an argument. For example,
        // ("%s and %s", "a") gives "a and %s".
        builder.append(template, templateStart, template.length());
        // arguments without a placeholder are appended as a bracketed list
        if (argIndex < args.length) {
            // For example, ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Only Exception is caught, so an Error thrown by toString still propagates.
        try {
            return obj.toString();
        } catch (Exception e) {
            // The fallback identifier follows Object's default toString form: the class name, an @
            // sign, and the identity hash in hex.
            String className = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            StringBuilder idBuilder = new StringBuilder(className.length() + 1 + String.valueOf(hash).length());
            idBuilder.append(className);
            idBuilder.append("@");
            idBuilder.append(hash);
            String objectId = idBuilder.toString();
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectId), e);
            String exceptionName = e.getClass().getName();
            // The result looks like <pkg.Foo@1a2b threw java.lang.RuntimeException>.
            StringBuilder builder = new StringBuilder(objectId.length() + 8 + exceptionName.length() + 1);
            builder.append("<");
            builder.append(objectId);
            builder.append(" threw ");
            builder.append(exceptionName);
            return builder.append(">").toString();
        }
    }
}
