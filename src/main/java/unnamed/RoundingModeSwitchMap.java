/*
 * Builds a table from each RoundingMode ordinal to a fixed case number from 1 to 8, so a switch
 * over rounding modes can branch on stable ints rather than on ordinals, which follow the enum's
 * declaration order.
 */
package unnamed;

import java.math.RoundingMode;

public final class RoundingModeSwitchMap {
   public static final int[] $SwitchMap$java$math$RoundingMode;

   static {
      // Sized from values() so every ordinal has a slot; a mode that gets no assignment keeps 0,
      // which matches no case.
      $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

      // Each assignment is guarded on its own, so a constant missing at run time, which raises
      // NoSuchFieldError, leaves only its slot at 0 while the rest of the table still loads.
      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

   }
}
