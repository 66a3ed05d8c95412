package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Regions, fonts and button styles of GameOneScreen (the letter aquarium), from skin/game.pack
 * (mainAtlas) and skin/gameExtra.pack (uiAtlas); both packs are loaded here when missing.
 */
public final class GameOneAssets {
    public static final String MAIN_PACK = "skin/game.pack";
    public static final String UI_PACK = "skin/gameExtra.pack";
    public final Skin mainAtlas;
    public final Skin uiAtlas;
    public final BitmapFont labelFont;
    public final BitmapFont capsFont;
    public ImageButton.ImageButtonStyle homeStyle;
    public ImageButton.ImageButtonStyle capsOnStyle;
    public ImageButton.ImageButtonStyle capsOffStyle;
    public ImageButton.ImageButtonStyle checkStyle;
    public ImageButton.ImageButtonStyle replayStyle;
    public ImageButton.ImageButtonStyle extraStyle;
    public ImageButton.ImageButtonStyle languageStyle;
    public final TextButton.TextButtonStyle capsLabelStyle;
    public final TextureRegion[] levelIcons;
    public final TextureRegion[] cloudRegions;
    public final TextureRegion bannerRegion;
    public final TextureRegion barTexture;
    public final TextureRegion barFillRegion;
    public final TextureRegion burstRegion;
    public final TextureRegion coinRegion;
    public final TextureRegion fishCounterRegion;
    public final TextureRegion starCounterRegion;
    public final TextureRegion foodButtonRegion;
    public final TextureRegion groundTexture;
    public final TextureRegion waterRegion;
    public final TextureRegion plusOneRegion;
    public final TextureRegion plusTwoRegion;
    public final TextureRegion sparkleRegion;
    public final TextureRegion starRegion;
    /** The letter buttons' colours, one per letter position. */
    public final String[] letterColors = {"fd6766", "fdaa66", "4ef691", "66fdfb", "6691fd", "c966fd", "fdd466"};

    public GameOneAssets(MainScreen app) {
        AssetManager manager = app.assets.assetManager;
        // Queued only when missing, so a pack another screen already loaded is not queued a second
        // time.
        if (!manager.isLoaded(MAIN_PACK, TextureAtlas.class)) {
            manager.load(MAIN_PACK, TextureAtlas.class);
        }
        if (!manager.isLoaded(UI_PACK, TextureAtlas.class)) {
            manager.load(UI_PACK, TextureAtlas.class);
        }
        // Blocks until everything queued on the manager is loaded; the get calls below need both
        // packs in memory.
        manager.finishLoading();
        // The atlases stay owned by the AssetManager; the Skins wrap them to look regions and
        // drawables up by name.
        this.mainAtlas = new Skin(manager.get(MAIN_PACK, TextureAtlas.class));
        this.uiAtlas = new Skin(manager.get(UI_PACK, TextureAtlas.class));
        // Both fonts come from the same file; only the sizes differ (26 for tooltips, 60 for
        // letters).
        this.labelFont = TextHelper.createFont(26, "ttf/MilkyNice.ttf");
        this.capsFont = TextHelper.createFont(60, "ttf/MilkyNice.ttf");
        // Up and down use the same region, so a pressed button keeps its picture; see imageStyle.
        this.homeStyle = imageStyle("homeButton", "homeButton");
        this.capsOnStyle = imageStyle("capsOn", "capsOn");
        this.capsOffStyle = imageStyle("capsOff", "capsOff");
        this.checkStyle = imageStyle("playButton", "playButton");
        this.replayStyle = imageStyle("replayButton", "replayButton");
        this.extraStyle = imageStyle("extraButton", "extraButton");
        // Switched by checked state: "languageEs" when unchecked, "languageLatam" when checked,
        // with no separate down picture.
        this.languageStyle = new ImageButton.ImageButtonStyle();
        this.languageStyle.imageUp = uiAtlas.getDrawable("languageEs");
        this.languageStyle.imageChecked = uiAtlas.getDrawable("languageLatam");
        this.capsLabelStyle = new TextButton.TextButtonStyle();
        this.capsLabelStyle.font = this.labelFont;
        this.capsLabelStyle.up = uiAtlas.getDrawable("tooltip");
        // Three level icons, indices 0 to 2.
        this.levelIcons = new TextureRegion[]{mainAtlas.getRegion("levelIcon1"), mainAtlas.getRegion("levelIcon2"), mainAtlas.getRegion("levelIcon3")};
        this.cloudRegions = new TextureRegion[]{mainAtlas.getRegion("cloud1"), mainAtlas.getRegion("cloud2")};
        this.bannerRegion = mainAtlas.getRegion("levelBannerBack");
        this.barTexture = mainAtlas.getRegion("barFrame");
        this.barFillRegion = mainAtlas.getRegion("barFill");
        this.burstRegion = mainAtlas.getRegion("burst");
        this.coinRegion = mainAtlas.getRegion("coinSheet");
        this.fishCounterRegion = mainAtlas.getRegion("fishCounter");
        this.starCounterRegion = mainAtlas.getRegion("starCounter");
        this.foodButtonRegion = mainAtlas.getRegion("foodButton");
        this.groundTexture = mainAtlas.getRegion("ground");
        this.waterRegion = mainAtlas.getRegion("water");
        this.plusOneRegion = mainAtlas.getRegion("plusOne");
        this.plusTwoRegion = mainAtlas.getRegion("plusTwo");
        this.sparkleRegion = mainAtlas.getRegion("sparkle");
        this.starRegion = mainAtlas.getRegion("starSheet");
    }

    private ImageButton.ImageButtonStyle imageStyle(String up, String down) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = uiAtlas.getDrawable(up);
        style.imageDown = uiAtlas.getDrawable(down);
        // A new drawable tinted light gray from the up picture, so a disabled button looks dimmed
        // without an extra region.
        style.imageDisabled = uiAtlas.newDrawable(up, Color.LIGHT_GRAY);
        return style;
    }

    /** The letter button style at a position: the bubble tinted with that position's colour. */
    public final TextButton.TextButtonStyle letterStyle(int index) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = this.capsFont;
        style.fontColor = Color.WHITE;
        // index must not be negative, because Java's % keeps the sign. Positions wrap every 7:
        // index 7 takes "fd6766" again, index 9 "4ef691".
        style.up = mainAtlas.newDrawable("letterBubble", Color.valueOf(this.letterColors[index % this.letterColors.length]));
        // The disabled bubble is gray at every position.
        style.disabled = mainAtlas.newDrawable("letterBubble", Color.GRAY);
        return style;
    }

    /** The level banner of level 1, 2 or 3. */
    public final TextureRegion levelBanner(int level) {
        // level 2 looks up "levelBanner2"; Skin.getRegion throws for a name the atlas does not
        // hold, so level must be 1 to 3.
        return mainAtlas.getRegion("levelBanner" + level);
    }

    /** The answer rating badge 1 to 4 (the screen shows rating index + 1). */
    public final TextureRegion ratingRegion(int rating) {
        // rating 3 looks up "rating3"; only 1 to 4 exist.
        return mainAtlas.getRegion("rating" + rating);
    }
}
