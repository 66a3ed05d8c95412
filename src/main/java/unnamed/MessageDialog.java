package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * STAND-IN for the main menu's message dialog (DialogCloseListener closes it; DispatchRunnable2
 * case 6 is its close step) and for the main menu version that step was written for: a menu
 * with text buttons keeping their text keys, a language preference ("fontType") and a background
 * preference. No file of the first commit holds them and nothing reachable creates them; the
 * menu that runs (MainMenuState) rebuilds itself on a language change (CreditsDialog). Only the
 * members that code names, typed as it uses them.
 */
public class MessageDialog extends Group {
    /**
     * None of these fields is set by a constructor here; each stays null until assigned.
     */
    public MainScreen game;
    public MenuState menuState;
    public ImageButton closeButton;
    public Image backdrop;
    public Group panel;

    /** The menu as the close step names it. */
    public static class MenuState {
        public boolean isTransitioning;
        public boolean isActive;
        public MenuGame game;
        public int languageMode;
        public NewFeatureButton readingButton;
        public SkinButton controlButton11;
        public NewFeatureButton storyButton;
        public NewFeatureButton mathButton;
        public NewFeatureButton englishQuizButton;
        public NewFeatureButton mathQuizButton;
        public KeyedButton infoButton;
        public KeyedButton secondaryButton;
        public KeyedButton controlButton05;
        public Group dimGroup;
        public Image bgImage;
        public GuiSkin guiSkin;
        public float screenWidth;
    }

    /** The game as that menu reads it: the two preferences, the texts, the layout. */
    public static class MenuGame {
        public MenuPreferences preferences;
        public TranslationMap strings;
        public boolean reversedLayout;
    }

    /** "0" = Spanish, for the text language and for the background. */
    public static class MenuPreferences {
        /**
         * Compare these strings with equals, as the rest of the code does with "0".
         */
        public String fontType = "0";
        public String backgroundMode = "0";
    }

    /** A text button that keeps the key its text was translated from. */
    public static class KeyedButton extends TextButton {
        /**
         * Keeps the constructor text even after setText changes what is shown, so the label can be
         * translated again from its key.
         */
        public final String initialText;

        public KeyedButton(String initialText, TextButtonStyle style) {
            super(initialText, style);
            this.initialText = initialText;
        }
    }

    /** The menu's skin: its background regions come from the shared atlas. */
    public static class GuiSkin {
        /**
         * One GuiAtlas per skin; it holds no state of its own.
         */
        public final GuiAtlas atlas = new GuiAtlas();
    }

    public static class GuiAtlas {
        /**
         * Returns a Drawable from the shared skin despite the name. Skin.getDrawable throws for an
         * unknown name.
         */
        public Drawable findRegion(String name) {
            return MainScreen.atlas.getDrawable(name);
        }
    }
}
