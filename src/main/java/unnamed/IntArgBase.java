/*
 * Final subclass of App that only forwards its int argument to App's constructor.
 */
package unnamed;

public final class IntArgBase extends App {
   public IntArgBase(int i) {
      super(i);
   }
}
