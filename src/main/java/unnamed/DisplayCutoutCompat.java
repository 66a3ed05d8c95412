/*
 * Wraps a platform DisplayCutout so that it compares, hashes and prints by the wrapped cutout's
 * value. Api28Impl offers static pass-throughs to the four safe-inset getters. equals and hashCode
 * both defer to the cutout, which keeps the two consistent.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    /**
     * DisplayCutout and these getters exist only from API level 28, so callers must check the SDK
     * level before using this class.
     */
    public static final class Api28Impl {
        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Null, and any object whose class is not exactly DisplayCutoutCompat, compare unequal
        // before the cutouts are examined.
        if (object == null || DisplayCutoutCompat.class != object.getClass()) {
            return false;
        }
        // Dereferences this wrapper's cutout, so a wrapper built with null throws
        // NullPointerException here and in hashCode.
        return this.cutout.equals(((DisplayCutoutCompat) object).cutout);
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        // Gives DisplayCutoutCompat{...} with the cutout's own toString between the braces, or
        // DisplayCutoutCompat{null} when there is no cutout.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DisplayCutoutCompat{");
        stringBuilder.append(this.cutout);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
