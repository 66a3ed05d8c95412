package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs;

import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SkinMathQuiz;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActorAlignX;
import unnamed.Group;
import unnamed.ActorPositioner;
import unnamed.Actions;
import unnamed.BitmapFont;
import unnamed.Table;
import unnamed.Color;
import unnamed.ConstraintStyle;
import unnamed.Image;
import unnamed.InputEvent;
import unnamed.Interpolation;
import unnamed.TextButton;
import unnamed.LabelButtonHelper;
import unnamed.MainScreen;
import unnamed.Array;
import unnamed.Footprint;
import unnamed.DialogPanel;
import unnamed.Label;
import unnamed.ClickListener;
import unnamed.Value;

/**
 * Full-screen dialog that dims the screen and offers "yes" and "no" buttons. It is hidden by scale
 * 0 and shown by scale 1 rather than being removed from the stage.
 */
public class MessageDialogFinishWithNextChapterButtonDisposable extends Group {
    public @interface DialogPosition {
        int
                bottom = 1,
                center = 2;
    }

    private MainScreen myGdxGame;


    private final MessageDialogFinishWithNextChapterButtonInterface dialogShowAdEnglishQuizInterface;
    private final Image blackBG;
    private final TextButton yesButton, closeButton;
    private Label labAppDescription;
    private final Label labAppTitle;


    private final Table tableButtons;
    private final Group insideGroup;
    boolean showing = false;
    String message = "Lesson continues after ad";
    StringBuilder sbuf = new StringBuilder();
    int position = 0;

    String description = "";

    private Array<BitmapFont> fontsToDispose;
    private DialogPanel table;
    private final List<Footprint> patternImagePropertiesList;
    private boolean dispose;
    private final int activeUILanguage;


    /**
     * This class create a Dynamic dialog.
     *
     * @param quiz      This is the quiz with skin need to create the Dialog.
     */
    public MessageDialogFinishWithNextChapterButtonDisposable(final MainScreen myGdxGame, SkinMathQuiz quiz, final MessageDialogFinishWithNextChapterButtonInterface dialogInterface) {

        this.myGdxGame = myGdxGame;
        // Throws NumberFormatException if the stored language setting is not an integer string.
        int english = Integer.parseInt(myGdxGame.settings.language);

        // a stored setting of 0 selects UI language index 3, anything else index 0
        if (english == 0) {
            english = 3;
            activeUILanguage = 3;
        } else {
            activeUILanguage = 0;
            english = 0;
        }

        this.dialogShowAdEnglishQuizInterface = dialogInterface;

        setSize(MainScreen.designWidth, MainScreen.designHeight);


        setOrigin(1);


        fontsToDispose = new Array<BitmapFont>();
        BitmapFont myFont = MainScreen.fontFactory.createFont(22,"ttf/MilkyNice.ttf");


        fontsToDispose.add(myFont);
        // create the Buttons
        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();

        tbs.f = myFont;
        // set the BitmapFont color
        tbs.h = Color.g;
        tbs.g = Color.i("462e17");
        // button images
        tbs.a = MainScreen.atlas.getDrawable("buttonGreen");
        tbs.b = MainScreen.atlas.getDrawable("buttonGreen");
        tbs.d = MainScreen.atlas.getDrawable("buttonGreen");
        TextButton.TextButtonStyle tbs2 = new TextButton.TextButtonStyle();
        tbs2.f = myFont;
        tbs2.h = Color.g;
        tbs2.g = Color.i("462e17");

        // button images
        tbs2.a = MainScreen.atlas.getDrawable("buttonOrange");
        tbs2.b = MainScreen.atlas.getDrawable("buttonOrange");
        tbs2.d = MainScreen.atlas.getDrawable("buttonOrange");

        // Labels use the mapped index (3 or 0), not the raw setting.
        yesButton=  new TextButton(myGdxGame.localization.getText(english, "yes"), tbs);
        LabelButtonHelper.setupLabel(yesButton, 1, true).setPadding(-5f,30f,-5f,30f);
        yesButton.getLabel().setColor(Color.e);
        yesButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Once dispose() has run, the font is released, so touches are ignored instead of
                // animating or calling back.
                if (dispose) return;
                allowAction = false;
                myGdxGame.playClickSound();
                // closeAdDialog is called here and again when the closing fade ends, so one "yes"
                // tap reaches it twice.
                dialogInterface.closeAdDialog();
                // The next chapter is requested before the closing animation starts, not after it
                // finishes.
                dialogInterface.continueNextChapter();
                closeDialog();
            }
        });
        closeButton = new TextButton(myGdxGame.localization.getText(english, "no"), tbs2);
        LabelButtonHelper.setupLabel(closeButton, 1, true).setPadding(-5f,30f,-5f,30f);
        closeButton.getLabel().setColor(Color.i);
        closeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (dispose) return;
                System.out.println("asds");
                allowAction = false;

                myGdxGame.playClickSound();
                closeDialog();
            }
        });


        blackBG = new Image(quiz.getBlackBG());
        // Made 40 units larger than the group in each dimension so the dimmed area reaches past
        // the screen edges.
        blackBG.setSize(getWidth() + 40, getHeight() + 40);
        blackBG.setOrigin(1);

        blackBG.setPosition(
                ActorAlignX.centeredX(blackBG, 2f, (MainScreen.designWidth / 2)),
                (MainScreen.designHeight / 2) - (blackBG.getHeight() / 2)
        );

        // Fully transparent until showDialog fades it in.
        blackBG.setColor(Color.i);

        // create the Title
        labAppTitle = new Label("Aprende con Lucas", quiz.getLabDialogDescription());

        labAppTitle.setColor(Color.i);
        labAppTitle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });


        // english is never 0 here when the setting was 0 (it becomes 3), so the current language
        // is used only when the setting is non-zero.
        labAppDescription = new Label(myGdxGame.localization.getText(english == 0 ? myGdxGame.currentLanguage : 0, "offlineAdText"), quiz.getLabDialogDescription());
        labAppDescription.setColor(Color.h);
        labAppDescription.setWrap(true);
        labAppDescription.setAlignment(1,1);


        tableButtons = new Table();

        patternImagePropertiesList = new ArrayList<Footprint>();
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 20, 20, Color.B));
        patternImagePropertiesList.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 150, -20, Color.B));

        table =  new DialogPanel( quiz.getSkin().getDrawable("dialog"), patternImagePropertiesList);
        table.setTransform(true);
        // The smaller layout trims the panel by 40 x 20, giving 460 x 240.
        if (myGdxGame.largeLayout) {
            table.setSize(500, 260);
        } else {
            table.setSize(500 - 40, 260 - 20);
        }

        ConstraintStyle ps = table.add(labAppDescription);
        // Leaves 60 units of the panel width for the text's left padding and margins; with 500
        // wide the label gets 440.
        ps.setHorizontal(table.getWidth() - 60);
        ps.paddingLeft = Value.g.b(20f);
        ps.setVerticalAlign();
        ps.applyRow();

        ps = tableButtons.add(closeButton);
        ps.paddingBottom = Value.g.b(10f);
        ps.setPaddingTop(10);

        ps = tableButtons.add(yesButton);
        ps.paddingBottom = Value.g.b(10f);
        ps.setPaddingTop(10);

        table.add(tableButtons).setPaddingRight(20f);

        // Vertical centre example: for a 260-tall panel the y position is height/2 - 130.
        table.setPosition(
                ActorPositioner.centeredX(
                        table,
                        2f,
                        (getWidth() / 2f)
                ),
                (getHeight() / 2f) - (table.getHeight() / 2)
        );


        insideGroup = new Group();
        insideGroup.addActor(table);
        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        addActor(blackBG);
        addActor(insideGroup);
        // Starts invisible; showDialog sets scale 1.
        setScale(0f);


    }

    boolean allowAction = true;

    public void closeDialog() {
        insideGroup.setOrigin(1);
        // Shrinks the panel to 0.8 over 0.35 s, snaps it to 0, then waits 0.1 s. Re-enables
        // actions once the sequence ends.
        insideGroup.addAction(Actions.D(
                Actions.y(.8f, .8f, 0.35f, Interpolation.m),
                Actions.y(0f, 0f, 0f, Interpolation.j),
                Actions.f(0.1f),
                Actions.w(new Runnable() {
                    @Override
                    public void run() {
                        allowAction = true;
                    }
                }
        )));

        // Runs alongside the panel animation: after 0.2 s the background fades to alpha 0 over 0.6
        // s. Only then is the dialog hidden and the listener told.
        blackBG.addAction(Actions.C(
                Actions.f(0.2f),
                Actions.d(0f, 0.6f, Interpolation.j),
                Actions.w(new Runnable() {
                    @Override
                    public void run() {
                        setScale(0f);
                        showing = false;
                        allowAction = true;
                        dialogShowAdEnglishQuizInterface.closeAdDialog();
                    }
                })
        ));
    }


    /**
     * Releases the fonts this dialog created. After this call, button touches are ignored.
     */
    public void dispose() {
        dispose = true;
        for (BitmapFont font : fontsToDispose){
            font.e();
        }
        fontsToDispose.clear();

    }


    /**
     * This method check if the Dialog is showing.
     */
    public boolean isShowing() {
        return showing;
    }


    /**
     * This method allow show the Dialog .
     *
     * @param message          This is the main message on the Dialog.
     * @param position         The requested position of the Dialog.
     */
    public void showDialog(String message, @DialogPosition int position) {

        // The position is stored but not used for layout; the panel is always centred.
        this.message = message;

        showing = true;
        sbuf.setLength(0);
        this.position = position;
        dialogShowAdEnglishQuizInterface.onShowAdDialog();


        description = message;


        blackBG.setOrigin(1);


        // Footprint decorations are placed relative to the current panel size. With a 500 x 260
        // panel, they sit at (60, 200) and (430, 30).
        patternImagePropertiesList.get(0).x = 60;
        patternImagePropertiesList.get(0).y = table.getHeight() - 60;
        patternImagePropertiesList.get(1).x = table.getWidth() - 70;
        patternImagePropertiesList.get(1).y = 30;


        // Re-adds the panel so that a panel left scaled to 0 by closeDialog is shown again.
        insideGroup.clearChildren();
        //REINIT
        labAppDescription.setColor(Color.h);
        insideGroup.addActor(table);


        insideGroup.setOrigin(1);
        insideGroup.setSize(getWidth(), getHeight());

        labAppDescription.setText(description);
        setScale(1f);
        insideGroup.setScale(1f);
        table.setScale(1f);
        // Resets the background to alpha 0, then fades it to 0.7 over 0.2 s.
        blackBG.addAction(Actions.B(Actions.c(0f), Actions.d(0.7f, 0.2f, null)));


    }


}
