/*
 * Exception subtype with an optional message passed to BaseException.
 */
package unnamed;

public final class StringBackedException extends BaseException {
   public StringBackedException() {
   }

   public StringBackedException(String message) {
      super(message);
   }
}
