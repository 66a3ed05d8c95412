/*
 * Builds the level selector's font, button styles and drawables once, in the constructor.
 * Everything except the land background comes from the static MainScreen atlas; the land
 * background comes from the given screen's levelAtlas. Every lookup is by region name, so renaming
 * a region in an atlas affects construction here.
 */
package unnamed;

public final class LevelSelectorAssets {
   public LevelSelectorAssets(MainScreen screen) {
      // The getClass calls only force null checks on fontFactory and screen before they are used.
      MainScreen.fontFactory.getClass();
      // Loads the Cloudy TrueType font at size 12 for the label style.
      BitmapFont font = TextHelper.createFont(12, "ttf/Cloudy.ttf");
      this.labelStyle.font = font;
      screen.getClass();
      this.labelStyle.background = MainScreen.atlas.getNinePatch("selectorButtonTittle");
      // Control buttons show controlbuttons01 when up and its "d" variant when pressed; the house
      // button below follows the same up/down naming.
      this.controlButtonStyle = new ImageButton.ImageButtonStyle();
      this.controlButtonStyle.imageUp = MainScreen.atlas.getNinePatch("controlbuttons01");
      this.controlButtonStyle.imageDown = MainScreen.atlas.getNinePatch("controlbuttons01d");
      ImageButton.ImageButtonStyle musicButtonStyle = new ImageButton.ImageButtonStyle();
      musicButtonStyle.imageUp = MainScreen.atlas.getNinePatch("musicOn");
      musicButtonStyle.imageDown = MainScreen.atlas.getNinePatch("musicOff");
      this.levelSelectorBackground = MainScreen.atlas.getDrawable("bglevelselectorWinter");
      // This is the only asset read from the screen's own levelAtlas rather than the shared static
      // atlas.
      this.landBackground = screen.levelAtlas.getDrawable("bglevelselectorLandWinter");
      this.chimneyImage = MainScreen.atlas.getDrawable("chimneyWhite");
      this.crescentImage = MainScreen.atlas.getDrawable("crescentNoStroke");
      this.meteorImage = MainScreen.atlas.getDrawable("meteor");
      this.buttonSkin = new PanelStyles.PanelStyle();
      this.buttonSkin.primary = MainScreen.atlas.getNinePatch("blank");
      this.buttonSkin.secondary = MainScreen.atlas.getNinePatch("blank");
      this.buttonSkin.highlight = MainScreen.atlas.getNinePatch("default-rect");
      this.buttonSkin.highlight = MainScreen.atlas.getNinePatch("blank");
      this.buttonSkin.outline = MainScreen.atlas.getNinePatch("default-rect");
      this.defaultRect = MainScreen.atlas.getDrawable("default-rect");
      this.houseButton = new ImageButton.ImageButtonStyle();
      this.houseButton.imageUp = MainScreen.atlas.getNinePatch("house");
      this.houseButton.imageDown = MainScreen.atlas.getNinePatch("housed");
      // The back button has an up image and a hover image but no pressed image.
      this.backButton = new ImageButton.ImageButtonStyle();
      this.backButton.imageUp = MainScreen.atlas.getNinePatch("backButtonEN");
      this.backButton.imageOver = MainScreen.atlas.getNinePatch("backButton");
   }

   public ImageButton.ImageButtonStyle controlButtonStyle;
   public final Drawable3 levelSelectorBackground;
   public final Drawable3 landBackground;
   public final Drawable3 chimneyImage;
   public final Drawable3 crescentImage;
   /**
    * Initialized at its declaration, so the style exists before the constructor body assigns its
    * font and background.
    */
   public final TextLabel.LabelStyle labelStyle = new TextLabel.LabelStyle();
   public final PanelStyles.PanelStyle buttonSkin;
   public final Drawable3 meteorImage;
   public final Drawable3 defaultRect;
   public final ImageButton.ImageButtonStyle houseButton;
   public final ImageButton.ImageButtonStyle backButton;
}
