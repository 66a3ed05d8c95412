/*
 * Gathers many unrelated interface implementations in one class. Instances carry a kind number,
 * and serializeKey, getInstance and close switch on it. Static helpers cover key serialization
 * support, reflection, exception reporting, coroutine resumption, JSON reading and parsing of
 * unknown protobuf fields. The static constants are instances fixed to particular kinds, and the
 * constructors set kind 27, 19 or the given int. Instance methods that do not read kind behave the
 * same on every instance.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiDispatcher implements Mapper2, Forkable, ImageDecoder, PrimitiveFactory, KeyMapper, Closer, ByteAccessor, KeyCreator, StateResetter, ParamsParser {
    /**
     * Stored alongside the kind constants, but this is a UuidProvider, not a MultiDispatcher.
     */
    public static final UuidProvider INSTANCE;
    public static final MultiDispatcher TYPE_13;
    public static final MultiDispatcher TYPE_14;
    public static final MultiDispatcher TYPE_15;
    public static final MultiDispatcher TYPE_16;
    public static final MultiDispatcher TYPE_17;
    public static final MultiDispatcher TYPE_18;
    public static final MultiDispatcher TYPE_20;
    public static final MultiDispatcher TYPE_21;
    public static final MultiDispatcher TYPE_22;
    public static final MultiDispatcher TYPE_24;
    public static final MultiDispatcher TYPE_25;
    /**
     * Chooses the branch taken by serializeKey, getInstance and close; it is fixed at
     * construction.
     */
    public final int kind;

    static {
        INSTANCE = new UuidProvider();
        TYPE_13 = new MultiDispatcher(13);
        TYPE_14 = new MultiDispatcher(14);
        TYPE_15 = new MultiDispatcher(15);
        TYPE_16 = new MultiDispatcher(16);
        TYPE_17 = new MultiDispatcher(17);
        TYPE_18 = new MultiDispatcher(18);
        TYPE_20 = new MultiDispatcher(20);
        TYPE_21 = new MultiDispatcher(21);
        TYPE_22 = new MultiDispatcher(22);
        TYPE_24 = new MultiDispatcher(24);
        TYPE_25 = new MultiDispatcher(25);
    }

    public MultiDispatcher(float f) {
        // Kind 27 matches none of the switch cases, so serializeKey, getInstance and close all
        // take their default branches.
        this.kind = 27;
    }

    public MultiDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final byte byteAt(ByteString byteString, int i) {
        return byteString.byteAt(i);
    }

    /**
     * Kind 21 turns AES-GCM parameters into a key proto holding only the key size, tagged with the
     * AesGcmKey type URL. Every other kind treats the input as RSA PKCS1 private key data. The
     * FeatureFlag must be the type its branch casts to.
     */
    @Override
    public final ParamsWrapper2 serializeKey(FeatureFlag featureFlag) throws GeneralSecurityException {
        MessageBuilder3 newBuilder;
        switch (this.kind) {
            case 21:
                AesGcmParams params = (AesGcmParams) featureFlag;
                OutputPrefixType outputPrefixType = AesGcmProtoRegistry.toOutputPrefixType(params.params);
                newBuilder = AesGcmKeyProto.newBuilder();
                int i = params.keySize;
                // Every setter here is preceded by ensureMutable on the builder whose message it
                // changes.
                newBuilder.ensureMutable();
                ((AesGcmKeyProto) newBuilder.message).setKeySize(i);
                return ParamsWrapper2.newKeysetHandle("type.googleapis.com/google.crypto.tink.AesGcmKey", outputPrefixType, (ByteArrayLiteral) ((AesGcmKeyProto) newBuilder.build()).toByteString());
            default:
                RsaPrivateKey rsaPrivateKey = (RsaPrivateKey) featureFlag;
                OutputPrefixType outputPrefixType2 = RsaSsaPkcs1ProtoRegistry.toOutputPrefixType(rsaPrivateKey.variant);
                newBuilder = ProtoConfigMessage.newBuilder();
                // The hash type goes into a separate RsaConfig message, which is built first and
                // then set as the config of the outer proto, followed by the size and payload.
                MessageBuilder3 newBuilder2 = RsaConfig.newBuilder();
                HashType hashType = (HashType) RsaSsaPkcs1ProtoRegistry.keySerializer.serialize(rsaPrivateKey.hashParams);
                newBuilder2.ensureMutable();
                ((RsaConfig) newBuilder2.message).setHashType(hashType);
                RsaConfig rsaConfig = (RsaConfig) newBuilder2.build();
                newBuilder.ensureMutable();
                ((ProtoConfigMessage) newBuilder.message).setConfig(rsaConfig);
                int i2 = rsaPrivateKey.size;
                newBuilder.ensureMutable();
                ((ProtoConfigMessage) newBuilder.message).setSize(i2);
                // The payload is encoded to bytes and wrapped as a ByteString covering the whole
                // encoded array.
                byte[] encode = ByteCodec.encode(rsaPrivateKey.payload);
                ByteArrayLiteral byteArrayLiteral = ByteString2.EMPTY;
                ByteArrayLiteral copyFrom = ByteString2.copyFrom(encode, 0, encode.length);
                newBuilder.ensureMutable();
                ((ProtoConfigMessage) newBuilder.message).setPayload(copyFrom);
                return ParamsWrapper2.newKeysetHandle("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", outputPrefixType2, (ByteArrayLiteral) ((ProtoConfigMessage) newBuilder.build()).toByteString());
        }
    }

    @Override
    public final void resetState() {
        MessageHandler messageHandler;
        MessageHandler messageHandler2 = (MessageHandler) SingletonHolder.INSTANCE.reference.get();
        if (messageHandler2 == null) {
            messageHandler = SingletonHolder.HANDLER;
        } else {
            messageHandler = messageHandler2;
        }
        messageHandler.getClass();
    }

    @Override
    public final ByteString copyOfRange(ByteString from, int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException();
        }
        byte[] bArr = from.data;
        int length = bArr.length;
        if (i2 > length || i > i2) {
            throw new IndexOutOfBoundsException();
        }
        int i3 = i2 - i;
        byte[] bArr2 = new byte[i3];
        if (i3 == 0) {
            bArr2 = new byte[0];
        } else {
            System.arraycopy(bArr, i, bArr2, 0, i3);
        }
        return new ByteString(bArr2);
    }

    @Override
    public Object getInstance() {
        switch (this.kind) {
            case 16:
                List list = ListConstants.EMPTY;
                return CachedSupplier.INSTANCE.get().getPrimary();
            case 17:
                List list2 = ListConstants.EMPTY;
                return CachedSupplier.INSTANCE.get().getSecondary();
            default:
                List list3 = ListConstants.EMPTY;
                return CachedSupplier.INSTANCE.get().getTertiary();
        }
    }

    @Override
    public Forkable forkWithKind() {
        return new MultiDispatcher(11);
    }

    @Override
    public void close(Object obj) {
        switch (this.kind) {
            case 13:
                ((Session) obj).dispose();
                return;
            case 14:
                ((Resource) obj).release();
                return;
            case 15:
                ((Cleaner) obj).clean();
                return;
            default:
                int i = ResourceConstants.DEFAULT_LIMIT;
                ((ResourceHandle) obj).shutdown();
                return;
        }
    }

    @Override
    public Object apply(Failure th) {
        try {
            throw th;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public FeatureFlag parseParameters(ParamsWrapper2 paramsWrapper2) throws GeneralSecurityException {
        KeyProto keyset = paramsWrapper2.keyset;

        if (keyset.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            EcdsaPrivateKeyProto ecdsaPrivateKeyProto;
            try {
                ExtensionRegistry extensionRegistry = ExtensionRegistry.INSTANCE;
                int i = ParseConstants.DEFAULT_SIZE;
                ecdsaPrivateKeyProto = EcdsaPrivateKeyProto.parseFrom(keyset.getValue(), ExtensionRegistry.EMPTY);
            } catch (FetchException e) {
                throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", e);
            }
            EcdsaParametersBuilder ecdsaParametersBuilder = new EcdsaParametersBuilder();
            ecdsaParametersBuilder.hashType = EcdsaProtoSerialization.convertHashType(ecdsaPrivateKeyProto.getParams().getHashType());
            ecdsaParametersBuilder.curveType = EcdsaProtoSerialization.convertCurve(ecdsaPrivateKeyProto.getParams().getCurve());
            ecdsaParametersBuilder.encoding = EcdsaProtoSerialization.convertEncoding(ecdsaPrivateKeyProto.getParams().getEncoding());
            ecdsaParametersBuilder.variant = EcdsaProtoSerialization.convertOutputPrefix(paramsWrapper2.prefixType);
            return ecdsaParametersBuilder.build();
        }
        // Any other type URL is reported through throwIllegalArgument, with the URL appended to
        // the message.
        RolloutParameterAdapter.throwIllegalArgument("Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ".concat(String.valueOf(keyset.getTypeUrl())));
        return null;
    }

    @Override
    public SerializedKey createKey(LogRecord bz) throws GeneralSecurityException {
        EcKey ecKey = (EcKey) bz;
        MessageBuilder3 newBuilder = StatusMessage.newBuilder();
        HeaderProto proto = KeyFormats.toProto(ecKey.params);
        newBuilder.ensureMutable();
        ((StatusMessage) newBuilder.message).setHeader(proto);
        ByteString2 byteString = ((StatusMessage) newBuilder.build()).toByteString();
        CipherType cipherType = ecKey.params.cipher;
        // CIPHER_A maps to TINK and CIPHER_B to RAW. Any other cipher leaves null, which raises a
        // GeneralSecurityException naming the cipher.
        OutputPrefixType outputPrefixType = CipherType.CIPHER_A == cipherType ? OutputPrefixType.TINK : CipherType.CIPHER_B == cipherType ? OutputPrefixType.RAW : null;
        if (outputPrefixType == null) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(cipherType)));
        }
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", byteString, PurchaseInfo.DEFAULT, outputPrefixType, ecKey.idRequirement);
    }

    @Override
    public Object newPrimitive(LogRecord bz) {
        HmacKeyParams hmacKeyParams = (HmacKeyParams) bz;
        HmacPrimitive hmacPrimitive = new HmacPrimitive();
        if (FipsChecker.isAvailable(2)) {
            return hmacPrimitive;
        }
        StringBuilderHelper.warn("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public MultiDispatcher(KeysetHandle keysetHandle, KeyParamsProvider keyParamsProvider) {
        this.kind = 19;
    }

    /**
     * Both arguments are null-checked through getClass(). Adding an exception to itself is
     * skipped, since Throwable.addSuppressed rejects self-suppression with
     * IllegalArgumentException.
     */
    public static void addSuppressed(Throwable cause, Throwable exception) {
        cause.getClass();
        exception.getClass();
        if (cause != exception) {
            Suppression.STRATEGY.addSuppressed(cause, exception);
        }
    }

    /**
     * Looks up the adapter for the key and object. When none is registered, the object's class
     * goes to ClassNameResolver.resolve, and the throw null that follows ends the method, so a
     * null adapter is never returned.
     */
    public static final Adapter getRegisteredAdapter(AdapterRegistry adapterRegistry, AdapterKey adapterKey, Object obj) {
        obj.getClass();
        Adapter adapter = adapterRegistry.lookup(adapterKey, obj);
        if (adapter == null) {
            ClassNameResolver.resolve(obj.getClass());
            throw null;
        }
        return adapter;
    }

    /**
     * A missing class becomes a ReflectionException naming it. That exception, and any other
     * Throwable from Class.forName such as a linkage error, leaves through rethrow unchanged.
     */
    public static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new ReflectionException(StringBuilderHelper.concat("Class not found: ", className), e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Finds a declared constructor of any visibility whose parameter types match and wraps it in a
     * new Callback3 built with 0. Security and lookup failures become a ReflectionException naming
     * the class.
     */
    public static Callback3 getConstructor(Class cls, Class... clsArr) throws ReflectionException {
        try {
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(clsArr);
            return new Callback3(0, declaredConstructor);
        } catch (SecurityException e) {
            throw new ReflectionException("Security violation while getting constructor for class: ".concat(cls.getName()), e);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException("Constructor not found for class: ".concat(cls.getName()), e);
        }
    }

    /**
     * Passes the throwable to every registered ExceptionHandler, then always to the current
     * thread's uncaught-exception handler. A handler that throws does not stop the loop. Its
     * error, wrapped in a RuntimeException with the original added as suppressed, or the original
     * itself if that was rethrown, goes to the uncaught handler immediately.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        for (ExceptionHandler exceptionHandler : (List<ExceptionHandler>) ExceptionHandlers.handlers) {
            try {
                exceptionHandler.handleException(th);
            } catch (Throwable th2) {
                Throwable th3;
                if (th == th2) {
                    th3 = th;
                } else {
                    th3 = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    addSuppressed(th3, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th3);
            }
        }

        // A RecoveryException carrying the context is attached as suppressed before the final
        // report. Failures while attaching are ignored, so the report still happens.
        try {
            addSuppressed(th, new RecoveryException(coroutineContext));
        } catch (Throwable unused) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }

    // Alternates the characters of both strings; "before" may be at most one character longer.
    public static String interleave(String before, String after) {
        int length = before.length();
        int length2 = after.length();
        // Example: before = "ace" and after = "bd" give "abcde". Any other length difference,
        // including after being the longer string, is rejected.
        if (length - length2 >= 0 && length - length2 <= 1) {
            StringBuilder sb = new StringBuilder(before.length() + after.length());
            for (int i2 = 0; i2 < before.length(); i2++) {
                sb.append(before.charAt(i2));
                if (after.length() > i2) {
                    sb.append(after.charAt(i2));
                }
            }
            return sb.toString();
        }
        RolloutParameterAdapter.throwIllegalArgument("Invalid input received");
        return null;
    }

    /**
     * Reads the continuation's state and wraps it in a Result.Failure when it holds an exception;
     * otherwise it uses the plain result. With z set, the resumable must be a
     * DispatchedContinuation, and its inner continuation is resumed directly under that context's
     * thread context. Otherwise resumable.resume receives the value.
     */
    public static final void resumeWith(Continuation continuation, Resumable resumable, boolean z) {
        Object obj;
        Object result = continuation.getState();
        Throwable exception = continuation.getException(result);
        if (exception != null) {
            obj = new Result.Failure(exception);
        } else {
            obj = continuation.getResult(result);
        }
        if (z) {
            resumable.getClass();
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) resumable;
            Continuation continuation2 = dispatchedContinuation.continuation;
            Object obj2 = dispatchedContinuation.value;
            CoroutineContext context = continuation2.getContext();
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, obj2);
            // A ThreadState is created only when updateThreadContext returned something other than
            // NO_THREAD_ELEMENTS.
            ThreadState startUndispatched = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS ? UndispatchedHelper.startUndispatched(continuation2, context, updateThreadContext) : null;
            // The thread context is restored on both normal and exceptional exit, except when a
            // ThreadState exists and is no longer active.
            try {
                continuation2.resumeWith(obj);
            } catch (Throwable th) {
                if (startUndispatched == null || startUndispatched.isActive()) {
                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                }
                throw th;
            }
            if (startUndispatched == null || startUndispatched.isActive()) {
                ThreadContextKt.restoreThreadContext(context, updateThreadContext);
            }
        } else {
            resumable.resume(obj);
        }
    }

    /**
     * Entries are read with getString, which can throw JSONException. The result is an
     * unmodifiable view over a newly built list.
     */
    public static final List readStringList(String str, JSONObject jSONObject) throws JSONException {
        // Missing or non-array values give null.
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray != null) {
            ArrayList arrayList = new ArrayList(optJSONArray.length());
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.getString(i));
            }
            return DesugarCollections.unmodifiableList(arrayList);
        }
        return null;
    }

    // Copies the current field into the unknown field set; returns false when a group ends.
    public static boolean parseUnknownField(int i, Object obj, TagReader tagReader) {
        // i is the current group nesting depth. The tag splits into a field number (tag >>> 3) and
        // a wire type (tag & 7). Example: tag 26 is field 3 with wire type 2.
        CodedInput codedInput = tagReader.input;
        int i2 = tagReader.tag;
        int i3 = i2 >>> 3;
        int i4 = i2 & 7;
        // Varints are stored under the field number shifted left by 3, which is the tag with type
        // bits 0. Fixed64, bytes and fixed32 values below use type bits 1, 2 and 5 in the same
        // way.
        if (i4 == 0) {
            tagReader.checkWireType(0);
            long readVarint64 = codedInput.readVarint64();
            UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
            unknownFieldSet.addField(i3 << 3, readVarint64);
            return true;
        } else if (i4 == 1) {
            tagReader.checkWireType(1);
            long readFixed64 = codedInput.readFixed64();
            UnknownFieldSet unknownFieldSet2 = (UnknownFieldSet) obj;
            unknownFieldSet2.addField((1 | (i3 << 3)) >>> 0, readFixed64);
            return true;
        } else if (i4 == 2) {
            ByteString2 readBytes = tagReader.readBytes();
            ((UnknownFieldSet) obj).addField(i3 << 3 | 2, readBytes);
            return true;
        } else {
            if (i4 != 3) {
                // An end-group tag inside a group returns false, which stops the caller's loop. At
                // depth 0 there is no open group, so it is reported as a mismatch.
                if (i4 == 4) {
                    if (i != 0) {
                        return false;
                    }
                    MemoryBlockTypeAdapter.throwWithMessage("Protocol message end-group tag did not match expected tag.");
                    return false;
                } else if (i4 != 5) {
                    ActionFactory.logUnknown();
                    return false;
                } else {
                    tagReader.checkWireType(5);
                    int readFixed32 = codedInput.readFixed32();
                    UnknownFieldSet unknownFieldSet3 = (UnknownFieldSet) obj;
                    unknownFieldSet3.addField((5 | (i3 << 3)) >>> 0, readFixed32);
                    return true;
                }
            } else {
                // A start-group tag reads fields recursively into a nested set at depth i + 1.
                // Reading stops at an end-group tag or when readTag returns Integer.MAX_VALUE, and
                // the last tag must then equal (field << 3) | 4. Depth 100 or more is rejected.
                // Example: field 5 has start tag 43 and expects end tag 44.
                UnknownFieldSet unknownFieldSet4 = new UnknownFieldSet();
                int i5 = (i3 << 3) | 4;
                int i6 = i + 1;
                if (i6 < 100) {
                    while (true) {
                        int readTag = tagReader.readTag();
                        if (readTag != Integer.MAX_VALUE) {
                            if (!parseUnknownField(i6, unknownFieldSet4, tagReader)) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (i5 != tagReader.tag) {
                        MemoryBlockTypeAdapter.throwWithMessage("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    // The nested set is made immutable before it is stored under the start-group
                    // tag.
                    if (unknownFieldSet4.mutable) {
                        unknownFieldSet4.mutable = false;
                    }
                    ((UnknownFieldSet) obj).addField((i3 << 3) | 3, unknownFieldSet4);
                    return true;
                }
                MemoryBlockTypeAdapter.throwWithMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return false;
            }
        }
    }

    /**
     * Swaps the shared DEFAULT_INSTANCE for a new set stored on the message before returning it,
     * so added fields never land in the shared default.
     */
    public static final UnknownFieldSet getUnknownFields(Object obj) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        if (unknownFieldSet == UnknownFieldSet.DEFAULT_INSTANCE) {
            unknownFieldSet = new UnknownFieldSet();
            generatedMessage.unknownFields = unknownFieldSet;
        }
        return unknownFieldSet;
    }
}
