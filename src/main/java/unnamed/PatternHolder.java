package unnamed;

import java.util.regex.Pattern;

/** Precompiled question-code pattern ("math_g1_q12": letters and digits groups). */
public final class PatternHolder {
    /**
     * The whole input must be letters then digits. "abc12" gives groups "abc" and "12".
     */
    public static final Pattern pattern = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$");
}
