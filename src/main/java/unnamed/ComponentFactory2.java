/*
 * Gathers small static helpers for actor placement, long-to-int narrowing, casting and error
 * building, alongside an instance that serves several factory interfaces. The kind field is fixed
 * at construction and decides which object get() returns. The other instance methods pass their
 * argument on to registrar helpers.
 */
package unnamed;

import android.content.Context;
import android.media.AudioProfile;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ComponentFactory2 implements JsonAdapters.JsonAdapterFactory, Factories.Factory2, InstallerSource {
    public final int kind;

    public ComponentFactory2(int kind) {
        this.kind = kind;
    }

    /**
     * For example, height 100, f 2 and f2 10 give 100 / 2 + 10 = 60. An f of 0 gives infinity or
     * NaN under float rules.
     */
    public static float computeY(Actor button, float f, float f2) {
        return (button.getHeight() / f) + f2;
    }

    // halfHeightPlus and centerY are the names other screens call computeY by.
    public static float halfHeightPlus(Actor button, float f, float f2) {
        return computeY(button, f, f2);
    }

    public static float centerY(Actor button, float f, float f2) {
        return computeY(button, f, f2);
    }

    /**
     * For example, width 80, f 2 and f2 100 give 100 - 80 / 2 = 60.
     */
    public static float computeX(Actor buttons, float f, float f2) {
        return f2 - (buttons.getWidth() / f);
    }

    /**
     * Casts, then compares with the original value. For example, 2147483648 casts to -2147483648,
     * the two differ, and ArithmeticException is thrown.
     */
    public static int toIntExact(long j) {
        int i = (int) j;
        if (j == i) {
            return i;
        }
        throw new ArithmeticException();
    }

    public static int tileIndex(String str, int i, int i2) {
        return str.length() + i + i2;
    }

    @Override
    public String a(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name becomes an empty string and never reaches the registrar helper.
        if (installerPackageName != null) {
            installerPackageName = FirebaseCommonRegistrar.b(installerPackageName);
        } else {
            installerPackageName = "";
        }
        return installerPackageName;
    }

    @Override
    public Object b(ComponentLookup lookup) {
        return TransportRegistrar.c(lookup);
    }

    @Override
    public Object get() {
        // Kind 0 yields a PrimaryInstance; every other kind, negatives included, yields a
        // FallbackInstance.
        switch (this.kind) {
            case 0:
                return new PrimaryInstance();
            default:
                return new FallbackInstance();
        }
    }

    public static AudioProfile castAudioProfile(Object obj) {
        return (AudioProfile) obj;
    }

    public static void throwWithDetails(String str, Object o, Object o2, Object o3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(o).append(o2).append(o3).toString());
    }
}
