/*
 * Builds a side panel for the math screens: a toolbar column beside a colored box, with a grid of
 * tappable ball buttons drawn over it. The constructor fixes everything sized once: the ball count
 * from the premium check, the grid's columns and rows, and the three stacked toolbar tables.
 * layoutBalls then animates the balls into the grid. Buttons added by addSideboardButton go into
 * the top or bottom toolbar table, and their presses reach the ActivityCallbacks through
 * onCommand. reset empties the toolbar, puts the close button back, lays the balls out again and
 * turns dark mode off, so callers add their buttons again after each reset.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

public final class Sideboard extends Group {
   public final int padding = 20;
   public int sideboardWidth;
   public boolean darkMode;
   /**
    * Buttons added through addSideboardButton, in the order added; the click listener finds them
    * here by name. reset empties it, and the close and move buttons are never in it.
    */
   public final Array<ImageButton> sideboardButtons;
   public final Table toolbar;
   public final Table mainTable;
   public final Table topTable;
   public final Table middleTable;
   public final Table bottomTable;
   public final ImageButton moveButton;
   public final ImageButton closeButton;
   /**
    * A plain Group rather than a Table, so ball positions come only from the moveTo actions in
    * layoutBalls and from whatever else moves a ball; no layout pass overrides them.
    */
   public final Group ballsTable;
   public final ActivityCallbacks listener;
   public final int ballCount;
   public final Sound mathModel;
   public final TextButton infoLabel;
   public final Image refreshButton;
   public final ImageButton.ImageButtonStyle ballStyle;
   /**
    * Added to the y of every ball row, so the bottom row starts 30 units above the origin of
    * ballsTable.
    */
   public final int rowOffset;
   public final Image boxImage;
   public int ballSpacing;
   /**
    * Fixed in the constructor from the panel width and the ball count; layoutBalls places ball
    * index i in row i / columns and column i % columns.
    */
   public final int columns;
   public final int rows;
   public final MainScreen game;
   public int level;
   public final Array<ImageButton> ballButtons;
   /**
    * Flipped by toggleBalls; the balls are disabled while it is false.
    */
   public boolean ballsEnabled;

   public Sideboard(MainScreen game, int sideboardWidth, ActivityCallbacks listener) {
      this.sideboardWidth = 300;
      this.darkMode = false;
      this.sideboardButtons = new Array<>();
      this.ballSpacing = 40;
      this.rowOffset = 30;
      this.ballButtons = new Array<>();
      this.ballsEnabled = true;
      this.game = game;
      this.sideboardWidth = sideboardWidth;
      this.listener = listener;
      this.mainTable = new Table();
      AndroidLauncher launcher = game.launcher;
      // The group takes the full design size, and the width of ballsTable below is derived from
      // it; mainTable takes only the panel width.
      this.setSize(MainScreen.designWidth, MainScreen.designHeight);
      this.mainTable.setSize(sideboardWidth, MainScreen.designHeight);
      this.mathModel = game.assets.assetManager.get(AssetPaths.MATH_MODEL, Sound.class);
      Table toolbarTable = new Table();
      this.toolbar = toolbarTable;
      toolbarTable.setBackground(MainScreen.atlas.getDrawable("toolbarMathTable"));
      // The toolbar gets width 56 here, and this width, not the 60 or 70 of its cell below, is
      // what the column count subtracts.
      this.toolbar.setWidth(56.0F);
      this.toolbar.top();
      this.ballsTable = new Group();
      this.ballsTable.setSize(this.getWidth() - 180.0F, MainScreen.designHeight);
      this.level = game.getIntSetting();
      TextHelper.createFont(17, "ttf/Tondu_Beta.ttf");
      TextHelper.createFont(20, "ttf/Tondu_Beta.ttf");
      TextHelper.createFont(14, "ttf/Roboto-Regular.ttf");
      TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
      this.boxImage = new Image(MainScreen.atlas.getRegion("boxWhite"));
      this.boxImage.setColor(Color.valueOf("202020"));
      this.level = game.getIntSetting();
      ImageButton.ImageButtonStyle moveStyle = new ImageButton.ImageButtonStyle();
      String moveUpRegion;
      // Every image choice in this file follows one rule: isTablet picks the normal region and
      // other devices get a "Big" variant. On tablets the move button shows the same image up and
      // down.
      if (game.isTablet) {
         moveUpRegion = "moveMathTable";
      } else {
         moveUpRegion = "moveMathTableBig";
      }

      moveStyle.imageUp = MainScreen.atlas.getDrawable(moveUpRegion);
      String moveDownRegion;
      if (game.isTablet) {
         moveDownRegion = "moveMathTable";
      } else {
         moveDownRegion = "moveMathTableBigDown";
      }

      moveStyle.imageDown = MainScreen.atlas.getDrawable(moveDownRegion);
      this.moveButton = new ImageButton(moveStyle);
      // Origin alignment 1 is Align.center, so any scale or rotation pivots on the middle of the
      // actor; the same holds for the other setOrigin(1) calls.
      this.moveButton.setOrigin(1);
      this.moveButton.addListener(new MoveListener(1, this));
      this.refreshButton = new Image(MainScreen.atlas.getRegion("refreshMathTable"));
      this.refreshButton.setOrigin(1);
      this.refreshButton.addListener(new RefreshListener(this));
      ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
      String closeUpRegion;
      if (game.isTablet) {
         closeUpRegion = "closeMathTable";
      } else {
         closeUpRegion = "closeMathTableBig";
      }

      closeStyle.imageUp = MainScreen.atlas.getDrawable(closeUpRegion);
      String closeDownRegion;
      if (game.isTablet) {
         closeDownRegion = "closeMathTableChecked";
      } else {
         closeDownRegion = "closeMathTableBigChecked";
      }

      closeStyle.imageDown = MainScreen.atlas.getDrawable(closeDownRegion);
      this.closeButton = new ImageButton(closeStyle);
      this.closeButton.setOrigin(1);
      this.closeButton.addListener(new CloseListener(this));
      TextButton.TextButtonStyle labelStyle = new TextButton.TextButtonStyle();
      int fontSize;
      if (game.isTablet) {
         fontSize = 14;
      } else {
         fontSize = 18;
      }

      labelStyle.font = TextHelper.createFont(fontSize, "ttf/Roboto-Regular.ttf");
      labelStyle.up = MainScreen.atlas.getDrawable("tooltips");
      labelStyle.fontColor = Color.BLACK;
      int textIndex;
      // Level 0 shows the info text in the game's language; any other level uses language index 0.
      if (this.level == 0) {
         textIndex = game.languageIndex;
      } else {
         textIndex = 0;
      }

      String infoText = game.strings.translate(textIndex, "mathSideboardInfo");
      this.infoLabel = new TextButton(infoText, labelStyle);
      // Read before any layout, so this puts the label 10 units above the top edge of mainTable at
      // its current position.
      this.infoLabel.setPosition(this.mainTable.getX(), this.mainTable.getHeight() + 10.0F);
      this.infoLabel.setColor(Color.valueOf("fdf064"));
      this.infoLabel.setTouchable(Touchable.disabled);
      ImageButton.ImageButtonStyle toolbarBallStyle = new ImageButton.ImageButtonStyle();
      toolbarBallStyle.imageUp = MainScreen.atlas.getDrawable("orangeMathTableToolbar");
      toolbarBallStyle.imageOver = MainScreen.atlas.getDrawable("ballMathTableToolbar");
      Cell toolbarCell = this.mainTable.add(this.toolbar);
      float toolbarWidth;
      if (game.isTablet) {
         toolbarWidth = 60.0F;
      } else {
         toolbarWidth = 70.0F;
      }

      toolbarCell.width(toolbarWidth);
      toolbarCell.height(MainScreen.designHeight);
      toolbarCell.fillY();
      toolbarCell.left();
      Cell boxCell = this.mainTable.add(this.boxImage);
      boxCell.width(MainScreen.designWidth);
      boxCell.height(MainScreen.designHeight);
      this.mainTable.background(MainScreen.atlas.getDrawable("boxWhite"));
      this.mainTable.setColor(Color.valueOf("a4b6f1"));
      this.ballStyle = new ImageButton.ImageButtonStyle();
      this.ballStyle.imageUp = MainScreen.atlas.getDrawable("ballMathTable");
      this.ballStyle.imageOver = MainScreen.atlas.getDrawable("orangeMathTable");
      // Tables lay out lazily, so boxImage is still where it was created; ballsTable goes 10 units
      // to the right of that point.
      this.ballsTable.setPosition(this.boxImage.getX() + 10.0F, this.boxImage.getY());
      ProductCatalog catalog = launcher.skuConfig;
      int platformType = game.platformType;
      boolean purchased = catalog.isPremium(platformType);
      if (purchased) {
         this.ballSpacing = 40;
      }

      byte totalBalls;
      // Premium users get 50 balls and others get 10; the count stays fixed for the life of this
      // panel.
      if (launcher.skuConfig.isPremium(platformType)) {
         totalBalls = 50;
      } else {
         totalBalls = 10;
      }

      this.ballCount = totalBalls;
      // Columns are the usable width divided by the ball count, truncated. With a panel 300 wide,
      // 10 balls give (300 - 50 - 56) / 10 = 19.4, so 19 columns, and 50 balls give 194 / 50 =
      // 3.88, so 3 columns. The usable width must be at least ballCount so that columns is at
      // least 1 for the division below.
      this.columns = (int)((this.mainTable.getWidth() - 50.0F - this.toolbar.getWidth()) / (float)this.ballCount);
      int rowCount = this.ballCount / this.columns;
      // Rounds the row count up. 50 balls in 3 columns make 16 full rows with 2 left over, so 17
      // rows; 10 balls in 19 columns make 0 rows plus a remainder, so 1 row.
      if (this.ballCount % this.columns > 0) {
         rowCount = rowCount + 1;
      }

      this.rows = rowCount;
      StringBuilder message = new StringBuilder();
      message.append("createBalls totalBall: ");
      message.append(this.ballCount);
      PrintStream out = System.out;
      out.println(message.toString());
      // Both collections start empty, so each ball's index in ballButtons matches the index its
      // BallListener is given.
      this.ballsTable.clear();
      this.ballButtons.clear();

      for(int index = 0; index < this.ballCount; ++index) {
         this.ballButtons.add(new ImageButton(this.ballStyle));
         // peek returns the button just added. Transform must be on for a Group such as
         // ImageButton to draw scale and rotation, which then pivot on the centered origin.
         this.ballButtons.peek().setTransform(true);
         this.ballButtons.peek().setOrigin(1);
         this.ballButtons.get(index).addListener(new BallListener(this, index));
         this.ballsTable.addActor(this.ballButtons.peek());
      }

      this.layoutBalls();
      // mainTable is added first so the balls, added after it, are drawn on top of the box.
      this.addActor(this.mainTable);
      this.addActor(this.ballsTable);
      this.topTable = new Table();
      // The top and bottom tables each take half of the height the move button leaves, which keeps
      // that button in the vertical middle of the toolbar. A group 720 high with a button 80 high
      // gives 320 to each.
      this.topTable.setHeight((this.getHeight() - this.moveButton.getHeight()) / 2.0F);
      this.topTable.top();
      this.middleTable = new Table();
      this.middleTable.setHeight(this.moveButton.getHeight());
      this.middleTable.add(this.moveButton).center();
      this.bottomTable = new Table();
      this.bottomTable.bottom();
      this.bottomTable.setHeight((this.getHeight() - this.moveButton.getHeight()) / 2.0F);
      // Only the bottom table gets this padding, which keeps its last button off the bottom edge.
      float bottomPadding;
      if (game.isTablet) {
         bottomPadding = 30.0F;
      } else {
         bottomPadding = 20.0F;
      }

      this.bottomTable.padBottom(bottomPadding);
      Cell topCell = this.toolbar.add(this.topTable);
      topCell.top();
      topCell.height(this.topTable.getHeight());
      topCell.right();
      float padTop;
      // All three toolbar rows share this padding pair; on phones the negative top pad lets each
      // row sit 2 units closer to the one above.
      if (game.isTablet) {
         padTop = 4.0F;
      } else {
         padTop = -2.0F;
      }

      topCell.padTop(padTop);
      float padBottom;
      if (game.isTablet) {
         padBottom = 6.0F;
      } else {
         padBottom = 0.0F;
      }

      topCell.padBottom(padBottom);
      topCell.row();
      Cell middleCell = this.toolbar.add(this.middleTable);
      middleCell.height(this.middleTable.getHeight());
      middleCell.center();
      middleCell.right();
      if (game.isTablet) {
         padTop = 4.0F;
      } else {
         padTop = -2.0F;
      }

      middleCell.padTop(padTop);
      if (game.isTablet) {
         padBottom = 6.0F;
      } else {
         padBottom = 0.0F;
      }

      middleCell.padBottom(padBottom);
      middleCell.row();
      Cell bottomCell = this.toolbar.add(this.bottomTable);
      bottomCell.height(this.bottomTable.getHeight());
      bottomCell.bottom();
      bottomCell.right();
      if (game.isTablet) {
         padTop = 4.0F;
      } else {
         padTop = -2.0F;
      }

      bottomCell.padTop(padTop);
      if (game.isTablet) {
         padBottom = 6.0F;
      } else {
         padBottom = 0.0F;
      }

      bottomCell.padBottom(padBottom);
      bottomCell.row();
   }

   public final void addSideboardButton(String name, boolean top) {
      ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
      // The name is matched ignoring case and picks one of four image sets; any name other than
      // the three checked here gets the description images.
      boolean isChangeObject = name.equalsIgnoreCase("Change_Object");
      MainScreen game = this.game;
      if (isChangeObject) {
         String checkedRegion;
         if (game.isTablet) {
            checkedRegion = "ballSideboardChecked";
         } else {
            checkedRegion = "ballSideboardCheckedBig";
         }

         // Change_Object, Darkmode and the fallback set use imageChecked, so the button keeps its
         // second image while toggled on; Reset_Object_Position uses imageDown, which shows only
         // while the button is pressed.
         style.imageChecked = MainScreen.atlas.getDrawable(checkedRegion);
         String upRegion;
         if (game.isTablet) {
            upRegion = "ballSideboardUp";
         } else {
            upRegion = "ballSideboardUpBig";
         }

         style.imageUp = MainScreen.atlas.getDrawable(upRegion);
      } else if (name.equalsIgnoreCase("Darkmode")) {
         String upRegion;
         if (game.isTablet) {
            upRegion = "darkModeSidebarButton";
         } else {
            upRegion = "darkModeSidebarButtonBig";
         }

         style.imageUp = MainScreen.atlas.getDrawable(upRegion);
         String checkedRegion;
         if (game.isTablet) {
            checkedRegion = "darkModeSidebarButtonChecked";
         } else {
            checkedRegion = "darkModeSidebarButtonBigChecked";
         }

         style.imageChecked = MainScreen.atlas.getDrawable(checkedRegion);
      } else if (name.equalsIgnoreCase("Reset_Object_Position")) {
         String upRegion;
         if (game.isTablet) {
            upRegion = "resetObjectSideboardUp";
         } else {
            upRegion = "resetObjectSideboardUpBig";
         }

         style.imageUp = MainScreen.atlas.getDrawable(upRegion);
         String downRegion;
         if (game.isTablet) {
            downRegion = "resetObjectSideboardChecked";
         } else {
            downRegion = "resetObjectSideboardCheckedBig";
         }

         style.imageDown = MainScreen.atlas.getDrawable(downRegion);
      } else {
         String upRegion;
         if (game.isTablet) {
            upRegion = "descriptionSideboardButton";
         } else {
            upRegion = "descriptionSideboardButtonBig";
         }

         style.imageUp = MainScreen.atlas.getDrawable(upRegion);
         String checkedRegion;
         if (game.isTablet) {
            checkedRegion = "descriptionSideboardButtonChecked";
         } else {
            checkedRegion = "descriptionSideboardButtonBigChecked";
         }

         style.imageChecked = MainScreen.atlas.getDrawable(checkedRegion);
      }

      Actor sideboardButton = new ImageButton(style);
      this.sideboardButtons.add((ImageButton)sideboardButton);
      // The name is stored on the actor because the click listener finds the button again by this
      // name.
      sideboardButton.setName(name);
      sideboardButton.setOrigin(1);
      ClickListener clickListener = new ClickListener() {
         // ClickListener.touchUp runs on the release of any press that began on this button,
         // including a release outside it. super is called first so the listener's own pressed
         // state is cleared.
         public final void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
            super.touchUp(event, x, y, pointer, mouseButton);
            ActivityCallbacks callbacks = Sideboard.this.listener;
            Array<ImageButton> buttons = Sideboard.this.sideboardButtons;
            int index = 0;

            // the button registered under this name, or the first one
            ImageButton selected;
            // Returns the first registered button whose name matches ignoring case, so two buttons
            // added under the same name both report the first. If none matches, the first
            // registered button is used, which needs the registry to be non-empty.
            while(true) {
               if (index >= buttons.size) {
                  selected = buttons.get(0);
                  break;
               }

               if (buttons.get(index).getName().equalsIgnoreCase(name)) {
                  selected = buttons.get(index);
                  break;
               }

               ++index;
            }

            callbacks.onCommand(selected);
         }
      };
      sideboardButton.addListener(clickListener);
      Cell cell;
      // Each button gets its own row with 10 units of right padding, in the order added.
      if (top) {
         cell = this.topTable.add(sideboardButton);
         cell.padRight(10.0F);
         cell.row();
      } else {
         cell = this.bottomTable.add(sideboardButton);
         cell.padRight(10.0F);
         cell.row();
      }

   }

   public final void layoutBalls() {
      // Walks the grid row by row, with columns running left to right; the last row stops early
      // once the index reaches ballCount.
      int row = 0;

      while(true) {
         if (row >= this.rows) {
            return;
         }

         int column = 0;

         while(true) {
            int columnCount = this.columns;
            if (column >= columnCount) {
               break;
            }

            int index = columnCount * row + column;
            if (index >= this.ballCount) {
               break;
            }

            Array<ImageButton> balls = this.ballButtons;
            // Clearing first drops any move still running, so a repeated call sends each ball on
            // from where it is now instead of running two moves at once.
            balls.get(index).clearActions();
            // Each ball bounces into place over 0.4 seconds, at x = width * column and y = height
            // * row + rowOffset. With 3 columns, ball 7 is row 2, column 1, so a ball w wide and h
            // high goes to x = w, y = 2h + 30.
            balls.get(index).addAction(Actions.sequence(Actions.moveTo(balls.get(index).getWidth() * (float)column + 0.0F, balls.get(index).getHeight() * (float)row + (float)this.rowOffset, 0.4F, Interpolation.bounceOut)));
            ++column;
         }

         ++row;
      }
   }

   public final void reset() {
      // clearChildren removes the buttons from both tables, and the registry is emptied with them
      // so old names can't be found.
      this.topTable.clearChildren();
      this.bottomTable.clearChildren();
      this.sideboardButtons.clear();
      // The close button is the only item reset puts back, at the top.
      Cell cell = this.topTable.add(this.closeButton);
      cell.padRight(10.0F);
      cell.row();
      this.layoutBalls();
      // Dark mode always ends up off after a reset.
      this.setDarkMode(false);
   }

   public final void setDarkMode(boolean darkMode) {
      StringBuilder message = new StringBuilder();
      message.append("setDarkmod575e: ");
      message.append(darkMode);
      PrintStream out = System.out;
      out.println(message.toString());
      this.darkMode = darkMode;
      // Both branches set the mainTable background again and then tint it. Light mode paints the
      // box a different color from the one the constructor gave it, so after a reset the box looks
      // different from how it first appeared.
      if (this.darkMode) {
         this.toolbar.setBackground(MainScreen.atlas.getDrawable("toolbarMathTableDarkMode"));
         this.mainTable.background(MainScreen.atlas.newDrawable("boxWhite"));
         this.mainTable.setColor(Color.valueOf("272a35"));
         this.boxImage.setColor(Color.valueOf("303030"));
      } else {
         this.toolbar.setBackground(MainScreen.atlas.getDrawable("toolbarMathTable"));
         this.mainTable.background(MainScreen.atlas.newDrawable("boxWhite"));
         this.mainTable.setColor(Color.valueOf("a4b6f1"));
         this.boxImage.setColor(Color.valueOf("119639"));
      }

   }

   public final void toggleBalls() {
      if (this.ballsEnabled) {
         this.ballsEnabled = false;
      } else {
         this.ballsEnabled = true;
      }

      PrintStream out = System.out;
      StringBuilder message = new StringBuilder();
      message.append("ballObject: ");
      message.append(this.ballsEnabled);
      out.println(message.toString());

      for(int index = 0; index < this.ballButtons.size; ++index) {
         // ballsEnabled ^ true is its negation, so every ball is disabled exactly when
         // ballsEnabled is false.
         this.ballButtons.get(index).setDisabled(this.ballsEnabled ^ true);
      }

   }

   /**
    * Switches every ball between its two looks (ball and orange): the shared style's up and over
    * images trade places and each ball takes the style again.
    */
   public final void changeObject() {
      Drawable up = this.ballStyle.imageUp;
      this.ballStyle.imageUp = this.ballStyle.imageOver;
      this.ballStyle.imageOver = up;
      for(int index = 0; index < this.ballButtons.size; ++index) {
         this.ballButtons.get(index).setStyle(this.ballStyle);
      }
   }

   /** Puts the balls the child has dragged away back on their places in the grid. */
   public final void resetObjectPosition() {
      this.layoutBalls();
   }

   // The same methods under the names the math screens call them by.
   public final void addOption(String name, boolean top) {
      this.addSideboardButton(name, top);
   }

   public final void setFlag(String name, boolean top) {
      this.addSideboardButton(name, top);
   }

   public final void addCommand(String name, boolean top) {
      this.addSideboardButton(name, top);
   }

   public final void addButton(String name, boolean top) {
      this.addSideboardButton(name, top);
   }
}
