package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's second settings store (game.gameSettings): grades and best times kept beside the
 * save file of SaveManager (game.settings, which holds the quiz options). Every value is a String,
 * read once at start and written by save().
 */
public final class GameSettings {
    public String scores;
    public String savedGrade;
    public String premiumFlag;
    public String mathGrade;
    public final Preferences preferences;

    public GameSettings() {
        // All four values live in this one preferences file, each stored as a String, even the
        // flags.
        preferences = Gdx.app.getPreferences("ltrwb.settings");
        // "level-seconds" pairs joined by '^' (MatchingGameScreen), 0 = no best time yet.
        scores = preferences.getString("SCORES", "1-0^2-0^3-0^4-0");
        savedGrade = preferences.getString("SAVEDGRADE", "1");
        // "0" when never written.
        premiumFlag = preferences.getString("PREMIUMFLAG", "0");
        // The math quiz selector's grade, 1 to 3.
        mathGrade = preferences.getString("MATHGRADE", "1");
    }

    /**
     * Writes every value and flushes, so the settings survive a restart.
     */
    public final void save() {
        preferences.putString("SCORES", scores);
        preferences.putString("SAVEDGRADE", savedGrade);
        preferences.putString("PREMIUMFLAG", premiumFlag);
        preferences.putString("MATHGRADE", mathGrade);
        // Without flush the put values stay in memory only and are lost on restart.
        preferences.flush();
    }
}
