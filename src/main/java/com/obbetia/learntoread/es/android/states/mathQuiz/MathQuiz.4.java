/*
 * Math quiz screen state that prepares its TrueType fonts and particle effects and animates its
 * side-panel actors into place. createFonts loads each font from a .ttf path at a fixed size and
 * applies the same two settings to all of them. createParticles parks four effects at (-10, -10)
 * and splits them between a front and a back group. createScene computes target positions from
 * mainStack's bounds, the width field, the panelOnTheLeft flag and mygdxgame.E0, and every actor
 * moves with the same 0.5 s interpolated move. All these fields must be assigned before the create
 * methods run.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.obbetia.learntoread.es.android.states.mathQuiz.board.DrawingCanvasInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.DialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogFinishWithNextChapterButtonInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces.MessageDialogShowAdMathQuizInterface;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.BlackboardActor;

import j7.d_2;

import m7.v_2;

public class MathQuiz extends p7.a_2 implements MessageDialogMathQuizInterface, MessageDialogShowAdMathQuizInterface, DialogMathQuizInterface,
DrawingCanvasInterface, MessageDialogFinishWithNextChapterButtonInterface {
private g_2 imTable;
private w_2 mainStack;

private f7.f_2 mygdxgame;
private BlackboardActor miniBoard;
private d_2 catActor;
private j_2 nametaq;

private j7.b_2 anaActor;


private t1.c_2 fontOptions,fontOptionsLarger, fontRegular, fontRegularLarger, fontBoldQuestion,
		fontBoldQuestionLarger, fontBoldQuestionLargerTablet,
		fontQuestionBig, fontRegular26, fontMedium16, fontItalicSmall, fontItalicMedium, fontYouWin,
		fontYouGoodJob;
private v_2 particleQuizFinished;
private v_2 particleQuizBallonFinished;
private v_2 particleLoveFingers;
private v_2 particleRemoveTwoOptions;

private float width;



/**
 * Only "1" (in any letter case) selects the layout with the table to the right of mainStack; any
 * other value takes the else branches in createScene.
 */
String panelOnTheLeft = "1";

private g_2 buttonMinimizeTable;

private e_2<g_2> buttonMinimizeTableContainer;

private g_2 imMatress;



private h_2 groupParticleFront, groupParticleBack;

/**
 * Each font gets the same follow-up calls (c().a.q(2, 2) and q.F = true), so a new font should
 * repeat them to match the rest.
 */
public void createFonts() {
	fontOptions = o7.c_2.i(18,"ttf/Fredoka-Regular.ttf");
	fontOptions.c().a.q(2, 2);
	fontOptions.q.F = true;

	fontOptionsLarger = o7.c_2.i(20,"ttf/Fredoka-Regular.ttf");
	fontOptionsLarger.c().a.q(2, 2);
	fontOptionsLarger.q.F = true;

	fontMedium16 = o7.c_2.i(16,"ttf/Fredoka-Medium.ttf");
	fontMedium16.c().a.q(2, 2);
	fontMedium16.q.F = true;

	fontItalicSmall = o7.c_2.i(20,"ttf/Nunito-Italic.ttf");
	fontItalicSmall.c().a.q(2, 2);
	fontItalicSmall.q.F = true;

	fontItalicMedium = o7.c_2.i(22,"ttf/Nunito-Italic.ttf");
	fontItalicMedium.c().a.q(2, 2);
	fontItalicMedium.q.F = true;

	fontRegular = o7.c_2.i(22,"ttf/Fredoka-Regular.ttf");
	fontRegular.c().a.q(2, 2);
	fontRegular.q.F = true;

	fontRegularLarger = o7.c_2.i(24,"ttf/Fredoka-Regular.ttf");
	fontRegularLarger.c().a.q(2, 2);
	fontRegularLarger.q.F = true;

	fontRegular26 = o7.c_2.i(26,"ttf/Fredoka-Regular.ttf");
	fontRegular26.c().a.q(2, 2);
	fontRegular26.q.F = true;

	fontBoldQuestion = o7.c_2.i(22,"ttf/Fredoka-SemiBold.ttf");
	fontBoldQuestion.c().a.q(2, 2);
	fontBoldQuestion.q.F = true;

	fontBoldQuestionLarger = o7.c_2.i(24,"ttf/Fredoka-SemiBold.ttf");
	fontBoldQuestionLarger.c().a.q(2, 2);
	fontBoldQuestionLarger.q.F = true;

	fontBoldQuestionLargerTablet = o7.c_2.i(26,"ttf/Fredoka-SemiBold.ttf");
	fontBoldQuestionLargerTablet.c().a.q(2, 2);
	fontBoldQuestionLargerTablet.q.F = true;

	fontQuestionBig = o7.c_2.i(30,"ttf/Fredoka-Regular.ttf");
	fontQuestionBig.c().a.q(2, 2);
	fontQuestionBig.q.F = true;

	fontYouWin = o7.c_2.i(50,"ttf/LuckiestGuy-Regular.ttf");
	fontYouWin.c().a.q(2, 2);
	fontYouWin.q.F = true;
	fontYouGoodJob = o7.c_2.i(30,"ttf/Fredoka-SemiBold.ttf");
	fontYouGoodJob.c().a.q(2, 2);
	fontYouGoodJob.q.F = true;
}

/**
 * groupParticleFront and groupParticleBack must already be non-null, or the addActor calls throw
 * NullPointerException; three effects go to the front group and one to the back.
 */
public void createParticles() {

	particleQuizFinished = new v_2("particleffects/confettiEnglishQuiz.p");
	particleQuizFinished.setPosition(-10, -10);

	particleQuizBallonFinished = new v_2("particleffects/englisQuizFinishedBallons.p");
	particleQuizBallonFinished.setPosition(-10, -10);


	particleLoveFingers = new v_2("particleffects/lovefingers.p");
	particleLoveFingers.setPosition(-10, -10);


	particleRemoveTwoOptions = new v_2("particleffects/englishQuizRemoveTwoOption.p");
	particleRemoveTwoOptions.setPosition(-10, -10);


	groupParticleFront.addActor(particleQuizFinished);
	groupParticleFront.addActor(particleQuizBallonFinished);
	groupParticleFront.addActor(particleLoveFingers);


	groupParticleBack.addActor(particleRemoveTwoOptions);

}




/**
 * Every target is derived from imTableX/imTableY rather than the actors' current positions, so
 * calling this again lands the actors in the same places instead of drifting.
 */
public void createScene() {
	imMatress.setHeight(120);

	float imTableX, imTableY;
	if (panelOnTheLeft.equalsIgnoreCase("1")) {
		// Centres the table in the space right of mainStack; e.g. mainStack x 0, width 500, screen
		// width 800 gives right edge 500, free space 300, centre 650, and a 200-wide table then
		// starts at 550.
		imTableX = mainStack.getX() + mainStack.getWidth() + (width - (mainStack.getX() + mainStack.getWidth())) / 2;
		imTableX = imTableX - imTable.getWidth() / 2;
		imTableY = 0;
		buttonMinimizeTableContainer.setPosition(0,
				buttonMinimizeTableContainer.getY());

	} else {
		// Centres the table in the space left of mainStack; e.g. mainStack x 300 gives centre 150,
		// so a 200-wide table starts at 50.
		imTableX = mainStack.getX() / 2;
		imTableX = imTableX - imTable.getWidth() / 2;
		imTableY = 0;
		// Keeps the button's current Y and right-aligns it 30 units past mainStack's width.
		buttonMinimizeTableContainer.setPosition(mainStack.getWidth() + 30 - buttonMinimizeTable.getWidth(),
				buttonMinimizeTableContainer.getY());
	}

	// limpiamos las animaciones que tenga el boton
	buttonMinimizeTable.clearActions();
	// 1: origen en el centro
	buttonMinimizeTable.setOrigin(1);
	buttonMinimizeTable.addAction(k2.a_2.C(
			// incrementamos el tamano del boton con una animacion
			k2.a_2.y(1.15f, 1.15f, 0.08f, h2.g_2.j),
			// retronamos el boton a su tamano original
			k2.a_2.f(0.2f),
			k2.a_2.y(1f, 1f, 0.2f, h2.g_2.u)));

	float departmentY;
	float constant;
	// departmentY becomes 50 when E0 is true and -50 otherwise, since imTableY is always 0 here.
	if (mygdxgame.E0) {
		constant = 50;
	} else {
		constant = -50;
	}
	departmentY = imTableY + constant;

	float newImTableX;
	float newImTableY;
	float imMatrixX;
	float imMatressY;
	float anaX;
	float anaY;
	float nametaqX;
	float nametaqY;
	float miniBoardY;
	float miniBoardX;
	float catActorX;
	float catActorY;


	// The bracketed term cancels to zero, so newImTableX equals imTableX.
	newImTableX = imTableX + (imTable.getWidth() / 2 - imTable.getWidth() / 2);
	newImTableY = imTableY + (departmentY);

	// All moves share the 0.5 s duration and h2.g_2.o interpolation, so the actors travel
	// together.
	imTable.addAction(k2.a_2.o(newImTableX, newImTableY, .5f, h2.g_2.o));

	// Centres the mattress horizontally on the table and places it 30 below the table's target Y.
	imMatrixX = (newImTableX + imTable.getWidth() / 2 - imMatress.getWidth() / 2);
	imMatressY = newImTableY - 30;
	imMatress.addAction(k2.a_2.o(imMatrixX, imMatressY, .5f, h2.g_2.o));

	anaX = imTableX + imTable.getWidth() / 2 - anaActor.getWidth() / 2;
	// Sits 22 below the table's top edge; e.g. E0 true and table height 300 gives 0 + 50 + 300 -
	// 22 = 328.
	anaY = imTableY + departmentY + imTable.getHeight() - 22;

	anaActor.addAction(k2.a_2.o(anaX, anaY, .5f, h2.g_2.o));


	nametaqX = newImTableX + imTable.getWidth() / 2 - nametaq.getWidth() / 2;
	// Like the other actors, this Y starts from imTableY, so it does not depend on where the table
	// sits before its move animation finishes.
	nametaqY = imTableY + departmentY + imTable.getHeight() - 48;


	nametaq.addAction(k2.a_2.o(nametaqX, nametaqY, .5f, h2.g_2.o));


	miniBoardX = imTableX + imTable.getWidth() / 2 - miniBoard.getWidth() / 2;
	// The board goes above the table top by 140 when E0 is true and by 100 otherwise.
	miniBoardY = imTableY + departmentY + imTable.getHeight() + (mygdxgame.E0 ? 140 : 100);


	miniBoard.addAction(k2.a_2.o(miniBoardX, miniBoardY, .5f, h2.g_2.o));

	// Both branches use the same Y; only X differs, hanging 100 in from Ana's right edge in the
	// left-panel layout and 100 past her left edge otherwise.
	if (panelOnTheLeft.equalsIgnoreCase("1")) {
		catActorX = anaX + anaActor.getWidth() - 100;
		catActorY = imTableY + departmentY + imTable.getHeight() - 50;

	} else {
		catActorX = anaX - 100;
		catActorY = departmentY + imTableY + imTable.getHeight() - 50;

	}
	catActor.addAction(k2.a_2.o(catActorX, catActorY, .5f, h2.g_2.o));

}

}
