/*
 * Builds a full-screen overlay that shows store and status messages and, for purchase and
 * confirmation requests, holds the buy button behind a small drag puzzle. showDialog empties the
 * message table, fills it according to a numeric dialog id, wraps the table and close button in a
 * fresh dialogGroup and queues its actions; closeDialog later animates that same group, so it
 * relies on showDialog having built the group first. For ids 0 and 8, shuffleFruits stores one of
 * four fruit names in correctName and writes it into the prompt, each fruit's touch listener lets
 * the player drag it, and isDroppedOnTarget enables the buy button only when the named fruit
 * overlaps targetBox. The nested BuyListener and ConfirmListener act on release only while that
 * button is enabled, then start a purchase, confirm a product or switch to a status dialog.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;

/**
 * Extends ActorGroup so the backdrop and the dialog can be added as children and the whole overlay
 * scaled and positioned as one actor.
 */
public final class FruitGameDialog extends ActorGroup {
   public final GameApp game;
   /**
    * Design width and height copied from GameApp; the backdrop, the overlay and dialogGroup are
    * all sized to them and centred using half of them.
    */
   public final int width;
   public final int height;

   public final GameSettings2 settings;

   public final ProductIdMap skin;

   /**
    * Product ids parsed from a restore result for id 9; cleared at the start of each restore so
    * entries from an earlier call do not remain.
    */
   public final ObjectArray<String> purchasedItems = new ObjectArray<String>();

   /**
    * Shared by every dialog id: each showDialog call rewrites its text and adds it again to the
    * emptied table.
    */
   public final TextLabel messageLabel;
   public final ButtonTable dialogTable;
   /**
    * Added to the table only for ids 2, 15 and 6; showDialog clears its actions on every call.
    */
   public final ImageActor spinner;

   /**
    * languageId picks the translation table and the buy-button style; regionId is what
    * strings.translate receives, and showDialog reloads both on each call.
    */
   public int languageId;
   public int regionId;
   /**
    * Candidate names for shuffleFruits; each entry equals the name one fruit actor receives
    * through setName, which is what isDroppedOnTarget compares against.
    */
   public String[] fruitNames;

   public final ImageActor appleActor;
   public final ImageActor bananaActor;
   public final ImageActor watermelonActor;
   public final ImageActor pineappleActor;
   public final ImageActor backdrop;
   public final ButtonTable fruitTable;
   /**
    * Drop zone placed in the same inner group as the fruits, so its getX and getY share a
    * coordinate space with theirs in the overlap test.
    */
   public final rb0 targetBox;

   /**
    * Resting positions recorded right after the constructor lays out the fruits; a fruit released
    * off the target, or matched in closeDialog, is sent back to one of these.
    */
   public final Vector2 pineappleOrigin = new Vector2();
   public final Vector2 bananaOrigin = new Vector2();
   public final Vector2 watermelonOrigin = new Vector2();
   public final Vector2 appleOrigin = new Vector2();
   /**
    * Receives the touched fruit's position on each touchDown.
    */
   public final Vector2 dragStartPos = new Vector2();

   /**
    * dragBounds follows the dragged fruit and is sized from the watermelon; targetBounds mirrors
    * targetBox and is reset to its position in closeDialog and at the end of showDialog.
    */
   public final FrameCounter dragBounds;
   public final FrameCounter targetBounds;

   /**
    * Last fruit touched; it stays set after release and closeDialog reads its name to pick an
    * origin. Null until the first touchDown.
    */
   public ImageActor draggedActor = null;

   /**
    * Disabled whenever a puzzle dialog opens and enabled only by isDroppedOnTarget; its listener
    * is replaced for ids 0 and 8.
    */
   public final rb0 buyButton;
   public final rb0 closeButton;

   /**
    * Set by shuffleFruits to one of fruitNames and read by isDroppedOnTarget; until the first
    * shuffle it holds no fruit name.
    */
   public String correctName = "";
   /**
    * Result of the last overlap test that passed the name check; cleared again in closeDialog.
    */
   public boolean overlapping = false;
   /**
    * Created anew by each showDialog call that reaches the shared tail; null before that, and
    * closeDialog dereferences it.
    */
   public ActorGroup dialogGroup;

   public FruitGameDialog(GameApp game, GameSettings2 settings) {
      this.game = game;
      this.settings = settings;
      this.width = GameApp.designWidth;
      this.height = GameApp.designHeight;
      this.skin = game.skin;

      // Both ids start from the preferences code; parseInt throws NumberFormatException if that
      // code is not a decimal integer. showDialog later reloads languageId the same way but takes
      // regionId from settings.language instead.
      this.regionId = this.languageId = Integer.parseInt(game.preferences.languageCode);

      this.fruitNames = new String[]{"apple", "banana", "pineapple", "watermelon"};

      this.dialogTable = new ButtonTable();
      this.dialogTable.setBackground(new Drawable2(this.skin.premiumSettings));
      // Initial placement only; showDialog resizes and recentres the table for each dialog id.
      this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);

      // Prompt from the dragToContinue entry; shuffleFruits overwrites it with the chosen fruit
      // name before a puzzle is shown.
      String text = this.game.strings.translate(this.regionId, "dragToContinue");
      this.messageLabel = new TextLabel(text, this.skin.premiumSkuHolder);
      this.messageLabel.setColor(Color.h);
      this.messageLabel.setAlignment(1, 1);
      this.messageLabel.setWrap(true);

      this.spinner = new ImageActor(this.skin.cerdasTierH);
      this.appleActor = new ImageActor(this.skin.cerdasSkuM);
      this.appleActor.setName("apple");
      this.appleActor.setOrigin(1);
      // Each fruit gets the same three-step listener: touchDown records the start position, raises
      // the fruit and marks it as draggedActor; touchDragged moves it with the pointer; touchUp
      // either settles it on the target or returns it to its origin.
      this.appleActor.addListener(new ah() {
         // Returns the base handler's result, which decides whether the drag and release events
         // that follow reach this listener.
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            FruitGameDialog.this.setTargetHighlight(true);
            Vector2 start = dragStartPos;
            float startX = appleActor.getX();
            float startY = appleActor.getY();
            start.q = startX;
            start.r = startY;
            // toFront draws the fruit above its siblings, including the target box, while it is
            // dragged.
            appleActor.toFront();
            FruitGameDialog.this.draggedActor = appleActor;
            return super.touchDown(event, x, y, pointer, button);
         }

         @Override
         public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            // x and y are the touch point in the fruit's own coordinates, so adding them to getX
            // and getY moves toward the pointer; subtracting half the height keeps the fruit's
            // vertical middle under the finger. A fruit at y 70, 50 high, touched at local y 40
            // moves to 70 + 40 - 25 = 85.
            FruitGameDialog.this.appleActor.setPosition(ActorAlignX.alignX(appleActor, 2.0F, appleActor.getX() + x), appleActor.getY() + y - appleActor.getHeight() / 2.0F);
            // dragBounds takes the fruit's parent-local position.
            dragBounds.x = appleActor.getX();
            dragBounds.y = appleActor.getY();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            // The highlight stops on every release, whether or not the drop counts.
            FruitGameDialog.this.setTargetHighlight(false);
            // isDroppedOnTarget also enables or disables the buy button, so this call is what arms
            // the purchase.
            if (FruitGameDialog.this.isDroppedOnTarget(appleActor)) {
               // Correct drop: the action gets a point derived from targetBox's position through
               // the alignment helpers instead of the fruit's origin.
               appleActor.addAction(Actions.n(ActorAlignX.alignX(appleActor, 2.0F, ActorCenterX.centerX(targetBox, 2.0F, targetBox.getX())), ComponentFactory2.alignY(targetBox, 2.0F, targetBox.getY()) - appleActor.getHeight() / 2.0F));
            } else {
               // Wrong fruit or a miss: the action gets the apple's origin stored by the
               // constructor layout.
               appleActor.addAction(Actions.o(appleOrigin.q, appleOrigin.r, 0.3F, Interpolation.m));
            }
         }
      });

      // Full-screen backdrop behind the dialog; showDialog and closeDialog each queue an action on
      // it when the dialog opens and closes.
      this.backdrop = new ImageActor(this.skin.skuStore);
      this.backdrop.setColor(Color.i);
      this.backdrop.setSize((float) this.width, (float) this.height);
      this.backdrop.addAction(Actions.c(0.0F));

      this.bananaActor = new ImageActor(this.skin.cerdasSkuN);
      this.bananaActor.setName("banana");
      this.bananaActor.addListener(new ah() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Vector2 start = dragStartPos;
            float startX = bananaActor.getX();
            float startY = bananaActor.getY();
            start.q = startX;
            start.r = startY;
            bananaActor.toFront();
            FruitGameDialog.this.draggedActor = bananaActor;
            FruitGameDialog.this.setTargetHighlight(true);
            return super.touchDown(event, x, y, pointer, button);
         }

         @Override
         public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            FruitGameDialog.this.bananaActor.setPosition(ActorAlignX.alignX(bananaActor, 2.0F, bananaActor.getX() + x), bananaActor.getY() + y - bananaActor.getHeight() / 2.0F);
            dragBounds.x = bananaActor.getX();
            dragBounds.y = bananaActor.getY();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            FruitGameDialog.this.setTargetHighlight(false);
            if (FruitGameDialog.this.isDroppedOnTarget(bananaActor)) {
               bananaActor.addAction(Actions.n(ActorAlignX.alignX(bananaActor, 2.0F, ActorCenterX.centerX(targetBox, 2.0F, targetBox.getX())), ComponentFactory2.alignY(targetBox, 2.0F, targetBox.getY()) - bananaActor.getHeight() / 2.0F));
            } else {
               bananaActor.addAction(Actions.o(bananaOrigin.q, bananaOrigin.r, 0.3F, Interpolation.m));
            }
         }
      });

      this.pineappleActor = new ImageActor(this.skin.cerdasSkuP);
      this.pineappleActor.setName("pineapple");
      this.pineappleActor.addListener(new ah() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Vector2 start = dragStartPos;
            float startX = pineappleActor.getX();
            float startY = pineappleActor.getY();
            start.q = startX;
            start.r = startY;
            pineappleActor.toFront();
            FruitGameDialog.this.draggedActor = pineappleActor;
            FruitGameDialog.this.setTargetHighlight(true);
            FruitGameDialog.this.setTargetHighlight(true);
            return super.touchDown(event, x, y, pointer, button);
         }

         @Override
         public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            FruitGameDialog.this.pineappleActor.setPosition(ActorAlignX.alignX(pineappleActor, 2.0F, pineappleActor.getX() + x), pineappleActor.getY() + y - pineappleActor.getHeight() / 2.0F);
            dragBounds.x = pineappleActor.getX();
            dragBounds.y = pineappleActor.getY();
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            FruitGameDialog.this.setTargetHighlight(false);
            if (FruitGameDialog.this.isDroppedOnTarget(pineappleActor)) {
               pineappleActor.addAction(Actions.n(ActorAlignX.alignX(pineappleActor, 2.0F, ActorCenterX.centerX(targetBox, 2.0F, targetBox.getX())), ComponentFactory2.alignY(targetBox, 2.0F, targetBox.getY()) - pineappleActor.getHeight() / 2.0F));
            } else {
               pineappleActor.addAction(Actions.o(pineappleOrigin.q, pineappleOrigin.r, 0.3F, Interpolation.m));
            }
         }
      });

      this.watermelonActor = new ImageActor(this.skin.cerdasSkuO);
      this.watermelonActor.setName("watermelon");
      this.watermelonActor.addListener(new ah() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Vector2 start = dragStartPos;
            float startX = watermelonActor.getX();
            float startY = watermelonActor.getY();
            start.q = startX;
            start.r = startY;
            watermelonActor.toFront();
            FruitGameDialog.this.draggedActor = watermelonActor;
            FruitGameDialog.this.setTargetHighlight(true);
            FruitGameDialog.this.setTargetHighlight(true);
            return super.touchDown(event, x, y, pointer, button);
         }

         @Override
         public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            // Unlike the other fruits, the watermelon's dragBounds come from
            // localToStageCoordinates of a freshly created vector, so they are in stage
            // coordinates rather than the parent's.
            FruitGameDialog.this.watermelonActor.setPosition(ActorAlignX.alignX(watermelonActor, 2.0F, watermelonActor.getX() + x), watermelonActor.getY() + y - watermelonActor.getHeight() / 2.0F);
            Vector2 floatVector = new Vector2();
            dragBounds.x = watermelonActor.localToStageCoordinates(floatVector).q;
            dragBounds.y = watermelonActor.localToStageCoordinates(floatVector).r;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            FruitGameDialog.this.setTargetHighlight(false);
            if (FruitGameDialog.this.isDroppedOnTarget(watermelonActor)) {
               watermelonActor.addAction(Actions.n(ActorAlignX.alignX(watermelonActor, 2.0F, ActorCenterX.centerX(targetBox, 2.0F, targetBox.getX())), ComponentFactory2.alignY(targetBox, 2.0F, targetBox.getY()) - watermelonActor.getHeight() / 2.0F));
            } else {
               watermelonActor.addAction(Actions.o(watermelonOrigin.q, watermelonOrigin.r, 0.3F, Interpolation.m));
            }
         }
      });
      // Inner group holding the fruits and the target, set as the single expanding, filling cell
      // of fruitTable so all five actors share one coordinate space.
      ActorGroup actorGroup = new ActorGroup();
      this.fruitTable = new ButtonTable();
      ConstraintStyle constraintStyle = fruitTable.add(actorGroup);
      constraintStyle.expand();
      constraintStyle.fill();
      this.fruitTable.setSize(300.0F, 120.0F);
      // Two-by-two grid with 20 units of spacing: pineapple at the origin, banana to its right,
      // apple above the pineapple, watermelon right of the apple and above the banana. With every
      // fruit 60 wide and 50 high, banana sits at x 80, apple at y 70 and watermelon at (80, 70).
      this.pineappleActor.setPosition(0.0F, 0.0F);
      float pineappleX = pineappleActor.getX();
      float pineappleY = pineappleActor.getY();
      // Each origin is captured straight after its fruit is placed; shuffleFruits repeats the same
      // layout without touching these vectors.
      this.pineappleOrigin.q = pineappleX;
      this.pineappleOrigin.r = pineappleY;
      float x = pineappleActor.getX() + 20.0F;
      float bananaLocalX = pineappleActor.getWidth() + x;
      this.bananaActor.setPosition(bananaLocalX, 0.0F);
      float bananaX = bananaActor.getX();
      float bananaY = bananaActor.getY();
      this.bananaOrigin.q = bananaX;
      this.bananaOrigin.r = bananaY;
      float pineappleBottom = pineappleActor.getY();
      this.appleActor.setPosition(0.0F, pineappleActor.getHeight() + pineappleBottom + 20.0F);
      float appleX = appleActor.getX();
      float appleY = appleActor.getY();
      this.appleOrigin.q = appleX;
      this.appleOrigin.r = appleY;
      this.watermelonActor.setPosition(appleActor.getX() + 20.0F + appleActor.getWidth(), bananaActor.getY() + bananaActor.getHeight() + 20.0F);
      float watermelonX = watermelonActor.getX();
      float watermelonY = watermelonActor.getY();
      this.watermelonOrigin.q = watermelonX;
      this.watermelonOrigin.r = watermelonY;
      this.targetBox = new rb0(this.skin.animalSkuS);
      // Target sits 100 units right of the banana on the bottom row; with the sizes above its x is
      // 80 + 60 + 100 = 240.
      this.targetBox.setPosition(bananaActor.getWidth() + bananaActor.getX() + 100.0F, 0.0F);
      this.targetBox.setTransform(true);
      this.targetBox.setOrigin(1);
      actorGroup.addActor(this.pineappleActor);
      actorGroup.addActor(this.bananaActor);
      actorGroup.addActor(this.appleActor);
      actorGroup.addActor(this.watermelonActor);
      actorGroup.addActor(this.targetBox);
      actorGroup.setSize(300.0F, 100.0F);
      // Both bounds take their width and height once here; afterwards only their x and y change.
      this.dragBounds = new FrameCounter();
      this.dragBounds.width = this.watermelonActor.getWidth();
      this.dragBounds.height = this.watermelonActor.getHeight();
      this.targetBounds = new FrameCounter();
      this.targetBounds.width = this.targetBox.getWidth();
      this.targetBounds.height = this.targetBox.getHeight();
      this.targetBounds.x = this.targetBox.getX();
      this.targetBounds.y = this.targetBox.getY();
      // Language 0 gets one button style and every other language the other; showDialog repeats
      // this choice because the language can change between calls.
      if (this.languageId == 0) {
         this.buyButton = new rb0(this.skin.animalSkuQ);
      } else {
         this.buyButton = new rb0(this.skin.animalSkuR);
      }

      this.closeButton = new rb0(this.skin.animalSkuY);
      // Release runs closeDialog before the base handler; closeDialog needs dialogGroup from an
      // earlier showDialog.
      this.closeButton.addListener(new ah() {
         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            FruitGameDialog.this.closeDialog();
            super.touchUp(event, x, y, pointer, button);
         }
      });
      this.setOrigin(1);
      this.setSize((float) this.width, (float) this.height);
      // Initial table content matches the puzzle layout; showDialog clears and rebuilds it on
      // every call.
      this.dialogTable.add(this.messageLabel).applyRow();
      ConstraintStyle fruitCell = this.dialogTable.add(this.fruitTable);
      fruitCell.setHorizontal(this.fruitTable.getWidth());
      fruitCell.setVertical(this.fruitTable.getHeight());
      fruitCell.paddingLeft = ((Value.g) null).b(15.0F);
      fruitCell.applyRow();
      this.dialogTable.add(this.buyButton).setPaddingLeft(15.0F);
      this.dialogTable.setSize(480.0F, 300.0F);
      this.dialogTable.setOrigin(1);
      this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.getWidth() / 2.0F), this.getHeight() / 2.0F - this.dialogTable.getHeight() / 2.0F);
      // The close button's right and top edges line up with the table's: with a 480-wide table at
      // x 160 and a 40-wide button, x = 160 + 480 - 40 = 600.
      this.closeButton.setPosition(this.dialogTable.getX() + this.dialogTable.getWidth() - this.closeButton.getWidth(), this.dialogTable.getY() + this.dialogTable.getHeight() - this.closeButton.getHeight());
      // The backdrop is added first so it draws beneath the table and the close button.
      this.addActor(this.backdrop);
      this.addActor(this.dialogTable);
      this.addActor(this.closeButton);
   }

   /**
    * true queues an action on targetBox composed from the values 0.95 and 1.0; false sets its
    * scale back to 1 and clears its actions so nothing queued by the true branch keeps running.
    * Fruits pass true on touchDown and false on touchUp.
    */
   public final void setTargetHighlight(boolean highlight) {
      Actor targetActor = this.targetBox;

      if (highlight) {
         targetActor.addAction(Actions.k(Actions.B(Actions.y(0.95F, 0.95F, 0.3F, Interpolation.m), Actions.y(1.0F, 1.0F, 0.4F, Interpolation.m))));
      } else {
         targetActor.setScale(1.0F);
         targetActor.clearActions();
      }
   }

   /**
    * Picks the name the player must drag, puts every fruit back in its grid slot and writes the
    * prompt. It must run before a puzzle is shown because isDroppedOnTarget reads correctName; the
    * index comes from GameApp.fontFactory.nextInt over 0 and the array length.
    */
   public final void shuffleFruits() {
      int rand = GameApp.fontFactory.nextInt(0, this.fruitNames.length);
      this.correctName = this.fruitNames[rand];
      // Same layout formula as the constructor, so a fruit left on the target in the previous
      // round returns to the position its origin vector holds, as long as its size has not
      // changed.
      this.pineappleActor.setPosition(0.0F, 0.0F);
      float bananaX = this.pineappleActor.getX() + 20.0F;
      float bananaWidth = this.pineappleActor.getWidth() + bananaX;
      this.bananaActor.setPosition(bananaWidth, 0.0F);
      float bananaHeight = this.pineappleActor.getY() + this.pineappleActor.getHeight() + 20.0F;
      this.appleActor.setPosition(0.0F, bananaHeight);
      float appleX = this.appleActor.getX() + 20.0F;
      float appleWidth = this.appleActor.getWidth() + appleX;
      float appleHeight = this.bananaActor.getY() + this.bananaActor.getHeight() + 20.0F;
      this.watermelonActor.setPosition(appleWidth, appleHeight);
      // Language 0 reads translation 3 and other languages translation 0; correctFigure in that
      // text becomes the chosen English name.
      if (this.languageId == 0) {
         this.messageLabel.setText(this.game.strings.translate(3, "dragToContinue").replace("correctFigure", this.correctName));
         // the Spanish text still carries the English fruit names, swap them in
         String text = this.messageLabel.text.toString().replace("pineapple", "la piña").replace("apple", "la manzana").replace("banana", "el plátano").replace("watermelon", "la sandía");
         this.messageLabel.setText(text);
      } else {
         this.messageLabel.setText(this.game.strings.translate(0, "dragToContinue").replace("correctFigure", this.correctName));
      }

   }

   /**
    * Hides the dialog: sends the last dragged fruit back if its name matches one of four
    * translated words, queues the closing actions on backdrop and dialogGroup, and resets
    * targetBounds and overlapping. dialogGroup must already exist, so this needs a prior
    * showDialog that reached the shared tail.
    */
   public final void closeDialog() {
      App.logger.log("IAB", "closeDialog()");
      if (this.draggedActor != null) {
         // Each check compares the fruit's name, ignoring case, with a word translated for
         // regionId: star uses the apple origin, love the pineapple, circle the banana and
         // triangle the watermelon. A match queues a sequence built from that origin, then 0.7
         // values, then 1.0 values; the checks are separate ifs, so more than one can match.
         if (this.draggedActor.getName().equalsIgnoreCase(this.game.strings.translate(this.regionId, "star"))) {
            this.draggedActor.addAction(Actions.C(Actions.o(this.appleOrigin.q, this.appleOrigin.r, 0.0F, (Interpolation)null), Actions.y(0.7F, 0.7F, 0.0F, (Interpolation)null), Actions.y(1.0F, 1.0F, 0.4F, Interpolation.m)));
         }

         if (this.draggedActor.getName().equalsIgnoreCase(this.game.strings.translate(this.regionId, "love"))) {
            this.draggedActor.addAction(Actions.C(Actions.o(this.pineappleOrigin.q, this.pineappleOrigin.r, 0.0F, (Interpolation)null), Actions.y(0.7F, 0.7F, 0.0F, (Interpolation)null), Actions.y(1.0F, 1.0F, 0.4F, Interpolation.m)));
         }

         if (this.draggedActor.getName().equalsIgnoreCase(this.game.strings.translate(this.regionId, "circle"))) {
            this.draggedActor.addAction(Actions.C(Actions.o(this.bananaOrigin.q, this.bananaOrigin.r, 0.0F, (Interpolation)null), Actions.y(0.7F, 0.7F, 0.0F, (Interpolation)null), Actions.y(1.0F, 1.0F, 0.4F, Interpolation.m)));
         }

         if (this.draggedActor.getName().equalsIgnoreCase(this.game.strings.translate(this.regionId, "triangle"))) {
            this.draggedActor.addAction(Actions.C(Actions.o(this.watermelonOrigin.q, this.watermelonOrigin.r, 0.0F, (Interpolation)null), Actions.y(0.7F, 0.7F, 0.0F, (Interpolation)null), Actions.y(1.0F, 1.0F, 0.4F, Interpolation.m)));
         }
      }

      this.backdrop.addAction(Actions.d(0.0F, 0.35F, Interpolation.j));
      // The chain ends in a runnable that sets the whole overlay's scale to 0 after the group's
      // earlier steps; showDialog sets it back to 1.
      this.dialogGroup.addAction(Actions.D(Actions.y(0.8F, 0.8F, 0.2F, Interpolation.j), Actions.y(0.0F, 0.0F, 0.0F, Interpolation.j), Actions.f(0.35F), Actions.w(new Runnable() {
         @Override
         public void run() {
            FruitGameDialog.this.setScale(0.0F);
         }
      })));
      // targetBounds returns to the target's resting position and overlapping is cleared, so the
      // next puzzle starts with no drop registered.
      float targetX = this.targetBox.getX();
      float targetY = this.targetBox.getY();
      this.targetBounds.x = targetX;
      this.targetBounds.y = targetY;
      this.overlapping = false;
   }

   /**
    * Returns true only when the actor is the fruit named by correctName and its rectangle overlaps
    * targetBox's; both share the inner group, so their getX and getY are comparable. A name
    * mismatch returns false before touching overlapping or the buy button, so dropping a wrong
    * fruit leaves the button as the last correct attempt set it.
    */
   public final boolean isDroppedOnTarget(ImageActor actor) {
      if (!actor.getName().equalsIgnoreCase(this.correctName)) {
         System.out.println("actor.getName() " + actor.getName());
         System.out.println("correctFigure.getName() " + this.correctName);
         return false;
      } else if (!(actor.getX() + actor.getWidth() > this.targetBox.getX())) {
         this.overlapping = false;
         this.buyButton.setDisabled(true);
         System.out.println("actor.isOverlapping() " + this.overlapping);
         return false;
      } else {
         System.out.println("1");
         if (!(actor.getX() < this.targetBox.getX() + this.targetBox.getWidth())) {
            this.overlapping = false;
            this.buyButton.setDisabled(true);
            System.out.println("actor.isOverlapping() " + this.overlapping);
            return false;
         } else {
            System.out.println("2");
            // The vertical checks mirror the horizontal ones; all comparisons are strict, so
            // rectangles that only touch at an edge count as a miss.
            if (!(actor.getY() < this.targetBox.getY() + this.targetBox.getHeight())) {
               this.overlapping = false;
               this.buyButton.setDisabled(true);
               System.out.println("actor.isOverlapping() " + this.overlapping);
               return false;
            } else {
               System.out.println("3");
               if (!(actor.getY() + actor.getHeight() > this.targetBox.getY())) {
                  this.overlapping = false;
                  this.buyButton.setDisabled(true);
                  System.out.println("actor.isOverlapping() " + this.overlapping);
                  return false;
               } else {
                  // Only overlapping rectangles reach here; enabling the buy button is what lets
                  // BuyListener or ConfirmListener act.
                  this.overlapping = true;
                  this.buyButton.setDisabled(false);
                  return true;
               }
            }
         }
      }
   }

   /**
    * Builds and shows the dialog for dialogId; update carries a product id for ids 0 and 8,
    * message text for 5, a '#'-separated id list for 9 and extra text for 1 and 10. Nothing
    * happens unless settings.dialogEnabled is true. Id 14 only gets the common reset, so the table
    * is emptied but no group is rebuilt; every other id, including 0 and 8 whose blocks sit before
    * the id-14 check, ends in the shared tail that regroups and shows the overlay.
    */
   public final void showDialog(int dialogId, String update) {
      String shownText = update;
      App.logger.log("IAB", "showDialogAndUpdate: " + dialogId);
      if (this.settings.dialogEnabled) {
         // Language, region and fruit names are reloaded on each call so a change since the last
         // dialog takes effect; pack resizes the button to its newly chosen style.
         int language = Integer.parseInt(this.game.preferences.languageCode);
         this.languageId = language;
         this.regionId = this.settings.language;
         this.fruitNames = new String[]{"apple", "banana", "pineapple", "watermelon"};
         if (language == 0) {
            System.out.println(language);
            this.buyButton.setStyle(this.skin.animalSkuQ);
            this.buyButton.pack();
         } else {
            System.out.println(language);
            this.buyButton.setStyle(this.skin.animalSkuR);
            this.buyButton.pack();
         }

         // Emptying the table lets each id add only its own cells; clearing the spinner's actions
         // keeps an earlier wait dialog's action from carrying over.
         this.dialogTable.clearChildren();
         this.spinner.clearActions();
         this.messageLabel.setWrap(true);
         this.setOrigin(1);
         // purchase guarded by the fruit puzzle
         if (dialogId == 0) {
            // Puzzle dialogs are 300 high to fit label, fruit table and button; the message-only
            // dialogs below use 240.
            this.dialogTable.setSize(445.0F, 300.0F);
            this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
            // Removing old listeners keeps a BuyListener or ConfirmListener from an earlier dialog
            // from also firing; the button stays disabled until isDroppedOnTarget sees the named
            // fruit on the target.
            this.buyButton.clearListeners();
            this.buyButton.setDisabled(true);
            this.buyButton.addListener(new BuyListener(update));
            System.out.println(this.buyButton.b);
            // Picks a new correct fruit and resets the fruit positions each time the puzzle opens.
            this.shuffleFruits();
            ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
            // The label cell is 40 narrower than the table, 445 - 40 = 405, leaving a margin
            // around wrapped text.
            labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
            labelCell.applyRow();
            ConstraintStyle fruitCell = this.dialogTable.add(this.fruitTable);
            fruitCell.setHorizontal(this.fruitTable.getWidth());
            fruitCell.setVertical(this.fruitTable.getHeight());
            fruitCell.paddingLeft = ((Value.g) null).b(15.0F);
            fruitCell.applyRow();
            this.dialogTable.add(this.buyButton).setPaddingLeft(15.0F);
            this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
         }

         // confirmation guarded by the fruit puzzle
         if (dialogId == 8) {
            this.dialogTable.setSize(445.0F, 300.0F);
            this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
            this.buyButton.clearListeners();
            this.buyButton.setDisabled(true);
            // Same puzzle as id 0, but a successful drop arms App.purchaseHandler.confirm instead
            // of a purchase.
            this.buyButton.addListener(new ConfirmListener(update));
            this.shuffleFruits();
            ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
            labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
            labelCell.applyRow();
            ConstraintStyle fruitCell = this.dialogTable.add(this.fruitTable);
            fruitCell.setHorizontal(this.fruitTable.getWidth());
            fruitCell.setVertical(this.fruitTable.getHeight());
            fruitCell.paddingLeft = ((Value.g) null).b(15.0F);
            fruitCell.applyRow();
            this.dialogTable.add(this.buyButton).setPaddingLeft(15.0F);
            this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
         }

         // Each id below adds its own content, and every id other than 14 then reaches the shared
         // tail at the end of this block.
         if (dialogId != 14) {
            // purchase failed
            if (dialogId == 1) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               // Language 0 gets the translated error title and other languages a fixed English
               // one; update follows on the next line.
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "purchaseError") + "\n" + update : "Purchasing Error:\n" + update);
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
            }

            // purchase cancelled
            if (dialogId == 7) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "purchaseCancelled") : this.game.strings.translate(0, "purchaseCancelled"));
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
            }

            // free text message
            if (dialogId == 5) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               // update is shown exactly as passed, without translation.
               this.messageLabel.setText(update);
               this.dialogTable.add(this.messageLabel).applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
            }

            // no internet
            if (dialogId == 4) {
               App.logger.log("IAB", "showDialogAndUpdate(Store.NoInternet---- ");
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "pleaseWait") : this.game.strings.translate(0, "pleaseWait"));
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               // This chain ends in a runnable that swaps the wait text for the no-internet text,
               // so the dialog first reads pleaseWait and then changes.
               this.addAction(Actions.E(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r), Actions.f(1.7F), Actions.w(new Runnable() {
                  @Override
                  public void run() {
                     FruitGameDialog.this.messageLabel.setText(FruitGameDialog.this.languageId == 0 ? FruitGameDialog.this.game.strings.translate(FruitGameDialog.this.regionId, "noInternet") : FruitGameDialog.this.game.strings.translate(0, "noInternet"));
                  }
               })));
            }

            // premium forever already active
            if (dialogId == 11) {
               App.logger.log("IAB", "showDialogAndUpdate(Store.PremiumForeverIsActive---- ");
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "premiumForeverIsActive") : this.game.strings.translate(0, "premiumForeverIsActive"));
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               // As with id 4, the runnable at the end of the chain replaces the text set above
               // with the no-internet text.
               this.addAction(Actions.E(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r), Actions.f(1.7F), Actions.w(new Runnable() {
                  @Override
                  public void run() {
                     FruitGameDialog.this.messageLabel.setText(FruitGameDialog.this.languageId == 0 ? FruitGameDialog.this.game.strings.translate(FruitGameDialog.this.regionId, "noInternet") : FruitGameDialog.this.game.strings.translate(0, "noInternet"));
                  }
               })));
            }

            // please wait
            if (dialogId == 2) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "pleaseWait") : this.game.strings.translate(0, "pleaseWait"));
               this.spinner.setOrigin(1);
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               ConstraintStyle spinnerCell = this.dialogTable.add(this.spinner);
               spinnerCell.paddingLeft = ((Value.g) null).b(20.0F);
               spinnerCell.center();
               spinnerCell.align(1);
               this.spinner.addAction(Actions.k(Actions.t(7.0F)));
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
            }

            // please wait while the receipt is verified
            if (dialogId == 15) {
               // Marks the billing manager as pending and verifying before the wait text and
               // spinner are laid out.
               AndroidLauncher launcher = this.game.launcher;
               launcher.billingManager.setPending(true);
               launcher.billingManager.setVerifying(true);
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "pleaseWait") : this.game.strings.translate(0, "pleaseWait"));
               this.spinner.setOrigin(1);
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               ConstraintStyle spinnerCell = this.dialogTable.add(this.spinner);
               spinnerCell.paddingLeft = ((Value.g) null).b(20.0F);
               spinnerCell.center();
               spinnerCell.align(1);
               this.spinner.addAction(Actions.k(Actions.t(7.0F)));
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               this.addAction(Actions.C(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r)));
            }

            // connection timed out, closes itself after a while
            if (dialogId == 6) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "pleaseWait") : this.game.strings.translate(0, "noInternet"));
               this.spinner.setOrigin(1);
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               ConstraintStyle spinnerCell = this.dialogTable.add(this.spinner);
               spinnerCell.paddingLeft = ((Value.g) null).b(20.0F);
               spinnerCell.center();
               spinnerCell.align(1);
               this.spinner.addAction(Actions.k(Actions.t(7.0F)));
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
               // closeDialog is reached through the runnable at the end of this chain, after the
               // step built from 10.0, with no button press needed.
               this.addAction(Actions.E(Actions.f(0.2F), Actions.m(-5.0F, 0.0F, 0.1F, (Interpolation)null), Actions.m(5.0F, 0.0F, 0.8F, Interpolation.r), Actions.f(10.0F), Actions.w(new Runnable() {
                  @Override
                  public void run() {
                     FruitGameDialog.this.closeDialog();
                  }
               })));
            }

            // purchase successful
            if (dialogId == 3) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "purchaseSuccessful") : this.game.strings.translate(0, "purchaseSuccessful"));
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
            }

            // Id 13 adds no content; it animates the current dialogGroup, and the shared tail
            // below still runs.
            if (dialogId == 13) {
               this.closeDialog();
            }

            // purchases restored, update holds the product ids separated by '#'
            if (dialogId == 9) {
               App.logger.log("IAB", "PurchaseRestored --->: " + update);
               // update must not be null here; an empty string skips parsing and shows NO
               // PURCHASES.
               this.purchasedItems.clear();
               if (!update.isEmpty() && update.length() != 0) {
                  String[] result = update.split("#");

                  // Each piece is trimmed and stored with a trailing newline, so for update "a#b"
                  // the list holds "a\n" and "b\n".
                  for (int i = 0; i < result.length; ++i) {
                     if (!this.purchasedItems.contains(result[i], false)) {
                        this.purchasedItems.add(result[i].trim() + "\n");
                     }
                  }

                  // The replace calls strip '#', brackets and comma-space separators from the
                  // list's string form, leaving one product id per line.
                  shownText = this.purchasedItems.toString().replace("#", "\n").replace("[", "").replace("]", "").replace(", ", "");
                  this.game.getPromoSkin();
                  // Runs only while the promo skin is not premium. The done sound plays if loaded,
                  // and the premium flag save sits inside that same check, so on platform 2 it is
                  // written only when the sound is found; restoreDone is set either way.
                  if (!this.game.getPromoSkin().premiumActive) {
                     if (AssetFactory.getLoaded(new StringBuilder(this.game.getSoundDirectory()), "/done", this.game, this.game.assets.manager, SoundEffect2.class) != null) {
                        ((SoundEffect2) AssetFactory.getLoaded(new StringBuilder(this.game.getSoundDirectory()), "/done", this.game, this.game.assets.manager, SoundEffect2.class)).play();
                        GameSettings gameSettings = this.game.gameSettings;
                        if (gameSettings != null && this.game.platformType == 2) {
                           gameSettings.premiumFlag = "1";
                           gameSettings.save();
                           gameSettings.listener.onPremiumChanged("");
                        }
                     }

                     this.game.restoreDone = true;
                  }
               } else {
                  shownText = "NO PURCHASES";
               }

               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               String restoredTitle = this.languageId == 0 ? this.game.strings.translate(this.regionId, "purchaseRestored") : this.game.strings.translate(0, "purchaseRestored");
               // Title and list are joined with a colon and a line break.
               this.messageLabel.setText(restoredTitle + ": \n" + shownText);
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
            }

            // store help
            if (dialogId == 12) {
               App.logger.log("IAB", "PurchaseRestored --->: " + shownText);
               shownText = !shownText.isEmpty() && shownText.length() != 0 ? shownText : "NO PURCHASES";
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               // Shows only the translated store help text.
               this.messageLabel.setText(this.languageId == 0 ? this.game.strings.translate(this.regionId, "storeHelp") : this.game.strings.translate(0, "storeHelp"));
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
            }

            // restore failed
            if (dialogId == 10) {
               this.dialogTable.setSize(445.0F, 240.0F);
               this.dialogTable.setPosition(ComponentFactory2.alignX(this.dialogTable, 2.0F, this.width / 2), (float) (this.height / 2) - this.dialogTable.getHeight() / 2.0F);
               String failedTitle = this.languageId == 0 ? this.game.strings.translate(this.regionId, "restoreFailed") : this.game.strings.translate(0, "restoreFailed");
               // The failure title is followed directly by update, with no separator.
               this.messageLabel.setText(failedTitle + shownText);
               ConstraintStyle labelCell = this.dialogTable.add(this.messageLabel);
               labelCell.setHorizontal(this.dialogTable.getWidth() - 40.0F);
               labelCell.applyRow();
               this.messageLabel.setScale(0.4F);
               this.messageLabel.addAction(Actions.y(1.0F, 1.0F, 0.6F, Interpolation.u));
            }

            float dialogX = this.dialogTable.getX();
            float dialogWidth = this.dialogTable.getWidth();
            float closeWidth = this.closeButton.getWidth();
            float dialogY = this.dialogTable.getY();
            float dialogHeight = this.dialogTable.getHeight();
            float closeHeight = this.closeButton.getHeight();
            // The close button again sits at the table's top-right corner: a 445-wide table at x
            // 100 with a 40-wide button gives x = 100 + 445 - 40 = 505.
            this.closeButton.setPosition(dialogX + dialogWidth - closeWidth, dialogY + dialogHeight - closeHeight);
            // A new group is built on every call, holding the table and close button so
            // closeDialog can animate both together.
            this.dialogGroup = new ActorGroup();
            this.dialogGroup.addActor(this.dialogTable);
            this.dialogGroup.addActor(this.closeButton);
            // The group starts at scale 0 and is sized to the whole design area before its action
            // chain is queued.
            this.dialogGroup.setScale(0.0F);
            float fullWidth = this.width;
            float fullHeight = this.height;
            this.dialogGroup.setSize(fullWidth, fullHeight);
            this.dialogGroup.setOrigin(1);
            float halfWidth = this.width / 2;
            float halfHeight = this.height / 2;
            // halfWidth comes from integer division: for an 800-wide design, 400 - 800 / 2 = 0,
            // but an odd width such as 801 gives 400 - 400.5 = -0.5.
            this.dialogGroup.setPosition(halfWidth - this.dialogGroup.getWidth() / 2.0F, halfHeight - this.dialogGroup.getHeight() / 2.0F);
            // Clearing all children and adding backdrop then group keeps the backdrop beneath the
            // dialog and drops the previous dialogGroup.
            this.clearChildren();
            this.setSize(fullWidth, fullHeight);
            this.addActor(this.backdrop);
            this.addActor(this.dialogGroup);
            this.setOrigin(1);
            // Scale goes back to 1 because closeDialog leaves the overlay at scale 0.
            this.setScale(1.0F);
            this.setPosition(halfWidth - this.getWidth() / 2.0F, halfHeight - this.getHeight() / 2.0F);
            this.messageLabel.setWrap(true);
            this.backdrop.addAction(Actions.d(0.6F, 0.25F, (Interpolation)null));
            // Backdrop listeners are removed each time a dialog opens.
            this.backdrop.clearListeners();
            float targetX = this.targetBox.getX();
            float targetY = this.targetBox.getY();
            this.targetBounds.x = targetX;
            this.targetBounds.y = targetY;
            this.setOrigin(1);
            this.dialogGroup.addAction(Actions.C(Actions.y(0.8F, 0.8F, 0.0F, (Interpolation)null), Actions.y(1.0F, 1.0F, 0.25F, Interpolation.j), Actions.w(new Runnable() {
               @Override
               public void run() {
               }
            })));
            // Reached for every shown id except 14.
            this.settings.setPendingDialog(-1);
         }
      }
   }

   /**
    * Release handler for puzzle id 8: when the button is enabled it plays the click sound if
    * loaded, passes the stored product id to App.purchaseHandler.confirm and closes the dialog; a
    * release on the disabled button does nothing beyond the base handler.
    */
   public final class ConfirmListener extends ah {
      public final String productId;

      public ConfirmListener(String prodId) {
         this.productId = prodId;
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
         super.touchUp(event, x, y, pointer, button);
         if (!buyButton.isDisabled()) {
            if (AssetFactory.getLoaded(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.manager, SoundEffect2.class) != null) {
               ((SoundEffect2) AssetFactory.getLoaded(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.manager, SoundEffect2.class)).play();
            }

            String productId = this.productId;
            App.purchaseHandler.confirm(productId);
            closeDialog();
         }
      }
   }

   /**
    * Release handler for puzzle id 0, acting only while the buy button is enabled. Platform 0
    * checks connectivity and then purchases at once; platform 1 first refuses an owned
    * auto-renewing subscription, checks connectivity and purchases from a queued runnable;
    * platform 2 refuses the owned subscription and purchases without a connectivity check. Each
    * route shows the wait dialog, id 2, before the purchase starts.
    */
   public final class BuyListener extends ah {
      public final String productId;

      public BuyListener(String prodId) {
         this.productId = prodId;
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
         super.touchUp(event, x, y, pointer, button);
         final String productId = this.productId;
         App.logger.log("IAB", "btBeliListener, producNO: " + productId);
         if (!buyButton.isDisabled()) {
            if (AssetFactory.getLoaded(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.manager, SoundEffect2.class) != null) {
               ((SoundEffect2) AssetFactory.getLoaded(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.manager, SoundEffect2.class)).play();
            }

            App.logger.log("IAB", "btBeliListener: " + game.platformType);
            // Offline on platform 0 shows id 4 and returns before any purchase.
            if (game.platformType == 0) {
               if (!game.launcher.isOnline()) {
                  showDialog(4, "");
                  App.logger.log("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                  return;
               }

               showDialog(2, "");
               settings.purchase(productId);
            }

            // platformType is read again before each branch; each is a separate if, so a single
            // release runs one branch as long as the value does not change during the call.
            int platform = game.platformType;
            if (platform == 1) {
               // Inside this branch platform is 1, so the ternary reads skuConfig.premiumOwned;
               // the same ternary in the platform 2 branch below reads proVersionOwned.
               AndroidLauncher launcher = game.launcher;
               // an active auto-renewing subscription cannot be bought again
               if ((platform == 2 ? launcher.skuConfig.proVersionOwned : launcher.skuConfig.premiumOwned)
                       && ("premiumSubscriptionAutoRenewalMonthlyID".equals(productId)
                       || "premium_subs_autorenewal_monthly".equals(productId)
                       || "premiumSubscriptionAutoRenewalYearlyID".equals(productId)
                       || "premium_subs_autorenewal_yearly".equals(productId))) {
                  // An owned subscription product shows the already-active dialog, id 11, and
                  // returns before the connectivity check or any purchase.
                  showDialog(11, "");
                  App.logger.log("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                  return;
               }

               if (!launcher.isOnline()) {
                  showDialog(4, "");
                  App.logger.log("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                  return;
               }

               showDialog(2, "");
               // The purchase runs from a runnable queued after the Actions.f(0.5F) step on
               // dialogTable, so it starts in a later action update, after showDialog(2) has
               // rebuilt the dialog.
               dialogTable.addAction(Actions.B(Actions.f(0.5F), Actions.w(new Runnable() {
                  @Override
                  public void run() {
                     settings.purchase(productId);
                  }
               })));
            }

            int platformAfter = game.platformType;
            // Platform 2 has no connectivity check before the wait dialog and purchase.
            if (platformAfter == 2) {
               if ((platformAfter == 2 ? game.launcher.skuConfig.proVersionOwned : game.launcher.skuConfig.premiumOwned)
                       && ("premiumSubscriptionAutoRenewalMonthlyID".equals(productId)
                       || "premium_subs_autorenewal_monthly".equals(productId)
                       || "premiumSubscriptionAutoRenewalYearlyID".equals(productId)
                       || "premium_subs_autorenewal_yearly".equals(productId))) {
                  showDialog(11, "");
                  App.logger.log("IAB", "showDialogAndUpdate(Store.NoInternet" + productId);
                  return;
               }

               showDialog(2, "");
               settings.purchase(productId);
            }
         }
      }
   }
}
