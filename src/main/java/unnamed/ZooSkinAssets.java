/*
 * Builds the UI resources for one screen, namely fonts, drawables, nine-patches and widget styles,
 * and keeps them in fields for widgets to take. Regions come from three places: the zoo.pack atlas
 * held by the game's asset manager and wrapped in a ZooAtlas, the static MainScreen.atlas, and the
 * screen's sharedAtlas. Fonts load from internal .fnt files, and several get linear filtering.
 * Everything is built once in the constructor, and only controlButtonStyle is not final.
 */
package unnamed;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class ZooSkinAssets {
   /**
    * The packed atlas fetched from the asset manager, which loaded it and keeps managing its
    * lifetime.
    */
   public final TextureAtlas skin;
   /**
    * A skin holding every region of the pack so they can be looked up by name; most zoo-specific
    * drawables come from here.
    */
   public final ZooAtlas atlas;
   /**
    * Markup is enabled on this font, so strings drawn with it can switch colour inline with tags
    * such as [RED].
    */
   public final BitmapFont tonduFont;
   public ImageButtonStyle controlButtonStyle;
   public final ImageButtonStyle altControlButtonStyle;
   public final NinePatch boxWhiteDrawable;
   /**
    * Four cloud drawables: indices 0 to 3 come from cloud1, cloud2, cloud3 and cloud8.
    */
   public final Drawable[] clouds;
   public final Drawable bgHalf;
   public final Drawable background1;
   public final Drawable background2;
   public final Drawable background3;
   public final Drawable background4;
   public final Drawable plankZoo;
   public final Drawable plankZooEn;
   public final Drawable flower;
   public final Drawable bush;
   /**
    * Kept as a raw TextureRegion from Skin.getRegion rather than wrapped as a drawable.
    */
   public final TextureRegion pole;
   public final Drawable seaFlower;
   public final Drawable seaFlower1;
   public final Drawable butterfly;
   public final NinePatch separator;
   public final BitmapFont cloudy24Font;
   public final TextButtonStyle cloudy24Style;
   public final TextButtonStyle codeStyle02;
   public final TextButtonStyle codeStyle03;
   public final BitmapFont robot14Font;
   public final Drawable closeButton;
   public final NinePatchDrawable settingsPanel;
   public final Drawable iya;
   public final NinePatchDrawable dialogDrawable;
   public final ScrollPaneStyle blankPatch;
   public final LabelStyle labelStyle;
   public final BitmapFont cloudy16Font;
   public final BitmapFont cloudy14Font;
   public final BitmapFont cloudy22Font;
   public final TextFieldStyle textFieldStyle;
   public final TextButtonStyle plankStyle;
   public final Drawable bonusBelajar;
   public final Drawable bonusBelajarEn;
   public final Drawable bonusBermain;
   public final Drawable bonusBermainEn;
   public final Drawable extraBinatang;
   public final Drawable extraBinatangEn;
   /**
    * A separate BitmapFont over the same cloudy14white file as cloudy14Font, with its own texture;
    * the animal-delete and bonus styles use this one.
    */
   public final BitmapFont cloudy14FontAlt;
   public final ImageButtonStyle giraffeButton;
   public final ImageButtonStyle cowButton;
   public final ImageButtonStyle deerButton;
   public final ImageButtonStyle sheepButton;
   public final ImageButtonStyle lionButton;
   public final ImageButtonStyle tigerButton;
   public final ImageButtonStyle elephantButton;
   public final ImageButtonStyle zebraButton;
   public final ImageButtonStyle horseButton;
   public final ImageButtonStyle rhinoButton;
   public final ImageButtonStyle swanButton;
   public final ImageButtonStyle swanIiButton;
   public final ImageButtonStyle kitefishButton;
   public final ImageButtonStyle kitefishIiButton;
   public final ImageButtonStyle crabButton;
   public final TextButtonStyle animalDeleteStyle;
   public final TextButtonStyle alphabetBonuses;
   public final TextButtonStyle alphabetBonusesEn;
   public final TextButtonStyle wordsBonuses;
   public final TextButtonStyle wordsBonusesEn;
   public final ImageButtonStyle toggleStyle;
   public final ImageButtonStyle toggleSmallStyle;
   public final ImageButtonStyle backButton;

   /**
    * Preconditions: skin/zoo.pack must already be loaded in the asset manager, since
    * AssetManager.get throws otherwise, and MainScreen.atlas must be set. Fonts create textures,
    * so this must run on the thread that owns the GL context.
    */
   public ZooSkinAssets(ProgressHolder screen) {
      this.skin = screen.game.assets.assetManager.get("skin/zoo.pack", TextureAtlas.class);
      this.atlas = new ZooAtlas();
      // addRegions registers each pack region by name, and the lookups below resolve through it.
      // An unknown name throws a GdxRuntimeException and aborts construction.
      this.atlas.addRegions(this.skin);
      // The false argument loads the glyphs unflipped, for the usual y-up coordinates.
      this.tonduFont = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/tondu32white.fnt", FileType.Internal), false);
      // Linear filtering for both minification and magnification smooths the glyphs when the font
      // is drawn scaled.
      this.tonduFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
      this.tonduFont.getData().markupEnabled = true;
      this.controlButtonStyle = new ImageButtonStyle();
      // The pressed image has the same name as the up image with a trailing d.
      this.controlButtonStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons01");
      this.controlButtonStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons01d");
      this.altControlButtonStyle = new ImageButtonStyle();
      this.altControlButtonStyle.imageUp = MainScreen.atlas.getDrawable("controlbuttons05");
      this.altControlButtonStyle.imageDown = MainScreen.atlas.getDrawable("controlbuttons05d");
      // The white box patch comes from the screen's shared atlas, not the zoo pack.
      this.boxWhiteDrawable = screen.sharedAtlas.findPatch("boxWhite");
      this.atlas.findDrawable("flash");
      this.clouds = new Drawable[4];
      this.clouds[0] = MainScreen.atlas.getDrawable("cloud1");
      this.clouds[1] = MainScreen.atlas.getDrawable("cloud2");
      this.clouds[2] = MainScreen.atlas.getDrawable("cloud3");
      this.clouds[3] = MainScreen.atlas.getDrawable("cloud8");
      MainScreen.atlas.getDrawable("recwhite");
      this.atlas.findDrawable("smoke");
      this.bgHalf = this.atlas.findDrawable("bghalf");
      this.background1 = this.atlas.findDrawable("bg1");
      // bg1 and bghalf come from the zoo pack, while bg2 to bg4 come from the screen's shared
      // atlas.
      this.background2 = screen.sharedAtlas.findDrawable("bg2");
      this.background3 = screen.sharedAtlas.findDrawable("bg3");
      this.background4 = screen.sharedAtlas.findDrawable("bg4");
      this.plankZoo = this.atlas.findDrawable("plankZoo");
      this.plankZooEn = this.atlas.findDrawable("plankZooEN");
      this.flower = this.atlas.findDrawable("flower");
      this.bush = this.atlas.findDrawable("bush");
      this.pole = this.atlas.getRegion("pole");
      this.seaFlower = this.atlas.findDrawable("seaflower");
      this.seaFlower1 = this.atlas.findDrawable("seaflower1");
      this.atlas.findDrawable("plusOne");
      this.atlas.findDrawable("plusTwo");
      this.butterfly = this.atlas.findDrawable("butterfly");
      this.separator = this.atlas.findPatch("separator");
      this.cloudy24Font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy24.fnt", FileType.Internal), false);
      // Starts from the TextButtonStyle that createBuilder returns for this font's texture, then
      // sets its font and its up and down nine-patches.
      this.cloudy24Style = RolloutParameterAdapter.createBuilder(this.cloudy24Font.getRegion().getTexture(), 1, 1);
      this.cloudy24Style.font = this.cloudy24Font;
      // Wrapping code01 in a NinePatchDrawable lets the button frame stretch to fit its label.
      this.cloudy24Style.up = new NinePatchDrawable(MainScreen.atlas.getPatch("code01"));
      this.cloudy24Style.down = new NinePatchDrawable(MainScreen.atlas.getPatch("code01d"));
      this.codeStyle02 = new TextButtonStyle();
      this.codeStyle02.font = this.cloudy24Font;
      this.codeStyle02.up = new NinePatchDrawable(MainScreen.atlas.getPatch("code02"));
      // up and checked are separate drawables over the same code02 patch, so the checked state
      // looks like the up state.
      this.codeStyle02.checked = new NinePatchDrawable(MainScreen.atlas.getPatch("code02"));
      this.codeStyle03 = new TextButtonStyle();
      this.codeStyle03.font = this.cloudy24Font;
      this.codeStyle03.up = new NinePatchDrawable(MainScreen.atlas.getPatch("code03"));
      this.codeStyle03.down = new NinePatchDrawable(MainScreen.atlas.getPatch("code03d"));
      this.robot14Font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/robot14Whirte.fnt", FileType.Internal), false);
      TextButtonStyle style = RolloutParameterAdapter.createBuilder(this.robot14Font.getRegion().getTexture(), 2, 2);
      style.font = this.robot14Font;
      style.fontColor = Color.DARK_GRAY;
      style.up = MainScreen.atlas.getDrawable("tooltips");
      style.down = MainScreen.atlas.getDrawable("tooltips");
      style.checked = MainScreen.atlas.getDrawable("tooltips");
      this.closeButton = MainScreen.atlas.getDrawable("closeButton");
      // The settings panel and dialog are nine-patch drawables, so they stretch to whatever size
      // the layout gives them.
      this.settingsPanel = new NinePatchDrawable(MainScreen.atlas.getPatch("settingsPanel"));
      this.iya = MainScreen.atlas.getDrawable("iya");
      this.dialogDrawable = new NinePatchDrawable(MainScreen.atlas.getPatch("dialog"));
      // A scroll pane style that uses the blank drawable as both background and corner.
      this.blankPatch = new ScrollPaneStyle();
      this.blankPatch.background = MainScreen.atlas.getDrawable("blank");
      this.blankPatch.corner = MainScreen.atlas.getDrawable("blank");
      this.blankPatch.vScroll = screen.sharedAtlas.findRegion("boxWhite");
      this.blankPatch.vScroll = MainScreen.atlas.getDrawable("blank");
      // The knob is the boxWhite region of the shared atlas, drawn over the blank vertical track.
      this.blankPatch.vScrollKnob = screen.sharedAtlas.findRegion("boxWhite");
      this.cloudy16Font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy16white.fnt", FileType.Internal), false);
      this.cloudy16Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
      // The cloudy16, cloudy14 and tondu fonts are filtered linearly, while cloudy24, robot14 and
      // cloudy22 keep the default filter.
      this.cloudy14Font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy14white.fnt", FileType.Internal), false);
      this.cloudy14Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
      this.cloudy22Font = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy22white.fnt", FileType.Internal), false);
      // The style comes from createStyle with cloudy22's texture, but its font is replaced by
      // cloudy16Font in dark gray.
      this.labelStyle = ButtonStyleFactory.createStyle(this.cloudy22Font.getRegion().getTexture(), 2, 2);
      this.labelStyle.font = this.cloudy16Font;
      this.labelStyle.fontColor = Color.DARK_GRAY;
      // The text field shows black cloudy22 text over the textfield region, with selection and
      // cursor drawables from MainScreen.atlas.
      this.textFieldStyle = new TextFieldStyle();
      this.textFieldStyle.font = this.cloudy22Font;
      this.textFieldStyle.fontColor = Color.BLACK;
      this.textFieldStyle.background = screen.sharedAtlas.findRegion("textfield");
      this.textFieldStyle.selection = MainScreen.atlas.getDrawable("selection");
      this.textFieldStyle.cursor = MainScreen.atlas.getDrawable("cursor");
      style = new TextButtonStyle();
      style.font = this.cloudy14Font;
      style.up = screen.sharedAtlas.findRegion("textfield");
      style.down = screen.sharedAtlas.findRegion("textfield");
      // The plank button shows the plank patch normally and the plankZoo patch when checked,
      // labelled in cloudy16Font. plankZoo is also kept above as a plain drawable.
      this.plankStyle = new TextButtonStyle();
      this.plankStyle.up = new NinePatchDrawable(this.atlas.findPatch("plank"));
      this.plankStyle.checked = new NinePatchDrawable(this.atlas.findPatch("plankZoo"));
      this.plankStyle.font = this.cloudy16Font;
      this.bonusBelajar = this.atlas.findDrawable("bonusBelajar");
      this.bonusBelajarEn = this.atlas.findDrawable("bonusBelajarEN");
      this.bonusBermain = this.atlas.findDrawable("bonusBermain");
      this.bonusBermainEn = this.atlas.findDrawable("bonusBermainEN");
      this.extraBinatang = this.atlas.findDrawable("extraBinatang");
      this.extraBinatangEn = this.atlas.findDrawable("extraBinatangEN");
      this.cloudy14FontAlt = new BitmapFont(Gdx.files.getFileHandle("skin/fonts/cloudy14white.fnt", FileType.Internal), false);
      this.cloudy14FontAlt.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
      // All fifteen animal buttons follow one naming rule: the pressed image is the up region's
      // name plus d, as in swanii and swaniid. A new animal needs both regions in zoo.pack.
      this.giraffeButton = new ImageButtonStyle();
      this.giraffeButton.imageUp = this.atlas.findRegion("giraffe");
      this.giraffeButton.imageDown = this.atlas.findRegion("giraffed");
      this.cowButton = new ImageButtonStyle();
      this.cowButton.imageUp = this.atlas.findRegion("cow");
      this.cowButton.imageDown = this.atlas.findRegion("cowd");
      this.deerButton = new ImageButtonStyle();
      this.deerButton.imageUp = this.atlas.findRegion("deer");
      this.deerButton.imageDown = this.atlas.findRegion("deerd");
      this.sheepButton = new ImageButtonStyle();
      this.sheepButton.imageUp = this.atlas.findRegion("sheep");
      this.sheepButton.imageDown = this.atlas.findRegion("sheepd");
      this.lionButton = new ImageButtonStyle();
      this.lionButton.imageUp = this.atlas.findRegion("lion");
      this.lionButton.imageDown = this.atlas.findRegion("liond");
      this.tigerButton = new ImageButtonStyle();
      this.tigerButton.imageUp = this.atlas.findRegion("tiger");
      this.tigerButton.imageDown = this.atlas.findRegion("tigerd");
      this.elephantButton = new ImageButtonStyle();
      this.elephantButton.imageUp = this.atlas.findRegion("elephant");
      this.elephantButton.imageDown = this.atlas.findRegion("elephantd");
      this.zebraButton = new ImageButtonStyle();
      this.zebraButton.imageUp = this.atlas.findRegion("zebra");
      this.zebraButton.imageDown = this.atlas.findRegion("zebrad");
      this.horseButton = new ImageButtonStyle();
      this.horseButton.imageUp = this.atlas.findRegion("horse");
      this.horseButton.imageDown = this.atlas.findRegion("horsed");
      this.rhinoButton = new ImageButtonStyle();
      this.rhinoButton.imageUp = this.atlas.findRegion("rhino");
      this.rhinoButton.imageDown = this.atlas.findRegion("rhinod");
      this.swanButton = new ImageButtonStyle();
      this.swanButton.imageUp = this.atlas.findRegion("swani");
      this.swanButton.imageDown = this.atlas.findRegion("swanid");
      this.swanIiButton = new ImageButtonStyle();
      this.swanIiButton.imageUp = this.atlas.findRegion("swanii");
      this.swanIiButton.imageDown = this.atlas.findRegion("swaniid");
      this.kitefishButton = new ImageButtonStyle();
      this.kitefishButton.imageUp = this.atlas.findRegion("kitefishi");
      this.kitefishButton.imageDown = this.atlas.findRegion("kitefishid");
      this.kitefishIiButton = new ImageButtonStyle();
      this.kitefishIiButton.imageUp = this.atlas.findRegion("kitefishii");
      this.kitefishIiButton.imageDown = this.atlas.findRegion("kitefishiid");
      this.crabButton = new ImageButtonStyle();
      this.crabButton.imageUp = this.atlas.findRegion("crab");
      this.crabButton.imageDown = this.atlas.findRegion("crabd");
      // The delete button uses stretching nine-patches and switches from animalTNDelete to
      // animalTNDeleted when checked.
      this.animalDeleteStyle = new TextButtonStyle();
      this.animalDeleteStyle.font = this.cloudy14FontAlt;
      this.animalDeleteStyle.fontColor = Color.DARK_GRAY;
      this.animalDeleteStyle.up = new NinePatchDrawable(this.atlas.findPatch("animalTNDelete"));
      this.animalDeleteStyle.checked = new NinePatchDrawable(this.atlas.findPatch("animalTNDeleted"));
      // The bonus buttons use region drawables that switch when checked. The EN variants put the d
      // before EN, as in alphabetbonusesEN and alphabetbonusesdEN.
      this.alphabetBonuses = new TextButtonStyle();
      this.alphabetBonuses.font = this.cloudy14FontAlt;
      this.alphabetBonuses.fontColor = Color.DARK_GRAY;
      this.alphabetBonuses.up = this.atlas.findRegion("alphabetbonuses");
      this.alphabetBonuses.checked = this.atlas.findRegion("alphabetbonusesd");
      this.alphabetBonusesEn = new TextButtonStyle();
      this.alphabetBonusesEn.font = this.cloudy14FontAlt;
      this.alphabetBonusesEn.fontColor = Color.DARK_GRAY;
      this.alphabetBonusesEn.up = this.atlas.findRegion("alphabetbonusesEN");
      this.alphabetBonusesEn.checked = this.atlas.findRegion("alphabetbonusesdEN");
      this.wordsBonuses = new TextButtonStyle();
      this.wordsBonuses.font = this.cloudy14FontAlt;
      this.wordsBonuses.fontColor = Color.DARK_GRAY;
      this.wordsBonuses.up = this.atlas.findRegion("wordsbonuses");
      this.wordsBonuses.checked = this.atlas.findRegion("wordsbonusesd");
      this.wordsBonusesEn = new TextButtonStyle();
      this.wordsBonusesEn.font = this.cloudy14FontAlt;
      this.wordsBonusesEn.fontColor = Color.DARK_GRAY;
      this.wordsBonusesEn.up = this.atlas.findRegion("wordsbonusesEN");
      this.wordsBonusesEn.checked = this.atlas.findRegion("wordsbonusesdEN");
      // Here up and checked set the button background, not the image, so toggling swaps the whole
      // toggle region.
      this.toggleStyle = new ImageButtonStyle();
      this.toggleStyle.up = this.atlas.findRegion("toggle");
      this.toggleStyle.checked = this.atlas.findRegion("toggled");
      // The small toggle draws from MainScreen.atlas rather than the zoo pack.
      this.toggleSmallStyle = new ImageButtonStyle();
      this.toggleSmallStyle.up = MainScreen.atlas.getDrawable("toggleSmall");
      this.toggleSmallStyle.checked = MainScreen.atlas.getDrawable("toggleSmalld");
      this.backButton = new ImageButtonStyle();
      this.backButton.imageUp = MainScreen.atlas.getDrawable("backButton");
      // Setting this button checked shows backButtonEN in place of backButton.
      this.backButton.imageChecked = MainScreen.atlas.getDrawable("backButtonEN");
   }

   /**
    * The zoo's atlases as the lookups below name them: a Skin over the packs added to it, whose
    * findRegion and findDrawable answer a region as the drawable the styles take.
    */
   public static final class ZooAtlas extends Skin {
      /**
       * findRegion and findDrawable both resolve through getDrawable, so they return the same
       * result for a name. An unknown name throws rather than returning null.
       */
      public Drawable findRegion(String name) {
         return getDrawable(name);
      }

      public Drawable findDrawable(String name) {
         return getDrawable(name);
      }

      /**
       * getPatch builds the NinePatch from the named region, using its split data when the atlas
       * defines one.
       */
      public NinePatch findPatch(String name) {
         return getPatch(name);
      }
   }
}
