/*
 * Groups static helpers for texture filter names and ordinals, for exception throwing and for
 * string building, together with a JSON reader that builds MemoryBlock objects and two small
 * callbacks. read consumes one JSON object, tracks which required fields were seen, and reports
 * any that are missing. parseTextureFilter yields the ordinals 1 to 7 that toGlFilter accepts.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

public final class MemoryBlockTypeAdapter implements JsonTransform.JsonAdapterFactory, SupplierRegistry.SupplierContract, SuccessHandler {
    /** Maps a texture filter ordinal to its GL constant. */
    public static int toGlFilter(int i) {
        // Any ordinal outside 1 to 7, including the 0 that parseTextureFilter can return, reaches
        // throw null, which throws NullPointerException.
        switch (i) {
            case 1:
                return 9728;
            case 2:
                return 9729;
            case 3:
                return 9987;
            case 4:
                return 9984;
            case 5:
                return 9985;
            case 6:
                return 9986;
            case 7:
                return 9987;
            default:
                throw null;
        }
    }

    public static int sumOf(int first, int second, int third, int fourth, int fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Both throwing helpers rethrow the same exception object through sneakyThrow, so callers
     * declare no throws clause for it.
     */
    public static void throwFailure() {
        try {
            throw new OperationFailedException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void appendIntAndText(int value, String text, StringBuilder builder) {
        builder.append(String.valueOf(value));
        builder.append(text);
    }

    public static void throwMessage(String message) {
        try {
            throw new ReportedException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends prefix and the game's audio extension to whatever the builder already holds, then
     * queues the builder's full text for loading as type. The builder keeps the appended text
     * afterwards.
     */
    public static void logWithReflection(StringBuilder builder, String prefix, MainScreen game, AssetManager queue, Class type) {
        builder.append(prefix);
        String extension = game.getAudioExtension();
        queue.load(builder.append(extension).toString(), type);
    }

    public static int parseTextureFilter(String name) {
        if(name != null) {
            if(name.equals("Nearest")) {
                return 1;
            }
            if(name.equals("Linear")) {
                return 2;
            }
            if(name.equals("MipMap")) {
                return 3;
            }
            if(name.equals("MipMapNearestNearest")) {
                return 4;
            }
            if(name.equals("MipMapLinearNearest")) {
                return 5;
            }
            if(name.equals("MipMapNearestLinear")) {
                return 6;
            }
            if(name.equals("MipMapLinearLinear")) {
                return 7;
            }

            // The return of 0 after each raise call is reached only if that call returns.
            ArgumentFailures.raise("No enum constant com.badlogic.gdx.graphics.Texture.TextureFilter.".concat(name));
            return 0;
        }

        NullFailures.raise("Name is null");
        return 0;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        String uuid = null;
        long baseAddress = 0L;
        long size = 0L;
        // Bit 1: baseAddress seen, bit 2: size seen.
        byte present = 0;
        // Unknown keys are skipped, so extra fields are tolerated, and a repeated key keeps its
        // last value.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        NullFailures.raise("Null name");
                        return null;
                    }
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    present |= 2;
                    break;
                case "uuid":
                    // uuid arrives as Base64 without line wrapping and is decoded to text with
                    // TextEncodings.charset. It is optional: when absent, it stays null.
                    byte[] decoded = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    uuid = new String(decoded, TextEncodings.charset);
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    present |= 1;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();
        // Both bits must be set, so present must equal 3. For example, an object with only name
        // and size leaves present at 2, and only baseAddress is listed as missing.
        if (present == 3 && name != null) {
            return new MemoryBlock(baseAddress, size, name, uuid);
        }

        StringBuilder missing = new StringBuilder();
        if ((present & 1) == 0) {
            missing.append(" baseAddress");
        }
        if ((present & 2) == 0) {
            missing.append(" size");
        }
        if (name == null) {
            missing.append(" name");
        }
        StateFailures.raise(TextJoiner.join("Missing required properties:", missing));
        return null;
    }

    @Override
    public final Task convert(Object result) {
        // The fetch response is cast and then ignored. The returned task comes from
        // TaskHelper.forResult(null) whatever the response holds.
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) result;
        return TaskHelper.forResult(null);
    }

    @Override
    public final Object get() {
        // Each call builds a new SuppliedInstance.
        return new SuppliedInstance();
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged while the compiler
     * treats it as unchecked. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
