/*
 * A single class implements several callback interfaces, and its int type field selects the
 * variant that a shared instance runs in the switch-based methods. Static constants preallocate
 * instances for several types. Beside them sit unrelated static utilities for searching,
 * narrowing, parsing and escaping primitive data, plus a routine that fills a CSI state from its
 * configuration.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import com.badlogic.gdx.Gdx;

@Deprecated
public final class MultiTypeDelegate implements DefaultValueSupplier, StackTraceTrimmer, ImageDecoder, ObjectCleaner, Continuation, KeyParser, Marker {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final MultiTypeDelegate TYPE_2 = new MultiTypeDelegate(2);
    public static final ExperimentIdKey EXPERIMENT_ID_KEY = new ExperimentIdKey(4, "", "gads:pan:experiment_id");
    public static final ProviderHolder PROVIDER_HOLDER = new ProviderHolder();
    public static final NumberedMarker NUMBERED_1 = new NumberedMarker(1);
    public static final NumberedMarker NUMBERED_2 = new NumberedMarker(2);
    public static final NumberedMarker NUMBERED_3 = new NumberedMarker(3);
    public static final NumberedMarker NUMBERED_4 = new NumberedMarker(4);
    public static final NumberedMarker NUMBERED_5 = new NumberedMarker(5);
    public static final NumberedMarker NUMBERED_6 = new NumberedMarker(6);
    public static final MultiTypeDelegate TYPE_17 = new MultiTypeDelegate(17);
    public static final MultiTypeDelegate TYPE_18 = new MultiTypeDelegate(18);
    public static final MultiTypeDelegate TYPE_19 = new MultiTypeDelegate(19);
    public static final MultiTypeDelegate TYPE_20 = new MultiTypeDelegate(20);
    public static final MultiTypeDelegate TYPE_22 = new MultiTypeDelegate(22);
    public static final MultiTypeDelegate TYPE_23 = new MultiTypeDelegate(23);
    public static final MultiTypeDelegate TYPE_24 = new MultiTypeDelegate(24);

    /**
     * Set once by a constructor; getDefaultValue, cleanup and parseKey switch on it.
     */
    public final int type;

    /**
     * Both arguments are ignored, so instances built this way always have type 27, which cleanup
     * treats as a Tracker.
     */
    public MultiTypeDelegate(int i, int i1) {
        this.type = 27;
    }

    public MultiTypeDelegate(int i) {
        this.type = i;
    }

    /**
     * Both arguments are ignored and type is fixed at 16. getDefaultValue and cleanup handle that
     * type in their default branches, and parseKey in its Ed25519 branch.
     */
    public MultiTypeDelegate(ConfigSource configSource, ComponentFactory componentFactory) {
        this.type = 16;
    }

    /**
     * Searches the sorted prefix a[0..toIndex) for key and returns its index, or low ^ -1 (that
     * is, -(insertion point) - 1) when key is absent. For example, a = {1,3,5}, toIndex 3, key 4:
     * mid 1 (3 < 4) sets low 2; mid 2 (5 > 4) sets high 1; the loop ends and returns 2 ^ -1 = -3.
     */
    public static final int binarySearchInt(int[] a, int toIndex, int key) {
        // A null array throws NullPointerException here, even when toIndex is 0.
        a.getClass();
        int low = 0;
        int high = toIndex - 1;

        while(low <= high) {
            // The unsigned shift keeps mid correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = a[mid];
            if(midVal < key) {
                low = mid + 1;
            } else {
                // Here midVal >= key, so <= means equal. With duplicates, any matching index may
                // be returned.
                if(midVal <= key) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return low ^ -1;
    }

    /**
     * Same search and return convention as binarySearchInt, over a long array.
     */
    public static final int binarySearchLong(long[] a, int toIndex, long key) {
        a.getClass();
        int low = 0;
        int high = toIndex - 1;

        while(low <= high) {
            int mid = (low + high) >>> 1;
            long midVal = a[mid];
            if(midVal < key) {
                low = mid + 1;
            } else {
                if(midVal <= key) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return low ^ -1;
    }

    /**
     * Same reference, both null included, gives true. Otherwise first.equals decides, so a null
     * first with a non-null second gives false.
     */
    public static boolean equalsNullable(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * Malformed input, including null (Integer.parseInt throws NumberFormatException for it), logs
     * an error through libGDX and returns defaultValue.
     */
    public static int parseIntOrDefault(int defaultValue, String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Gdx.app.error("libGDX GL", "Error parsing number: " + value + ", assuming: " + defaultValue);
            return defaultValue;
        }
    }

    /**
     * Narrows by cast and checks the round trip. For example, 2147483648L casts to -2147483648,
     * which differs, so the condition passed to Checks.checkArgument is false.
     */
    public static int toIntChecked(long value) {
        int result = (int)value;
        Checks.checkArgument(value, "Out of range: %s", result == value);
        return result;
    }

    /**
     * Escapes bytes C-style: named escapes for control characters, quotes and backslash; printable
     * ASCII 32..126 as is; anything else as a backslash plus three octal digits. For example, byte
     * 0 gives \000 and byte -1 gives \377.
     */
    public static String escapeBytes(byte[] input) {
        StringBuilder builder = new StringBuilder(input.length);

        for(int i = 0; i < input.length; ++i) {
            byte b = input[i];
            switch(b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char)b);
                    } else {
                        builder.append('\\');
                        // The masks take the top 2 bits and then two 3-bit groups. Masking also
                        // drops the sign-extension bits of negative bytes, so -1 yields 3, 7, 7.
                        builder.append((char)((b >>> 6 & 3) + 48));
                        builder.append((char)((b >>> 3 & 7) + 48));
                        builder.append((char)((b & 7) + 48));
                    }
            }
        }

        return builder.toString();
    }

    /**
     * Reads the list stored at a raw field offset in object. If that list isn't mutable, it is
     * replaced by mutableCopy(10) when empty or mutableCopy(2 × size) otherwise (size 4 passes 8),
     * and the copy is written back before it is returned.
     */
    public static final ProtoList getOrCreateMutableList(long offset, Object object) {
        ProtoList proto = (ProtoList)UnsafeMemory.getObject(offset, object);
        if (!proto.isMutable()) {
            int size = proto.size();
            proto = proto.mutableCopy(size == 0 ? 10 : size + size);
            UnsafeMemory.putObject(offset, object, proto);
        }
        return proto;
    }

    /**
     * Validates the context and the version first. On failure it calls
     * RolloutParameterAdapter.throwIllegalArgument and returns before touching csiState. Otherwise
     * it copies the fields, sets the enabled flag, copies the extras, submits a CsiTask to the
     * shared executor, then puts three labels.
     */
    public static final void initCsiConfig(CsiState csiState, CsiConfiguration csiConfiguration) {
        Context context = csiConfiguration.context;
        String afmaVersion = csiConfiguration.afmaVersion;
        if (context == null) {
            RolloutParameterAdapter.throwIllegalArgument("Context can't be null. Please set up context in CsiConfiguration.");
            return;
        }
        // TextUtils.isEmpty rejects both null and the empty string.
        if (TextUtils.isEmpty(afmaVersion)) {
            RolloutParameterAdapter.throwIllegalArgument("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
            return;
        }
        String adapterVersion = csiConfiguration.adapterVersion;
        LinkedHashMap extras = csiConfiguration.extras;
        csiState.context = context;
        csiState.afmaVersion = afmaVersion;
        csiState.adapterVersion = adapterVersion;
        // A fresh AtomicBoolean replaces any earlier one, then takes the current value of
        // ExperimentFlags.ENABLED.
        csiState.enabled = new AtomicBoolean(false);
        csiState.enabled.set(((Boolean)ExperimentFlags.ENABLED.get()).booleanValue());
        if (csiState.enabled.get()) {
            // dataFile is assigned only when enabled and external storage returns a directory;
            // otherwise it keeps its previous value.
            File filePath = Environment.getExternalStorageDirectory();
            if (filePath != null) {
                csiState.dataFile = new File(filePath, "sdk_csi_data.txt");
            }
        }

        // Each entry is cast to String and copied into the state's own extras map.
        for(Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            csiState.extras.put((String)entry.getKey(), (String)entry.getValue());
        }

        ExecutorHolder.EXECUTOR.execute(new CsiTask(10, csiState));
        csiState.labels.put("action", CsiLabels.NONE);
        csiState.labels.put("ad_format", CsiLabels.NONE);
        csiState.labels.put("e", CsiLabels.EVENT);
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE and -3000000000L gives
     * Integer.MIN_VALUE.
     */
    public static int clampToInt(long value) {
        return value > 2147483647L ? Integer.MAX_VALUE : (value < -2147483648L ? Integer.MIN_VALUE : (int) value);
    }

    /**
     * Big-endian, with byte0 most significant. Masking with 0xFF stops sign extension, so bytes
     * 0x00, 0x00, 0x01, 0xFF give 511.
     */
    public static int bytesToInt(byte byte0, byte byte1, byte byte2, byte byte3) {
        return (byte0 & 0xFF) << 24 | (byte1 & 0xFF) << 16 | (byte2 & 0xFF) << 8 | byte3 & 0xFF;
    }

    /**
     * An IntList yields the array range from start to end. Any other collection goes through
     * toArray, and each element is converted with Number.intValue, so wider numbers are narrowed
     * and non-Numbers throw ClassCastException.
     */
    public static int[] toIntArray(AbstractCollection collection) {
        if(collection instanceof IntList) {
            IntList list = (IntList)collection;
            return Arrays.copyOfRange(list.array, list.start, list.end);
        } else {
            Object[] array = collection.toArray();
            int length = array.length;
            int[] dest = new int[length];

            for(int i = 0; i < length; ++i) {
                Object element = array[i];
                // A null element throws NullPointerException here, before conversion.
                element.getClass();
                dest[i] = ((Number)element).intValue();
            }

            return dest;
        }
    }

    /**
     * Empty input returns Collections.emptyList(); otherwise an IntList over the array from 0 to
     * its length.
     */
    public static List asList(int... array) {
        int len = array.length;
        return (List)(len == 0 ? Collections.emptyList() : new IntList(array, 0, len));
    }

    /**
     * Parses an optional leading '-' and decimal digits. Null is returned for empty input, a lone
     * '-', any character whose HEX_VALUES entry isn't 0..9, characters 128 and above, long
     * overflow, or a result outside int range. For example, "-12" gives accum -1, then -1 × 10 - 2
     * = -12, returned as is because of the sign.
     */
    public static Integer parseInteger(String string) {
        // Null input throws NullPointerException.
        string.getClass();
        Long l;
        parse: {
            if (!string.isEmpty()) {
                int index = 0;
                char sign = string.charAt(0);
                if (sign == '-') {
                    index = 1;
                }
                if (index != string.length()) {
                    int next = index + 1;
                    char first = string.charAt(index);
                    byte b;
                    if (first < '\u0080') {
                        b = HexDecoder.HEX_VALUES[first];
                    } else {
                        b = -1;
                    }
                    if (b >= 0 && b < 10) {
                        // accumulated as a negative value so Long.MIN_VALUE fits
                        long accum = -b;
                        while (true) {
                            if (next >= string.length()) {
                                if (sign == '-') {
                                    l = accum;
                                    break parse;
                                }
                                // Without a '-', the most negative long has no positive
                                // counterpart, so it is rejected.
                                if (accum == Long.MIN_VALUE) {
                                    break;
                                }
                                l = -accum;
                                break parse;
                            }
                            char c = string.charAt(next);
                            next++;
                            byte digit;
                            if (c < '\u0080') {
                                digit = HexDecoder.HEX_VALUES[c];
                            } else {
                                digit = -1;
                            }
                            // -922337203685477580 is Long.MIN_VALUE / 10; an accumulator below it
                            // would overflow when multiplied by 10.
                            if (digit < 0 || digit >= 10 || accum < -922337203685477580L) {
                                break;
                            }
                            long times = accum * 10L;
                            long digitValue = digit;
                            // Second overflow guard: times - digit must not go below
                            // Long.MIN_VALUE.
                            if (times < Long.MIN_VALUE + digitValue) {
                                break;
                            }
                            accum = times - digitValue;
                        }
                    }
                }
            }
            l = null;
        }
        // The long narrows to Integer only if it round-trips, so "2147483648" parses as a long but
        // returns null.
        return l != null && l.longValue() == (long)l.intValue()?Integer.valueOf(l.intValue()):null;
    }

    /**
     * Type 18 creates the value from SharedPool's instance; every other type uses the registry
     * pool's delegate as a ValueFactory.
     */
    @Override
    public final Object getDefaultValue() {
        switch(this.type) {
            case 18:
                return SharedPool.INSTANCE.get().create();
            default:
                return ((ValueFactory) Registry.INSTANCE.pool.delegate).create();
        }
    }

    /**
     * Traces of up to 1024 frames are returned unchanged. Longer ones are reduced to a new array
     * holding the first 512 and last 512 frames. For example, 2000 frames keep 0..511 and
     * 1488..1999.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] input) {
        if (input.length <= 1024) {
            return input;
        } else {
            StackTraceElement[] trimmed = new StackTraceElement[1024];
            System.arraycopy(input, 0, trimmed, 0, 512);
            System.arraycopy(input, input.length - 512, trimmed, 512, 512);
            return trimmed;
        }
    }

    /**
     * Builds CmacParams from the key's key size via CmacRegistry and wraps the secret's bytes in a
     * CmacPrimitive. A key that isn't a CmacKey throws ClassCastException.
     */
    @Override
    public final Object createPrimitive(SharedBase key) throws GeneralSecurityException {
        CmacKey cmacKey = (CmacKey) key;
        CmacParams params = CmacRegistry.parse(cmacKey.params.keySize).build();
        SecureBytes secure = cmacKey.secret;
        return new CmacPrimitive(params, secure.getBytes());
    }

    /**
     * Dispatches on type: 17 releases the object as a Releasable, and 27 finishes it as a Tracker.
     */
    @Override
    public final void cleanup(Object object) {
        switch (this.type) {
            case 17:
                ((Releasable) object).release();
                return;
            case 27:
                ((Tracker) object).finish();
                return;
            case 28: {
                Holder holder = (Holder) object;
                return;
            }
            default: {
                Holder holder = (Holder) object;
                return;
            }
        }
    }

    /**
     * Maps a completed task to its success flag, boxed as a Boolean.
     */
    @Override
    public final Object then(Task task) {
        return new Boolean(task.isSuccessful());
    }

    /**
     * Type 23 parses AES-CMAC key data and every other type parses Ed25519 public key data. Each
     * branch checks the type URL, parses the serialized proto, accepts only version 0, and builds
     * a key with the record's id requirement and the prefix type mapped by its registry.
     */
    @Override
    public final SharedBase parseKey(KeyData keyData) throws GeneralSecurityException {
        int type = this.type;
        SharedBase key = null;
        switch (type) {
            case 23: {
                KeyTypeRegistry aesCmac = AesCmacRegistry.registry;
                if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        AesCmacKeyProto proto = AesCmacKeyProto.parseFrom(keyData.value, ExtensionRegistry.EMPTY);
                        // The GeneralSecurityException thrown here isn't caught by the catch
                        // below, so it reaches the caller directly.
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        ParamsBuilder params = new ParamsBuilder();
                        params.setKeySize(proto.getParams().getKeySize());
                        params.setTagSize(proto.getTagParams().getTagSize());
                        params.prefixType = AesCmacRegistry.parsePrefix(keyData.prefixType);

                        KeyParams params1 = params.build();
                        KeyBuilder keyBuilder = new KeyBuilder();
                        keyBuilder.params = params1;
                        byte[] bytes = proto.getParams().getKeyValue();

                        keyBuilder.secret = new SecretBytes(SecureBytes.copyFrom(bytes));
                        keyBuilder.idRequirement = keyData.idRequirement;
                        key = keyBuilder.build();
                    } catch (ProtoParseException | IllegalArgumentException ex) {
                        // Proto parse errors and IllegalArgumentException from building the
                        // parameters are reported through SecurityErrors.fail.
                        SecurityErrors.fail("Parsing AesCmacKey failed");
                    }
                } else {
                    // A mismatched type URL goes to RolloutParameterAdapter.throwIllegalArgument
                    // and is never parsed.
                    RolloutParameterAdapter.throwIllegalArgument("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                return key;
            }
            default: {
                KeyTypeRegistry ed25519 = Ed25519Registry.registry;
                if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
                    try {
                        Ed25519PublicKeyProto proto = Ed25519PublicKeyProto.parseFrom(keyData.value, ExtensionRegistry.EMPTY);
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        key = Ed25519PublicKeyType.create(Ed25519Registry.parsePrefix(keyData.prefixType), SecureBytes.copyFrom(proto.getKeyBytes().getKeyValue()), keyData.idRequirement);
                    } catch (ProtoParseException ex) {
                        SecurityErrors.fail("Parsing Ed25519PublicKey failed");
                    }
                } else {
                    RolloutParameterAdapter.throwIllegalArgument("Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ".concat(String.valueOf(keyData.typeUrl)));
                }
                return key;
            }
        }
    }
}
