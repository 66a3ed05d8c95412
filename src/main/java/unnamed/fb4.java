/*
 * Builds a new object from source on each b() call: kind 0 wraps the source's set in an eb4 with r
 * cleared, and any other kind gives a kc4.
 */
package unnamed;

import java.util.Set;

public final class fb4 implements iz6 {
   public final oz6 b;
   public final int a;

   public fb4(oz6 source, int kind) {
      this.a = kind;
      this.b = source;
   }

   public final Object b() {
      int kind = this.a;
      oz6 source = this.b;
      switch(kind) {
      case 0:
         Set set = source.b();
         eb4 result = new eb4(set);
         result.r = false;
         return result;
      default:
         return new kc4(source.b());
      }
   }
}
