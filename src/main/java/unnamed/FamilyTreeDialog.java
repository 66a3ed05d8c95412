/*
 * A libGDX scene2d group that shows a dialog with two tables of family portrait images, each table
 * carrying its own listener, and a green check over the table that matches familyType. The
 * constructor builds a dimmed full-screen backdrop, a striped panel, labels and buttons. It then
 * fills both tables from two parallel name arrays and finishes at scale zero, so the dialog stays
 * invisible until something scales it up. updateFamilyState swaps the table backgrounds and check
 * marks to match familyType and plays a click sound if that sound is loaded. closeDialog animates
 * the dialog away, then applies familyType to the screen's name badges and writes it to the saved
 * settings.
 */
package unnamed;

import java.util.ArrayList;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class FamilyTreeDialog extends Group 
{
    public final MainScreen mainScreen;
    public final int width;
    public final int height;
    public final Sound clickCluck;
    public final FamilyTreeScreen familyScreen;
    /**
     * Decorations handed to the DialogPanel: two tinted atlas regions, each with its own offset.
     */
    public final ArrayList footprints;
    public final DialogPanel panel;
    public final Image boxBackground;
    public final Table scrollContent;
    public final Table spareTable;
    public final BitmapFont font;
    public final String titleText;
    public final Label titleLabel;
    public final Label messageLabel;
    public final ImageButton closeButton;
    public final TextButton cancelButton;
    public final BitmapFont labelFont;
    /**
     * The two backgrounds are swapped between firstTable and secondTable; shadowBackground marks
     * the table matching familyType and strokeBackground marks the other.
     */
    public final Drawable strokeBackground;
    public final Drawable shadowBackground;
    /**
     * Each check mark is shown or hidden by setting its scale to 1 or 0, not by changing its
     * visibility.
     */
    public final Image checkFirst;
    public final Stack firstGroup;
    public final Table firstTable;
    public final Image checkSecond;
    public final Stack secondGroup;
    public final Table secondTable;
    public final ScrollPane scrollPanel;
    public final Group contentGroup;
    /**
     * A value of 1 selects the second table and any other value selects the first. closeDialog
     * reads it to pick the badge drawables and saves it as activeFamily.
     */
    public int familyType = 0;

   public FamilyTreeDialog(final MainScreen mainScreen, FamilyTreeScreen familyTreeScreen, FamilyTreeScreen familyScreen, int familyType)
   {
      this.mainScreen = mainScreen;
      this.width = MainScreen.designWidth;
      this.height = MainScreen.designHeight;
      AssetLoadUtil.printValue("familyTypeL : ", familyType, System.out);
      this.familyType = familyType;

      int language = mainScreen.languageIndex;
      // Construction requires settings.uiLanguage to be an integer string, otherwise
      // NumberFormatException aborts it. The parsed number itself is not stored.
      Integer.parseInt(mainScreen.settings.uiLanguage);
      // The sound path is the sound directory followed by "/clickCluck"; updateFamilyState
      // rebuilds the same path when it plays the sound.
      clickCluck = AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/clickCluck", mainScreen, mainScreen.assets.assetManager, Sound.class);
      this.familyScreen = familyScreen;
      footprints = new ArrayList();
      // Both footprints share the same orange tint and sit at offsets (20, 20) and (150, -20).
      Footprint footprint1 = new Footprint(MainScreen.atlas.getRegion("footprint"), 20.0F, 20.0F, Color.valueOf("ffb837"));
      footprints.add(footprint1);
      Footprint footprint2 = new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 150.0F, -20.0F, Color.valueOf("ffb837"));
      footprints.add(footprint2);
      panel = new DialogPanel(MainScreen.atlas.getDrawable("dialogWhiteOrangeStripBG"), footprints);
      boxBackground = new Image(mainScreen.skin.getRegion("boxWhite"));
      // A black full-screen image at 80% alpha dims everything behind the dialog; closeDialog
      // later fades it to zero.
      boxBackground.setColor(Color.BLACK);
      boxBackground.setSize((float) width, (float) height);
      boxBackground.addAction(Actions.alpha(0.8F));
      scrollContent = new Table();
      // The scroll content is 60 pixels narrower than the panel.
      scrollContent.setWidth(panel.getWidth() - 60.0F);
      spareTable = new Table();
      font = TextHelper.createFont(18, "ttf/MilkyNice.ttf");
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.font = font;
      titleText = "Pintar Yuk!";
      titleLabel = new Label(titleText, labelStyle);
      titleLabel.setColor(Color.BLACK);
      titleLabel.pack();
      // Alignment value 1 is libGDX Align.center, used here for both the label and its text lines.
      titleLabel.setAlignment(1, 1);
      String familySuperText = mainScreen.strings.translate(language, "");
      messageLabel = new Label(familySuperText, labelStyle);
      messageLabel.setColor(Color.DARK_GRAY);
      messageLabel.setAlignment(1, 1);
      messageLabel.setWrap(true);
      String text2 = mainScreen.strings.translate(language, "dfgdfg");
      Label messageLabel2 = new Label(text2, labelStyle);
      // This label shares the 18-point font, so it is shrunk to a third of that size.
      messageLabel2.setFontScale(0.33F, 0.33F);
      messageLabel2.setColor(Color.DARK_GRAY);
      messageLabel2.setAlignment(1, 1);
      messageLabel2.setWrap(true);

      ImageButton.ImageButtonStyle style1 = new ImageButton.ImageButtonStyle();
      style1.imageUp = MainScreen.atlas.getDrawable("closeAnsweringPasscodeUp_darkmode");
      closeButton = new ImageButton(style1);
      closeButton.addListener(new CloseButtonListener(this));
      TextButton.TextButtonStyle style2 = new TextButton.TextButtonStyle();
      style2.font = font;
      style2.up = MainScreen.atlas.getDrawable("cartoonButtonUp");
      style2.down = MainScreen.atlas.getDrawable("cartoonButtonDown");
      TextButton okButton = new TextButton("Yes", style2);
      okButton.getLabel().setColor(Color.BLACK);
      okButton.addListener(new ConfirmButtonListener(this,mainScreen,0));
      cancelButton = new TextButton("Cancel", style2);
      cancelButton.getLabel().setColor(Color.BLACK);
      cancelButton.addListener(new CancelButtonListener(this ,mainScreen,0));
      TextButton messageButton = new TextButton("", style2);
      messageButton.getLabel().setColor(Color.BLACK);
      messageButton.addListener(new MessageButtonListener(this));
      Table messageTable = new Table();
      // These are parallel region-name arrays: array feeds secondTable and array2 feeds
      // firstTable, index by index. Both hold 11 entries, and array2 has empty names at indexes 5,
      // 6 and 10.
      String[] array = new String[]{"grandfather", "grandmother", "uncle", "aunt", "father", "grandfather2", "grandmother2", "mother", "brother", "sister", ""};
      String[] array2 = new String[]{"grandfatherB", "grandmotherB", "uncleB", "auntB", "fatherB", "", "", "motherB", "brotherB", "sisterB", ""};
      int number = 0;

      // Labels use a 16-point font on tablets and a 14-point font otherwise.
      int fontSize = mainScreen.isTablet ? 16 : 14;
      labelFont = TextHelper.createFont(fontSize, "ttf/MilkyNice.ttf");

      final Array firstList = new Array();
      final Array secondList = new Array();
      final Array delta = new Array();
      Label.LabelStyle fontLabelStyle = new Label.LabelStyle();
      fontLabelStyle.font = labelFont;
      fontLabelStyle.fontColor = Color.BLACK;
      Label fontLabel = new Label("THe Family: ", fontLabelStyle);
      strokeBackground = MainScreen.atlas.getDrawable("familyTreeDialogStrokeBG");
      shadowBackground = mainScreen.skin.getDrawable("familyTreeDialogShadowBG");
      checkFirst = new Image(MainScreen.atlas.getRegion("greenCheck"));
      Container checkFirstLayout = new Container(checkFirst);
      // The value 20 combines libGDX Align.bottom (4) and Align.right (16), so with 25 pixels of
      // padding the check sits in the bottom-right corner of its table.
      checkFirstLayout.align(20);
      checkFirstLayout.pad(25.0F);
      // The first check starts visible and the second starts hidden; updateFamilyState at the end
      // of the constructor corrects both for familyType.
      checkFirst.setScale(1.0F);
      // Disabling touch on the check container lets hits fall through to the table beneath it in
      // the Stack.
      checkFirstLayout.setTouchable(Touchable.disabled);
      firstGroup = new Stack();
      firstTable = new Table();
      // Touchable.enabled lets the table itself receive touches, not only its children, so taps on
      // its background reach its listener even though every image is untouchable.
      firstTable.setTouchable(Touchable.enabled);
      firstTable.setBackground(shadowBackground);
      firstTable.addListener(new FirstTableListener(this));
      checkSecond = new Image(MainScreen.atlas.getRegion("greenCheck"));
      final Container checkSecondLayout = new Container(checkSecond);
      checkSecondLayout.align(20);
      checkSecondLayout.pad(25.0F);
      checkSecond.setScale(0.0F);
      checkSecondLayout.setTouchable(Touchable.disabled);
      secondGroup = new Stack();
      secondTable = new Table();
      secondTable.setTouchable(Touchable.enabled);
      secondTable.setBackground(strokeBackground);
      secondTable.addListener(new SecondTableListener(this,familyTreeScreen,mainScreen));

      // Each pass adds one image to each table. number counts the passes, so a row break follows
      // every fourth image, giving rows of 4, 4 and 3 for the 11 entries.
      for (int index = 0; index < array2.length; ++index) 
    	  {
         // atlas.optional is used for every name, including the empty ones.
         firstList.add(new Image(familyTreeScreen.assetSource.atlas.optional(array2[index], Drawable.class)));
         ((Image) firstList.peek()).setSize(((Image) firstList.peek()).getWidth() * 0.60F, ((Image) firstList.peek()).getHeight() *  0.60F);
         ((Image) firstList.peek()).setTouchable(Touchable.disabled);
         ((Image) firstList.peek()).pack();
         ((Image) firstList.peek()).setOrigin(1);
         Cell data = firstTable.add((Image) firstList.peek());
         // The cell, not the image, sets the displayed size: 60% of the image's packed size, so a
         // 100x100 image ends up in a 60x60 cell.
         data.width(((Image) firstList.peek()).getWidth()  * 0.60F);
         data.height(((Image) firstList.peek()).getHeight() * 0.60F);
         ++number;
         if (userNewRow(number)) 
         {
            firstTable.row();
         }

         // secondTable takes its images from array, the names without the B suffix.
         delta.add(new Image(familyTreeScreen.assetSource.atlas.optional(array[index], Drawable.class)));
         ((Image) delta.peek()).setSize(((Image) delta.peek()).getWidth() * 0.60F, ((Image) delta.peek()).getHeight() * 0.60F);
         ((Image) delta.peek()).setTouchable(Touchable.disabled);
         ((Image) delta.peek()).pack();
         ((Image) delta.peek()).setOrigin(1);
         Cell data2 = secondTable.add((Image) delta.peek());
         data2.width(((Image) delta.peek()).getWidth()  * 0.60F);
         data2.height(((Image) delta.peek()).getHeight()  * 0.60F);
         // This reuses the count already incremented for firstTable, so both tables break rows at
         // the same positions.
         if (userNewRow(number)) 
         {
            secondTable.row();
         }
      }

      // Each Stack layers a table under its check container, so the check is drawn on top of the
      // table.
      firstGroup.add(firstTable);
      firstGroup.add(checkFirstLayout);
      secondGroup.add(secondTable);
      secondGroup.add(checkSecondLayout);
      ScrollPane.ScrollPaneStyle panelStyle = new ScrollPane.ScrollPaneStyle();
      panelStyle.background = MainScreen.atlas.getDrawable("blank");
      panelStyle.corner = MainScreen.atlas.getDrawable("blank");
      panelStyle.hScroll = MainScreen.atlas.getDrawable("default-rect");
      // This second assignment overrides the first, so hScroll ends up blank and only the knob
      // uses default-rect.
      panelStyle.hScroll = MainScreen.atlas.getDrawable("blank");
      panelStyle.hScrollKnob = MainScreen.atlas.getDrawable("default-rect");
      scrollPanel = new ScrollPane(scrollContent, panelStyle);
      scrollPanel.setFlickScroll(true);
      scrollPanel.setCancelTouchFocus(false);
      scrollPanel.setSmoothScrolling(true);
      scrollPanel.setFadeScrollBars(true);
      // The arguments put the horizontal bar at the top (bottom = false) and the vertical bar on
      // the right.
      scrollPanel.setScrollBarPositions(false, true);
      scrollPanel.setVariableSizeKnobs(false);
      // Origin value 1 is the center, so the scale animations grow and shrink the dialog around
      // its middle.
      setOrigin(1);
      setSize((float)width, (float)height);
      panel.setOrigin(1);
      panel.setPosition(0.0F, 0.0F);
      // The y value centers the panel vertically; for example, a height of 720 and a panel height
      // of 500 give 360 - 250 = 110.
      panel.setPosition(ActorPositioner.centered(panel, 2.0F, getWidth() / 2.0F), getHeight() / 2.0F - panel.getHeight() / 2.0F);
      contentGroup = new Group();
      contentGroup.addActor(panel);
      contentGroup.addActor(titleLabel);
      contentGroup.addActor(closeButton);
      contentGroup.setScale(1.0F);
      contentGroup.setSize((float)width, (float)height);
      contentGroup.setOrigin(1);
      // Because contentGroup has the dialog's own size, this gives 0 when the size is even; with
      // integer division an odd width such as 1281 gives 640 - 640.5 = -0.5.
      contentGroup.setPosition((float)(width / 2) - contentGroup.getWidth() / 2.0F, (float)(height / 2) - contentGroup.getHeight() / 2.0F);

      // The backdrop is added before the content, so it is drawn behind it.
      addActor(boxBackground);
      addActor(contentGroup);
      setScale(0.0F);
      // This runs last so the check marks and backgrounds match the familyType passed in. It also
      // plays the click sound during construction if the sound is already loaded.
      updateFamilyState();
   }

   /**
    * Applies familyType to the tables and check marks, then plays clickCluck at full volume if the
    * asset manager reports it loaded and findAsset returns something.
    */
   public final void updateFamilyState()
   {
	   if (familyType == 1) 
	      {
	         secondTable.setBackground(shadowBackground);
	         checkSecond.setScale(1.0F);
	         firstTable.setBackground(strokeBackground);
	         checkFirst.setScale(0.0F);
	      } 
	   else 
	   {
	         secondTable.setBackground(strokeBackground);
	         checkSecond.setScale(0.0F);
	         firstTable.setBackground(shadowBackground);
	         checkFirst.setScale(1.0F);
	      }

	  // The sound is fetched again by path here rather than through the clickCluck field.
	  if (AssetChecker.isLoaded(new StringBuilder(mainScreen.getSoundDirectory()), "/clickCluck", mainScreen, mainScreen.assets.assetManager, Sound.class)) 
	   {
	         if (AlignHelper.findAsset(new StringBuilder(mainScreen.getSoundDirectory()), "/clickCluck", mainScreen, mainScreen.assets.assetManager) != null) 
	         {
	            AssetFactory.create(new StringBuilder(mainScreen.getSoundDirectory()), "/clickCluck", mainScreen, mainScreen.assets.assetManager, Sound.class).play(1.0F);
	            return;
	         }
	         // This is reached only when the sound reports as loaded but findAsset returns null;
	         // in that case nothing plays.
	         System.out.println("");
	      }
   }
   
    /**
     * Returns true on every fourth count, for example 4 and 8, which ends each table row after
     * four images.
     */
    private boolean userNewRow(int i)
    {
    	return i % 4 == 0;
    } 

   /**
    * Closes the dialog in two parallel animations and commits the choice when the content
    * animation ends. The backdrop waits 0.2 s and then fades over 0.6 s. The content shrinks to
    * 80% in 0.35 s, snaps to zero, waits 0.5 s and then runs the commit, about 0.85 s after this
    * call.
    */
   public final void closeDialog()
   {
      Gdx.app.debug("", "closeDialog() messageDialog.java");
      setOrigin(1);
      SequenceAction seq = Actions.sequence(Actions.delay(0.20F), Actions.alpha(0.0F, 0.6F, Interpolation.pow5Out));
      boxBackground.addAction(seq);
      SequenceAction confirmSeq = Actions.sequence(Actions.scaleTo(0.80F, 0.80F, 0.35F, Interpolation.exp5Out), Actions.scaleTo(0.0F, 0.0F, 0.0F, Interpolation.pow5Out), Actions.delay(0.50F), Actions.run(new Runnable() 
    		  	{	    		  
         public final void run()
         {
            // Scaling the whole group to zero also hides the backdrop, whether or not its fade has
            // finished.
            FamilyTreeDialog.this.setScale(0.0F);
            FamilyTreeDialog.this.mainScreen.sendDefaultActivityCode();
            FamilyTreeScreen familyScreen =  FamilyTreeDialog.this.familyScreen;
            int familyType = FamilyTreeDialog.this.familyType;
            for(int i = 0; i < familyScreen.persons.size; ++i) 
            {
               NameBadge nameBadge = familyScreen.persons.get(i);
               // This uses the same test as updateFamilyState: a value of 1 picks nameLabel, any
               // other value picks nameShadowLabel.
               if (familyType == 1) 
               {
                  nameBadge.label.setDrawable(nameBadge.nameLabel);
               } 
               else 
               {
                  nameBadge.label.setDrawable(nameBadge.nameShadowLabel);
               }
            }

            // familyType becomes the screen's gender value and is stored in settings as its string
            // form, for example "1", before save is called.
            familyScreen.gender = familyType;
            SaveManager settings = familyScreen.game.settings;
            settings.activeFamily = String.valueOf(familyType);
            settings.save();
            AssetLoadUtil.printValue("activeFamily: ", familyType, System.out);
         }
      }));
      contentGroup.addAction(confirmSeq);
   }
}
