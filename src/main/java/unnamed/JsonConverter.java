/*
 * Converts plain Java values and ValueEntity trees into ScriptValue objects. It recurses into
 * maps, lists and entity lists, so nested input comes out as nested ObjectValue, ArrayValue and
 * TypedListValue structures. Unsupported input is passed to
 * RolloutParameterAdapter.throwIllegalArgument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonConverter {
	public static ScriptValue fromObject(Object value) {
	   // null becomes the shared null value. Double, Long and Integer all become NumberValue
	   // doubles, so a Long above 2^53 loses precision, and other Number types such as Float fall
	   // through to the error branch.
	   if (value == null) {
	      return ScriptValue.nullValue;
	   } else if (value instanceof String) {
	      return new StringValue((String) value);
	   } else if (value instanceof Double) {
	      return new NumberValue((Double) value);
	   } else if (value instanceof Long) {
	      return new NumberValue(((Long) value).doubleValue());
	   } else if (value instanceof Integer) {
	      return new NumberValue(((Integer) value).doubleValue());
	   } else if (value instanceof Boolean) {
	      return new BooleanValue((Boolean) value);
	   } else if (value instanceof Map) {
	      ObjectValue objectValue = new ObjectValue();
	      Map map = (Map) value;
	      Iterator keys = map.keySet().iterator();

	      while (keys.hasNext()) {
	         Object key = keys.next();
	         // The value is converted before the key is checked, so an entry with a null key is
	         // dropped, but its value must still be convertible.
	         ScriptValue entryValue = fromObject(map.get(key));
	         if (key != null) {
	            Object keyName;
	            if (key instanceof String) {
	               keyName = key;
	            } else {
	               // Non-string keys become their toString text, so the keys 1 and "1" map to the
	               // same property and whichever the iterator reaches later wins.
	               keyName = key.toString();
	            }
	            objectValue.put((String) keyName, entryValue);
	         }
	      }

	      return objectValue;
	   } else if (value instanceof List) {
	      ArrayValue arrayValue = new ArrayValue();
	      Iterator elements = ((List) value).iterator();

	      while (elements.hasNext()) {
	         ScriptValue element = fromObject(elements.next());
	         // Setting at the current length appends each element, which keeps the list's order.
	         arrayValue.set(arrayValue.length(), element);
	      }

	      return arrayValue;
	   } else {
	      // Any type not matched above, including arrays and Float, ends up here.
	      RolloutParameterAdapter.throwIllegalArgument("Invalid value type");
	      return null;
	   }
	}

	public static ScriptValue fromEntity(ValueEntity entity) {
	   if (entity == null) {
	      return ScriptValue.undefinedValue;
	   } else {
	      // Entity types are one-based. getType 2 becomes case 1, a string; 3 is a number, 4 a
	      // boolean and 5 a list; 1 or any other value throws.
	      int type = entity.getType() - 1;
	      switch (type) {
	      case 1:
	         if (entity.hasString()) {
	            return new StringValue(entity.getString());
	         }

	         // A missing string yields the shared empty-string value, whereas a missing boolean or
	         // number is wrapped as a null value.
	         return ScriptValue.emptyString;
	      case 3:
	         if (entity.hasBoolean()) {
	            return new BooleanValue(entity.getBoolean());
	         }

	         return new BooleanValue((Boolean) null);
	      case 2:
	         if (entity.hasNumber()) {
	            return new NumberValue(entity.getNumber());
	         }

	         return new NumberValue((Double) null);
	      case 4:
	         List entities = entity.getList();
	         ArrayList values = new ArrayList<>();

	         for (ValueEntity child : (List<ValueEntity>) entities) {
	            values.add(fromEntity(child));
	         }

	         // The entity's type name is carried onto the resulting list value.
	         String typeName = entity.getTypeName();
	         return new TypedListValue(typeName, values);
	      default:
	         RolloutParameterAdapter.throwIllegalArgument("Unknown type found. Cannot convert entity");
	         return null;
	      }
	   }
	}
}
