/*
 * Declares the conversions, method calls, iteration and copying that script values offer. It also
 * holds shared constants: undefined, null, true, false, the empty string, and signals for
 * continue, break and return.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Core interface implemented by all script value types.
 */
public interface ScriptValue {
  Double toNumber();

  String toStringValue();

  Boolean toBoolean();

  ScriptValue invokeMethod(String name, ScriptContext context, ArrayList arguments);

  Iterator getIterator();

  ScriptValue copy();

  static final UndefinedValue undefinedValue = new UndefinedValue();
  static final NullValue nullValue = new NullValue();
  
  static final ControlSignal continueSignal = new ControlSignal("continue");
  static final ControlSignal breakSignal = new ControlSignal("break");
  static final ControlSignal returnSignal = new ControlSignal("return");

  static final BooleanValue trueValue = new BooleanValue(true);
  static final BooleanValue falseValue = new BooleanValue(false);

  static final StringValue emptyString = new StringValue("");
}
