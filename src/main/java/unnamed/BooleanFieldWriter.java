/*
 * FieldWriter that casts the value to Boolean and writes it through the output's writeBoolean.
 */
package unnamed;

import java.io.IOException;

public final class BooleanFieldWriter implements FieldWriter {
    @Override
    public final void write(Object value, Object output) throws IOException {
        Boolean flag = (Boolean) value;
        ((FieldOutput) output).writeBoolean(flag);
    }
}
