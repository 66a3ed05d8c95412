/*
 * Reflects over a message's declared methods to choose which getters stand for set fields.
 * printMessage sorts those methods into setters, has-methods and getters and hands each chosen
 * value to printField. printField writes one value at a given indent. It splits lists and maps
 * into one line per element and calls printMessage again for nested messages, so the two methods
 * recurse into each other. All text goes into the caller's StringBuilder, and each printed field
 * begins with a newline.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

// Writes a readable text dump of a message by reflecting over its accessor methods.
public final class MessagePrinter {
    public static final char[] SPACES;

    static {
        char[] arrc = new char[80];
        Arrays.fill(arrc, ' ');
        SPACES = arrc;
    }

    /**
     * Appends n spaces in slices of at most 80 from SPACES: n = 170 copies 80, 80, then 10; zero
     * or negative n appends nothing.
     */
    public static void appendIndent(StringBuilder stringBuilder, int n) {
        while (n > 0) {
            int n2 = Math.min((int)n, (int)80);
            stringBuilder.append(SPACES, 0, n2);
            n -= n2;
        }
    }

    /**
     * A List or Map is never printed whole: each element or entry is printed under the same name
     * at the same indent, so an empty one prints nothing and a list inside a list comes out
     * flattened.
     */
    public static void printField(StringBuilder stringBuilder, int n, String string2, Object object) {
        if (object instanceof List) {
            for (Object element : (List) object) {
                MessagePrinter.printField(stringBuilder, n, string2, element);
            }
            return;
        }
        if (object instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                MessagePrinter.printField(stringBuilder, n, string2, entry);
            }
            return;
        }
        stringBuilder.append('\n');
        MessagePrinter.appendIndent(stringBuilder, n);
        if (string2.isEmpty()) {
            stringBuilder.append(string2);
        } else {
            // camelCase field names are printed as snake_case
            StringBuilder stringBuilder2 = new StringBuilder();
            // The first letter is lowercased with no underscore, and every later capital gets an
            // underscore before it, so userId becomes user_id and URL becomes u_r_l.
            stringBuilder2.append(Character.toLowerCase(string2.charAt(0)));
            for (int i = 1; i < string2.length(); ++i) {
                char c = string2.charAt(i);
                if (Character.isUpperCase(c)) {
                    stringBuilder2.append("_");
                }
                stringBuilder2.append(Character.toLowerCase(c));
            }
            stringBuilder.append(stringBuilder2.toString());
        }
        // A String is encoded as UTF-8 and escaped by the same routine as byte sequences before
        // being quoted.
        if (object instanceof String) {
            stringBuilder.append(": \"");
            String text = (String) object;
            ByteSequence.Literal empty = ByteSequence.EMPTY;
            stringBuilder.append(ParcelFieldWriter.escapeBytes(new ByteSequence.Literal(text.getBytes(InternalCharsets.UTF_8))));
            stringBuilder.append('\"');
            return;
        }
        if (object instanceof ByteSequence) {
            stringBuilder.append(": \"");
            stringBuilder.append(ParcelFieldWriter.escapeBytes((ByteSequence)object));
            stringBuilder.append('\"');
            return;
        }
        if (object instanceof Result) {
            stringBuilder.append(" {");
            // Nested messages recurse two spaces deeper, and the closing brace goes on its own
            // line at the field's indent.
            MessagePrinter.printMessage((Result)object, stringBuilder, n + 2);
            stringBuilder.append("\n");
            MessagePrinter.appendIndent(stringBuilder, n);
            stringBuilder.append("}");
            return;
        }
        if (object instanceof Map.Entry) {
            stringBuilder.append(" {");
            Map.Entry entry = (Map.Entry)object;
            int inner = n + 2;
            MessagePrinter.printField(stringBuilder, inner, "key", entry.getKey());
            MessagePrinter.printField(stringBuilder, inner, "value", entry.getValue());
            stringBuilder.append("\n");
            MessagePrinter.appendIndent(stringBuilder, n);
            stringBuilder.append("}");
            return;
        }
        // Any other value, null included, goes through StringBuilder.append(Object), which writes
        // null as the text null.
        stringBuilder.append(": ");
        stringBuilder.append(object);
    }

    public static void printMessage(Result result, StringBuilder stringBuilder, int n) {
        HashSet setters = new HashSet<>();
        HashMap hasMethods = new HashMap<>();
        // Sorted by method name, so fields print in alphabetical order of their getters.
        TreeMap getters = new TreeMap<>();
        Method[] declaredMethods = result.getClass().getDeclaredMethods();
        int index = 0;
        for (Method method : declaredMethods) {
            // Static methods and names under three letters are skipped; any non-static set* method
            // counts as a setter, but has* and get* methods must be public and take no arguments.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String name = ((String) entry.getKey()).substring(3);
            // A getTagsList that returns List prints each element under tags; names ending in
            // OrBuilderList, or exactly List, fall through to the plain-field checks.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    MessagePrinter.printField(stringBuilder, n, name.substring(0, name.length() - 4), Result.invokeGetter(getter, result));
                    continue;
                }
            }
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method getter = (Method) entry.getValue();
                // A getLabelsMap that returns Map, is public and is not @Deprecated prints each
                // entry under labels.
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    MessagePrinter.printField(stringBuilder, n, name.substring(0, name.length() - 3), Result.invokeGetter(getter, result));
                    continue;
                }
            }
            // Getters with no matching setter are skipped, and getNameBytes is skipped whenever
            // getName exists, so a string field is not printed twice.
            if (!setters.contains("set".concat(name))
                    || name.endsWith("Bytes") && getters.containsKey("get".concat(name.substring(0, name.length() - 5)))) {
                continue;
            }
            Method getter = (Method) entry.getValue();
            Method hasMethod = (Method) hasMethods.get("has".concat(name));
            if (getter != null) {
                Object value = Result.invokeGetter(getter, result);
                boolean present;
                if (hasMethod == null) {
                    // without a has-method, a field counts as set when it differs from its default
                    present = true;
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !((Boolean) value);
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        // Raw bits make only +0.0 a default; -0.0 has a nonzero bit pattern and is
                        // printed.
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteSequence) {
                        isDefault = value.equals(ByteSequence.EMPTY);
                    } else if (value instanceof DefaultProvider ? value != ((DefaultProvider) value).getDefault() : !(value instanceof Enum) || ((Enum) value).ordinal() != 0) {
                        isDefault = false;
                    } else {
                        isDefault = true;
                    }
                    if (isDefault) {
                        present = false;
                    }
                } else {
                    // With a has-method, its answer alone decides, so a set field that equals its
                    // default is still printed.
                    present = (Boolean) Result.invokeGetter(hasMethod, result);
                }
                if (present) {
                    MessagePrinter.printField(stringBuilder, n, name, value);
                }
            }
        }
        if (result instanceof Result.ExtendableMessage) {
            Iterator iterator = ((Result.ExtendableMessage) result).extensions.entryIterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                MessagePrinter.printField(stringBuilder, n, "[0]", entry.getValue());
            }
        }
        UnknownFields unknownFields = result.unknownFields;
        if (unknownFields != null) {
            for (; index < unknownFields.count; index++) {
                // Unknown fields are labelled by their tag with the low three bits shifted off:
                // tag 10 prints as 1 and tag 17 as 2.
                MessagePrinter.printField(stringBuilder, n, String.valueOf(unknownFields.tags[index] >>> 3), unknownFields.values[index]);
            }
        }
    }
}
