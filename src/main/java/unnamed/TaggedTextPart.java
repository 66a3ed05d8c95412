/*
 * A MessageException subtype that only passes its message up to the parent.
 */
package unnamed;

public final class TaggedTextPart extends MessageException {
   public TaggedTextPart(String message) {
      super(message);
   }
}
