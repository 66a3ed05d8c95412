/*
 * Abstract pass-through that forwards its string argument to NamedBaseParent's constructor.
 */
package unnamed;

public abstract class NamedBase extends NamedBaseParent {
   public NamedBase(String method) {
      super(method);
   }
}
