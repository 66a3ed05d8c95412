/*
 * Builds a fixed-size tappable tile with a picture area above a caption. The picture area stacks
 * an atlas image, an orange pill showing progress as "n/20", and a padlock icon that starts
 * hidden. The caption is wrapped and cut to at most two lines, ending with an ellipsis when cut.
 * The constructor puts the stack in the top row of a Table and the caption in a second row, and
 * layout stretches that table over the tile. Callers then drive the tile through setState,
 * setPadlock and setText, and through three counter setters that either set the counter at once or
 * animate it with actions on the counter label.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import unnamed.MainScreen;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class StateTextButton extends WidgetGroup {
    private static final float IMAGE_WIDTH = 150;
    private static final float IMAGE_HEIGHT = 100;
    /**
     * The whole tile is 150 by 130, which leaves 30 pixels below the 100-high picture for the
     * 6-pixel gap and the caption row.
     */
    private static final float BUTTON_WIDTH = 150;
    private static final float BUTTON_HEIGHT = 130;
    /**
     * This is the width of the caption cell. The text is fitted to this width minus the left and
     * right insets of the caption background.
     */
    private static final float LABEL_WIDTH = 128;


    /**
     * This is the title as passed in and not shortened. getText returns it even after the caption
     * has been cut or replaced by setText.
     */
    private final String text;

    private final MainScreen myGdxGame;

    private final Table root;
    private final Label label;
    private Label labelLastQuestion;
    private final Image image;
    private final Image icon;

    

    /**
     * This is the last value given to setState, which is FINISHED after construction. getState
     * reads it back.
     */
    private State currentState;

 

    /**
     * The atlas drawable named by srcImageName. setState puts it back on image for every State
     * value.
     */
    private final Drawable greenDrawable;

    public StateTextButton(String text,
                                MainScreen myGdxGame,
                                String srcImageName) {
        super();
        this.text = text;

        this.myGdxGame = myGdxGame;

        // --- Definición de Imágenes ---

        Skin atlasGame = myGdxGame.atlas;
        greenDrawable = atlasGame.getDrawable(srcImageName);

        image = new Image(greenDrawable);
        // The picture is stretched to fill its cell, so the atlas region's own size does not
        // decide the shown size.
        image.setScaling(Scaling.stretch);

        icon = new Image(MainScreen.atlas.getDrawable("premiumPadlock"));
        icon.setVisible(false); // Inicialmente oculto

        // --- Definición del Texto ---

        String fontName = myGdxGame.isTablet ? "milky-nice-18" : "milky-nice-17";
        // Tablets get the larger caption font. The same font object measures the wrapping below,
        // so the measured layout and the drawn text agree.
        BitmapFont font = MainScreen.atlas.getFont(fontName);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.BLACK;

        // The label draws its text inside this background's left and right insets, so the insets
        // are subtracted from LABEL_WIDTH when the text is fitted.
        Drawable drw = myGdxGame.skin.getDrawable("selectorButtonTittleWhiteTransparent");
        labelStyle.background = drw;

        // --- Definición del Texto Last question ---
         String fontNameLastQuestion =  "fredoka-medium-14";
        BitmapFont fontLastQuestion = MainScreen.atlas.getFont(fontNameLastQuestion);

        Label.LabelStyle labelStyleLastQuestion = new Label.LabelStyle();
        labelStyleLastQuestion.font = fontLastQuestion;
        labelStyleLastQuestion.fontColor = Color.WHITE;

         // newDrawable tints the skin's rounded4 drawable with the given hex colour to make the
         // pill behind the counter.
         Drawable drwLastQuestion = myGdxGame.skin.newDrawable("rounded4", Color.valueOf("ff541b"));
        labelStyleLastQuestion.background = drwLastQuestion;






        // 2. Crear el Label con soporte para saltos de línea
        System.out.println("67nnn67");
        // ancho disponible sin los márgenes del fondo
        float maxTextWidth = LABEL_WIDTH - drw.getLeftWidth() - drw.getRightWidth();
        // For example, if the background had insets of 10 on each side, the text would be fitted
        // to 108 pixels. A title that would wrap into three lines comes back trimmed, with "..."
        // at the end.
        String wrappedText = fitTextTwoLines(text, font, maxTextWidth);
        System.out.println("67nnn67---------" );
        label = new Label(wrappedText, labelStyle);
        // Align value 1 means center. It applies both to the text block and to each line.
        label.setAlignment(1, 1);
        // The fitted string contains no line breaks, so the label must wrap at the cell width for
        // the second line to appear.
        label.setWrap(true); // Multilínea


        // --- Label last question en la imagen ---
        labelLastQuestion = new Label("0/20", labelStyleLastQuestion);
        Container<Label> labelLastQuesWidget = new Container<>(labelLastQuestion);
        // alinear abajo: añade el bit inferior y quita el superior
        labelLastQuesWidget.align((labelLastQuesWidget.getAlign() | 4) & ~2);
        labelLastQuesWidget.right();

        labelLastQuesWidget.padTop(Value.Fixed.valueOf(0));
        // The fixed paddings of 24 on the left and 18 at the bottom place the pill inside the
        // picture area; the top and right paddings stay 0.
        labelLastQuesWidget.padLeft(Value.Fixed.valueOf(12 + 12));
        labelLastQuesWidget.padBottom(Value.Fixed.valueOf(9 + 9));
        labelLastQuesWidget.padRight(Value.Fixed.valueOf(0));


        // --- 3. Crear un contenedor (Stack) para apilar Image e Icon (to top for icon) ---
        Stack imageContainer = new Stack();

        Container<Image> iconWidget = new Container<>(icon);

        iconWidget.bottom();
        iconWidget.right();
        // The padlock sits in the bottom-right corner, 4 pixels in from the edges.
        iconWidget.pad(4f);


        // Stack draws its children in the order they are added. The picture is at the back, the
        // counter is above it and the padlock is on top.
        imageContainer.add(image);

        imageContainer.add(labelLastQuesWidget);

        imageContainer.add(iconWidget);


        // --- Organización de la Celda (Button) ---
        root = new Table();
        // The rows hug the top of the tile, so any spare height ends up below the caption.
        root.top();

        Cell<Stack> cellConstraints = root.add(imageContainer);
        cellConstraints.size(IMAGE_WIDTH, IMAGE_HEIGHT);
        cellConstraints.top();
        // row() ends the first row, so the caption goes underneath the picture.
        cellConstraints.row();

        Cell<Label> cellConstraint = root.add(label);
        // The fixed width tells the wrapping label where to break its lines.
        cellConstraint.width(LABEL_WIDTH);
        cellConstraint.padTop(Value.Fixed.valueOf(6));
        cellConstraint.center();


        // --- Añadir y Configurar Actor ---
        addActor(root);


        // 5. Tamaño total del Button
        setSize(BUTTON_WIDTH, BUTTON_HEIGHT);
        // The group draws without a transform matrix, so any scale or rotation set on it is not
        // applied.
        setTransform(false);

        setTouchable(Touchable.enabled);

        // Setting FINISHED here also sets the picture's drawable and tint once during
        // construction.
        setState(State.FINISHED);
    }

     /**
      * Uses the same width formula as the constructor but reads the background from the label's
      * current style. It returns LABEL_WIDTH when there is no background.
      */
     private float computeTextWidth() {
        Drawable bgDrawable = label.getStyle().background;
        if (bgDrawable != null) {
            return LABEL_WIDTH - bgDrawable.getLeftWidth() - bgDrawable.getRightWidth();
        }
        return LABEL_WIDTH;
    }

    /**
     * Lays the text out centred and wrapped at maxWidth, and counts the glyph runs as lines. With
     * two or fewer runs it returns the text unchanged. Otherwise it drops one character at a time,
     * appends "...", and lays the text out again. runs is the layout's own array, which each
     * setText refills, so the check inside the loop sees the newest layout. If every character is
     * removed, it returns just "...".
     */
    private String fitTextTwoLines(String text, BitmapFont font, float maxWidth) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, text, 0, text.length(), Color.WHITE, maxWidth, 1, true, null);

        Array runs = layout.runs;

        if(runs.size <= 2) {
            return text;
        }

        do {
            // Remove last char and append ellipsis
            text = text.substring(0, text.length() - 1);
            String test = text + "...";
            layout.setText(font, test, 0, test.length(), Color.WHITE, maxWidth, 1, true, null);

            // Datos de la fuente (lineHeight)
            BitmapFont.BitmapFontData f = font.getData();
            System.out.println("runs = " + runs.size);

            System.out.println("height = " + layout.height);
            System.out.println("lineHeight = " + f.lineHeight);

            int linesEstimate = Math.round(layout.height  / f.lineHeight);

            System.out.println("lines = " + linesEstimate);

            // Characters are removed one at a time from the end, so the first cut that fits is the
            // longest prefix whose "..." version fits in two runs.
            if(runs.size <= 2) {
                return text + "...";
            }

        } while(text.length() > 0);

        return "...";
    }

    public State getState() {
        return currentState;
    }

    public String getText() {
        return text;
    }

    @Override
    public void layout() {
        // The table fills the whole tile and arranges its two rows within the 150 by 130 bounds.
        root.setBounds(0, 0, getWidth(), getHeight());
    }

  


    /**
     * Reports whether the padlock is visible, which only setPadlock changes. The State value plays
     * no part.
     */
    public boolean isPremium() {
        return icon.isVisible();
    }

    public void setIconDrawable(Drawable region) {
        icon.setDrawable(region);
    }

    public void setLastQuestion(String lastQuestion) {
        System.out.println("setLastQuestion: " + lastQuestion);
        // For example, "7" shows "7/20". Any count animation already queued keeps running and can
        // overwrite this text later.
        labelLastQuestion.setText(lastQuestion + "/20");
    }

    /**
     * Steps the counter one number at a time from the shown value to lastQuestion over 0.8 seconds
     * in total. For example, from "3/20" to 7: steps is 4 and stepDuration is 0.2, so delayed
     * actions at 0.2, 0.4, 0.6 and 0.8 seconds show 4, 5, 6 and 7.
     */
    public void setLastQuestionAnimated(int lastQuestion) { // 0/20 -> 1/20 -> ...
        String cur = labelLastQuestion.getText().toString();

        int a = 0;

        try {    
            // If the text does not begin with an integer before the slash, the count starts from
            // 0.
            a = Integer.parseInt(cur.split("/")[0]);
        } catch (Exception e) {}


        int steps = Math.abs(lastQuestion - a);

        // Returning here also keeps the division below from dividing by zero.
        if (steps == 0) return;

        float totalDuration = 0.8f;

        float stepDuration = totalDuration / steps;

        // Clearing the actions first stops an earlier count from mixing its values with this one.
        labelLastQuestion.clearActions();

        for (int i = 1; i <= steps; i++) {

            // val is a fresh final local on each pass, so each queued runnable shows its own step.
            // Counting down works the same way through a - i.
            int val = a < lastQuestion ? (a + i) : (a - i);

            // updates
            labelLastQuestion.addAction(
                Actions.sequence(
                    Actions.delay(stepDuration * i),
                    Actions.run(() -> {
                        labelLastQuestion.setText(val + "/20");
                    })
                )
            );
        }
    }

    /**
     * Counts from the shown value to end over one second with smooth easing, rounding the value on
     * each frame. For example, from 2 to 12 at t = 0.5, smooth easing gives 0.5, so the label
     * shows 7/20.
     */
    public void setLastQuestionTweened(int end) {
        System.out.println("setLastQuestionTweened: " + end);
        String cur = labelLastQuestion.getText().toString();

        int a = 0;

        try {
            a = Integer.parseInt(cur.split("/")[0]);
        } catch (Exception e) {}

        // clear anterior
        labelLastQuestion.clearActions();

        // start copies a into a final local so the anonymous action can read it.
        int start = a;

        // animación progresiva
        TemporalAction countAction = new TemporalAction(1.0f, Interpolation.smooth) {

            @Override
            public void update(float t) {
                float val = start + (end - start) * t;
                labelLastQuestion.setText(Math.round(val) + "/20");
            }
        };

        labelLastQuestion.addAction(countAction);
    }

    /**
     * Shows or hides the padlock, and with it changes what isPremium returns.
     */
    public void setPadlock(boolean padlock) {

        icon.setVisible(padlock);
        
    }

    /**
     * Records the state, then for every State value sets the picture to greenDrawable with a
     * white, fully opaque tint and turns touch on.
     */
    public void setState(State state) {
        this.currentState = state;

        switch (currentState) {
            case FINISHED:
            case CURRENT:
            case PREMIUM:
            case LOCKED:
                image.setDrawable(greenDrawable);
                break;
        }

        if (currentState == State.LOCKED) {
            image.setColor(1, 1, 1, 1);
        }
        else {
            image.setColor(1, 1, 1, 1);
        }
        setTouchable(Touchable.enabled);
    }


    


    /** Shows a new title (the selector relabels the units when the language changes). */
    public void setText(String text) {
        label.setText(text);
    }

    public void dispose() {}

    /**
     * These are the tile states reported by getState. This enum is a separate type from the
     * same-named enum in StateTextButtonBU.
     */
    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }
}
