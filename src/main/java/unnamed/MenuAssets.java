/*
 * Loads and builds the menu's graphics in one constructor. It makes a skin from the colour atlas
 * held by the screen's asset manager, reads two bitmap fonts from internal files, and builds
 * button and tooltip styles from the shared screen atlas and skin, plus arrays of cloud drawables
 * and colour regions. Everything is resolved once and kept in fields. dispose frees the skin and
 * the two fonts that this object created. The asset manager must already have loaded the colour
 * pack before construction.
 */
package unnamed;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class MenuAssets {
	public final TextureAtlas colorSkin;
	public final Skin skin;
	public final BitmapFont smallFont;
	public final ImageButton.ImageButtonStyle backButton;
	public final TextButton.TextButtonStyle tooltipStyle;
	public ImageButton.ImageButtonStyle playButton;
	public final ImageButton.ImageButtonStyle button05;
	public final ImageButton.ImageButtonStyle digitalClockButton;
	public final ImageButton.ImageButtonStyle resetButton;
	public final Drawable background;
	public final Drawable boxWhite;
	public final Drawable explosion;
	public final Drawable[] clouds;
	public final TextureRegion[] colorButtonsSmall;
	public final TextureRegion[] colorButtons;
	public final BitmapFont font14;

	public MenuAssets(MainScreen screen) {
		this.colorSkin = screen.assets.assetManager.get("skin/color.pack", TextureAtlas.class);
		this.skin = new Skin();
		// Regions must be added before any later this.skin.getRegion or getDrawable call, because
		// those calls look names up in this skin.
		this.skin.addRegions(this.colorSkin);
		this.smallFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/tondu32white.fnt", FileType.Internal), false);
		// Linear filtering on both minification and magnification smooths the font texture when it
		// is drawn scaled.
		this.smallFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// With markup enabled, text drawn with this font can carry inline colour tags.
		this.smallFont.getData().markupEnabled = true;
		this.playButton = new ImageButton.ImageButtonStyle();
		this.playButton.up = MainScreen.atlas.getDrawable("controlbuttons01");
		this.playButton.down = MainScreen.atlas.getDrawable("controlbuttons01d");
		// Taken from the screen's skin, not from the skin built here.
		this.boxWhite = screen.skin.getDrawable("boxWhite");
		this.clouds = new Drawable[]{MainScreen.atlas.getDrawable("cloud1"), MainScreen.atlas.getDrawable("cloud2"), MainScreen.atlas.getDrawable("cloud3"), MainScreen.atlas.getDrawable("cloud8")};
		// Eleven colour regions in alphabetical order. Index i here matches index i in
		// colorButtonsSmall, whose region names add a 1 suffix, so both arrays must keep the same
		// order.
		this.colorButtons = new TextureRegion[]{this.skin.getRegion("black"), this.skin.getRegion("blue"), this.skin.getRegion("brown"), this.skin.getRegion("green"), this.skin.getRegion("grey"), this.skin.getRegion("orange"), this.skin.getRegion("pink"), this.skin.getRegion("purple"), this.skin.getRegion("red"), this.skin.getRegion("white"), this.skin.getRegion("yellow")};
		this.colorButtonsSmall = new TextureRegion[]{this.skin.getRegion("black1"), this.skin.getRegion("blue1"), this.skin.getRegion("brown1"), this.skin.getRegion("green1"), this.skin.getRegion("grey1"), this.skin.getRegion("orange1"), this.skin.getRegion("pink1"), this.skin.getRegion("purple1"), this.skin.getRegion("red1"), this.skin.getRegion("white1"), this.skin.getRegion("yellow1")};
		this.background = this.skin.getDrawable("bg1");
		this.explosion = this.skin.getDrawable("explotion");
		this.button05 = new ImageButton.ImageButtonStyle();
		this.button05.up = MainScreen.atlas.getDrawable("controlbuttons05");
		this.button05.down = MainScreen.atlas.getDrawable("controlbuttons05d");
		this.resetButton = new ImageButton.ImageButtonStyle();
		this.resetButton.up = MainScreen.atlas.getDrawable("resetButton");
		// Up and down use the same drawable, so pressing the reset button shows no change in its
		// image.
		this.resetButton.down = MainScreen.atlas.getDrawable("resetButton");
		this.digitalClockButton = new ImageButton.ImageButtonStyle();
		this.digitalClockButton.up = this.skin.getDrawable("digitalClockButton");
		this.digitalClockButton.down = this.skin.getDrawable("digitalClockButtond");
		this.font14 = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", FileType.Internal), false);
		// The builder's result is kept, but its font, font colour and all three state drawables
		// are then overwritten.
		this.tooltipStyle = RolloutParameterAdapter.createBuilder(this.font14.getRegion().getTexture(), 2, 2);
		this.tooltipStyle.font = this.font14;
		this.tooltipStyle.fontColor = Color.DARK_GRAY;
		this.tooltipStyle.up = MainScreen.atlas.getDrawable("tooltips");
		this.tooltipStyle.down = MainScreen.atlas.getDrawable("tooltips");
		this.tooltipStyle.checked = MainScreen.atlas.getDrawable("tooltips");
		this.backButton = new ImageButton.ImageButtonStyle();
		this.backButton.up = MainScreen.atlas.getDrawable("backButton");
		// Only up and checked are set. No down drawable is given.
		this.backButton.checked = MainScreen.atlas.getDrawable("backButtonEN");
	}

	public final void dispose() {
		// Only playButton is non-final, so it is the one style reference that can be cleared.
		this.playButton = null;
		this.skin.dispose();
		// The colour pack belongs to the asset manager, which frees it when it is unloaded; not here.
		this.smallFont.dispose();
		this.font14.dispose();
	}
}
