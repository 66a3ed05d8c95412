/*
 * Shows a settings dialog for the English quiz with two toggles, larger font and show instruction,
 * over a full-screen backdrop. The constructor builds every actor once and leaves the dialog at
 * scale 0. showNeutralDialog rebuilds the table, sets the toggles from stored strings and animates
 * the dialog in. closeDialog animates it out, and its final Runnable hides the dialog and passes
 * both toggle states, as "1" or "0", to the interface's updateData. Both methods share the toggle
 * buttons, so a toggle's state always comes from the last showNeutralDialog call plus any taps
 * made since.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs;

import a2.d_2;

import com.badlogic.gdx.scenes.scene2d.h_2;
import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;
import com.obbetia.learntoread.es.android.states.english.EnglishQuiz;
import com.obbetia.learntoread.es.android.states.english.dialogs.interfaces.DialogEnglishQuizInterface;

import f7.f_2;

import java.util.ArrayList;
import java.util.List;

import l2.e_2;

import n1.b_2;

import s1.a_2;

import t1.c_2;

public class DialogSettingsEnglishQuiz extends h_2 {	
	private f_2 mygdxgame;
	
	private final c_2 font;
    private final c_2 fontForPerson;
    private final c_2 fontForCheck;
    
    /**
     * Two-element size arrays; setDialogSize copies one of them into currentSize for the codes 1,
     * 2 and 3.
     */
    public int[] smallDialog = {420, 220};
	public int[] mediumDialog = {460,260};
	public int[] bigDialog = {480,280};
	
	int[] currentSize;
	
	private g_2 centerImage;
    
	private final int width, height;
    
	private final b_2 clickCluckSND;

    private final m_2.d_2 scrollPanelStyle;
	private String defaultLabel;

	private final j_2 labTitle;
	private j_2 labMessage1, labMessage2;
	private com.badlogic.gdx.scenes.scene2d.ui.h_2 closeDialogButton;
	
	private final z_2 buttonPositive;
	private final z_2 buttonNegative;
	private final z_2 buttonNetral;
	
	private n7.h_2 tableContainer;
    private final x_2 tableContent;
    private final x_2 tableButtons;
    private final m_2 scrollDialog;

    private final j_2 largerFont;
	private final com.badlogic.gdx.utils.c_2<com.badlogic.gdx.scenes.scene2d.ui.b_2<z_2>> buttonGroups;

	private final j_2 showInstruction;	
    private final com.badlogic.gdx.scenes.scene2d.ui.h_2 ibInstruction;	
    private final com.badlogic.gdx.scenes.scene2d.ui.h_2 ibLargerFont;
	
	List<n7.g_2> patternImagePropertiesList;
	private int activeUILanguage;
	private final DialogEnglishQuizInterface englishQuizSysemInterface;
	
	private g_2 blackBG;

	private final h_2 groupTableContainer;
	
	private int lastSpeedCHecked;
	
	/**
	 * The values 1 to 3 match the codes that setDialogSize and showNeutralDialog accept as a
	 * dialog size.
	 */
	public enum Size {
		SMALL(1), MEDIUM(2), LARGE(3);
		private final int value;
		Size(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}
	
	public DialogSettingsEnglishQuiz(final f_2 mygdxgame, DialogEnglishQuizInterface englishQuizSysemInterface, EnglishQuiz englishQuiz) {
		this.mygdxgame = mygdxgame;
		this.width = f_2.I0;
		this.height = f_2.J0;
		
		// A stored value of "0" selects language index 3 and any other integer selects 0. A value
		// that is not an integer makes parseInt throw, so construction fails.
		this.activeUILanguage = Integer.parseInt(mygdxgame.q.k0) == 0 ? 3 : 0;
		
		clickCluckSND = (b_2) androidx.activity.g_2.c(mygdxgame, new StringBuilder(), "/clickCluck", mygdxgame.s.d, b_2.class);
		
		this.englishQuizSysemInterface = englishQuizSysemInterface;

		patternImagePropertiesList = new ArrayList<>();
		// These image positions are placeholders; showNeutralDialog moves both images to opposite
		// corners of the container each time it opens.
		patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("footprint"), 20, 20, a_2.i("ffb837")));
		patternImagePropertiesList.add(new n7.g_2(f_2.M0.v("flowerPattern"), 150,-20, a_2.i("ffb837")));
		
		tableContainer = new n7.h_2(f_2.M0.r("dialogWhiteOrangeStripBG"), patternImagePropertiesList);
		
		blackBG = new g_2(mygdxgame.T.v("boxWhite"));
		blackBG.setColor(a_2.i);
		// The backdrop spans the whole screen so that it sits behind the dialog group everywhere.
		blackBG.setSize(this.width, this.height);
		blackBG.addAction(k2.a_2.b(0.8f));
		
		tableContent = new x_2();
		// The width comes from the container's size at construction; showNeutralDialog later
		// resizes the container, but this width is not recomputed.
		tableContent.setWidth(tableContainer.getWidth() - 60);

		tableButtons = new x_2();

		font = f_2.K0.i(18, "ttf/MilkyNice.ttf");
		
		j_2.a_2 labelStyle;
		labelStyle = new j_2.a_2();
		labelStyle.a = font;

		defaultLabel = "Settings";
		labTitle = new j_2("Pintar Yuk!", labelStyle);
		labTitle.setColor(a_2.i);
		labTitle.pack();
		labTitle.b(1);
		
		labMessage1 = new j_2(mygdxgame.O.a(activeUILanguage, "dfgdfgd"), labelStyle);
		labMessage1.setColor(a_2.h);
		labMessage1.b(1);
		labMessage1.g(true);
		labMessage2 = new j_2(mygdxgame.O.a(activeUILanguage, "dfgdfg"), labelStyle);
		labMessage2.c(0.33f);
		labMessage2.setColor(a_2.h);
		labMessage2.b(1);
		labMessage2.g(true);

		com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 midnight;
		midnight = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
		midnight.f = f_2.M0.r("closeAnsweringPasscodeUp_darkmode");
		closeDialogButton = new com.badlogic.gdx.scenes.scene2d.ui.h_2(midnight);
		closeDialogButton.addListener(new e_2(){
			@Override
			public void touchUp(i_2 event, float x, float y, int pointer, int button) {
				playClickCluck();
				closeDialog();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		z_2.a_2 alchemy;
		alchemy = new z_2.a_2();
		alchemy.f = font;
		alchemy.a = f_2.M0.r("cartoonButtonUp");
		alchemy.b = f_2.M0.r("cartoonButtonDown");
		buttonPositive = new z_2("Yes", alchemy);
		buttonPositive.getLabel().setColor(a_2.i);
		buttonPositive.addListener(new e_2(){
			@Override
			public void touchUp(i_2 event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				mygdxgame.i0();
				// Yes and Cancel both call i0, then pass a different code to m0 (8020 or 8013),
				// and then close. No only closes.
				mygdxgame.m0(8020);
				closeDialog();
			}
		});

		buttonNetral = new z_2("Cancel", alchemy);
		buttonNetral.getLabel().setColor(a_2.i);
		buttonNetral.addListener(new e_2(){
			@Override
			public void touchUp(i_2 event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				mygdxgame.i0();
				mygdxgame.m0(8013);
				closeDialog();
			}
		});

		buttonNegative = new z_2("No", alchemy);
		buttonNegative.getLabel().setColor(a_2.i);
		buttonNegative.addListener(new e_2(){
			@Override
			public void touchUp(i_2 event, float x, float y, int pointer, int button) {
				closeDialog();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// FOR PERSON
		fontForPerson = f_2.K0.i(this.mygdxgame.E0 ? 20 : 18, "ttf/MilkyNice.ttf");

        j_2.a_2 kitten;
		kitten = new j_2.a_2();
		kitten.a = fontForPerson;
		kitten.b = a_2.i;

        buttonGroups = new com.badlogic.gdx.utils.c_2<>();
	        largerFont = new j_2(mygdxgame.O.a(activeUILanguage, "largerFont"), kitten);
	        showInstruction = new j_2(mygdxgame.O.a(activeUILanguage, "showInstruction"), kitten);
        
        com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2 nachos;
		nachos = new com.badlogic.gdx.scenes.scene2d.ui.h_2.a_2();
		nachos.a = f_2.M0.r("checkFalse");
		nachos.e = f_2.M0.r("checkTrue");
		// Both toggles share one style object, so changing its drawables changes both. The initial
		// checked state is overwritten every time the dialog opens.
		ibInstruction = new com.badlogic.gdx.scenes.scene2d.ui.h_2(nachos);
		ibInstruction.setChecked(true);
		ibInstruction.addListener(new e_2(){
			@Override
			public void touchUp(i_2 event, float x,	float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				playClickCluck();

				System.out.println("ibLargerFont: " + ibInstruction.isChecked());
			}
		});

		ibLargerFont = new com.badlogic.gdx.scenes.scene2d.ui.h_2(nachos);
		ibLargerFont.setChecked(true);
		ibLargerFont.addListener(new e_2(){
			@Override
			public void touchUp(i_2 event, float x,	float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				playClickCluck();
			}
		});

		fontForCheck = f_2.K0.i(16, "ttf/MilkyNice.ttf");

		lastSpeedCHecked = 0;

		scrollPanelStyle = new m_2.d_2();
		scrollPanelStyle.a = f_2.M0.r("blank");
		scrollPanelStyle.b = f_2.M0.r("blank");
		scrollPanelStyle.c = f_2.M0.r("default-rect");
		scrollPanelStyle.c = f_2.M0.r("blank");
		scrollPanelStyle.d = f_2.M0.r("default-rect");

		scrollDialog = new m_2(tableContent, scrollPanelStyle);
		scrollDialog.setFlickScroll(true);
		// Keeping touch focus during a scroll lets a tap on a toggle inside the scrolling table
		// still register.
		scrollDialog.setCancelTouchFocus(false);
		scrollDialog.setSmoothScrolling(true);
		scrollDialog.setFadeScrollBars(true);
		scrollDialog.setScrollBarPositions(false, true);
		scrollDialog.setVariableSizeKnobs(false);

		// In libGDX, origin 1 is the center, so the scale animations grow and shrink the dialog
		// around its middle.
		setOrigin(1);
		setSize(width, height);
		tableContainer.setOrigin(1);
		tableContainer.setPosition(0, 0);
		// The vertical position centers the container. For example, a height of 480 and a
		// container 300 high give y = 90.
		tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer, 2, getWidth()/2),getHeight()/2 - tableContainer.getHeight()/2);

		groupTableContainer = new h_2();
		groupTableContainer.addActor(tableContainer);
		groupTableContainer.addActor(labTitle);
		groupTableContainer.addActor(closeDialogButton);

		groupTableContainer.setScale(1);
		groupTableContainer.setSize(width, height);
		groupTableContainer.setOrigin(1);
		groupTableContainer.setPosition(this.width/2 - groupTableContainer.getWidth()/2, this.height/2 - groupTableContainer.getHeight()/2);

		addActor(blackBG);
		addActor(groupTableContainer);

        // At scale 0 the dialog stays invisible until showNeutralDialog sets the scale back to 1.
        setScale(0);
	}

	// Plays the click sound only when its asset has been loaded.
	private void playClickCluck() {
		StringBuilder loadedPath = new StringBuilder();
		com.badlogic.gdx.utils.e_2.e(mygdxgame, loadedPath, "/clickCluck");
		if (d_2.f(mygdxgame, loadedPath, mygdxgame.s.d, b_2.class)) {
			StringBuilder assetPath = new StringBuilder();
			com.badlogic.gdx.utils.e_2.e(mygdxgame, assetPath, "/clickCluck");
			// Playback also needs this second lookup to return non-null; if it returns null, only
			// a marker string is printed.
			if (com.badlogic.gdx.scenes.scene2d.d_2.e(mygdxgame, assetPath, mygdxgame.s.d) != null) {
				StringBuilder soundPath = new StringBuilder();
				com.badlogic.gdx.utils.e_2.e(mygdxgame, soundPath, "/clickCluck");
				((b_2) a2.a_2.e(mygdxgame, soundPath, mygdxgame.s.d, b_2.class)).h(1.0f);
			} else {
				System.out.println("f4f4f4");
			}
		}
	}

	/**
	 * The toggles are read inside the final Runnable rather than on entry. As a result, any tap
	 * made while the close animation runs is still included in what updateData receives.
	 */
	public void closeDialog() {
        b5.b_2.r.t("IAB", "closeDialog() messageDialog.java");

		setOrigin(1);
		blackBG.addAction(k2.a_2.B(k2.a_2.f(0.2f), k2.a_2.d(0, 0.6f, h2.g_2.j)));
		groupTableContainer.addAction(k2.a_2.D(
                k2.a_2.y(0.8f, 0.8f, 0.35f, h2.g_2.m),
                k2.a_2.y(0.0f, 0.0f, 0, h2.g_2.j),
                k2.a_2.f(0.5f),
                k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                    	setScale(0);
                       	mygdxgame.i0();

                       	// Larger font is passed first and instruction second. showNeutralDialog
                       	// reads these values back, treating any value other than "0" as checked.
                       	String controlLoungerValue = (ibLargerFont.isChecked() ? "1" : "0");
                       	String showInstructionValue = (ibInstruction.isChecked() ? "1" : "0");
                       	englishQuizSysemInterface.updateData(controlLoungerValue, showInstructionValue);
                    }
                })));
	}

	/**
	 * Releases the three fonts loaded in the constructor; call it only after the dialog is no
	 * longer drawn.
	 */
	public void dispose() {
		font.e();
		fontForPerson.e();
		fontForCheck.e();	
	}
	
	/**
	 * Sizes other than 1, 2 or 3 leave currentSize unchanged, and it stays null if no valid size
	 * was ever set.
	 */
	public void setDialogSize(int size) {
		if (size == 1) {
			currentSize = smallDialog;
		}
		if (size == 2) {
			currentSize = mediumDialog;
		}
		if (size == 3) {
			currentSize = bigDialog;
		}
	}

	public void showNeutralDialog(String title, String stringMessage, String buttonLabelNetral, int dialogSize) {
		if (title == null) {
			title = defaultLabel;
		}

		tableButtons.clear();
		// Short labels get a fixed 70. Longer ones use the table's width, read right after
		// clear(). For example, "Cancel" has 6 characters and gets 70.
		float bPadding = (buttonLabelNetral.length() < 7 ? 70 : tableButtons.getWidth());
		tableButtons.add(buttonNetral).z(bPadding);
		tableButtons.pack();

		tableContainer.clear();
		setDialogSize(dialogSize);
		// Choosing 540×350 or 500×300 gives a scroll cell width of 500 or 460 below, because the
		// cell is 40 narrower than the container.
		if (mygdxgame.E0) {
			tableContainer.setSize(540, 350);
		} else {
			tableContainer.setSize(500, 300);
		}
		tableContainer.padTop(80);
		tableContainer.padBottom(15);
		tableContainer.top();
		com.badlogic.gdx.scenes.scene2d.ui.c_2 cell = tableContainer.add(scrollDialog);
		cell.z(tableContainer.getWidth() - 40);
		cell.j();
		cell.h();
		cell.m = e0_2.g_2.b(10);
		cell.u();

		tableContainer.setPosition(com.badlogic.gdx.scenes.scene2d.b_2.e(tableContainer, 2, width/2), height/2 - tableContainer.getHeight()/2);
		buttonNetral.setText(buttonLabelNetral);
		setScale(1);
		
		// With a 500×300 container, the footprint image lands at (30, 230) near the top-left and
		// the flower at (430, 30) near the bottom-right.
		patternImagePropertiesList.get(0).b = 30;
		patternImagePropertiesList.get(0).c = tableContainer.getHeight() - 70;

		patternImagePropertiesList.get(1).b = tableContainer.getWidth() - 70;
		patternImagePropertiesList.get(1).c = 30;

		labTitle.f(title);
		labTitle.pack();
		// The title's top edge sits 15 below the container's top edge.
		labTitle.setPosition(com.badlogic.gdx.scenes.scene2d.c_2.a(labTitle, 2, tableContainer.getX() + tableContainer.getWidth()/2), tableContainer.getY() + tableContainer.getHeight() - labTitle.getHeight() - 15);
		labTitle.setColor(a_2.i);

		// Clearing the table before adding the rows again means reopening the dialog does not
		// duplicate them.
		tableContent.clearChildren(false);

		labMessage1.f(stringMessage);
	
			// Two rows follow, each made of a label and then its toggle: larger font first, then
			// show instruction.
			cell = tableContent.add(largerFont);
			cell.l();
			cell.o(10, 40, 10, 30);
			cell.g();

			cell = tableContent.add(ibLargerFont);
			cell.l();
			cell.o(10, 0, 10, 40);
			cell.u();
			
			cell = tableContent.add(showInstruction);
			cell.l();
			cell.o(10, 40, 10, 30);

			cell = tableContent.add(ibInstruction);
			cell.o(10, 0, 10, 40);
			cell.l();
			cell.u();
			
			// Empty trailing cells take up the leftover space beneath the toggle rows.
			tableContent.add().h();

			cell = tableContent.add();
			cell.h();
			cell.u();

			tableContent.padBottom(10);

		// The close button's top edge is aligned with the container's top edge, near its right
		// side.
		closeDialogButton.setPosition(com.badlogic.gdx.utils.e_2.b(closeDialogButton, tableContainer.getX() + tableContainer.getWidth(), 0), tableContainer.getY() + tableContainer.getHeight() - closeDialogButton.getHeight() - 0);

		blackBG.addAction(k2.a_2.d(0.8f, 1, h2.g_2.j));
		// The field is final and set in the constructor, so this check always passes.
		if (groupTableContainer != null) {
			groupTableContainer.addAction(k2.a_2.B(k2.a_2.x(0.7f, 0.7f), k2.a_2.y(1, 1, 0.4f, h2.g_2.j)));
		}
			
		// The stored values are applied last, so each opening discards any toggle change that was
		// not sent through closeDialog. Any string other than "0" counts as checked, and a null
		// value would throw.
		final String controlLoungerStringF = mygdxgame.P.x;
		boolean controlLoungerBooleanF = (controlLoungerStringF.equalsIgnoreCase("0") ? false : true);
		ibLargerFont.setChecked(controlLoungerBooleanF);
		
		final String showInstructionStringF = mygdxgame.P.y;
		boolean showInstructionBooleanF = (showInstructionStringF.equalsIgnoreCase("0") ? false : true);
		ibInstruction.setChecked(showInstructionBooleanF);
	}
}
