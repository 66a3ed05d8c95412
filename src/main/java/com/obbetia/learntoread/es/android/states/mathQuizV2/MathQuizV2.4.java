/*
 * Builds the assets and layout for a math quiz screen: fonts, particle effects, and an animated
 * move of a table and the figures around it. The screen also takes callbacks from the board and
 * from several quiz dialogs. createParticles needs both particle groups created first, because it
 * only adds to them. createScene reads width, mainStack, mygdxgame and every actor it moves, so
 * all of these must be set before it runs. panelOnTheLeft chooses which side of the main stack the
 * table goes to, and the mirrored flag changes every vertical offset.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2;

import com.obbetia.learntoread.es.android.states.mathQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.BlackboardActor;
import unnamed.ActorGroup;
import unnamed.ActorLayout;
import unnamed.Actions;
import unnamed.AnaCharacterActor;
import unnamed.BaseScreen;
import unnamed.BitmapFont;
import unnamed.CatCharacterActor;
import unnamed.EmptyWidget;
import unnamed.ImageActor;
import unnamed.Interpolation;
import unnamed.MainScreen;
import unnamed.ParticleEffectActor;
import unnamed.TextLabel;

public class MathQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {

    /**
     * Compared with "1" while ignoring case: "1" puts the table to the right of the main stack,
     * and any other value uses the other branch. The field must not be null, because
     * equalsIgnoreCase is called on it.
     */
    String panelOnTheLeft = "1";

    private ImageActor imTable;
    private EmptyWidget mainStack;
    private ImageActor imMatress;
    private AnaCharacterActor anaActor;
    private CatCharacterActor catActor;
    private TextLabel nametaq;
    private ImageActor buttonMinimizeTable;
    private BlackboardActor miniBoard;
    private ActorGroup groupParticleFront, groupParticleBack;
    private ParticleEffectActor particleQuizFinished, particleQuizBallonFinished, particleRemoveTwoOptions,
            particleLoveFingers;
    private ActorLayout<ImageActor> buttonMinimizeTableContainer;
    /**
     * Used by createScene as the right bound of the free area beside the main stack.
     */
    private float width;
    private BitmapFont fontRegular26;
    private BitmapFont fontOptions;
    private BitmapFont fontOptionsLarger;
    private BitmapFont fontMedium16;
    private BitmapFont fontBoldQuestion;
    private BitmapFont fontBoldQuestionLarger;
    private BitmapFont fontRegular;
    private BitmapFont fontRegularLarger;
    private BitmapFont fontBoldQuestionLargerTablet;
    private BitmapFont fontItalicSmall;
    private BitmapFont fontItalicMedium;
    private BitmapFont fontYouWin;
    private BitmapFont fontYouGoodJob;
    private BitmapFont fontQuestionBig;
    /**
     * createScene reads only its mirrored flag, which sets the vertical offsets of the table
     * layout.
     */
    private MainScreen mygdxgame;

    /**
     * Each font comes from the shared static factory, given a size and a TTF asset path, and then
     * gets the same two settings. A new font added here should follow the same three-line pattern.
     */
    public void createFonts() {
        fontOptions = MainScreen.fontFactory.createFont(18, "ttf/Fredoka-Regular.ttf");
        fontOptions.c().a.q(2, 2);
        fontOptions.q.F = true;
        fontOptionsLarger = MainScreen.fontFactory.createFont(20, "ttf/Fredoka-Regular.ttf");
        fontOptionsLarger.c().a.q(2, 2);
        fontOptionsLarger.q.F = true;

        fontMedium16 = MainScreen.fontFactory.createFont(16, "ttf/Fredoka-Medium.ttf");
        fontMedium16.c().a.q(2, 2);
        fontMedium16.q.F = true;

        fontItalicSmall = MainScreen.fontFactory.createFont(20, "ttf/Nunito-Italic.ttf");
        fontItalicSmall.c().a.q(2, 2);
        fontItalicSmall.q.F = true;
        fontItalicMedium = MainScreen.fontFactory.createFont(22, "ttf/Nunito-Italic.ttf");
        fontItalicMedium.c().a.q(2, 2);
        fontItalicMedium.q.F = true;

        fontRegular = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-Regular.ttf");
        fontRegular.c().a.q(2, 2);
        fontRegular.q.F = true;
        fontRegularLarger = MainScreen.fontFactory.createFont(24, "ttf/Fredoka-Regular.ttf");
        fontRegularLarger.c().a.q(2, 2);
        fontRegularLarger.q.F = true;
        fontRegular26 = MainScreen.fontFactory.createFont(26, "ttf/Fredoka-Regular.ttf");
        fontRegular26.c().a.q(2, 2);
        fontRegular26.q.F = true;

        fontBoldQuestion = MainScreen.fontFactory.createFont(22, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestion.c().a.q(2, 2);
        fontBoldQuestion.q.F = true;
        fontBoldQuestionLarger = MainScreen.fontFactory.createFont(24, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestionLarger.c().a.q(2, 2);
        fontBoldQuestionLarger.q.F = true;
        fontBoldQuestionLargerTablet = MainScreen.fontFactory.createFont(26, "ttf/Fredoka-SemiBold.ttf");
        fontBoldQuestionLargerTablet.c().a.q(2, 2);
        fontBoldQuestionLargerTablet.q.F = true;

        fontQuestionBig = MainScreen.fontFactory.createFont(30, "ttf/Fredoka-Regular.ttf");
        fontQuestionBig.c().a.q(2, 2);
        fontQuestionBig.q.F = true;

        fontYouWin = MainScreen.fontFactory.createFont(50, "ttf/LuckiestGuy-Regular.ttf");
        fontYouWin.c().a.q(2, 2);
        fontYouWin.q.F = true;

        fontYouGoodJob = MainScreen.fontFactory.createFont(30, "ttf/Fredoka-SemiBold.ttf");
        fontYouGoodJob.c().a.q(2, 2);
        fontYouGoodJob.q.F = true;
    }

    /**
     * Each effect is loaded from a .p asset and parked at (-10, -10) until it is placed. Three go
     * into the front group and one into the back group. Neither group is assigned here, so both
     * must already exist or the addActor calls fail.
     */
    public void createParticles() {

        particleQuizFinished = new ParticleEffectActor("particleffects/confettiEnglishQuiz.p");
        particleQuizFinished.setPosition(-10, -10);

        particleQuizBallonFinished = new ParticleEffectActor("particleffects/englisQuizFinishedBallons.p");
        particleQuizBallonFinished.setPosition(-10, -10);

        particleLoveFingers = new ParticleEffectActor("particleffects/lovefingers.p");
        particleLoveFingers.setPosition(-10, -10);

        particleRemoveTwoOptions = new ParticleEffectActor("particleffects/englishQuizRemoveTwoOption.p");
        particleRemoveTwoOptions.setPosition(-10, -10);

        groupParticleFront.addActor(particleQuizFinished);
        groupParticleFront.addActor(particleQuizBallonFinished);
        groupParticleFront.addActor(particleLoveFingers);

        groupParticleBack.addActor(particleRemoveTwoOptions);
    }

    // Moves the table and the actors placed around it into the free area beside the main stack.
    public void createScene() {
        // The mattress height is fixed before its centred x is computed below, where its width is
        // used.
        imMatress.setHeight(120);

        float tableX;
        if (panelOnTheLeft.equalsIgnoreCase("1")) {
            // centre the table between the right edge of the main stack and the screen width
            float stackRight = mainStack.getX() + mainStack.getWidth();
            // Midpoint of the gap. For example, with width 1280, stack x 0 and stack width 640,
            // stackRight is 640 and the centre is 960; a table 300 wide then gets tableX = 810.
            float freeCentreX = (width - stackRight) / 2 + stackRight;
            tableX = freeCentreX - imTable.getWidth() / 2;
            imTable.getY();
            imTable.getHeight();

            // The minimize button container moves to x 0 and keeps its current y.
            buttonMinimizeTableContainer.setPosition(0, buttonMinimizeTableContainer.getY());
        } else {
            // Centres the table in the space left of the stack. For example, with stack x 400 and
            // a table 300 wide, tableX = 200 - 150 = 50.
            tableX = mainStack.getX() / 2 - imTable.getWidth() / 2;
            imTable.getY();
            imTable.getHeight();

            // Puts the button container 30 units in from the stack's right edge, allowing for the
            // button's own width.
            buttonMinimizeTableContainer.setPosition(mainStack.getWidth() - buttonMinimizeTable.getWidth() - 30, buttonMinimizeTableContainer.getY());
        }

        // Clearing first keeps repeated calls from stacking pulses on the button.
        buttonMinimizeTable.clearActions();
        buttonMinimizeTable.setOrigin(1); // centred origin
        // A short pulse: grow to 1.15 in 0.08 s, hold for 0.2 s, then return to 1 in 0.2 s.
        buttonMinimizeTable.addAction(Actions.sequence(
                Actions.scaleTo(1.15F, 1.15F, 0.08F, Interpolation.j),
                Actions.delay(0.2F),
                Actions.scaleTo(1, 1, 0.2F, Interpolation.u)));

        // All vertical targets below build on this base. For example, unmirrored, with a table 200
        // high: the mattress ends at -80, the name tag at 102, Ana at 128, the mini board at 250
        // and the cat at 100.
        float tableYNew = (mygdxgame.mirrored ? 50 : -50);

        // The mattress, name tag, Ana and the mini board are all centred on the table's horizontal
        // centre, each by its own width.
        float matressX = imTable.getWidth() / 2 + tableX - imMatress.getWidth() / 2;
        float matressY = tableYNew - 30;

        float nameTagX = imTable.getWidth() / 2 + tableX - nametaq.getWidth() / 2;
        float nameTagY = tableYNew + imTable.getHeight() - 48;

        float anaX = imTable.getWidth() / 2 + tableX - (anaActor.getWidth() / 2);
        float anaY = imTable.getHeight() + tableYNew - 22;

        float miniBlaackBoardX = imTable.getWidth() / 2 + tableX - (miniBoard.getWidth() / 2);
        float miniBlaackBoardY = imTable.getHeight() + tableYNew + (mygdxgame.mirrored ? 140 : 100);

        float catX;
        float catY;
        // The cat sits 100 units in from Ana's right edge in the first layout, or 100 units left
        // of Ana's left edge in the other.
        if (panelOnTheLeft.equalsIgnoreCase("1")) {
            catX = anaX + anaActor.getWidth() - 100;
            catY = imTable.getHeight() + tableYNew - 50;
        } else {
            catX = anaX - 100;
            catY = imTable.getHeight() + tableYNew - 50;
        }

        // Every move uses the same 0.5 s duration and interpolation, so the group arrives
        // together.
        imTable.addAction(Actions.moveTo(tableX, tableYNew, 0.5F, Interpolation.o));
        imMatress.addAction(Actions.moveTo(matressX, matressY, 0.5F, Interpolation.o));

        anaActor.addAction(Actions.moveTo(anaX, anaY, 0.5F, Interpolation.o));

        nametaq.addAction(Actions.moveTo(nameTagX, nameTagY, 0.5F, Interpolation.o));

        miniBoard.addAction(Actions.moveTo(miniBlaackBoardX, miniBlaackBoardY, 0.5F, Interpolation.o));

        catActor.addAction(Actions.moveTo(catX, catY, 0.5F, Interpolation.o));
    }
}
