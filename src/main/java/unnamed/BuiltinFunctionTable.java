/*
 * Function table backed by the shared Builtins.FUNCTIONS map, built with 15 passed to the
 * FunctionTable constructor. call looks up the provider for a key and returns what it provides, or
 * null when the key has no provider.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BuiltinFunctionTable extends FunctionTable {
    public final Map<FunctionKey<?>, FunctionProvider> functions;

    public BuiltinFunctionTable() {
        super(15);
        functions = Builtins.FUNCTIONS;
    }

    @Override
    public final <T> FunctionValue<T> call(FunctionKey<T> key, List<? extends FunctionValue<?>> args) {
        // A null argument list fails here even though no argument is read afterwards.
        Objects.requireNonNull(args);
        FunctionProvider handler = (FunctionProvider) functions.get(key);
        FunctionValue<T> result = handler != null ? handler.provide() : null;
        return result != null ? result : null;
    }
}
