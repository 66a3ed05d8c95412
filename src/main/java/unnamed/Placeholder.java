/*
 * Message builder created with a parent message passed straight to MessageBuilder3.
 */
package unnamed;

public final class Placeholder extends MessageBuilder3 implements BuilderContract {

  public Placeholder() {
    super(null);
    // this constructor always fails
    throw null;
  }

  public Placeholder(ParentMessage parent) {
    super(parent);
  }

}
