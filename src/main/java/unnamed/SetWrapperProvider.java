/*
 * Factory whose kind picks the wrapper for a set fetched on each call: 0 gives UnmodifiableSetA, 1
 * gives UnmodifiableSetB, and any other value gives SetWrapperD. Every create call asks the source
 * for the set again.
 */
package unnamed;

import java.util.Set;

public final class SetWrapperProvider implements Factory {
   public SetWrapperProvider(SetSource set, int mode) {
      this.kind = mode;
      this.source = set;
   }

   @Override
   public final Object create() {
      switch (this.kind) {
         case 0:
            Set set = this.source.getSet();
            return new UnmodifiableSetA(set);
         case 1:
            Set set2 = this.source.getSet();
            return new UnmodifiableSetB(set2);
         default:
            Set set3 = this.source.getSet();
            return new SetWrapperD(set3);
      }
   }

   public final int kind;
   public final SetSource source;
}
