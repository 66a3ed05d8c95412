/*
 * A value pair of a language, normalized by ClassTagHolder.normalize on construction, and a region
 * stored as given, with equality, hashing and a readable string form.
 */
package unnamed;

import j$.util.Objects;

public final class LanguageTag {
    public final String language;
    public final String region;

    static {
        String defaultValue = ClassTagHolder.DEFAULT_VALUE;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public LanguageTag(String str, String str2) {
        this.language = ClassTagHolder.normalize(str);
        this.region = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly LanguageTag and compares both fields null-safely.
        if (obj != null && LanguageTag.class == obj.getClass()) {
            LanguageTag other = (LanguageTag) obj;
            return Objects.equals(this.language, other.language) && Objects.equals(this.region, other.region);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 times the region hash plus the language hash, with null counting as 0, so a tag with
        // both fields null hashes to 0.
        int hashCode = (this.region != null ? this.region.hashCode() : 0) * 31;
        String str = this.language;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Capacity is both lengths plus 13 for the literal text; String.valueOf counts a null
        // field as the four characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(this.region).length() + String.valueOf(this.language).length() + 10 + 3);
        TransportContextLoader.appendAll(sb, "{ lang=", this.language, ", '", this.region);
        sb.append("' }");
        return sb.toString();
    }
}
