/*
 * Value type holding four retry settings for PolicyBase: attempt count, first backoff in
 * milliseconds, backoff multiplier and a buffering flag. The getters return the fields, and
 * equals, hashCode and toString cover all four values.
 */
package unnamed;

public final class PingStrategy extends PolicyBase {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override // unnamed.PolicyBase
    public final int getMaxAttempts() {
        return this.maxAttempts;
    }

    @Override // unnamed.PolicyBase
    public final int getInitialBackoffMs() {
        return this.initialBackoffMs;
    }

    @Override // unnamed.PolicyBase
    public final double getBackoffMultiplier() {
        return this.backoffMultiplier;
    }

    @Override // unnamed.PolicyBase
    public final boolean getBufferAfterMaxAttempts() {
        return this.bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through PolicyBase getters, so any other PolicyBase with the same four
        // values counts as equal. doubleToLongBits makes NaN equal NaN and keeps 0.0 apart from
        // -0.0.
        if (!(obj instanceof PolicyBase)) {
            return false;
        }
        PolicyBase policyBase = (PolicyBase)obj;
        if (this.maxAttempts == policyBase.getMaxAttempts() && this.initialBackoffMs == policyBase.getInitialBackoffMs() && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(policyBase.getBackoffMultiplier()) && this.bufferAfterMaxAttempts == policyBase.getBufferAfterMaxAttempts()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.maxAttempts;
        int n2 = this.initialBackoffMs;
        long l = Double.doubleToLongBits(this.backoffMultiplier);
        int n3 = this.bufferAfterMaxAttempts ? 1231 : 1237;
        // 0xF4243 is 1000003, the multiplier used between fields. The double is folded to 32 bits
        // by xoring its halves, and the boolean gives 1231 or 1237 as Boolean.hashCode does.
        // Example: with maxAttempts 0 the chain starts at 0 ^ 1000003 = 1000003.
        return (((n ^ 0xF4243) * 1000003 ^ n2) * 1000003 ^ (int)(l >>> 32 ^ l)) * 1000003 ^ n3;
    }

    @Override
    public final String toString() {
        int n = this.maxAttempts;
        int n2 = this.initialBackoffMs;
        double d = this.backoffMultiplier;
        boolean bl = this.bufferAfterMaxAttempts;
        // The capacity is the exact output length: literal parts of 25 + 19, 20, 25 and 1
        // characters, plus each value's string length.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(n).length() + 44 + String.valueOf(n2).length() + 20 + String.valueOf(d).length() + 25 + String.valueOf(bl).length() + 1);
        stringBuilder.append("PingStrategy{maxAttempts=").append(n).append(", initialBackoffMs=").append(n2).append(", backoffMultiplier=").append(d).append(", bufferAfterMaxAttempts=").append(bl).append("}");
        return stringBuilder.toString();
    }
}
