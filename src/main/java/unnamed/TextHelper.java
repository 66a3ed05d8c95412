/*
 * Groups helpers for a libGDX app: random numbers, text casing and number-to-words conversion,
 * color parsing and formatting, clock-style time formatting, country-name lookup, FreeType font
 * generation and reading an Ogg Vorbis file's duration. The constructor and the instance
 * initializer fill the lookup tables the instance methods read: palette, countryCodes, fontSizes,
 * stopWords and the number words. numberToWords feeds toSnakeCase, readAudioDuration leaves its
 * parsed header values in sampleRate and granulePosition, and getFonts fills the audioFonts cache
 * on its first call. The font methods read Gdx.files, so they can run only after libGDX has
 * started.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class TextHelper {

        /**
         * Built in the constructor so that index i holds the color parsed from colorHexes[i],
         * pairing it with colorNames[i].
         */
        public final Array<Color> palette;
        public final String[] colorNames;
        public final String[] colorHexes;
        /**
         * Raw map from lowercase, underscore-joined country names to two-letter codes;
         * getCountryCode normalizes its input to this key form and casts the value back to String.
         */
        public final HashMap countryCodes;
        /**
         * Five font sizes indexed by the count tiers in fontSizeFor.
         */
        public final int[] fontSizes;

        public int mode;

        /**
         * Looked up by getAudioDuration; nothing in this class puts entries into it.
         */
        public final HashMap<String,Float> audioDurations;

        /**
         * Set by readAudioDuration and reset to -1 at the start of each call, so -1 afterwards
         * means no header was found.
         */
        public int sampleRate = -1;
        public int granulePosition = -1;


        public TextHelper(int _mode){
            palette = new Array();
            colorNames = new String[]{"red", "green", "blue", "yellow", "cyan", "magenta", "white", "black","grey","brown","orange","pink","purple"};
            colorHexes = new String[]{"FF0000", "00FF00", "87CEEB", "FFFF00", "00FFFF", "FF00FF", "FFFFFF", "000000", "808080", "C19A6B", "FFA500", "FFC0CB", "800080"};
            countryCodes = new HashMap();
            fontSizes = new int[5];
            audioDurations = new HashMap<>();

            mode = _mode;

            fontSizes[0]=3;
            fontSizes[1]=4;
            fontSizes[2]=4;
            fontSizes[3]=5;
            fontSizes[4]=5;

            // The bound is colorNames.length, so colorHexes must hold at least as many entries;
            // both arrays hold 13 here.
            for(int i = 0; i< colorNames.length; i++){
                palette.add(Color.valueOf(colorHexes[i]));
            }

            // Keys must already be lowercase with spaces written as underscores, because
            // getCountryCode only finds keys in that form.
            countryCodes.put("argentina", "AR");
            countryCodes.put("bolivia", "BO");
            countryCodes.put("chile", "CL");
            countryCodes.put("colombia", "CO");
            countryCodes.put("costa_rica", "CR");
            countryCodes.put("cuba", "CU");
            countryCodes.put("dominican_republic", "DO");
            countryCodes.put("ecuador", "EC");
            countryCodes.put("el_salvador", "SV");
            countryCodes.put("espa\u00f1a", "ES");
            countryCodes.put("guatemala", "GT");
            countryCodes.put("honduras", "HN");
            countryCodes.put("mexico", "MX");
            countryCodes.put("nicaragua", "NI");
            countryCodes.put("panama", "PA");
            countryCodes.put("paraguay", "PY");
            countryCodes.put("peru", "PE");
            countryCodes.put("puerto_rico", "PR");
            countryCodes.put("uruguay", "UY");
            countryCodes.put("usa", "US");
            countryCodes.put("venezuela", "VE");


        }


        /**
         * Returns n + 1 values, 0 through n, in random order: the array starts as the identity and
         * each slot is swapped with a slot chosen at random from the whole array, so n = 3 yields
         * four entries such as {2, 0, 3, 1}.
         */
        public static int[] randomPermutation(int n) {
            Random rnd = new Random();
            int[] perm = new int[n + 1];
            int i, randomPos, tmp;

            for (i = 0; i < n + 1; ++i) {
                perm[i] = i;
            }

            for (i = 0; i < n + 1; ++i) {
                randomPos = rnd.nextInt(n + 1);
                tmp = perm[i];
                perm[i] = perm[randomPos];
                perm[randomPos] = tmp;
            }
            return perm;
        }

        /**
         * Multiplies each RGB channel and clamps it to [0, 1], leaving alpha unchanged; scale 0.5
         * turns (1, 0.6, 0) into (0.5, 0.3, 0), and scale 2 turns 0.6 into 1.
         */
        public static Color scaleColor(Color color, float scale) {
            float r = Math.max(0, Math.min(1, color.r * scale));
            float g = Math.max(0, Math.min(1, color.g * scale));
            float b = Math.max(0, Math.min(1, color.b * scale));
            return new Color(r, g, b, color.a);
        }

        /**
         * Draws from min to max inclusive and redraws until the value is even and differs from
         * both exceptions; at least one such value must exist in the range or the loop does not
         * end.
         */
        public static int randomEvenNumber(int min, int max, int except1, int except2) {
            // Returns 2 instead of drawing when the range is reversed or starts below 1.
            if (min > max || min < 1) {
                System.out.println("Invalid input. Please ensure min is less than or equal to max and greater than 0.");
                return 2;
            }

            Random random = new Random();
            int randomNumber;

            do {
                randomNumber = random.nextInt((max - min) + 1) + min;
            } while (randomNumber % 2 != 0 || randomNumber == except1 || randomNumber == except2);

            System.out.println("Generated even number: " + randomNumber);
            return randomNumber;
        }


    /**
     * Uppercases only the first character, using the default locale through String.toUpperCase;
     * null and empty strings come back unchanged.
     */
    public static String capitalizeFirst(String str) {
        if (str == null || str.isEmpty()) {
            return str; // handle empty or null strings
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }


        /**
         * Result lies in 0 to max - 1; zero or negative max returns 0 instead of reaching
         * Random.nextInt, which rejects bounds that are not positive.
         */
        public static int randomBelow(int max) {
            if (max <= 0) return 0; // ensure safety for invalid input
            Random random = new Random();
            return random.nextInt(max);
        }



    /**
     * Replaces a fixed set of accented vowels, lowercase and uppercase, with their plain base
     * letters; every other character, other accented ones included, passes through unchanged.
     */
    public static String stripAccents(String text) {
        return text.replaceAll("\u00fb", "u")
                .replaceAll("\u00db", "U")
                .replaceAll("\u00fc", "u")
                .replaceAll("\u00dc", "U")
                .replaceAll("\u00e4", "a")
                .replaceAll("\u00c4", "A")
                .replaceAll("\u00e2", "a")
                .replaceAll("\u00c2", "A")
                .replaceAll("\u00ef", "i")
                .replaceAll("\u00cf", "I")
                .replaceAll("\u00ee", "i")
                .replaceAll("\u00ce", "I")
                .replaceAll("\u00eb", "e")
                .replaceAll("\u00cb", "E")
                .replaceAll("\u00ea", "e")
                .replaceAll("\u00ca", "E")
                .replaceAll("\u00f4", "o")
                .replaceAll("\u00d4", "O")
                .replaceAll("\u00f6", "o")
                .replaceAll("\u00d6", "O");
    }

        /**
         * Shared scratch buffer for toTitleCaseSkippingStopWords, which clears it on entry;
         * because it is reused, concurrent calls on one instance would mix their output.
         */
        public final StringBuilder textBuffer = new StringBuilder();

        /**
         * Compared after trim and case-insensitively against single words, so the multi-word
         * entries never match.
         */
        public final String[] stopWords = new String[]{
                "about", "above", "across", "after", "ago", "amid", "and", "at", "atop", "before",
                "below", "beside", "by", "down", "during", "for", "from", "in", "inside", "into",
                "off", "on", "onto", "outside", "over", "y", "o", "pero", "ni", "pues", "que", "si",
                "porque", "mientras", "aunque", "como", "cuando", "donde", "tan pronto como", "luego que",
                "por lo tanto", "sin embargo", "no obstante", "a pesar de", "el", "la", "los", "las", "un",
                "una", "unos", "unas", "de", "del"
        };

        /**
         * The same colors as colorHexes, with each channel divided by 255 into the 0 to 1 range;
         * the instance initializer sets them before the constructor body runs.
         */
        public final float[] colorRed, colorGreen, colorSkyBlue, colorYellow, colorCyan, colorMagenta,
                colorWhite, colorBlack, colorGrey, colorBrown, colorOrange, colorPink, colorPurple;
        public final Array<String> strings;
        public final Array<BitmapFont> audioFonts;

        /**
         * Shared generator used by randomNonZeroDigit and randomBetween; the other random helpers
         * create their own Random on each call.
         */
        public final Random random;

        /**
         * Indexed by value: onesWords covers 0 to 19 and tensWords covers the tens digit, with
         * empty strings where no word is needed.
         */
        public final String[] onesWords, tensWords;

        public final String[] highlightColors;

        {
            colorRed = new float[]{255 / 255f, 0 / 255f, 0 / 255f}; // Red
            colorGreen = new float[]{0 / 255f, 255 / 255f, 0 / 255f}; // Green
            colorSkyBlue = new float[]{135 / 255f, 206 / 255f, 235 / 255f}; // Color celeste
            colorYellow = new float[]{255 / 255f, 255 / 255f, 0 / 255f}; // Yellow
            colorCyan = new float[]{0 / 255f, 255 / 255f, 255 / 255f}; // Cyan
            colorMagenta = new float[]{255 / 255f, 0 / 255f, 255 / 255f}; // Color magenta (pink)
            colorWhite = new float[]{255 / 255f, 255 / 255f, 255 / 255f}; // Color blanco
            colorBlack = new float[]{0 / 255f, 0 / 255f, 0 / 255f}; // Color negro
            colorGrey = new float[]{128 / 255f, 128 / 255f, 128 / 255f}; // Color gris
            colorBrown = new float[]{193 / 255f, 154 / 255f, 107 / 255f};
            colorOrange = new float[]{255 / 255f, 165 / 255f, 0 / 255f}; // Color naranja
            colorPink = new float[]{255 / 255f, 192 / 255f, 203 / 255f}; // Color rosa claro
            colorPurple = new float[]{128 / 255f, 0 / 255f, 128 / 255f};
            strings = new Array();
            audioFonts = new Array();
            random = new Random();
            onesWords = new String[]{"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
            tensWords = new String[]{"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};

            highlightColors = new String[]{"f17e7e", "3bacb0", "ee8515", "d667e0","0ab50a"};
        }

        /**
         * Builds camel-case words by recursion on the remainder: 342 becomes "three" + "Hundred" +
         * capitalize(numberToWords(42)), and 42 becomes "forty" + "Two", giving
         * "threeHundredFortyTwo". Values of 10000 and above return "numberTooBig".
         */
        public final String numberToWords(int number) {
            if (number == 0) return "zero";
            if (number < 20) return onesWords[number];
            // When the ones digit is zero the suffix is empty, so 40 gives "forty" and never picks
            // up the empty onesWords[0] entry.
            if (number < 100) return tensWords[number / 10] + (number % 10 != 0 ? capitalize(onesWords[number % 10]) : "");
            if (number < 1000)
                return onesWords[number / 100] + "Hundred" + (number % 100 != 0 ? capitalize(numberToWords(number % 100)) : "");
            if (number < 10000)
                return onesWords[number / 1000] + "Thousand" + (number % 1000 != 0 ? capitalize(numberToWords(number % 1000)) : "");

            return "numberTooBig";
        }

        /**
         * Draws 1 to 7 and returns true only on 1, that is, about one call in seven.
         */
        public final boolean mouthDuration() {
            Random random = new Random();
            int randomNumber = random.nextInt(7) + 1; // Random number between 1 and 7
            return randomNumber == 1;
        }

        /**
         * Negative bounds are raised to 0 and high is exclusive, so high must still exceed low
         * after clamping for Random.nextInt to accept the bound; low 2 and high 5 gives 2, 3 or 4.
         */
        public final int randomInt(int low, int high) {
            if (low < 0) {low = 0;}
            if (high < 0) {high = 0;}
            Random random = new Random();
            return random.nextInt(high - low) + low;
        }


        /**
         * Same result as capitalizeFirst except that it uppercases a single char with
         * Character.toUpperCase.
         */
        public static String capitalize(String str) {
            return str == null || str.isEmpty() ? str : Character.toUpperCase(str.charAt(0)) + str.substring(1);
        }


        /**
         * Wraps each non-space character in libGDX color markup "[#hex]c[]", which a BitmapFont
         * only renders when markup is enabled. Spaces do not advance the color index, so in "ab c"
         * the letters a, b and c take the first, second and third highlight colors.
         */
        public final String rainbowText ( final String input){
            StringBuilder sb = new StringBuilder();
            int colorIndex = 0;

            for (int i = 0; i < input.length(); i++) {
                final char c = input.charAt(i);

                if (c == ' ') {
                    sb.append(' ');
                } else {
                    final String colorHex = highlightColors[colorIndex % highlightColors.length];
                    sb.append("[#").append(colorHex).append("]").append(c).append("[]");
                    colorIndex++;
                }
            }

            return sb.toString();
        }


        /**
         * Uppercases the first letter of each word that is not a stop word and leaves the rest of
         * the word as it is, so "the cat and dog" becomes "The Cat and Dog", since "the" is not in
         * the list.
         */
        public final String toTitleCaseSkippingStopWords (final String input){
            textBuffer.setLength(0);  // clear the StringBuilder

            // Splitting on a single space yields empty words for runs of spaces; these are
            // skipped. Stop-word matching is case-insensitive, and multi-word
            // entries such as "sin embargo" can never match a single word.
            String[] words = input.trim().split(" ");
            for (int i = 0; i < words.length; i++) {
                if (words[i].isEmpty()) {
                    continue;
                }
                boolean isStopWord = false;
                for (int j = 0; j < stopWords.length; j++) {
                    if (stopWords[j].trim().equalsIgnoreCase(words[i])) {
                        isStopWord = true;
                        break;
                    }
                }
                if (!isStopWord) {
                    textBuffer.append(words[i].substring(0, 1).toUpperCase() + words[i].substring(1) + " ");
                } else {
                    textBuffer.append(words[i] + " ");
                }
            }

            return textBuffer.toString().trim(); // return the result
        }

        // Duration in milliseconds, from the last Ogg page's granule position and the Vorbis sample rate.
        public final double readAudioDuration (FileHandle musicSource){
            sampleRate = -1;
            granulePosition = -1;

            // The length is cast to int, so the file must fit in one Java array.
            int size = (int) musicSource.length();
            byte[] buffer = new byte[size];

            InputStream audioInputStream = musicSource.read();

            int look;

            try {
                // Reads repeat until the buffer is full or the stream ends; any bytes not
                // delivered stay zero and are scanned as such.
                int offset = 0, count;
                while (offset < size && (count = audioInputStream.read(buffer, offset, size - offset)) > 0) {
                    offset += count;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Scans backwards for the last "OggS" page marker; starting at size - 15 keeps the
            // eight-byte read at look + 6..13 inside the buffer, and the loop stops at the first
            // match found.
            for (look = size - 15; look >= 0 && granulePosition < 0; look--) {
                if (buffer[look] == 'O' && buffer[look + 1] == 'g' && buffer[look + 2] == 'g' && buffer[look + 3] == 'S') {
                    // Bytes 6 to 13 after the Ogg capture pattern are the page's little-endian
                    // granule position; getInt(0) keeps only its low 32 bits.
                    ByteBuffer bb = ByteBuffer.wrap(new byte[]{buffer[look + 6], buffer[look + 7], buffer[look + 8], buffer[look + 9], buffer[look + 10], buffer[look + 11], buffer[look + 12], buffer[look + 13]});
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    granulePosition = bb.getInt(0);
                }
            }

            // Searches forward for the Vorbis identification header, where the packet begins with
            // "vorbis", a four-byte version follows at +6..9, a channel byte at +10 and the
            // four-byte sample rate at +11..14.
            for (look = 0; look < size - 14 && sampleRate < 0; look++) {
                if (buffer[look] == 'v' && buffer[look + 1] == 'o' && buffer[look + 2] == 'r' && buffer[look + 3] == 'b' && buffer[look + 4] == 'i' && buffer[look + 5] == 's') {
                    ByteBuffer bb = ByteBuffer.wrap(new byte[]{buffer[look + 11], buffer[look + 12], buffer[look + 13], buffer[look + 14]});
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    sampleRate = bb.getInt(0);
                }
            }

            try {
                audioInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // For example, a granule position of 441000 at 44100 Hz gives 10000 ms. If either
            // header is missing, its field stays -1 and the result is negative or meaningless.
            return (double) granulePosition * 1000 / sampleRate;
        }


        /**
         * Example: "  hELLO   wORLD" splits into "", "hELLO" and "wORLD", and gives "Hello World".
         */
        public static String titleCase (String input){
            // An input with leading whitespace yields an empty first token, which is skipped.
            // The rest of each word is lowercased.
            String[] tokens = input.split("\\s+");
            StringBuilder sb = new StringBuilder();

            for (String token : tokens) {
                if (token.isEmpty()) {
                    continue;
                }
                sb.append(Character.toUpperCase(token.charAt(0)))
                        .append(token.substring(1).toLowerCase())
                        .append(' ');
            }

            return sb.toString().trim(); // Trim the last space
        }

        /**
         * Non-alphanumeric runs become spaces, and runs of digits are spelled out by numberToWords
         * and split at its capital letters, so "Level 42!" becomes "level_forty_two" and 12345
         * becomes "number_too_big".
         */
        public final String toSnakeCase(String input) {
            List<String> words = new ArrayList<>();
            input = input.replaceAll("[^a-zA-Z0-9]+", " ").trim(); // replace all non-alphanumeric characters with spaces
            String[] tokens = input.split("\\s+"); // split on spaces

            for (String token : tokens) {
                if (!token.isEmpty()) {
                    // Integer.parseInt throws NumberFormatException for digit runs beyond int
                    // range, and values of 10000 or more come back as "numberTooBig".
                    if (token.matches("\\d+")) { // If the token is a number
                        for (String word : numberToWords(Integer.parseInt(token)).split("(?=[A-Z])")) {
                            if (!word.isEmpty()) {
                                words.add(word.toLowerCase());
                            }
                        }
                    } else {
                        words.add(token.toLowerCase());
                    }
                }
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < words.size(); i++) {
                if (i > 0) {
                    builder.append('_');
                }
                builder.append(words.get(i));
            }

            return builder.toString();
        }


        /**
         * Matches the input case-insensitively against a fixed set of accented syllables and
         * returns a plain-letter spelling for each; "con" becomes "conn", and any other input
         * comes back unchanged.
         */
        public static String toPhonetic(String accentedCharacter) {
            if (accentedCharacter.equalsIgnoreCase("\u00e2")) {
                return "ya";
            } else if (accentedCharacter.equalsIgnoreCase("\u00e2s")) {
                return "yas";
            } else if (accentedCharacter.equalsIgnoreCase("\u00e4")) {
                return "wa";
            } else if (accentedCharacter.equalsIgnoreCase("\u00e4y")) {
                return "way";
            }else if (accentedCharacter.equalsIgnoreCase("\u00e4n")) {
            return "wan";
        }else if (accentedCharacter.equalsIgnoreCase("\u00e4l")) {
            return "wal";
        }else if (accentedCharacter.equalsIgnoreCase("\u00eb")) {
                return "we";
            }else if (accentedCharacter.equalsIgnoreCase("\u00ebs")) {
            return "wes";
        } else if (accentedCharacter.equalsIgnoreCase("\u00ebn")) {
            return "wen";
        }else if (accentedCharacter.equalsIgnoreCase("\u00ea")) {
                return "ye";
            } else if (accentedCharacter.equalsIgnoreCase("\u00eam")) {
            return "yem";
        }else if (accentedCharacter.equalsIgnoreCase("\u00ean")) {
            return "yen";
        }else if (accentedCharacter.equalsIgnoreCase("\u00ef")) {
                return "wi";
            } else if (accentedCharacter.equalsIgnoreCase("\u00efs")){
                return "wis";
            }else if(accentedCharacter.equalsIgnoreCase("\u00ee")) {
            return "yi";
        }else if (accentedCharacter.equalsIgnoreCase("\u00f4")) {
                return "yo";
            }else if (accentedCharacter.equalsIgnoreCase("\u00f3n")) {
                return "yon";
            } else if (accentedCharacter.equalsIgnoreCase("\u00f6")) {
                return "wo";
            } else if (accentedCharacter.equalsIgnoreCase("\u00fb")) {
                return "yu";
            } else if (accentedCharacter.equalsIgnoreCase("\u00fc")) {
                return "wu";
            }
            else if (accentedCharacter.equalsIgnoreCase("con")) {
                return "conn";
            }

            else {
                return accentedCharacter;
            }
        }


    /**
     * Truncates instead of rounding, so a channel of 0.5 gives 127 ("7f"); the result is six
     * lowercase hex digits without '#' and without alpha.
     */
    public static String toHex(Color color) {
        int r = (int)(255 * color.r);
        int g = (int)(255 * color.g);
        int b = (int)(255 * color.b);
        return String.format("%02x%02x%02x", r, g, b);
    }


        /**
         * Converts the actor's local (0, 0) corner into stage coordinates, using a fresh Vector2
         * because localToStageCoordinates writes into the vector it is given.
         */
        public static Vector2 localOriginToStage ( final Actor actor){
            return actor.localToStageCoordinates(new Vector2(0, 0));
        }

        /** Seconds to nanoseconds (the lessons' idle timeout). */
        public static long toNanos(int seconds) {
            // The long literal makes the multiplication happen in long arithmetic; 30 seconds
            // gives 30,000,000,000, which an int could not hold.
            return seconds * 1000000000L;
        }

        /**
         * Larger counts get shorter delays in five tiers: up to 3 gives 35, 4 to 5 gives 30, 6 to
         * 10 gives 25, 11 to 20 gives 17, and above 20 gives 12. Zero and negative counts fall
         * into the first tier.
         */
        public static long delayForCount(final int count) {
            if (count <= 3) {
                return 35;
            } else if (count > 3 && count <= 5) {
                return 30;
            } else if (count > 5 && count <= 10) {
                return 25;
            } else if (count > 10 && count <= 20) {
                return 17;
            } else {
                return 12;
            }
        }

        /**
         * Reads the first six characters as RRGGBB with no leading '#', so "808080" gives 128/255
         * for each channel plus the given alpha; shorter strings throw
         * StringIndexOutOfBoundsException and non-hex characters throw NumberFormatException.
         */
        public static Color hexToColor(String hex, float alpha) {
            return new Color(Integer.parseInt(hex.substring(0, 2), 16) / 255f,
                    Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                    Integer.parseInt(hex.substring(4, 6), 16) / 255f, alpha);
        }

        /**
         * Behaves the same as hexToColor.
         */
        public static Color parseHexColor(String hex, float alpha) {
            return new Color(Integer.parseInt(hex.substring(0, 2), 16) / 255f,
                    Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                    Integer.parseInt(hex.substring(4, 6), 16) / 255f, alpha);
        }

        /**
         * Uses the same count tiers as delayForCount, so a count of 7 returns fontSizes[2], which
         * is 4.
         */
        public final int fontSizeFor(int count){
            if (count <= 3) {
                return fontSizes[0];
            } else if (count > 3 && count <= 5) {
                return fontSizes[1];
            } else if (count > 5 && count <= 10) {
                return fontSizes[2];
            } else if (count > 10 && count <= 20) {
                return fontSizes[3];
            } else {
                return fontSizes[4];
            }

        }

        /**
         * Returns 1 to 9 from the shared random field.
         */
        public final int randomNonZeroDigit() {
            return random.nextInt(9) + 1;
        }


        /**
         * Each font factory follows the same order: create a generator on an internal file,
         * generate the font, set linear filtering on its texture, then dispose of the generator.
         * The returned font keeps its own texture, and the caller must dispose of it.
         */
        public static BitmapFont createFont(int size, String fontPath) {
            System.out.println("generateFont");
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.getFileHandle(fontPath, Files.FileType.Internal));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

            parameter.size = size;
            BitmapFont font = generator.generateFont(parameter);
            font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            generator.dispose();

            return font;
        }



    /**
     * Always loads the same bundled TTF and adds a 5-pixel shadow offset on both axes.
     */
    public static BitmapFont createTitleFont (int size){
        System.out.println("generateFont");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.getFileHandle("ttf/LuckiestGuy-Regular.ttf", Files.FileType.Internal));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter.size = size;
        parameter.shadowOffsetX = 5;
        parameter.shadowOffsetY = 5;
        parameter.borderStraight = false;
        BitmapFont font = generator.generateFont(parameter);
        font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        generator.dispose();

        return font;
    }

        /**
         * White glyphs with a rounded border in the given colors; the shadow color is set but the
         * offsets are zero.
         */
        public static BitmapFont createMilkyFont ( int size, float borderWidth, Color borderColor, Color shadowColor){
            System.out.println("generateFont");
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.getFileHandle("ttf/MilkyNice.ttf", Files.FileType.Internal));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = size;
            parameter.borderStraight = false;
            parameter.shadowColor = shadowColor;
            parameter.borderColor = borderColor;
            parameter.borderWidth = borderWidth;
            parameter.shadowOffsetX = 0;
            parameter.shadowOffsetY = 0;

            parameter.color = Color.WHITE;
            BitmapFont font = generator.generateFont(parameter);
            font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            generator.dispose();

            return font;
        }

        /**
         * Straight-cornered border and a shadow offset of (4, 3) on a font file chosen by the
         * caller.
         */
        public static BitmapFont createOutlinedFont ( int size, String path, float borderWidth, Color borderColor){
            System.out.println("generateFont");
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.getFileHandle(path, Files.FileType.Internal));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = size;
            parameter.borderStraight = true;
            parameter.borderColor = borderColor;
            parameter.borderWidth = borderWidth;

            parameter.shadowOffsetX = 4;
            parameter.shadowOffsetY = 3;

            BitmapFont font = generator.generateFont(parameter);
            font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            generator.dispose();

            return font;
        }


        /**
         * Rounded border with a 1-pixel shadow offset on both axes.
         */
        public static BitmapFont createPlainFont ( int size, float borderWidth, Color borderColor){
            System.out.println("generateFont");
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.getFileHandle("ttf/MilkyNice.ttf", Files.FileType.Internal));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = size;

            parameter.borderColor = borderColor;
            parameter.borderWidth = borderWidth;

            parameter.shadowOffsetX = 1;
            parameter.shadowOffsetY = 1;
            parameter.borderStraight = false;

            BitmapFont font = generator.generateFont(parameter);
            font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            generator.dispose();

            return font;
        }

        /**
         * Fixed at size 34 with a 3-pixel straight border; only the border color is configurable.
         */
        public static BitmapFont createLargeFont (Color borderColor){
            System.out.println("generateFont");

            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.getFileHandle("ttf/MilkyNice.ttf", Files.FileType.Internal));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = 34;
            parameter.borderStraight = true;
            parameter.borderColor = borderColor;
            parameter.borderWidth = 3f;
            BitmapFont bigFont = generator.generateFont(parameter);
            bigFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            generator.dispose();

            return bigFont;
        }



    /**
     * Both bounds are inclusive; when high is not above low it returns high without drawing, so
     * (5, 5) and (7, 3) return 5 and 3.
     */
    public final int randomBetween(int low, int high) {
        System.out.println("randomize: low: " + low + " -- high: " + high);

        if (high <= low) {
            return high;
        }
        return random.nextInt(high - low + 1) + low;
    }


    /**
     * Unboxes the stored Float, so a name that was never put into audioDurations makes this throw
     * NullPointerException.
     */
    public final float getAudioDuration (String audioName){
            System.out.println("getAudioDuration filename: " + audioName);

            return audioDurations.get(audioName);
        }


    /**
     * Both bounds are inclusive, and values equal to either exclusion are redrawn; the range must
     * hold at least one other value or the loop does not end.
     */
    public static int randomExcluding(int low, int high, int exclusion1, int exclusion2) {
        Random random = new Random();
        int range = high - low + 1;
        int randomNum = random.nextInt(range) + low;
        while (randomNum == exclusion1 || randomNum == exclusion2) {
            randomNum = random.nextInt(range) + low;
        }
        return randomNum;
    }

        /**
         * Normalizes like the keys in countryCodes, so " Costa Rica" becomes "costa_rica" and
         * returns "CR"; null and unknown names fall back to "ES".
         */
        public final String getCountryCode (String countryName){
            if (countryName != null ) {
                final String key = countryName.toLowerCase().trim().replace(" ", "_");
                System.out.println("key: " + key);

                String value = (String) countryCodes.get(key);
                if (value != null) {
                    return value;
                }
            }
            return "ES";
        }



        /**
         * Zero-pads each field and picks the format by magnitude: 45 gives "45", 75 gives "01:15",
         * 3725 gives "01:02:05", and 86400 or more returns the fixed text "86400". Locale.US keeps
         * the digits ASCII.
         */
        public static String formatTime(int seconds) {
            if (seconds < 60) {
                return String.format(Locale.US, "%02d", seconds);
            } else if (seconds < 3600) {
                int minutes = seconds / 60;
                int remainingSeconds = seconds % 60;
                return String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds);
            } else if (seconds < 86400) {
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int remainingSeconds = seconds % 60;
                return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
            } else {
                return "86400";
            }
        }

        /**
         * Builds the cache only when it is empty, so later calls return the same three fonts,
         * sizes 20, 24 and 28 in that order, and ignore the path they are given. The cache keeps
         * those fonts, and no shown code disposes of them.
         */
        public final Array<BitmapFont> getFonts (String audioFontPath){
            if (audioFonts.isEmpty()) {
                System.out.println("generateFontAudioBook");

                int size = 20;
                FileHandle fontFile = Gdx.files.internal(audioFontPath);

                FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
                FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
                parameter.size = size;

                BitmapFont font = generator.generateFont(parameter);
                font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                audioFonts.add(font);

                generator.dispose();

                fontFile = Gdx.files.getFileHandle(audioFontPath, Files.FileType.Internal);

                // Each size gets a fresh generator because the previous one was disposed; the
                // parameter object is reused and only its size changes.
                generator = new FreeTypeFontGenerator(fontFile);
                size = 24;
                parameter.size = size;

                font = generator.generateFont(parameter);
                font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                audioFonts.add(font);

                generator.dispose();

                fontFile = Gdx.files.getFileHandle(audioFontPath, Files.FileType.Internal);

                generator = new FreeTypeFontGenerator(fontFile);
                size = 28;
                parameter.size = size;

                font = generator.generateFont(parameter);
                font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

                audioFonts.add(font);

                generator.dispose();

            }

            System.out.println("Font size: " + audioFonts.size);

            return audioFonts;
        }

}
