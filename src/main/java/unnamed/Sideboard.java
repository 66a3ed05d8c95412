package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

import java.io.PrintStream;
import java.util.HashMap;

/**
 * Side panel made of a toolbar column and a grid of ball buttons. The grid holds 50 balls with a
 * purchase and 10 without.
 */
public final class Sideboard extends yr0 {
   public final int padding = 20;
   public int sideboardWidth;
   public boolean darkMode;
   public final o5<rb0> sideboardButtons;
   public final ds0 toolbar;
   public final ds0 mainTable;
   public final ds0 topTable;
   public final ds0 middleTable;
   public final ds0 bottomTable;
   public final rb0 moveButton;
   public final rb0 closeButton;
   public final ea0 ballsTable;
   public final ActivityCallbacks listener;
   public final int ballCount;
   public final ld1 mathModel;
   public final hi1 infoLabel;
   public final qb0 refreshButton;
   public final rb0.a ballStyle;
   public final int rowOffset;
   public final qb0 boxImage;
   public int ballSpacing;
   public final int columns;
   public final int rows;
   public final MainScreen game;
   public int level;
   public final o5<rb0> ballButtons;
   public boolean ballsEnabled;

   public Sideboard(MainScreen game, int sideboardWidth, ActivityCallbacks listener) {
      // This default of 300 is replaced by the constructor argument a few lines below.
      this.sideboardWidth = 300;
      new o5<>();
      this.darkMode = false;
      this.sideboardButtons = new o5<>();
      new o5<>();
      new HashMap<>();
      this.ballSpacing = 40;
      this.rowOffset = 30;
      this.ballButtons = new o5<>();
      this.ballsEnabled = true;
      this.game = game;
      this.sideboardWidth = sideboardWidth;
      this.listener = listener;
      this.mainTable = new ds0();
      AndroidLauncher launcher = game.launcher;
      // The group spans the whole design resolution, and mainTable is only sideboardWidth wide.
      this.setSize(MainScreen.designWidth, MainScreen.designHeight);
      this.mainTable.setSize(sideboardWidth, MainScreen.designHeight);
      this.mathModel = (ld1)game.assets.manager.r(ld1.class, AssetPaths.MATH_MODEL);
      ds0 toolbarTable = new ds0();
      this.toolbar = toolbarTable;
      toolbarTable.setBackground(MainScreen.atlas.r("toolbarMathTable"));
      this.toolbar.setWidth(56.0F);
      this.toolbar.top();
      this.ballsTable = new ea0();
      // The ball area is the full width less 180.
      this.ballsTable.setSize(this.getWidth() - 180.0F, MainScreen.designHeight);
      this.level = game.getIntSetting();
      TextHelper.createFont(17, "ttf/Tondu_Beta.ttf");
      TextHelper.createFont(20, "ttf/Tondu_Beta.ttf");
      TextHelper.createFont(14, "ttf/Roboto-Regular.ttf");
      TextHelper.createFont(18, "ttf/Roboto-Regular.ttf");
      this.boxImage = new qb0(MainScreen.atlas.v("boxWhite"));
      this.boxImage.setColor(xh.i("202020"));
      this.level = game.getIntSetting();
      rb0.a moveStyle = new rb0.a();
      String moveUpRegion;
      if (game.smallAssets) {
         moveUpRegion = "moveMathTable";
      } else {
         moveUpRegion = "moveMathTableBig";
      }

      moveStyle.f = MainScreen.atlas.r(moveUpRegion);
      String moveDownRegion;
      if (game.smallAssets) {
         moveDownRegion = "moveMathTable";
      } else {
         moveDownRegion = "moveMathTableBigDown";
      }

      moveStyle.g = MainScreen.atlas.r(moveDownRegion);
      this.moveButton = new rb0(moveStyle);
      this.moveButton.setOrigin(1);
      this.moveButton.addListener(new MoveListener(1, this));
      this.refreshButton = new qb0(MainScreen.atlas.v("refreshMathTable"));
      this.refreshButton.setOrigin(1);
      this.refreshButton.addListener(new RefreshListener(this));
      rb0.a closeStyle = new rb0.a();
      String closeUpRegion;
      if (game.smallAssets) {
         closeUpRegion = "closeMathTable";
      } else {
         closeUpRegion = "closeMathTableBig";
      }

      closeStyle.f = MainScreen.atlas.r(closeUpRegion);
      String closeDownRegion;
      if (game.smallAssets) {
         closeDownRegion = "closeMathTableChecked";
      } else {
         closeDownRegion = "closeMathTableBigChecked";
      }

      closeStyle.g = MainScreen.atlas.r(closeDownRegion);
      this.closeButton = new rb0(closeStyle);
      this.closeButton.setOrigin(1);
      this.closeButton.addListener(new CloseListener(this));
      hi1.a labelStyle = new hi1.a();
      int fontSize;
      if (game.smallAssets) {
         fontSize = 14;
      } else {
         fontSize = 18;
      }

      labelStyle.f = TextHelper.createFont(fontSize, "ttf/Roboto-Regular.ttf");
      labelStyle.a = MainScreen.atlas.r("tooltips");
      labelStyle.g = xh.i;
      int textIndex;
      // The localized text index is used only at level 0. Any other level uses index 0.
      if (this.level == 0) {
         textIndex = game.textIndex;
      } else {
         textIndex = 0;
      }

      String infoText = game.strings.getText(textIndex, "mathSideboardInfo");
      this.infoLabel = new hi1(infoText, labelStyle);
      // The label sits 10 units above the top edge of mainTable.
      this.infoLabel.setPosition(this.mainTable.getX(), this.mainTable.getHeight() + 10.0F);
      this.infoLabel.setColor(xh.i("fdf064"));
      // The label ignores touches, so it never takes input meant for the controls beneath it.
      this.infoLabel.setTouchable(uk1.disabled);
      rb0.a toolbarBallStyle = new rb0.a();
      toolbarBallStyle.f = MainScreen.atlas.r("orangeMathTableToolbar");
      toolbarBallStyle.h = MainScreen.atlas.r("ballMathTableToolbar");
      new o5<>();
      pf toolbarCell = this.mainTable.add(this.toolbar);
      float toolbarWidth;
      if (game.smallAssets) {
         toolbarWidth = 60.0F;
      } else {
         toolbarWidth = 70.0F;
      }

      toolbarCell.z(toolbarWidth);
      toolbarCell.k(MainScreen.designHeight);
      toolbarCell.i();
      toolbarCell.l();
      pf boxCell = this.mainTable.add(this.boxImage);
      boxCell.z(MainScreen.designWidth);
      boxCell.k(MainScreen.designHeight);
      this.mainTable.background(MainScreen.atlas.r("boxWhite"));
      this.mainTable.setColor(xh.i("a4b6f1"));
      this.ballStyle = new rb0.a();
      this.ballStyle.f = MainScreen.atlas.r("ballMathTable");
      this.ballStyle.h = MainScreen.atlas.r("orangeMathTable");
      this.ballsTable.setPosition(this.boxImage.getX() + 10.0F, this.boxImage.getY());
      ProductCatalog catalog = launcher.skuConfig;
      int platformType = game.platformType;
      boolean purchased = catalog.hasPurchase(platformType);
      if (purchased) {
         this.ballSpacing = 40;
      }

      byte totalBalls;
      if (launcher.skuConfig.hasPurchase(platformType)) {
         totalBalls = 50;
      } else {
         totalBalls = 10;
      }

      this.ballCount = totalBalls;
      // Worked example with sideboardWidth 300, toolbar width 56 and 10 balls: (300 − 50 − 56) /
      // 10 = 19.4, truncated to 19 columns. With 50 balls it is 194 / 50 = 3.88, truncated to 3.
      // The width must leave at least ballCount units, or columns becomes 0 and the next line
      // divides by zero.
      this.columns = (int)((this.mainTable.getWidth() - 50.0F - this.toolbar.getWidth()) / (float)this.ballCount);
      // This is ceiling division. 10 balls in 19 columns give 1 row. 50 balls in 3 columns give 16
      // rows plus 1 for the remainder of 2, so 17.
      int rowCount = this.ballCount / this.columns;
      if (this.ballCount % this.columns > 0) {
         rowCount = rowCount + 1;
      }

      this.rows = rowCount;
      StringBuilder message = new StringBuilder();
      message.append("createBalls totalBall: ");
      message.append(this.ballCount);
      PrintStream out = System.out;
      out.println(message.toString());
      this.ballsTable.clear();
      this.ballButtons.clear();

      // Each BallListener gets its index, which is also the ball's slot in ballButtons and in the
      // grid built by layoutBalls.
      for(int index = 0; index < this.ballCount; ++index) {
         this.ballButtons.c(new rb0(this.ballStyle));
         this.ballButtons.peek().setTransform(true);
         this.ballButtons.peek().setOrigin(1);
         this.ballButtons.get(index).addListener(new BallListener(this, index));
         this.ballsTable.addActor(this.ballButtons.peek());
      }

      // rows and columns must be set before this call.
      this.layoutBalls();
      this.addActor(this.mainTable);
      this.addActor(this.ballsTable);
      this.topTable = new ds0();
      // Top and bottom each get half the height left after the move button, so the three tables
      // stack to the full height.
      this.topTable.setHeight((this.getHeight() - this.moveButton.getHeight()) / 2.0F);
      this.topTable.top();
      this.middleTable = new ds0();
      this.middleTable.setHeight(this.moveButton.getHeight());
      this.middleTable.add(this.moveButton).c();
      this.bottomTable = new ds0();
      this.bottomTable.bottom();
      this.bottomTable.setHeight((this.getHeight() - this.moveButton.getHeight()) / 2.0F);
      float bottomPadding;
      if (game.smallAssets) {
         bottomPadding = 30.0F;
      } else {
         bottomPadding = 20.0F;
      }

      this.bottomTable.padBottom(bottomPadding);
      pf topCell = this.toolbar.add(this.topTable);
      topCell.y();
      topCell.k(this.topTable.getHeight());
      topCell.t();
      float padTop;
      // The same top and bottom pads are applied to all three toolbar cells.
      if (game.smallAssets) {
         padTop = 4.0F;
      } else {
         padTop = -2.0F;
      }

      topCell.l = mn1.g.b(padTop);
      float padBottom;
      if (game.smallAssets) {
         padBottom = 6.0F;
      } else {
         padBottom = 0.0F;
      }

      topCell.n = mn1.g.b(padBottom);
      topCell.u();
      pf middleCell = this.toolbar.add(this.middleTable);
      middleCell.k(this.middleTable.getHeight());
      middleCell.c();
      middleCell.t();
      if (game.smallAssets) {
         padTop = 4.0F;
      } else {
         padTop = -2.0F;
      }

      middleCell.l = mn1.g.b(padTop);
      if (game.smallAssets) {
         padBottom = 6.0F;
      } else {
         padBottom = 0.0F;
      }

      middleCell.n = mn1.g.b(padBottom);
      middleCell.u();
      pf bottomCell = this.toolbar.add(this.bottomTable);
      bottomCell.k(this.bottomTable.getHeight());
      bottomCell.b();
      bottomCell.t();
      if (game.smallAssets) {
         padTop = 4.0F;
      } else {
         padTop = -2.0F;
      }

      bottomCell.l = mn1.g.b(padTop);
      if (game.smallAssets) {
         padBottom = 6.0F;
      } else {
         padBottom = 0.0F;
      }

      bottomCell.n = mn1.g.b(padBottom);
      bottomCell.u();
   }

   /**
    * Regions are chosen by name, ignoring case. Any name other than the three matched here gets
    * the description style. The button goes to topTable when top is true and to bottomTable
    * otherwise.
    */
   public final void addSideboardButton(String name, boolean top) {
      rb0.a style = new rb0.a();
      boolean isChangeObject = name.equalsIgnoreCase("Change_Object");
      MainScreen game = this.game;
      if (isChangeObject) {
         String checkedRegion;
         if (game.smallAssets) {
            checkedRegion = "ballSideboardChecked";
         } else {
            checkedRegion = "ballSideboardCheckedBig";
         }

         style.i = MainScreen.atlas.r(checkedRegion);
         String upRegion;
         if (game.smallAssets) {
            upRegion = "ballSideboardUp";
         } else {
            upRegion = "ballSideboardUpBig";
         }

         style.f = MainScreen.atlas.r(upRegion);
      } else if (name.equalsIgnoreCase("Darkmode")) {
         String upRegion;
         if (game.smallAssets) {
            upRegion = "darkModeSidebarButton";
         } else {
            upRegion = "darkModeSidebarButtonBig";
         }

         style.f = MainScreen.atlas.r(upRegion);
         String checkedRegion;
         if (game.smallAssets) {
            checkedRegion = "darkModeSidebarButtonChecked";
         } else {
            checkedRegion = "darkModeSidebarButtonBigChecked";
         }

         style.i = MainScreen.atlas.r(checkedRegion);
      } else if (name.equalsIgnoreCase("Reset_Object_Position")) {
         String upRegion;
         if (game.smallAssets) {
            upRegion = "resetObjectSideboardUp";
         } else {
            upRegion = "resetObjectSideboardUpBig";
         }

         style.f = MainScreen.atlas.r(upRegion);
         String downRegion;
         if (game.smallAssets) {
            downRegion = "resetObjectSideboardChecked";
         } else {
            downRegion = "resetObjectSideboardCheckedBig";
         }

         // Reset sets g, while the other three button kinds set i.
         style.g = MainScreen.atlas.r(downRegion);
      } else {
         String upRegion;
         if (game.smallAssets) {
            upRegion = "descriptionSideboardButton";
         } else {
            upRegion = "descriptionSideboardButtonBig";
         }

         style.f = MainScreen.atlas.r(upRegion);
         String checkedRegion;
         if (game.smallAssets) {
            checkedRegion = "descriptionSideboardButtonChecked";
         } else {
            checkedRegion = "descriptionSideboardButtonBigChecked";
         }

         style.i = MainScreen.atlas.r(checkedRegion);
      }

      x1 sideboardButton = new rb0(style);
      this.sideboardButtons.c((rb0)sideboardButton);
      // The name is set so the click handler can find this button again by name.
      sideboardButton.setName(name);
      sideboardButton.setOrigin(1);
      ah clickListener = new ah() {
         public final void touchUp(pc0 event, float x, float y, int pointer, int mouseButton) {
            super.touchUp(event, x, y, pointer, mouseButton);
            ActivityCallbacks callbacks = Sideboard.this.listener;
            o5<rb0> buttons = Sideboard.this.sideboardButtons;
            int index = 0;

            // the button registered under this name, or the first one
            rb0 selected;
            while(true) {
               if (index >= buttons.r) {
                  selected = buttons.get(0);
                  break;
               }

               // The match ignores case. If two buttons share a name, the one registered first is
               // always reported.
               if (buttons.get(index).getName().equalsIgnoreCase(name)) {
                  selected = buttons.get(index);
                  break;
               }

               ++index;
            }

            callbacks.onButtonSelected(selected);
         }
      };
      sideboardButton.addListener(clickListener);
      pf cell;
      if (top) {
         cell = this.topTable.add(sideboardButton);
         // Each sideboard button is padded by 10 in its cell.
         cell.m = mn1.g.b(10.0F);
         cell.u();
      } else {
         cell = this.bottomTable.add(sideboardButton);
         cell.m = mn1.g.b(10.0F);
         cell.u();
      }

   }

   /**
    * Balls are placed row by row at index = columns × row + column, and the last row may be partly
    * filled. With 3 columns, ball 25 is at row 8, column 1, so x is one ball width and y is 8 ball
    * heights plus rowOffset (30).
    */
   public final void layoutBalls() {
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

            o5<rb0> balls = this.ballButtons;
            // clearActions drops any move still pending from an earlier layout before the new one
            // is queued.
            balls.get(index).clearActions();
            balls.get(index).addAction(k1.A(k1.o(balls.get(index).getWidth() * (float)column + 0.0F, balls.get(index).getHeight() * (float)row + (float)this.rowOffset, 0.4F, rd0.u)));
            ++column;
         }

         ++row;
      }
   }

   /**
    * Every sideboard button is dropped and only the close button is put back. Other buttons must
    * be added again through addSideboardButton.
    */
   public final void reset() {
      this.topTable.clearChildren();
      this.bottomTable.clearChildren();
      this.sideboardButtons.clear();
      pf cell = this.topTable.add(this.closeButton);
      cell.m = mn1.g.b(10.0F);
      cell.u();
      this.layoutBalls();
      // reset also forces light mode.
      this.setDarkMode(false);
   }

   public final void setDarkMode(boolean darkMode) {
      StringBuilder message = new StringBuilder();
      message.append("setDarkmod575e: ");
      message.append(darkMode);
      PrintStream out = System.out;
      out.println(message.toString());
      this.darkMode = darkMode;
      if (this.darkMode) {
         this.toolbar.setBackground(MainScreen.atlas.r("toolbarMathTableDarkMode"));
         this.mainTable.background(MainScreen.atlas.y("boxWhite"));
         this.mainTable.setColor(xh.i("272a35"));
         this.boxImage.setColor(xh.i("303030"));
      } else {
         this.toolbar.setBackground(MainScreen.atlas.r("toolbarMathTable"));
         this.mainTable.background(MainScreen.atlas.y("boxWhite"));
         this.mainTable.setColor(xh.i("a4b6f1"));
         // In light mode the box color differs from the 202020 set in the constructor.
         this.boxImage.setColor(xh.i("119639"));
      }

   }

   /**
    * Flips ballsEnabled and disables or enables every ball button to match.
    */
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

      for(int index = 0; index < this.ballButtons.r; ++index) {
         // XOR with true negates the value, so buttons are disabled whenever ballsEnabled is
         // false.
         this.ballButtons.get(index).setDisabled(this.ballsEnabled ^ true);
      }

   }
}
