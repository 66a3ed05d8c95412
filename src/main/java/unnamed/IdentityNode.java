/*
 * Named script value whose apply ignores the context and arguments and returns itself.
 */
package unnamed;

import java.util.List;

public final class IdentityNode extends NamedValue {
    @Override
    public final ScriptValue apply(ScriptContext context, List args) {
        return this;
    }

    public IdentityNode(String s) {
        super(s);
    }


}
