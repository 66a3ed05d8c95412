/*
 * Holds one reusable encryption pattern for a MediaCodec.CryptoInfo. applyPattern overwrites that
 * pattern's block counts and sets it again, so every call reuses the same Pattern object.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = CryptoPatterns.newPattern();
    }

    public final void applyPattern(int encryptBlocks, int skipBlocks) {
        MediaCodec.CryptoInfo.Pattern pattern = this.pattern;
        pattern.set(encryptBlocks, skipBlocks);
        this.cryptoInfo.setPattern(pattern);
    }
}
