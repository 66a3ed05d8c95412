/*
 * Builds the quiz screen's fonts, particle actors and the opening layout of the table scene.
 * createFonts reads fonts from mygdxgame's atlas and font factory, and createParticles places four
 * particle actors into groupParticleFront and groupParticleBack. createScene computes an end
 * position for the table, mattress, name tag, Ana, blackboard and cat from the mainStack bounds,
 * width and panelOnTheLeft, then adds an action to each actor. The groups and scene actors must be
 * assigned before these methods run, or their calls throw NullPointerException.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2;
import com.obbetia.learntoread.es.android.states.englishQuizV2.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.BlackboardActor;
import unnamed.AnaCharacterActor;
import unnamed.EmptyWidget;
import unnamed.ActorLayout;
import unnamed.BaseScreen;
import unnamed.ActorGroup;
import unnamed.BitmapFont;
import unnamed.CatCharacterActor;
import unnamed.Actions;
import unnamed.TextLabel;
import unnamed.ParticleEffectActor;
import unnamed.ImageActor;
import unnamed.Interpolation;
import unnamed.MainScreen;

/**
 * The screen also acts as the listener for the dialog and drawing-canvas interfaces it implements.
 */
public class EnglishQuizV2 extends BaseScreen implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface, DrawingCanvasInterface , MessageDialogFinishWithNextChapterButtonInterface {

	private ImageActor imTable;
	private EmptyWidget mainStack;




	/**
	 * Right edge of the area used for centring: with the panel on the left, the table is centred
	 * between the end of mainStack and this value.
	 */
	private float width;




	private BitmapFont fontOptions;
	private BitmapFont fontOptionsLarger;

	private BitmapFont fontMedium16;
	private BitmapFont fontItalicSmall;
	private BitmapFont fontItalicMedium;
	private BitmapFont fontRegular;
	private BitmapFont fontRegularLarger;


	private BitmapFont fontRegular26;
	private BitmapFont fontBoldQuestion;
	private BitmapFont fontBoldQuestionLarger;
	private BitmapFont fontBoldQuestionLargerTablet;
	private BitmapFont fontQuestionBig;

	private BitmapFont fontYouWin;
	private BitmapFont fontYouGoodJob;


	private CatCharacterActor catActor;

	/**
	 * Compared case-insensitively with "1" to choose the layout; any other value puts the table
	 * left of mainStack.
	 */
	String panelOnTheLeft = "1";
	private ImageActor buttonMinimizeTable;


	private ActorLayout<ImageActor> buttonMinimizeTableContainer;

	private TextLabel nametaq;

	private AnaCharacterActor anaActor;

	private BlackboardActor miniBoard;


	private ParticleEffectActor particleQuizFinished;

	private ParticleEffectActor particleQuizBallonFinished;
	private ParticleEffectActor particleLoveFingers;
	private ParticleEffectActor particleRemoveTwoOptions;


	private ActorGroup groupParticleFront;
	private ActorGroup groupParticleBack;


	private ImageActor imMatress;
	/**
	 * Supplies the font atlas, the TTF font factory and the showDebug flag that createScene reads.
	 */
	private MainScreen mygdxgame;
	

	 public void createFonts() {

		 // Each atlas font is looked up by a family-weight-size key, and every font this method
		 // creates gets the same q.F flag.
		 fontOptions = mygdxgame.atlas.createFont("fredoka-regular-18");
		 fontOptions.q.F = true;

		 fontOptionsLarger = mygdxgame.atlas.createFont("fredoka-regular-20");
		 fontOptionsLarger.q.F = true;


		 fontMedium16 = mygdxgame.atlas.createFont("fredoka-medium-16");
		 fontMedium16.q.F = true;


		 fontItalicSmall = mygdxgame.atlas.createFont("nunito-italic-20");
		 fontItalicSmall.q.F = true;

		 fontItalicMedium = mygdxgame.atlas.createFont("nunito-italic-22");
		 fontItalicMedium.q.F = true;


		 fontRegular = mygdxgame.atlas.createFont("fredoka-regular-22");
		 fontRegular.q.F = true;

		 fontRegularLarger = mygdxgame.atlas.createFont("fredoka-regular-24");
		 fontRegularLarger.q.F = true;

		 fontRegular26 = mygdxgame.atlas.createFont("fredoka-regular-26");
		 fontRegular26.q.F = true;

		 fontBoldQuestion = mygdxgame.atlas.createFont("fredoka-semibold-22");
		 fontBoldQuestion.q.F = true;

		 fontBoldQuestionLarger = mygdxgame.atlas.createFont("fredoka-semibold-24");
		 fontBoldQuestionLarger.q.F = true;

		 fontBoldQuestionLargerTablet = mygdxgame.atlas.createFont("fredoka-semibold-26");
		 fontBoldQuestionLargerTablet.q.F = true;


		 fontQuestionBig = mygdxgame.atlas.createFont("fredoka-regular-30");
		 fontQuestionBig.q.F = true;


		 // These two fonts are generated from TTF files at sizes 50 and 30 instead of being read
		 // from the atlas.
		 fontYouWin = mygdxgame.fontFactory.generateFont(50, "ttf/LuckiestGuy-Regular.ttf");
		 fontYouWin.c().a.q(2, 2);
		 fontYouWin.q.F = true;

		 fontYouGoodJob = mygdxgame.fontFactory.generateFont(30, "ttf/Fredoka-SemiBold.ttf");

		 fontYouGoodJob.c().a.q(2, 2);
		 fontYouGoodJob.q.F = true;


	}

	public void createParticles() {

		// All four particle actors start at (-10, -10) until they are positioned somewhere else.
		particleQuizFinished = new ParticleEffectActor("particleffects/confettiEnglishQuiz.p");
		particleQuizFinished.setPosition(-10, -10);

		particleQuizBallonFinished = new ParticleEffectActor("particleffects/englisQuizFinishedBallons.p");
		particleQuizBallonFinished.setPosition(-10, -10);

		particleLoveFingers = new ParticleEffectActor("particleffects/lovefingers.p");
		particleLoveFingers.setPosition(-10, -10);




        particleRemoveTwoOptions = new ParticleEffectActor("particleffects/englishQuizRemoveTwoOption.p");
        particleRemoveTwoOptions.setPosition(-10, -10);


        // The front group holds three effects and the back group holds only the remove-two-options
        // effect.
        groupParticleFront.addActor(particleQuizFinished);
        groupParticleFront.addActor(particleQuizBallonFinished);
        groupParticleFront.addActor(particleLoveFingers);



        groupParticleBack.addActor(particleRemoveTwoOptions);



	}



	public void createScene() {



		imMatress.setHeight(120);

		float animationScaleGroup = 0.5f;

		float endTableX;


		if (panelOnTheLeft.equalsIgnoreCase("1")) {


			// Example: mainStack at x 0 with width 400, width 800, table width 300 gives endX 400,
			// centerX 600 and endTableX 450.
			float endX = mainStack.getX() + mainStack.getWidth();

			// centre the table in the free space right of the main stack
			float centerX = (width - endX) / 2 + endX;
			endTableX = centerX - imTable.getWidth() / 2;

			imTable.getY();
			imTable.getHeight();


			// With the panel on the left, the minimize button container moves to x 0 and keeps its
			// current y.
			buttonMinimizeTableContainer.setPosition(0, buttonMinimizeTableContainer.getY());


		} else {


			// centre the table in the free space left of the main stack
			float centerX = mainStack.getX() / 2;
			// Example: mainStack at x 400 and table width 300 give centerX 200 and endTableX 50.
			endTableX = centerX - imTable.getWidth() / 2;

			imTable.getY();
			imTable.getHeight();


			// On this side the container sits 30 units in from the right edge of a span as wide as
			// mainStack, after the button's own width.
			buttonMinimizeTableContainer.setPosition(mainStack.getWidth() - buttonMinimizeTable.getWidth() - 30, buttonMinimizeTableContainer.getY());


		}

		// Clearing first keeps an unfinished earlier sequence from running alongside the new one
		// when createScene is called again.
		buttonMinimizeTable.clearActions();
		// centre origin
		buttonMinimizeTable.setOrigin(1);
		
		buttonMinimizeTable.addAction(Actions.C(Actions.y(1.15f, 1.15f, 0.08f, Interpolation.j), Actions.f(0.2f), Actions.y(1.0f, 1.0f, 0.2f, Interpolation.u)));

        // The debug flag shifts the whole scene: 50 with showDebug, otherwise -50, and every
        // target y below is offset from it.
        float scenePosY;
        if (mygdxgame.showDebug)
            scenePosY = 50;
        else
            scenePosY = -50;


		// everything else is centred horizontally on the table
		float tableCenterX = imTable.getWidth() / 2 + endTableX;

		float endMatressX = tableCenterX - imMatress.getWidth() / 2;
		// Normally -50 - 30 = -80, which puts the mattress below the table.
		float endMatressY = scenePosY - 30;

		float endNameTagX = tableCenterX - nametaq.getWidth() / 2;
		// Uses the table's current y, read before its action starts, plus its height, so the tag
		// follows wherever the table is now.
		float endNameTagY = imTable.getHeight() + (imTable.getY() + scenePosY) - 48;

		float endAnaX = tableCenterX - anaActor.getWidth() / 2;
		float endAnaY = imTable.getHeight() + scenePosY - 22;

		float endBlackboardX = tableCenterX - miniBoard.getWidth() / 2;
		// Example: table height 200 gives 200 - 50 + 100 = 250 normally, or 200 + 50 + 140 = 390
		// with showDebug.
		float endBlackboardY = imTable.getHeight() + scenePosY + (mygdxgame.showDebug ? 140 : 100);

		float endCatX;
		if (panelOnTheLeft.equalsIgnoreCase("1")) {
			// With the panel on the left, the cat overlaps Ana's right edge by 100 units;
			// otherwise it sits 100 units left of her left edge.
			endCatX = anaActor.getWidth() + endAnaX - 100;
		} else {
			endCatX = endAnaX - 100;
		}
		float endCatY = imTable.getHeight() + scenePosY - 50;




        // All six actions get the same animationScaleGroup and interpolation, so the actors stay
        // in step.
        imTable.addAction(Actions.o(endTableX, scenePosY, animationScaleGroup, Interpolation.o));
		imMatress.addAction(Actions.o(endMatressX, endMatressY, animationScaleGroup, Interpolation.o));
		anaActor.addAction(Actions.o(endAnaX, endAnaY, animationScaleGroup, Interpolation.o));
		nametaq.addAction(Actions.o(endNameTagX, endNameTagY, animationScaleGroup, Interpolation.o));
		miniBoard.addAction(Actions.o(endBlackboardX, endBlackboardY, animationScaleGroup, Interpolation.o));
		catActor.addAction(Actions.o(endCatX, endCatY, animationScaleGroup, Interpolation.o));




	}

	
}
