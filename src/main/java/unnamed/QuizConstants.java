package unnamed;

import java.util.regex.Pattern;

/** Question-code pattern of the quizzes (letters then digits). */
public final class QuizConstants {
    /**
     * Case-insensitive, whole string only; for example "ab12" gives group 1 "ab" and group 2 "12".
     */
    public static final Pattern PATTERN = Pattern.compile("(?i)^(\\p{Alpha}+)(\\d+)$");
}
