/*
 * Runs a drag-and-drop check. Four fruit images sit in a two-by-two grid beside a target box, and
 * the continue button unlocks only after the fruit named in the instruction label is dropped on
 * the box. The constructor builds the dialog and hides it at scale zero. resetLayout starts each
 * round: it regrids the fruits, picks the requested fruit through updateLabels, attaches the
 * continue callback and animates the dialog in. Each fruit's listener pulses the target while held
 * and asks checkOverlap on release whether to snap onto the box or slide home. closeDialog fades
 * the dialog out and then reports activity codes.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class FruitMatchDialog extends Group {
    /**
     * targetBoxBounds mirrors the target box rectangle: it is filled here and its position is
     * refreshed by closeDialog. correctFigure is the fruit name the user must drop; updateLabels
     * picks it and checkOverlap compares against it.
     */
    public final Rectangle targetBoxBounds; public String correctFigure = "";
    public final Image apple, banana, pineapple, watermelon;
    public final StoreSkinHolder skin;
    public final ImageButton targetBox; 
    /**
     * Last position of the dragged image, written on every drag event. Its width and height are
     * the watermelon's size.
     */
    public final Rectangle dragPosition; 
    /**
     * fruitNames is the pool correctFigure is drawn from. dragText keeps the translated
     * instruction template before the fruit name is inserted.
     */
    public final Group dialogGroup; public final Label instructionLabel; public final Image background; public final String[] fruitNames; public String dragText = "";    public final ImageButton continueButton;
    /**
     * Home positions, recorded right after the grid layout in the constructor. A release off the
     * target slides each fruit back to its own vector.
     */
    public final Vector2 pineapplePosition = new Vector2();
    public final Vector2 bananaPosition = new Vector2();
    public final Vector2 watermelonPosition = new Vector2();
    public final Vector2 applePosition = new Vector2();
    /**
     * Set on each touchDown to where the grabbed image was at that moment.
     */
    public final Vector2 dragStartPosition = new Vector2();
    /**
     * Last image touched. It stays set after release so closeDialog can put it back.
     */
    public Image selectedActor = null;
    public boolean isOverlapping = false;
    /**
     * Parsed from the UI language setting. Level 0 selects translated fruit names, Spanish label
     * replacements and continueButtonStyle; any other value selects the English variants.
     */
    public int level = 0;
    public final MainScreen gameContext;

    public FruitMatchDialog(MainScreen game) {
        this.gameContext = game;
        int width = MainScreen.designWidth; int height = MainScreen.designHeight;
        // parseInt throws NumberFormatException if uiLanguage is not an integer string.
        this.skin = game.storeSkinHolder; fruitNames = new String[]{"apple", "banana", "pineapple", "watermelon"}; level = Integer.parseInt(game.settings.uiLanguage);
        Table INT2 = new Table();
        INT2.setBackground(new NinePatchDrawable(skin.passcodeDialog));
        // Integer halves of the viewport size, used for centering
        float halfWidth = width / 2;
        // This first placement uses the panel's initial size. The panel is placed again once it
        // has its final 480 by 300 size.
        float buttonX = ComponentFactory2.computeX(INT2, 2.0F, halfWidth);
        float halfHeight = height / 2;
        float buttonY = halfHeight - INT2.getHeight() / 2.0F;
        INT2.setPosition(buttonX, buttonY); 
        instructionLabel = new Label(game.strings.translate(level, "dragToContinue"), skin.headerLabelStyle);
        instructionLabel.setFontScale(0.33F, 0.33F);
        instructionLabel.setColor(Color.DARK_GRAY);
        instructionLabel.setAlignment(1, 1);
        instructionLabel.setWrap(true); new Image(skin.loadingRainbow); apple = new Image(skin.applePasscode);

        if (level == 0) {
            apple.setName(game.strings.translate(level, "apple"));
        }
        // The apple ends up named "apple" whatever the level, replacing the translated name set
        // above. Origin 1 is libGDX's center alignment.
        apple.setName("apple");  apple.setOrigin(1);

        // Each fruit gets its own ClickListener with the same three handlers. They differ only in
        // which image and which home vector they use.
        apple.addListener(new ClickListener() {
            @Override
    public boolean touchDown(InputEvent touchEvent, float x, float y, int pointer, int button) {
       // Starts the target's endless pulse while the fruit is held; touchUp stops it.
       highlightTarget(true);
        dragStartPosition.x = apple.getX();
        dragStartPosition.y = apple.getY();
        // toFront draws the grabbed image above its siblings while it is dragged.
        apple.toFront();
        selectedActor = apple;
        // Returning ClickListener's result lets it decide whether this listener receives the
        // following drag and up events.
        return super.touchDown(touchEvent, x, y, pointer, button);
       
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        ImageButton target = targetBox;
       	highlightTarget(false);
        Image selectedActor = apple;

        // Passes only for the requested fruit lying over the box. checkOverlap also enables or
        // disables the continue button as a side effect.
        if (checkOverlap(selectedActor)) {
            // Move the apple onto the target box
            float centerX = ActorCenterX.of(target, 2.0F, target.getX());
    float clampedX = ActorAlignX.alignX(selectedActor, 2.0F, centerX);
            float newY = ComponentFactory2.computeY(target, 2.0F, target.getY()) - selectedActor.getHeight() / 2.0F;
            // moveTo without a duration completes on the next act, so the snap onto the box
            // happens at once.
            Action moveAction = Actions.moveTo(clampedX, newY);
            selectedActor.addAction(moveAction);
        } else {
            // Not on the target: move back to the starting position
            Vector2 resetPosition = applePosition;
            // Slides back to the home recorded in the constructor over 0.3 seconds.
            Action resetAction = Actions.moveTo(
                resetPosition.x, 
                resetPosition.y, 
                0.3F, 
                Interpolation.smooth
            );
            selectedActor.addAction(resetAction);
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);

        // Update the position of the dragged actor
        float deltaX = apple.getX() + x;
        apple.setPosition(
            ActorAlignX.alignX(apple, 2.0F, deltaX),
            y + apple.getY() - apple.getHeight() / 2.0F
        );

        // Track the dragged position
        Rectangle position = dragPosition;
        float posX = apple.getX();
        float posY = apple.getY();
        position.x = posX;
        position.y = posY;
    }
        });
        // Full-screen backdrop behind the panel, made translucent by the alpha action below.
        background = new Image(skin.storeBackground);

        background.setColor(Color.WHITE);
        background.setSize(width, height);
        
        // Alpha 0.8 with no duration takes effect on the next act. closeDialog fades it to 0 and
        // resetLayout brings it back to 0.8.
        background.addAction(Actions.alpha(0.8f));
        banana = new Image(skin.bananaPasscode);
        if (level == 0) banana.setName(game.strings.translate(level, "banana")); else banana.setName("banana");

// Same handlers as the apple's, using bananaPosition as the home.
banana.addListener(new ClickListener() {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dragStartPosition.x = banana.getX();
        dragStartPosition.y = banana.getY();
        banana.toFront();
        selectedActor = banana;
        highlightTarget(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);

        ImageButton target = targetBox;
        highlightTarget(false);

        Image selectedActor = banana;

        if (checkOverlap(selectedActor)) {
            // Move the banana onto the target box
            float centerX = ActorCenterX.of(target, 2.0F, target.getX());
            float clampedX = ActorAlignX.alignX(selectedActor, 2.0F, centerX);
            float newY = ComponentFactory2.computeY(target, 2.0F, target.getY()) - selectedActor.getHeight() / 2.0F;

            Action moveAction = Actions.moveTo(clampedX, newY);
            selectedActor.addAction(moveAction);
        } else {
            // Not on the target: move back to the starting position
            Vector2 resetPosition = bananaPosition;
            Action resetAction = Actions.moveTo(
                resetPosition.x, 
                resetPosition.y, 
                0.3F, 
                Interpolation.smooth
            );
            selectedActor.addAction(resetAction);
        }
}

@Override
public void touchDragged(InputEvent event, float x, float y, int pointer) {
    super.touchDragged(event, x, y, pointer);

    // Update the position of the dragged actor
    float deltaX = banana.getX() + x;
    banana.setPosition(
        ActorAlignX.alignX(banana, 2.0F, deltaX),
        y + banana.getY() - banana.getHeight() / 2.0F
    );

    // Track the dragged position
    Rectangle position = dragPosition;
    float posX = banana.getX();
    float posY = banana.getY();
    position.x = posX;
    position.y = posY;
}

});

         
        pineapple = new Image(skin.pineapplePasscode);
        if (level == 0) pineapple.setName(game.strings.translate(level, "pineapple")); else pineapple.setName("pineapple");
        // Same handlers again for the pineapple, with pineapplePosition as the home.
        pineapple.addListener(new ClickListener() {
            @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dragStartPosition.x = pineapple.getX();
        dragStartPosition.y = pineapple.getY();
        pineapple.toFront();
        selectedActor = pineapple;
        highlightTarget(true);
        highlightTarget(true);
        return super.touchDown(event, x, y, pointer, button);
    }
      @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);

        ImageButton target = targetBox;
        highlightTarget(false);

        Image selectedActor = pineapple;
        Vector2 resetPosition;
        if (checkOverlap(selectedActor)) {
            // Move the pineapple onto the target box
            float centerX = ActorCenterX.of(target, 2.0F, target.getX());
            float clampedX = ActorAlignX.alignX(selectedActor, 2.0F, centerX);
            float newY = ComponentFactory2.computeY(target, 2.0F, target.getY()) - selectedActor.getHeight() / 2.0F;

            Action moveAction = Actions.moveTo(clampedX, newY);
            selectedActor.addAction(moveAction);
        } else {
            // Not on the target: move back to the starting position
            resetPosition = pineapplePosition;
            Action resetAction = Actions.moveTo(resetPosition.x, resetPosition.y, 0.3f, Interpolation.smooth);
            selectedActor.addAction(resetAction);
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);

        // Update the position of the dragged actor
        float deltaX = pineapple.getX() + x;
        pineapple.setPosition(
            ActorAlignX.alignX(pineapple, 2.0F, deltaX),
            y + pineapple.getY() - pineapple.getHeight() / 2.0F
        );

        // Track the dragged position
        Rectangle position = dragPosition;
        float posX = pineapple.getX();
        float posY = pineapple.getY();
        position.x = posX;
        position.y = posY;
    }
});

        watermelon = new Image(skin.watermelonPasscode);
        if (level == 0) watermelon.setName(game.strings.translate(level, "watermelon")); else watermelon.setName("watermelon");
        // Same handlers for the watermelon, with watermelonPosition as the home.
        watermelon.addListener(new ClickListener() {
            @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dragStartPosition.x = watermelon.getX();
        dragStartPosition.y = watermelon.getY();
        watermelon.toFront();
        selectedActor = watermelon;
        highlightTarget(true);
        highlightTarget(true);
        return super.touchDown(event, x, y, pointer, button);
    }
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        ImageButton target = targetBox;
        highlightTarget(false);
        Image draggedWatermelon = watermelon;

        if (checkOverlap(draggedWatermelon)) {
            // Move the watermelon onto the target box
            float centerX = ActorCenterX.of(target, 2.0F, target.getX());
            float clampedX = ActorAlignX.alignX(draggedWatermelon, 2.0F, centerX);
            float newY = ComponentFactory2.computeY(target, 2.0F, target.getY()) - draggedWatermelon.getHeight() / 2.0F;

            Action moveAction = Actions.moveTo(clampedX, newY);
            draggedWatermelon.addAction(moveAction);
        } else {
            // The watermelon does not overlap with the target box, reset its position
            Vector2 resetPosition = watermelonPosition;
            float moveDuration = 0.3f;
            draggedWatermelon.addAction(
                Actions.moveTo(resetPosition.x, resetPosition.y, moveDuration, Interpolation.smooth)
            );
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);

        // Update the position of the dragged actor
        float deltaX = watermelon.getX() + x;
        watermelon.setPosition(
            ActorAlignX.alignX(watermelon, 2.0F, deltaX),
            y + watermelon.getY() - watermelon.getHeight() / 2.0F
        );

        // Track the dragged position in stage coordinates
        Vector2 position = new Vector2();
        Rectangle dragHelper = dragPosition;
        float posX = watermelon.localToStageCoordinates(position).x;
        float posY = watermelon.localToStageCoordinates(position).y;
        dragHelper.x = posX;
        dragHelper.y = posY;
    }
});
        
        // IMG holds the fruits and the target in one coordinate space, so checkOverlap can compare
        // their positions directly. The INT table wraps it at 300 by 120 inside the panel.
        Group IMG = new Group();
        Table INT = new Table();
        Cell IMAGE2 = INT.add(IMG);
        // Grid layout with 20-unit gaps: pineapple at the origin, banana to its right, apple above
        // the pineapple, watermelon above the banana. Example: 100-unit-wide fruits put the banana
        // at x=120. Each home vector is copied right after its fruit is placed.
        IMAGE2.expandX(); IMAGE2.fillX(); INT.setSize(300, 120); pineapple.setPosition(0, 0); pineapplePosition.x = pineapple.getX(); pineapplePosition.y = pineapple.getY();
        banana.setPosition(pineapple.getX() + 20 + pineapple.getWidth(), 0); bananaPosition.x = banana.getX(); bananaPosition.y = banana.getY();
        apple.setPosition(0, pineapple.getY() + pineapple.getHeight() + 20); applePosition.x = apple.getX(); applePosition.y = apple.getY();
        watermelon.setPosition(apple.getX() + 20 + apple.getWidth(), banana.getY() + banana.getHeight() + 20); watermelonPosition.x = watermelon.getX(); watermelonPosition.y = watermelon.getY();
        ImageButton INT3 = new ImageButton(new ImageButton.ImageButtonStyle(skin.answerBoxStyle));
        targetBox = INT3;
// The target sits 100 units right of the banana. For example, a banana at x=120 with width 100
// puts the target at x=320.
INT3.setPosition(banana.getX() + banana.getWidth() + 100, 0);

// Transform must be on for the scale pulse in highlightTarget to render. The centered origin makes
// it pulse about its middle.
INT3.setTransform(true);
INT3.setOrigin(1);
        IMG.addActor(pineapple); IMG.addActor(banana); IMG.addActor(apple); IMG.addActor(watermelon);
        IMG.addActor(targetBox); IMG.setSize(300, 100); dragPosition = new Rectangle();

        float dragWidth = watermelon.getWidth();

        float dragHeight = watermelon.getHeight();

        dragPosition.width = dragWidth;

        dragPosition.height = dragHeight;

        targetBoxBounds = new Rectangle();

        float targetBoxWidth = targetBox.getWidth();
float targetBoxHeight = targetBox.getHeight();
targetBoxBounds.width = targetBoxWidth;
targetBoxBounds.height = targetBoxHeight;

        float targetBoxBoundX = targetBox.getX();
float targetBoxBoundY = targetBox.getY();
targetBoxBounds.x = targetBoxBoundX;
targetBoxBounds.y = targetBoxBoundY;
        // The style depends on the level. The button starts disabled until checkOverlap succeeds.
        if (level == 0) { continueButton = new ImageButton(new ImageButton.ImageButtonStyle(skin.continueButtonStyle)); } else { continueButton = new ImageButton(new ImageButton.ImageButtonStyle(skin.continueButtonStyleEn)); }
continueButton.setDisabled(true);   

        Actor closeButton = new ImageButton(new ImageButton.ImageButtonStyle(skin.closePasscodeButtonStyle));
        // Closes directly, without the sound or event logging of ConfirmClickListener.
        closeButton.addListener(new ClickListener() {
    
            @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        closeDialog();
        super.touchUp(event, x, y, pointer, button);
    }
        });
        this.setOrigin(1);
        this.setSize(width, height);
        // Panel rows are the instruction label at the fruit area's width, then the fruit area,
        // then the continue button.
        Cell label2 = INT2.add(instructionLabel); label2.width(INT.getWidth());
        label2.row(); Cell image2 = INT2.add(INT);
        image2.width(INT.getWidth()); image2.height(INT.getHeight());
        image2.padLeft(15f);
        image2.row(); INT2.add(continueButton).padLeft(15f);
        INT2.setSize(480, 300);
        INT2.setOrigin(1);
        // Recentres the resized panel against this group's width and height.
        float x = ComponentFactory2.computeX(INT2, 2.0F, this.getWidth() / 2.0F);
        float y = this.getHeight() / 2.0F - INT2.getHeight() / 2.0F;
        INT2.setPosition(x, y);
        // Puts the close button flush with the panel's top-right corner.
        float xbuttonX = INT2.getX() + INT2.getWidth() - closeButton.getWidth();
        float xbuttonY = INT2.getY() + INT2.getHeight() - closeButton.getHeight();
        closeButton.setPosition(xbuttonX, xbuttonY);
        dialogGroup = new Group();
        dialogGroup.addActor(INT2); dialogGroup.addActor(closeButton);
        dialogGroup.setScale(1);
        dialogGroup.setSize(width, height);
        dialogGroup.setOrigin(1);
        // dialogGroup is as large as the screen, so this offset comes out near zero. Example: a
        // width of 800 gives 400-400=0.
        float dialogX = halfWidth - this.dialogGroup.getWidth() / 2.0F;
        float dialogY = halfHeight - this.dialogGroup.getHeight() / 2.0F;
        dialogGroup.setPosition(dialogX, dialogY);
        System.out.println("asds33: " + level);
        updateLabels("");  
        // The background is added first so it draws behind the dialog. Scale 0 keeps everything
        // invisible until resetLayout sets scale 1.
        addActor(background); addActor(dialogGroup); setScale(0.0F);
    }

    /**
     * With true, adds an endless pulse to the target: 0.95 over 0.3 seconds, then back to 1 over
     * 0.4, a 0.7-second cycle. With false, it restores scale 1 and clears every action on the
     * target.
     */
    public final void highlightTarget(boolean highlight) {
        ImageButton highlightedTarget = targetBox;

        if (highlight) {
            Action scaleDown = Actions.scaleTo(0.95F, 0.95F, 0.3F, Interpolation.smooth);
            Action scaleUp = Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.smooth);
            Action sequenceAction = Actions.sequence(scaleDown, scaleUp);
            Action foreverAction = Actions.forever(sequenceAction);
            highlightedTarget.addAction(foreverAction);
        } else {
            highlightedTarget.setScale(1.0F);
            highlightedTarget.clearActions();
        }
    }
    
    public final void updateLabels(String id) {            
        // Draws the requested fruit from fruitNames through randomInt with bounds 0 and 4.
        correctFigure = fruitNames[MainScreen.fontFactory.randomInt(0, fruitNames.length)];


System.out.println("activeUIlanguage: ss "+level);
        // id is looked up in table 3 for level 0 and table 0 otherwise. The result is appended
        // after the instruction.
        String suffix = gameContext.strings.translate(level == 0 ? 3 : 0, id);
        if (level == 0) {
            dragText = gameContext.strings.translate(3, "dragToContinue");
            // The template's "correctFigure" placeholder becomes the chosen name. The English
            // names are then swapped for Spanish ones, and "pineapple" must be replaced before
            // "apple", or the apple replacement would hit inside it.
            instructionLabel.setText(dragText.replace("correctFigure", correctFigure) + " " + suffix);            
            instructionLabel.setText(instructionLabel.getText().toString().replace("pineapple", "la piña")
                    .replace("apple", "la manzana")
                    .replace("banana", "el plátano")
                    .replace("watermelon", "la sandía")); 
        } else {
            dragText = gameContext.strings.translate(0, "dragToContinue");
            instructionLabel.setText(dragText.replace("correctFigure", correctFigure) + " " + suffix);
        }

        instructionLabel.setAlignment(1, 1);
        instructionLabel.setWrap(true);
    }

    /**
     * Click handler for the continue button. text is the event name logged when a confirm goes
     * through.
     */
    public final class ConfirmClickListener extends ClickListener {
        public final String text;

        public ConfirmClickListener(String text) {
            super();
            this.text = text;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            // Added listeners still fire on a disabled Button, so this check is what blocks
            // confirming before a correct drop.
            if (continueButton.isDisabled()) return;

            MainScreen game = FruitMatchDialog.this.gameContext;

            // The click sound plays only when the asset lookup returns a non-null Sound.
            if (AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager, Sound.class) != null) {
                AssetFactory.create(new StringBuilder(game.getSoundDirectory()), "/clickCluck", game, game.assets.assetManager, Sound.class).play();
            }

            // Logs the callback text through game.ads, then closes like the close button does.
            game.ads.logEvent(text);
            closeDialog();
        }
    }

    /**
     * Returns the last touched fruit to its home and animates the dialog out. It then reports
     * activity codes, resets the stored target position and clears the overlap flag.
     */
    public final void closeDialog() {
        Gdx.app.log("IAB", "closeDialog()");
        
    
        // Reset position of selected actor
        Actor actor = selectedActor;
        TranslationMap translations = gameContext.strings;
        
        // selectedActor is null when no fruit has been touched since construction.
        if (actor !=null) {
            String actorName = actor.getName();
            // When the last fruit's name matches the translation of one of these four keys, it
            // jumps to the matching home position. It then grows from 0.7 back to 1 over 0.4
            // seconds.
            if (actorName.equalsIgnoreCase(translations.translate(level, "star"))) {
                Action action = Actions.sequence(
                        Actions.moveTo(applePosition.x, applePosition.y, 0.0f, null),
                        Actions.scaleTo(0.7f, 0.7f, 0.0f, null),
                        Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.smooth)
                );
                selectedActor.addAction(action);
            }
            if (this.selectedActor.getName().equalsIgnoreCase(gameContext.strings.translate(level, "love"))) {
                Action action = Actions.sequence(
                        Actions.moveTo(pineapplePosition.x, pineapplePosition.y, 0.0f, null),
                        Actions.scaleTo(0.7f, 0.7f, 0.0f, null),
                        Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.smooth)
                );
                selectedActor.addAction(action);
            }
            if (selectedActor.getName().equalsIgnoreCase(gameContext.strings.translate(level, "circle"))) {
                Action action = Actions.sequence(
                        Actions.moveTo(bananaPosition.x, bananaPosition.y, 0.0f, null),
                        Actions.scaleTo(0.7f, 0.7f, 0.0f, null),
                        Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.smooth)
                );
                selectedActor.addAction(action);
            }
            if (selectedActor.getName().equalsIgnoreCase(gameContext.strings.translate(level, "triangle"))) {
                Action action = Actions.sequence(
                        Actions.moveTo(watermelonPosition.x, watermelonPosition.y, 0.0f, null),
                        Actions.scaleTo(0.7f, 0.7f, 0.0f, null),
                        Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.smooth)
                );
                selectedActor.addAction(action);
            }
        }

        this.setOrigin(1);

        // Create actions for background and dialogGroup
        Action animationSequence = Actions.sequence(Actions.delay(0.2F), Actions.alpha(0.0F, 0.6F, Interpolation.fade));
        background.addAction(animationSequence);

        // Shrinks the panel to 0.8 over 0.35 seconds, collapses it to 0 at once and waits 0.6. The
        // runnable therefore fires about 0.95 seconds after the call.
        Action closeAnimationSequence = Actions.sequence(
                Actions.scaleTo(0.8F, 0.8F, 0.35F, Interpolation.smooth),
                Actions.scaleTo(0.0F, 0.0F, 0.0F, Interpolation.fade),
                Actions.delay(0.6F),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        FruitMatchDialog self = FruitMatchDialog.this;
                        // Hides the whole group, backdrop included, until resetLayout sets scale 1
                        // again.
                        self.setScale(0F);
                        // Activity codes 8002 and 8015 are sent only after the close animation,
                        // not when closeDialog is called.
                        self.gameContext.sendDefaultActivityCode();
                        self.gameContext.sendActivityCode(8015);
                    }
                })
        );
        dialogGroup.addAction(closeAnimationSequence);

        // Record the target box position
        Actor targetBoxActor = targetBox;
        float targetBoxX = targetBoxActor.getX();
        float targetBoxY = targetBoxActor.getY();
        this.targetBoxBounds.x = targetBoxX;
        this.targetBoxBounds.y = targetBoxY;
        
        // Update overlapping flag
        isOverlapping = false;
    }

    /**
     * Returns true only for the requested fruit whose rectangle overlaps the target's. Both
     * rectangles are compared in the shared parent coordinates. It also flips isOverlapping and
     * the continue button's disabled state to match the result.
     */
    public final boolean checkOverlap(Image actor) {
        // Only the requested fruit may be dropped on the target
        String actorName = actor.getName();
        // The name match ignores case, and a wrong fruit fails before any geometry is checked.
        if (!actorName.equalsIgnoreCase(correctFigure)) {
            System.out.println("actor.getName() "+actor.getName());
        System.out.println("correctFigure.getName() "+correctFigure);
        return false;
        }    
 
        // Get actor and target box positions
        float actorX = actor.getX();
        float actorWidth = actor.getWidth();
        float targetBoxX = targetBox.getX();

        // Check for overlap on X-axis
        if (actorX + actorWidth > targetBoxX) { 
            System.out.println("1");
            actorX = actor.getX();
            targetBoxX = targetBox.getX();
            float targetBoxWidth = targetBox.getWidth();
            if (actorX < targetBoxX + targetBoxWidth) {
                System.out.println("2");
                float actorY = actor.getY();
                float targetBoxY = targetBox.getY();
                float targetBoxHeight = targetBox.getHeight();
                if (actorY < targetBoxY + targetBoxHeight) { 
                System.out.println("3");               actorY = actor.getY();
// Calculate the top edge of the draggable image
    float actorTopY = actorY + actor.getHeight(); 
                    
    float targetBoxBottomY = targetBox.getY();
// Check if the top of the draggable image is above the bottom of the target
    if (actorTopY > targetBoxBottomY) {
        isOverlapping = true;
        // A correct drop unlocks confirming.
        continueButton.setDisabled(false);
                    return true;
                }
            }
        }
        }

        // No overlap
        isOverlapping = false;
    // Any failed test locks the continue button again.
    continueButton.setDisabled(true);
    System.out.println("actor.isOverlapping() "+isOverlapping); 

        return false;
    }

    /**
     * Starts a round. activateId selects the text appended to the instruction, and callback
     * becomes the event name logged on confirm.
     */
    public final void resetLayout(String activateId, String callback) {
        // Reset positions of fruits
        pineapple.setPosition(0F, 0F);
        float pineappleX = pineapple.getX() + 20F + pineapple.getWidth();
        banana.setPosition(pineappleX, 0F);

        // Place the apple in the second row
        float appleX = 0F;
        float appleY = pineapple.getY() + pineapple.getHeight() + 20F;
        apple.setPosition(appleX, appleY);

        // Place the watermelon in the second row, right of the apple
        float watermelonX = apple.getX() + 20F + apple.getWidth();
        float watermelonY = banana.getY() + banana.getHeight() + 20F;
        watermelon.setPosition(watermelonX, watermelonY);

        // Reset overlapping flag
        isOverlapping = false;


// Re-reads the language setting, so a change takes effect on the next round.
level = Integer.parseInt(gameContext.settings.uiLanguage);
if (level == 0) {
    System.out.println(level);
    continueButton.setStyle(skin.continueButtonStyle);

    // pack resizes the button to fit the new style's images.
    continueButton.pack();
} else {

    System.out.println(level);
    continueButton.setStyle(skin.continueButtonStyleEn);
    continueButton.pack();
}
// Removing the old ConfirmClickListener keeps repeated rounds from logging and closing more than
// once per click.
continueButton.clearListeners();
continueButton.addListener(new ConfirmClickListener(callback));
// Each round starts locked until a correct drop.
continueButton.setDisabled(true);


        // Update labels with the activateId
        updateLabels(activateId);

        // Reset scale and fade background
        this.setScale(1F);

        Interpolation interpolation = Interpolation.fade;

        Action backgroundFadeAction = Actions.alpha(0.8F, 1.0F, interpolation);
        background.addAction(backgroundFadeAction);

        // Perform scale animation for the dialog group
        if (dialogGroup != null) {
            Action dialogScaleAction = Actions.sequence(
                    Actions.scaleTo(0.7F, 0.7F),
                    Actions.scaleTo(1.0F, 1.0F, 0.4F, interpolation)
            );
            dialogGroup.addAction(dialogScaleAction);
        }
    }
}
