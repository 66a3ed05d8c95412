/*
 * Implements a script-level require(name). It needs exactly one argument, evaluates it to a string
 * and returns a cached value when one exists. Otherwise it calls the factory registered under that
 * name, or yields the undefined value when there is none. Only NativeFunction results are cached,
 * so other results are built again on each call, and a factory that throws is logged and null is
 * returned.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NativeFunction {

	public final ImplementationRegistry implementations;
	public final HashMap cache = new HashMap();

	public RequireFunction(ImplementationRegistry implementations) {
		super("require");
		this.implementations = implementations;
	}

	@Override
	public final ScriptValue invoke(ScriptContext context, List args) {
		Arguments.requireCount("require", 1, args);
		ScriptValue argument = (ScriptValue) args.get(0);
		String name = context.evaluator.evaluate(context, argument).toStringValue();
		HashMap cache = this.cache;
		if (cache.containsKey(name)) {
			return (ScriptValue) cache.get(name);
		} else {
			HashMap factories = this.implementations.factories;
			ScriptValue result;
			if (factories.containsKey(name)) {
				Callable factory = (Callable) factories.get(name);

				try {
					result = (ScriptValue) factory.call();
				} catch (Exception e) {
					ScriptLog.log("Failed to create API implementation: " + name);
					return null;
				}
			} else {
				result = ScriptValue.undefinedValue;
			}

			if (result instanceof NativeFunction) {
				cache.put(name, (NativeFunction) result);
			}

			return result;
		}
	}
}
