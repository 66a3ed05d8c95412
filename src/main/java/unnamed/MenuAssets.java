package unnamed;

import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class MenuAssets {
	public final TextureAtlas colorSkin;
	public final SkinAtlasBuilder skin;
	public final BitmapFont smallFont;
	public final ImageButton.ImageButtonStyle backButton;
	public final TextButton.TextButtonStyle tooltipStyle;
	public ImageButton.ImageButtonStyle playButton;
	public final ImageButton.ImageButtonStyle button05;
	public final ImageButton.ImageButtonStyle digitalClockButton;
	public final ImageButton.ImageButtonStyle resetButton;
	public final Drawable3 background;
	public final Drawable3 boxWhite;
	public final Drawable3 explosion;
	public final Drawable3[] clouds;
	public final Drawable3[] colorButtonsSmall;
	public final Drawable3[] colorButtons;
	public final BitmapFont font14;

	public MenuAssets(MainScreen screen) {
		// The color pack must already be loaded by the asset manager before this screen is built.
		this.colorSkin = (TextureAtlas) screen.game.assets.get("skin/color.pack", TextureAtlas.class);
		this.skin = new SkinAtlasBuilder();
		// Regions have to be added to the skin before any skin.getDrawable or getRegion call
		// below, since those lookups read them.
		this.skin.addRegions(this.colorSkin);
		this.smallFont = new BitmapFont(new AndroidFileHandle(App.instance.assetManager, "skin/fonts/tondu32white.fnt", FileSystem.FileType.Internal), false);
		// Filter mode 2 is applied for both minification and magnification.
		this.smallFont.getRegion().texture.setFilter(2, 2);
		// Turns on markup, so color tags inside label text get parsed rather than shown.
		this.smallFont.data.markupEnabled = true;
		this.playButton = new ImageButton.ImageButtonStyle();
		this.playButton.up = MainScreen.atlas.getRegion("controlbuttons01");
		this.playButton.down = MainScreen.atlas.getRegion("controlbuttons01d");
		this.boxWhite = screen.uiAtlas.getDrawable("boxWhite");
		// Cloud images come from the shared screen atlas, not from the color skin.
		this.clouds = new Drawable3[]{MainScreen.atlas.getDrawable("cloud1"), MainScreen.atlas.getDrawable("cloud2"), MainScreen.atlas.getDrawable("cloud3"), MainScreen.atlas.getDrawable("cloud8")};
		// The two color arrays follow the same order, so an index picks matching full-size and
		// small drawables.
		this.colorButtons = new Drawable3[]{this.skin.getDrawable("black"), this.skin.getDrawable("blue"), this.skin.getDrawable("brown"), this.skin.getDrawable("green"), this.skin.getDrawable("grey"), this.skin.getDrawable("orange"), this.skin.getDrawable("pink"), this.skin.getDrawable("purple"), this.skin.getDrawable("red"), this.skin.getDrawable("white"), this.skin.getDrawable("yellow")};
		this.colorButtonsSmall = new Drawable3[]{this.skin.getDrawable("black1"), this.skin.getDrawable("blue1"), this.skin.getDrawable("brown1"), this.skin.getDrawable("green1"), this.skin.getDrawable("grey1"), this.skin.getDrawable("orange1"), this.skin.getDrawable("pink1"), this.skin.getDrawable("purple1"), this.skin.getDrawable("red1"), this.skin.getDrawable("white1"), this.skin.getDrawable("yellow1")};
		this.background = this.skin.getDrawable("bg1");
		this.explosion = this.skin.getDrawable("explotion");
		this.button05 = new ImageButton.ImageButtonStyle();
		this.button05.up = MainScreen.atlas.getRegion("controlbuttons05");
		this.button05.down = MainScreen.atlas.getRegion("controlbuttons05d");
		this.resetButton = new ImageButton.ImageButtonStyle();
		this.resetButton.up = MainScreen.atlas.getRegion("resetButton");
		// Pressed and unpressed share one region, so pressing shows no visual change.
		this.resetButton.down = MainScreen.atlas.getRegion("resetButton");
		this.digitalClockButton = new ImageButton.ImageButtonStyle();
		this.digitalClockButton.up = this.skin.getRegion("digitalClockButton");
		this.digitalClockButton.down = this.skin.getRegion("digitalClockButtond");
		this.font14 = new BitmapFont(new AndroidFileHandle(App.instance.assetManager, "skin/fonts/robot14Whirte.fnt", FileSystem.FileType.Internal), false);
		// The tooltip style is built on the 14-pixel font's texture using the same filter values
		// as above.
		this.tooltipStyle = RolloutParameterAdapter.createBuilder(this.font14.getRegion().texture, 2, 2);
		this.tooltipStyle.font = this.font14;
		this.tooltipStyle.fontColor = Color.TEXT;
		this.tooltipStyle.up = MainScreen.atlas.getRegion("tooltips");
		this.tooltipStyle.down = MainScreen.atlas.getRegion("tooltips");
		this.tooltipStyle.checked = MainScreen.atlas.getRegion("tooltips");
		this.backButton = new ImageButton.ImageButtonStyle();
		this.backButton.up = MainScreen.atlas.getRegion("backButton");
		// backButton has no down image; it switches images only when checked.
		this.backButton.checked = MainScreen.atlas.getRegion("backButtonEN");
	}

	/**
	 * Disposes only what this class created or loaded. Atlases owned by the screen stay alive, and
	 * drawables from them must not be disposed here.
	 */
	public final void dispose() {
		// Cleared because it is the only non-final style field.
		this.playButton = null;
		this.skin.dispose();
		this.colorSkin.dispose();
		this.smallFont.dispose();
		this.font14.dispose();
	}
}
