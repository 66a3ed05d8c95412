/*
 * Builds a fixed-size 150 by 130 tappable tile: a stretched picture with a score counter, a
 * padlock icon and a badge stacked on top, and a caption underneath. The constructor fetches fonts
 * and drawables from the game's atlas and skin. It shortens the caption to two wrapped lines
 * before creating its label, and ends by calling setState. Callers then toggle the padlock and
 * badge and update the counter, either directly or through two animated setters. Those setters
 * queue actions on the counter label, so the animations only advance while the stage acts on this
 * actor.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class StateTextButton extends WidgetGroup {

    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }

    final private MainScreen myGdxGame;

    /**
     * BUTTON_* set this actor's own size and IMAGE_* size the stacked picture cell. LABEL_WIDTH is
     * the caption cell width; less the background's side padding, it is also the width the caption
     * is fitted to.
     */
    private static final float BUTTON_WIDTH = 150.0f;
    private static final float BUTTON_HEIGHT = 130.0f;
    private final static float IMAGE_WIDTH = 150.0f;
    private final static float IMAGE_HEIGHT = 100.0f;
    private final static float LABEL_WIDTH = 128.0f;

    /**
     * The drawable named by the constructor's drawableName; setState assigns it to image in every
     * state.
     */
    private final Drawable greenDrawable;

    final private Label label;
    /**
     * Counter label in the form "n/20"; both animated setters read their starting value back from
     * this text.
     */
    private final Label labelLastQuestion;

    final private String text;
    private final Image image;

    /**
     * Written only by setState and returned by getState; isPremium does not look at it.
     */
    private State currentState;
    final private Table root;
    private final Image icon;
    private final Image newFeature;

    public StateTextButton(String text, MainScreen myGdxGame, String drawableName) {

        super();
        this.myGdxGame = myGdxGame;


        this.text = text;


        greenDrawable = myGdxGame.atlas.getDrawable(drawableName);
        image = new Image(greenDrawable);
        // Stretch makes the picture fill the 150 by 100 cell whatever its own aspect ratio.
        image.setScaling(Scaling.stretch);

        Drawable padlockDrawable = myGdxGame.atlas.getDrawable("premiumPadlock");
        icon = new Image(padlockDrawable);
        // Hidden until setPadlock(true); its visibility is also what isPremium reports.
        icon.setVisible(false);

        // The same font is passed to fitTextTwoLines below, so the measured widths match the drawn
        // ones.
        BitmapFont fredokaGramdan21 = myGdxGame.atlas.getFont(myGdxGame.isTablet ? "milky-nice-18" : "milky-nice-17");
        Label.LabelStyle fredokaGramdan21a2 = new Label.LabelStyle();
        fredokaGramdan21a2.font = fredokaGramdan21;
        fredokaGramdan21a2.fontColor = Color.WHITE;

        // The padding of this caption background shrinks the room for text inside the label, so
        // its left and right widths are subtracted from the fitting width below.
        Drawable fondo = myGdxGame.skin.getDrawable("selectorButtonTittleWhiteTransparent");

        fredokaGramdan21a2.background = fondo;

        BitmapFont fredokaMedium14 = myGdxGame.atlas.getFont("fredoka-medium-14");
        Label.LabelStyle fredokaGramdan21a2ee = new Label.LabelStyle();
        fredokaGramdan21a2ee.font = fredokaMedium14;
        fredokaGramdan21a2ee.fontColor = Color.BLACK;
        Drawable rounded4 = myGdxGame.skin.newDrawable("rounded4", Color.valueOf("ff541b"));
        fredokaGramdan21a2ee.background = rounded4;

        System.out.println("67nnn67");
        float textWidth = LABEL_WIDTH;
        // Example: if the background's left and right widths are 8 each, the caption is fitted to
        // 128 - 8 - 8 = 112 pixels.
        textWidth = textWidth - fondo.getLeftWidth() - fondo.getRightWidth();
        String trimmedText = fitTextTwoLines(text, fredokaGramdan21, textWidth);
        if (true) {
            System.out.println("text---------: " + text);
            System.out.println("textWidth---------: " + textWidth);
        }
        label = new Label(trimmedText, fredokaGramdan21a2);
        // Align value 1 is center, used both for the label's text and for its wrapped lines.
        label.setAlignment(1, 1);
        // Wrapping must be on so the caption, already trimmed to two lines, breaks the same way
        // inside the 128-wide cell.
        label.setWrap(true);
        labelLastQuestion = new Label("0/20", fredokaGramdan21a2ee);
        Container widgetCell = new Container(labelLastQuestion);
        // -3 and -9 are the complements of Align.top (2) and Align.left (8), and 4 and 16 are
        // Align.bottom and Align.right. These steps anchor the counter bottom-right, and the
        // repeated clears change nothing further.
        widgetCell.align(widgetCell.getAlign() & -3);
        widgetCell.align(widgetCell.getAlign() & -9);
        widgetCell.align(widgetCell.getAlign() & -3);
        widgetCell.align(widgetCell.getAlign() | 4);
        widgetCell.align(widgetCell.getAlign() | 16);
        widgetCell.align(widgetCell.getAlign() & -9);
        // Bottom and right padding of 18 hold the counter inward from that corner.
        widgetCell.padTop(Value.Fixed.valueOf(0f));
        widgetCell.padLeft(Value.Fixed.valueOf(0f));
        widgetCell.padBottom(Value.Fixed.valueOf(18f));
        widgetCell.padRight(Value.Fixed.valueOf(18f));


        newFeature = new Image(myGdxGame.atlas.getRegion("newFeature"));
        Container imageCellN = new Container(newFeature);
        // fill stretches the badge over the container minus its 4-pixel padding; the align steps
        // set right and clear left.
        imageCellN.fill();
        imageCellN.align(imageCellN.getAlign() | 16);
        imageCellN.align(imageCellN.getAlign() & -9);
        imageCellN.pad(4.0f);
        // Untouchable, so a tap on the badge layer falls through to the layers beneath.
        imageCellN.setTouchable(Touchable.disabled);
        newFeature.setVisible(false);

        Container imageCell = new Container(icon);
        // Clears top and sets bottom; right() then sets right and clears left, which puts the
        // padlock in the bottom-right corner, 4 pixels in.
        imageCell.align(imageCell.getAlign() & -3);
        imageCell.align(imageCell.getAlign() | 4);
        imageCell.right();
        imageCell.pad(4.0f);

        // set up views
        Stack group = new Stack();
        // Stack draws its children in insertion order, so the picture is at the back and the badge
        // in front.
        group.add(image);
        group.add(widgetCell);
        group.add(imageCell);
        group.add(imageCellN);

        root = new Table();
        root.top();
        Cell cell = root.add(group);
        // The picture cell is fixed at 150 by 100 and pinned to the top; row() starts the caption
        // row below it.
        cell.size(IMAGE_WIDTH, IMAGE_HEIGHT);
        cell.top();
        cell.row();

        cell = root.add(label);
        cell.width(LABEL_WIDTH);
        // 100 for the picture plus this 6-pixel gap leaves 24 of the 130-pixel height for the
        // caption, counted from the top because root is top-aligned.
        cell.padTop(Value.Fixed.valueOf((6.0f)));
        cell.center();

        addActor(root);

        // Set explicitly because layout() stretches root to these bounds instead of sizing from
        // root's preferred size.
        setSize(BUTTON_WIDTH, BUTTON_HEIGHT);
        // With transform off, the children are drawn without this group's own matrix, so scale and
        // rotation set on this actor do not reach them.
        setTransform(false);
        setTouchable(Touchable.enabled);
        // Runs last because it sets the drawable on image, which is created above.
        setState(State.FINISHED);
    }

    /**
     * Returns text unchanged when it wraps to at most two runs at maxWidth, each run counted as a
     * line. Otherwise it drops one trailing character at a time, appends "..." and lays the result
     * out again until two runs fit. Empty text comes back unchanged. If no prefix fits, the result
     * is "...".
     */
    private String fitTextTwoLines(String text, BitmapFont font, float maxWidth) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, text, 0, text.length(), Color.BLACK, maxWidth, 1, true, null);
        // runs is the layout's own final array, which each setText clears and refills, so the
        // check inside the loop sees the latest layout.
        Array runs = layout.runs;
        if (runs.size <= 2) {
            return text;
        }

        // Si excede, recortar texto carácter por carácter hasta que quepa
        String trimmed = text;
        while (trimmed.length() > 0) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
            String testText = trimmed + "...";

            // Uses the same font, width, center alignment and wrapping as the first layout, so the
            // test matches how the label will wrap.
            layout.setText(font, testText, 0, testText.length(), Color.BLACK, maxWidth, 1, true, null);
            BitmapFont.BitmapFontData f = font.getData();
            if (true) {
                System.out.println("runs = " + runs.size);
            }
            if (true) {
                System.out.println("height = " + (layout.height));
            }
            if (true) {
                System.out.println("lineHeight = " + (f.lineHeight));
            }
            if (true) {
                System.out.println("lines = " + Math.round(layout.height / f.lineHeight));
            }
            if (runs.size <= 2) {
                return trimmed + "...";
            }
        }

        return "...";
    }

    public void dispose() {
    }

    public State getState() {
        return currentState;
    }

    public String getText() {
        return text;
    }

    /**
     * Reports the padlock visibility set by setPadlock, not whether currentState is PREMIUM.
     */
    public boolean isPremium() {
        return icon.isVisible();
    }

    @Override
    public void layout() {
        // Root fills this actor exactly, so resizing the actor resizes the table and lays its
        // cells out again.
        root.setBounds(0, 0, getWidth(), getHeight());
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setDrawable(drawable);
    }

    public void setLastQuestion(String text) {
        if (true) {
            System.out.println("setLastQuestion: " + text);
        }
        // The animated setters parse the part before the first "/" back as the current value.
        labelLastQuestion.setText(text + "/20");
    }

    public void setLastQuestionAnimated(int targetValue) {
        String currentText = labelLastQuestion.getText().toString(); // Ej: "12/20"
        int currentValue = 0;
        try {
            // Reads the numerator from "n/20"; any parse failure, such as a non-numeric prefix,
            // leaves the start at 0.
            currentValue = Integer.parseInt(currentText.split("/")[0]);
        } catch (Exception e) {
            // Se mantiene valor por defecto
        }

        // One step per unit of difference, in either direction; an unchanged value queues nothing.
        int delta = Math.abs(targetValue - currentValue);
        if (delta == 0) return;

        // Spreads all steps over 0.8 seconds. Going from 12 to 16 gives delta 4, so 13, 14, 15 and
        // 16 appear at 0.2, 0.4, 0.6 and 0.8 seconds.
        float delayPerStep = 0.8f / delta;

        // Drops steps still pending from an earlier call, so two countdowns never write to the
        // label in turn.
        labelLastQuestion.clearActions();
        for (int i = 1; i <= delta; i++) {
            final int step = i;
            final int nextValue = currentValue < targetValue ? currentValue + step : currentValue - step;

            float delay = delayPerStep * step;
            labelLastQuestion.addAction(Actions.sequence(Actions.delay(delay), Actions.run(() -> {
                labelLastQuestion.setText(nextValue + "/20");
            })));
        }
    }

    public void setLastQuestionTweened(int targetValue) {
        String currentText = labelLastQuestion.getText().toString();
        int startValue = 0;
        try {
            startValue = Integer.parseInt(currentText.split("/")[0]);
        } catch (Exception e) {
            // Si falla el split, se deja en 0
        }

        // Cancels any running tween or stepped countdown before the new one starts.
        labelLastQuestion.clearActions();

        final int start = startValue;
        final int end = targetValue;

        // A one-second linear tween; update receives the elapsed fraction and writes the rounded
        // value in between. Example: start 4 and end 20 at percent 0.5 shows 12/20. Unlike the
        // stepped version, it also runs when start equals end.
        TemporalAction tween = new TemporalAction(1f, Interpolation.linear) {

            @Override
            public void update(float percent) {
                int currentValue = Math.round(start + (end - start) * percent);
                labelLastQuestion.setText(currentValue + "/20");
            }
        };

        labelLastQuestion.addAction(tween);
    }


    public void setNewFeature(boolean e) {
        newFeature.setVisible(e);
    }

    public void setPadlock(boolean e) {
        icon.setVisible(e);
    }

    public void setState(State state) {
        // Every state assigns greenDrawable and leaves the button touchable, so the chosen state
        // only changes what getState returns.
        currentState = state;
        switch (currentState) {
            case FINISHED:
                image.setDrawable(greenDrawable);
                break;
            case CURRENT:
                image.setDrawable(greenDrawable);
                break;
            case LOCKED:
                image.setDrawable(greenDrawable);
                break;
            case PREMIUM:
                image.setDrawable(greenDrawable);
                break;
        }
        setTouchable(Touchable.enabled);
    }
}
