/*
 * Script value that holds a message and resolves to itself, ignoring the context and the argument
 * list.
 */
package unnamed;

import java.util.List;

public final class ErrorDelegate extends BaseScriptValue {

    public ErrorDelegate(String message) {
        super(message);
    }

    @Override
    public final ScriptValue resolve(ScriptContext context, List list) {
        return this;
    }
}
