/*
 * Writes an iterator's values under this key's name. An empty iterator writes nothing, one value
 * is written as-is, and several are joined into a bracketed string.
 */
package unnamed;

import java.util.Iterator;

public final class JoiningSerializer extends LogKey {
    @Override
    public final void writeValue(Iterator it, Writer codedOutputStreamRemoteWriter) {
        if (it.hasNext()) {
            Object next = it.next();
            boolean hasNext = it.hasNext();
            String str = this.name;
            // With exactly one element the raw object is written, not a string.
            if (!hasNext) {
                codedOutputStreamRemoteWriter.write(next, str);
                return;
            }
            StringBuilder stringBuilder = new StringBuilder("[");
            stringBuilder.append(next);
            // do-while is safe because hasNext was already true. Values 1, 2, 3 give "[1,2,3]".
            do {
                stringBuilder = stringBuilder.append(',').append(it.next());
            } while (it.hasNext());
            codedOutputStreamRemoteWriter.write(stringBuilder.append(']').toString(), str);
        }
    }

    public JoiningSerializer(String name, Class type, boolean repeated, boolean required) {
        super(name, type, repeated, required);
    }
}
