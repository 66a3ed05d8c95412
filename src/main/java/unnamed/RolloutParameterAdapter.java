/*
 * Collects small static helpers for string building, size sums, exception throwing and libGDX
 * texture setup, next to two interface methods that share no state with them. As a
 * JsonAdapterFactory, read streams one JSON object, including a nested rolloutVariant object, into
 * a RolloutConfigBuilder and returns the built config. As a SupplierContract, get returns a new
 * object whose class depends on the type field. Only get reads that field.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import android.adservices.topics.TopicsManager;
import android.util.JsonReader;
import android.view.WindowManager;

import java.io.IOException;

public final class RolloutParameterAdapter implements JsonAdapterFactory, SupplierContract {
    /**
     * Selects the result of get: 0 gives ConfigFetchResult, and any other value gives
     * DefaultSupplier.
     */
    public final int type;

    public RolloutParameterAdapter(int i) {
        this.type = i;
    }

    /**
     * Indexes source by the length of reference minus offset. For example, reference "abcd" with
     * offset 1 reads source.charAt(3). The call throws StringIndexOutOfBoundsException when that
     * index lies outside source.
     */
    public static char charAtFromEnd(String reference, int offset, String source) {
        return source.charAt(reference.length() - offset);
    }

    public static float widthRatioPlus(Actor provider, float divisor, float offset) {
        // Divides before adding. For example, width 200, divisor 4 and offset 10 give 60. A zero
        // divisor follows float rules and yields infinity or NaN.
        return provider.getWidth() / divisor + offset;
    }

    public static int sizeWithExtras(int value, int first, int second) {
        // Plain int addition, so a very large sum wraps around instead of failing.
        return SizeTable.sizeOf(value) + first + second;
    }

    public static int lengthWithExtras(int value, int first, int second, int third) {
        return LengthTable.lengthOf(value) + first + second + third;
    }

    public static Marker.Instance acceptAndMark(IntPairReceiver receiver, int first, int second) {
        // The receiver is called before the marker is created, so an exception from accept means
        // no marker is returned.
        receiver.accept(first, second);
        return new Marker.Instance();
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    public static String appendIntAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        // Returns the builder's whole contents, including anything appended before this call, and
        // leaves the builder changed.
        return builder.toString();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void appendLowerTrimmed(String text, String suffix, StringBuilder builder) {
        // Lowercases with the default locale before trimming, then appends the suffix unchanged.
        builder.append(text.toLowerCase().trim());
        builder.append(suffix);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void appendStringIntPairs(StringBuilder builder, String firstLabel, int firstValue, String secondLabel, int secondValue) {
        builder.append(firstLabel);
        builder.append(firstValue);
        builder.append(secondLabel);
        builder.append(secondValue);
    }

    public static void throwChecked(String message) {
        try {
            // CheckedFailure is thrown and caught at once so that sneakyThrow can rethrow it
            // without a throws clause. This method never returns normally.
            throw new CheckedFailure(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.JsonAdapterFactory
    public final Object read(JsonReader jsonReader) throws IOException {
        RolloutConfigBuilder rolloutConfigBuilder = new RolloutConfigBuilder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // 65535 stands for an unrecognised name. The hash switch narrows the candidates and
            // equals confirms the match, so a colliding hash still falls through to skipValue.
            char c = 65535;
            switch (nextName.hashCode()) {
                case -1067997494:
                    if (nextName.equals("templateVersion")) {
                        c = 0;
                        break;
                    } else {
                        break;
                    }
                case 159159616:
                    if (nextName.equals("parameterValue")) {
                        c = 1;
                        break;
                    } else {
                        break;
                    }
                case 563664287:
                    if (nextName.equals("parameterKey")) {
                        c = 2;
                        break;
                    } else {
                        break;
                    }
                case 1092697601:
                    if (nextName.equals("rolloutVariant")) {
                        c = 3;
                        break;
                    } else {
                        break;
                    }
            }
            if (c == 0) {
                rolloutConfigBuilder.templateVersion = jsonReader.nextLong();
                // Bit 1 of setFlags records that templateVersion was read, which the value field
                // alone cannot show.
                rolloutConfigBuilder.setFlags |= 1;
            } else if (c == 1) {
                String nextString = jsonReader.nextString();
                if (nextString != null) {
                    rolloutConfigBuilder.parameterValue = nextString;
                } else {
                    // The return after each such check is reached only if the check call comes
                    // back without throwing.
                    ParameterChecks.throwIllegalArgument("Null parameterValue");
                    return null;
                }
            } else if (c == 2) {
                String nextString2 = jsonReader.nextString();
                if (nextString2 != null) {
                    rolloutConfigBuilder.parameterKey = nextString2;
                } else {
                    ParameterChecks.throwIllegalArgument("Null parameterKey");
                    return null;
                }
            } else if (c != 3) {
                jsonReader.skipValue();
            } else {
                // Reads the nested variant object. A repeated key keeps its last value, and
                // unknown keys are skipped.
                jsonReader.beginObject();
                String rolloutId = null;
                String variantId = null;
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    if (nextName2.equals("rolloutId")) {
                        String nextString3 = jsonReader.nextString();
                        if (nextString3 != null) {
                            rolloutId = nextString3;
                        } else {
                            ParameterChecks.throwIllegalArgument("Null rolloutId");
                            return null;
                        }
                    } else if (!nextName2.equals("variantId")) {
                        jsonReader.skipValue();
                    } else {
                        String nextString4 = jsonReader.nextString();
                        if (nextString4 != null) {
                            variantId = nextString4;
                        } else {
                            ParameterChecks.throwIllegalArgument("Null variantId");
                            return null;
                        }
                    }
                }
                jsonReader.endObject();
                // Both ids are required before an assignment is built. With only rolloutId
                // present, the failure text is built from the label and " variantId".
                if (rolloutId != null && variantId != null) {
                    rolloutConfigBuilder.rolloutAssignment = new RolloutAssignment(rolloutId, variantId);
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (rolloutId == null) {
                        sb.append(" rolloutId");
                    }
                    if (variantId == null) {
                        sb.append(" variantId");
                    }
                    ErrorReporter.fail(TextHelpers.concat("Missing required properties:", sb));
                    return null;
                }
            }
        }
        jsonReader.endObject();
        // Runs only after the outer object is fully consumed. Keys the loop skipped do not reach
        // the builder.
        return rolloutConfigBuilder.build();
    }

    @Override // unnamed.SupplierContract
    public final Object get() {
        int i = this.type;
        // A fresh object is built on every call, so callers never share a result.
        if (i != 0) {
            return new DefaultSupplier();
        }
        return new ConfigFetchResult();
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sets the texture's filters (1 Nearest, 2 Linear) and gives a new TextButtonStyle for the
     * caller to fill.
     */
    public static TextButton.TextButtonStyle createBuilder(Texture texture, int minFilter, int magFilter) {
        // A filter argument of 1 selects Nearest, and any other value selects Linear. For example,
        // (1, 2) sets minification to Nearest and magnification to Linear.
        texture.setFilter(minFilter == 1 ? Texture.TextureFilter.Nearest : Texture.TextureFilter.Linear, magFilter == 1 ? Texture.TextureFilter.Nearest : Texture.TextureFilter.Linear);
        return new TextButton.TextButtonStyle();
    }

    // The name OfflineAdDialog's style code calls createBuilder by.
    public static TextButton.TextButtonStyle createTextButtonStyle(Texture texture, int minFilter, int magFilter) {
        return createBuilder(texture, minFilter, magFilter);
    }

    /** Prints the message on its own line (an outlined println). */
    public static void log(String message) {
        System.out.println(message);
    }
}
