/*
 * Chalkboard-style panel: a nine-patch background fills the group, and a wrapped, centered label
 * sits inside it with padding on each side. Layout is recomputed whenever setSize, setText or
 * setPadding is called.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class BlackboardActor extends Group {

	private final Image background;
	private final Label label;

	private float paddingLeft = 40;
	private float paddingRight = 40;
	private float paddingTop = 30;
	private float paddingBottom = 30;

	public BlackboardActor(NinePatch bgPatch, BitmapFont font, String initialText) {
		// Fondo
		background = new Image(new NinePatchDrawable(bgPatch));
		background.setPosition(0, 0);
		addActor(background);

		// Label
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = font;
		label = new Label(initialText, labelStyle);
		label.setWrap(true);
		label.setColor(Color.valueOf("fff6db"));
		// Align.center is 1, so both the text block and each wrapped line are centered.
		label.setAlignment(1,1);
		addActor(label);
	}

	private void layoutChildren() {
		float w = getWidth();
		float h = getHeight();
		// Skipped until the actor has a positive size, so setText or setPadding before setSize
		// only store their values.
		if (w <= 0 || h <= 0) return;

		// background ocupa todo el actor
		background.setSize(w, h);

		// label ocupa el mismo canvas pero con padding interno
		float innerWidth  = w - paddingLeft - paddingRight;
		// Example: a 400 by 200 board with default padding gives a 320 by 140 label placed at (40,
		// 30), measured from the bottom-left corner.
		float innerHeight = h - paddingTop - paddingBottom;
		label.setSize(innerWidth, innerHeight);
		label.setPosition(paddingLeft, paddingBottom);
	}

	/** Cambia el texto. */
	public void setText(String text) {
		label.setText(text);
		// Re-laying out keeps the label sized to the padded area after the text changes.
		layoutChildren();
	}

	public String getText() {
		return label.getText().toString();
	}

	public void setPadding(float pl, float pr, float pt, float pb) {
		this.paddingLeft = pl;
		this.paddingRight = pr;
		this.paddingTop = pt;
		this.paddingBottom = pb;
		layoutChildren();
	}

	@Override
	public void setSize(float w, float h) {
		// The base size is set first so that layoutChildren reads the new width and height.
		super.setSize(w, h);
		layoutChildren();
	}

}
