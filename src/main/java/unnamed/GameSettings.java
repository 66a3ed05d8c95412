package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's second settings store (game.gameSettings): quiz and game options kept beside the
 * save file of SaveManager. Every value is a String, read once at start and written by save().
 */
public final class GameSettings {
    public String largerFont;
    public String showInstruction;
    public String instruction;
    public String showAnimation;
    public String pencilSize;
    public String mathInEnglish;
    public String activeFamily;
    public String scores;
    public String savedGrade;
    public String premiumFlag;
    public String darkMode;
    public String country;
    public String mathGrade;
    public final Preferences preferences;

    public GameSettings() {
        preferences = Gdx.app.getPreferences("ltrwb.settings");
        largerFont = preferences.getString("LARGERFONT", "0");
        showInstruction = preferences.getString("SHOWINSTRUCTION", "1");
        instruction = preferences.getString("INSTRUCTION", "1");
        showAnimation = preferences.getString("SHOWANIMATION", "1");
        pencilSize = preferences.getString("PENCILSIZE", "1");
        mathInEnglish = preferences.getString("MATHINENGLISH", "0");
        activeFamily = preferences.getString("ACTIVEFAMILY", "0");
        // "level-seconds" pairs joined by '^' (MatchingGameScreen), 0 = no best time yet.
        scores = preferences.getString("SCORES", "1-0^2-0^3-0^4-0");
        savedGrade = preferences.getString("SAVEDGRADE", "0");
        premiumFlag = preferences.getString("PREMIUMFLAG", "0");
        darkMode = preferences.getString("DARKMODE", "0");
        // The math quiz region key, also the name of its flag drawable.
        country = preferences.getString("COUNTRY", "espa\u00f1a");
        // The math quiz selector's grade, 1 to 3.
        mathGrade = preferences.getString("MATHGRADE", "1");
    }

    /**
     * Writes every value and flushes, so the settings survive a restart.
     */
    public final void save() {
        preferences.putString("LARGERFONT", largerFont);
        preferences.putString("SHOWINSTRUCTION", showInstruction);
        preferences.putString("INSTRUCTION", instruction);
        preferences.putString("SHOWANIMATION", showAnimation);
        preferences.putString("PENCILSIZE", pencilSize);
        preferences.putString("MATHINENGLISH", mathInEnglish);
        preferences.putString("ACTIVEFAMILY", activeFamily);
        preferences.putString("SCORES", scores);
        preferences.putString("SAVEDGRADE", savedGrade);
        preferences.putString("PREMIUMFLAG", premiumFlag);
        preferences.putString("DARKMODE", darkMode);
        preferences.putString("COUNTRY", country);
        preferences.putString("MATHGRADE", mathGrade);
        preferences.flush();
    }
}
