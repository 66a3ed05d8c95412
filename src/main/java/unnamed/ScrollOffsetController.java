/*
 * Writes offsets into the inherited state after ensureMutable: the vertical offset goes to setMode
 * and the horizontal one to setType.
 */
package unnamed;

public final class ScrollOffsetController extends BaseActor implements Resettable {
   // This constructor never completes.
   public ScrollOffsetController() {
      super(null);
      throw null;
   }

   public final void setVerticalOffset(int value) {
      this.ensureMutable();
      ((MessageState)super.state).setMode(value);
   }

   public final void setHorizontalOffset(int value) {
      this.ensureMutable();
      ((MessageState)super.state).setType(value);
   }

   public ScrollOffsetController(BaseMessage message) {
      super(message);
   }
}
