package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import unnamed.Actions;
import unnamed.Array;
import unnamed.BitmapFont;
import unnamed.Cell;
import unnamed.Color;
import unnamed.Container;
import unnamed.Drawable;
import unnamed.GlyphLayout;
import unnamed.Image;
import unnamed.Interpolation;
import unnamed.Label;
import unnamed.MainScreen;
import unnamed.Scaling;
import unnamed.Skin;
import unnamed.Stack;
import unnamed.Table;
import unnamed.TemporalAction;
import unnamed.Touchable;
import unnamed.Value;
import unnamed.WidgetGroup;

/**
 * A 150x130 tile: an image with a progress label and a padlock stacked on it, and a title label
 * below it, wrapped to two lines.
 */
public class StateTextButton extends WidgetGroup {
    private static final float IMAGE_WIDTH = 150;
    private static final float IMAGE_HEIGHT = 100;
    private static final float BUTTON_WIDTH = 150;
    private static final float BUTTON_HEIGHT = 130;
    private static final float LABEL_WIDTH = 128;


    private final String text;

    private final MainScreen myGdxGame;

    private final Table root;
    private final Label label;
    private Label labelLastQuestion;
    private final Image image;
    private final Image icon;

    

    private State currentState;

 

    private final Drawable greenDrawable;

    public StateTextButton(String text,
                                MainScreen myGdxGame,
                                String srcImageName) {
        super();
        this.text = text;

        this.myGdxGame = myGdxGame;

        // --- Definición de Imágenes ---

        Skin atlasGame = myGdxGame.atlas;
        greenDrawable = atlasGame.r(srcImageName);

        image = new Image(greenDrawable);
        image.setScaling(Scaling.c);

        icon = new Image(MainScreen.atlas.r("premiumPadlock"));
        icon.setVisible(false); // Inicialmente oculto

        // --- Definición del Texto ---

        String fontName = myGdxGame.useBigFont ? "milky-nice-18" : "milky-nice-17";
        BitmapFont font = MainScreen.atlas.s(fontName);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.a = font;
        labelStyle.b = Color.i;

        Drawable drw = myGdxGame.skin.r("selectorButtonTittleWhiteTransparent");
        labelStyle.c = drw;

        // --- Definición del Texto Last question ---
         String fontNameLastQuestion =  "fredoka-medium-14";
        BitmapFont fontLastQuestion = MainScreen.atlas.s(fontNameLastQuestion);

        Label.LabelStyle labelStyleLastQuestion = new Label.LabelStyle();
        labelStyleLastQuestion.a = fontLastQuestion;
        labelStyleLastQuestion.b = Color.e;

         Drawable drwLastQuestion = myGdxGame.skin.z("rounded4", Color.i("ff541b"));
        labelStyleLastQuestion.c = drwLastQuestion;






        // 2. Crear el Label con soporte para saltos de línea
        System.out.println("67nnn67");
        // ancho disponible sin los márgenes del fondo
        float maxTextWidth = LABEL_WIDTH - drw.f() - drw.a();
        // The wrap width is the 128 label width minus the space taken by the label background's
        // sides, so the wrapped text fits inside that background.
        String wrappedText = fitTextTwoLines(text, font, maxTextWidth);
        System.out.println("67nnn67---------" );
        label = new Label(wrappedText, labelStyle);
        label.b(1, 1);
        label.g(true); // Multilínea


        // --- Label last question en la imagen ---
        labelLastQuestion = new Label("0/20", labelStyleLastQuestion);
        Container<Label> labelLastQuesWidget = new Container<>(labelLastQuestion);
        // alinear abajo: añade el bit inferior y quita el superior
        labelLastQuesWidget.n = (labelLastQuesWidget.n | 4) & ~2;
        labelLastQuesWidget.c();

        labelLastQuesWidget.h = Value.Fixed.b(0);
        labelLastQuesWidget.i = Value.Fixed.b(12 + 12);
        labelLastQuesWidget.j = Value.Fixed.b(9 + 9);
        labelLastQuesWidget.k = Value.Fixed.b(0);


        // --- 3. Crear un contenedor (Stack) para apilar Image e Icon (to top for icon) ---
        Stack imageContainer = new Stack();

        Container<Image> iconWidget = new Container<>(icon);

        iconWidget.f();
        iconWidget.c();
        iconWidget.d(4f);


        // Stack draws later children on top, so the padlock icon covers the progress label, and
        // both cover the image.
        imageContainer.add(image);

        imageContainer.add(labelLastQuesWidget);

        imageContainer.add(iconWidget);


        // --- Organización de la Celda (Button) ---
        root = new Table();
        // The image cell takes a fixed 150x100 size. The title label sits under it in a cell 128
        // wide.
        root.top();

        Cell<Stack> cellConstraints = root.add(imageContainer);
        cellConstraints.w(IMAGE_WIDTH, IMAGE_HEIGHT);
        cellConstraints.y();
        cellConstraints.u();

        Cell<Label> cellConstraint = root.add(label);
        cellConstraint.z(LABEL_WIDTH);
        cellConstraint.k = Value.Fixed.b(6);
        cellConstraint.c();


        // --- Añadir y Configurar Actor ---
        addActor(root);


        // 5. Tamaño total del Button
        setSize(BUTTON_WIDTH, BUTTON_HEIGHT);
        setTransform(false);

        setTouchable(Touchable.enabled);

        // Every tile starts as FINISHED until the caller sets another state.
        setState(State.FINISHED);
    }

     /**
      * Gives the usable text width: 128 minus the background's sides, or the full 128 when the
      * label has no background.
      */
     private float computeTextWidth() {
        Drawable bgDrawable = label.a.c;
        if (bgDrawable != null) {
            return LABEL_WIDTH - bgDrawable.f() - bgDrawable.a();
        }
        return LABEL_WIDTH;
    }

    /**
     * Returns the text unchanged if its layout gives at most two runs. Otherwise it drops one
     * character at a time, appends "...", and lays the text out again until the run count is at
     * most two. If every character is removed, it returns "...".
     */
    private String fitTextTwoLines(String text, BitmapFont font, float maxWidth) {
        GlyphLayout layout = new GlyphLayout();
        layout.d(font, text, 0, text.length(), Color.e, maxWidth, 1, true, null);

        Array runs = layout.a_4;

        if(runs.r <= 2) {
            return text;
        }

        do {
            // Remove last char and append ellipsis
            text = text.substring(0, text.length() - 1);
            String test = text + "...";
            layout.d(font, test, 0, test.length(), Color.e, maxWidth, 1, true, null);

            // Datos de la fuente (lineHeight)
            BitmapFont.BitmapFontData f = font.q;
            System.out.println("runs = " + runs.r);

            System.out.println("height = " + layout.e);
            System.out.println("lineHeight = " + f.y);

            // This estimate is only printed and does not change the result.
            int linesEstimate = Math.round(layout.e  / f.y);

            System.out.println("lines = " + linesEstimate);

            if(runs.r <= 2) {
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
        // The root table always fills the whole button, so the 150x130 size set in the constructor
        // decides its layout.
        root.setBounds(0, 0, getWidth(), getHeight());
    }

  


    /**
     * Premium here means the padlock is visible, whatever the current State is.
     */
    public boolean isPremium() {
        return icon.isVisible();
    }

    public void setIconDrawable(Drawable region) {
        icon.setDrawable(region);
    }

    public void setLastQuestion(String lastQuestion) {
        System.out.println("setLastQuestion: " + lastQuestion);
        labelLastQuestion.f(lastQuestion + "/20");
    }

    /**
     * Counts one step at a time toward the target, reading the current value from the label's
     * numerator. Text that cannot be parsed counts as 0. Example: from 3 to 7 there are 4 steps of
     * 0.2s each, scheduled at 0.2s, 0.4s, 0.6s and 0.8s, ending at 7/20.
     */
    public void setLastQuestionAnimated(int lastQuestion) { // 0/20 -> 1/20 -> ...
        String cur = labelLastQuestion.e.toString();

        int a = 0;

        try {    
            a = Integer.parseInt(cur.split("/")[0]);
        } catch (Exception e) {}


        int steps = Math.abs(lastQuestion - a);

        if (steps == 0) return;

        float totalDuration = 0.8f;

        float stepDuration = totalDuration / steps;

        // Cancels pending steps from an earlier call, so two counts never write to the label at
        // the same time.
        labelLastQuestion.clearActions();

        for (int i = 1; i <= steps; i++) {

            // val is a fresh local in each iteration, so each delayed runnable writes its own
            // number.
            int val = a < lastQuestion ? (a + i) : (a - i);

            // updates
            labelLastQuestion.addAction(
                Actions.B(
                    Actions.f(stepDuration * i),
                    Actions.w(() -> {
                        labelLastQuestion.f(val + "/20");
                    })
                )
            );
        }
    }

    /**
     * Tweens from the current numerator to end over 1 second. Example: from 3 to 7, an
     * interpolated t of 0.5 shows 5/20. The value is rounded on every frame.
     */
    public void setLastQuestionTweened(int end) {
        System.out.println("setLastQuestionTweened: " + end);
        String cur = labelLastQuestion.e.toString();

        int a = 0;

        try {
            a = Integer.parseInt(cur.split("/")[0]);
        } catch (Exception e) {}

        // clear anterior
        labelLastQuestion.clearActions();

        int start = a;

        // animación progresiva
        TemporalAction countAction = new TemporalAction(1.0f, Interpolation.b) {

            @Override
            public void update(float t) {
                float val = start + (end - start) * t;
                labelLastQuestion.f(Math.round(val) + "/20");
            }
        };

        labelLastQuestion.addAction(countAction);
    }

    public void setPadlock(boolean padlock) {

        icon.setVisible(padlock);
        
    }

    /**
     * Every state currently shows the same image at full white tint, and the button stays
     * touchable.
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


    


    public void dispose() {}

    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }
}
