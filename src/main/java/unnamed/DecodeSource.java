/*
 * Plays two roles through four untyped fields. The no-argument constructor and the setters make it
 * a builder of AES-GCM parameters, where build checks the sizes and returns AesGcmParams. The
 * four-argument constructor stores an HTTP request instead: the URL goes in tagSize, the method in
 * ivSize, the headers in keySize and the body in variant. writeJson and onUrlReceived read those
 * fields back. The constructor used decides which methods work, since the other role's casts throw
 * ClassCastException.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

public final class DecodeSource implements ResponseListener, JsonSerializable {
    /**
     * The sizes start null so that build reports each one until its setter runs. The variant
     * defaults to NO_PREFIX.
     */
    public DecodeSource() {
        this.keySize = null;
        this.ivSize = null;
        this.tagSize = null;
        this.variant = InitModule.NO_PREFIX;
    }

    
    /**
     * Leaves every field null, including variant.
     */
    public DecodeSource(final int ignored) {
    }
    
    public Object keySize;
    public Object ivSize;
    public Serializable tagSize;
    public Object variant;

    /**
     * Accepts only 16, 24 or 32. Any other size throws and leaves the stored size unchanged.
     */
    public void setKeySize(final int aes128KeySize) throws InvalidAlgorithmParameterException {
        if (aes128KeySize != 16 && aes128KeySize != 24 && aes128KeySize != 32) {
            final String format =
                    String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", aes128KeySize);
            throw new InvalidAlgorithmParameterException(format);
        }
        this.keySize = aes128KeySize;
    }

    /**
     * The IV size and tag size are fixed at 12 and 16; their setters take no argument.
     */
    public void setIvSize() {
        this.ivSize = 12;
    }

    public void setTagSize() {
        this.tagSize = 16;
    }

    @Override
    public void writeJson(JsonWriter out) throws IOException {
        // These casts only succeed on an object built with the four-argument constructor.
        final String url = (String) this.tagSize;
        final String method = (String) this.ivSize;
        final Map headers = (Map) this.keySize;
        final byte[] postData = (byte[]) this.variant;
        out.name("params").beginObject();
        out.name("firstline").beginObject();
        out.name("uri").value(url);
        out.name("verb").value(method);
        out.endObject();
        JsonUtil.writeHeaders(out, headers);
        if (postData != null) {
            // Flag 0 is Base64.DEFAULT. The body is omitted entirely when there is no post data.
            out.name("body").value(Base64.encodeToString(postData, 0));
        }
        out.endObject();
    }

    /**
     * Checks key, IV and tag size in that order and reports only the first one missing. Only
     * keySize and variant go into the result.
     */
    public AesGcmParams build() {
        if ((Integer) this.keySize == null) {
            StringBuilderHelper.reportError("Key size is not set");
            return null;
        }
        if ((Integer) this.ivSize == null) {
            StringBuilderHelper.reportError("IV size is not set");
            return null;
        }
        if ((Integer) this.tagSize == null) {
            StringBuilderHelper.reportError("Tag size is not set");
            return null;
        }
        return new AesGcmParams(
                (Integer) this.keySize,
                (InitModule) this.variant);
    }

    @Override
    public void onUrlReceived(Object url) {
        Map headers = (Map) this.keySize;
        String campaign = (String) url;
        BooleanFlag wbFlag = FeatureFlags.ADD_URL_TO_HEADERS;
        Boolean flagValue = (Boolean) AdsConfig.instance.flags.get(wbFlag);
        if (flagValue) headers.put("u", campaign);
        ((AttributionDispatcher) variant).dispatch(
                campaign, (RequestInfo) ivSize, headers, (String) tagSize);
    }

    @Override
    public void onFailure(Throwable th) {
        // Failures are reported under a fixed key rather than rethrown.
        AppGlobals.instance.errorReporter.report("OpenGmsgHandler.attributionReportingManager", th);
    }

    public DecodeSource(
            final String url,
            final String method,
            final Map headers,
            final byte[] postData) {
        this.tagSize = url;
        this.ivSize = method;
        this.keySize = headers;
        this.variant = postData;
    }

}
