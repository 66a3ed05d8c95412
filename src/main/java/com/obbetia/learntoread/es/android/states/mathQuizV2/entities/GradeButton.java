/*
 * Builds a clickable stack: a table with the button background and a label in a 16-point font,
 * plus an overlay group holding a pencil image and a badge. After construction, an action places
 * the badge, and each click toggles the badge's visibility. The button creates and owns its font,
 * so dispose must be called once the button is no longer used.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import unnamed.ButtonStyleFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import unnamed.PositionIconAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class GradeButton extends Stack {
	/**
	 * Created by this button and released only by dispose.
	 */
	private final BitmapFont fontTiny;

	private boolean lock = false;

	// Grade Button
	public GradeButton(MainScreen game, final String buttonName) {

		Drawable buttonTexture = game.atlas.getDrawable("englishQuizGrade");
		final Drawable pencilTexture = game.atlas.getDrawable("pencilIcon");
		final Drawable promptTexture = game.atlas.getDrawable("newFeatureBig");

		// Configurar lápiz
		final Actor pencil = new Image(pencilTexture);
		pencil.setSize(50, 66);

		fontTiny = game.fontFactory.createFont(16, "ttf/MilkyNice.ttf");
		Label.LabelStyle buttonStyle = ButtonStyleFactory.createStyle(fontTiny.getRegion().getTexture(), 1, 1);
		buttonStyle.font = fontTiny;
		buttonStyle.fontColor = Color.WHITE;

		Label buttonText = new Label(buttonName, buttonStyle);

		Table button1 = new Table();

		button1.setBackground(buttonTexture);
		button1.pad(0f);
		button1.add(buttonText).padTop(0);
		// pack sizes the table to its background and label before its preferred size is read.
		button1.pack();
		float buttonWidth = button1.getPrefWidth();
		float buttonHeight = button1.getPrefHeight();

		add(button1);

		// Configurar etiqueta NEW
		Image newIcon = new Image(promptTexture);
		newIcon.setSize(54f, 27f); // Tamaño fijo sugerido
		// With touch disabled the badge never takes the hit itself, so taps reach the button's
		// listener.
		newIcon.setTouchable(Touchable.disabled);

		Group wrapper = new Group();
		// This wrapper holds the pencil and the badge on top of the button.
		wrapper.setSize(getWidth(), getHeight());
		wrapper.addActor(pencil);
		wrapper.addActor(newIcon);
		add(wrapper);

		// Wrapped in Actions.run so the positioning runs when the stack first acts, after
		// construction has finished.
		addAction(Actions.run(new PositionIconAction(this, newIcon, pencil, 1)));

		Image finalNewIcon = newIcon;
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println(buttonName + " clicked");
				// Actions.visible applies on the badge's next act, so a second click in the same
				// frame still reads the old visibility.
				if(finalNewIcon.isVisible()){
					finalNewIcon.addAction(Actions.visible(false));
				} else {
					finalNewIcon.addAction(Actions.visible(true));
				}
			}
		});

	}

	/** Warning: For internal use only */
	public static void positionIcon(GradeButton gradeButton, Image icon, Image pencil) {
		// Forwards to the private layoutIcon so code outside the class can trigger it.
		gradeButton.layoutIcon(icon, pencil);
	}



	private void layoutIcon(Image icon, Image pencil) {
		// Coloca el ícono en el borde derecho del botón, alineado con la parte superior del lápiz
		float x = getWidth() - icon.getWidth();
		// Example: a 200-wide stack, a 54 by 27 badge and a 66-high pencil give (146, 39), so the
		// badge's right edge meets the stack's right edge and its top sits at 66.
		float y = pencil.getHeight() - icon.getHeight();
		icon.setPosition(x, y);
	}

	public void dispose(){
		// Releases the font created in the constructor; the label must not be drawn afterwards.
		fontTiny.dispose();
	}

	public void setLock(boolean lock){this.lock = lock;}

}
