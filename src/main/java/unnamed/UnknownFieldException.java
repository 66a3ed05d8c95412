/*
 * Exception for a field index with no known mapping; its message is built from the index.
 */
package unnamed;

public final class UnknownFieldException extends FieldException {
   public UnknownFieldException(int index) { super(DebugPrinter.appendInt(index, "An unknown field for index ")); }
}
