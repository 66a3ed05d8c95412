/*
 * Draws text over a stretchable nine-patch background. The background fills the actor, and a
 * wrapped, centred label fills it minus the padding. Layout is recomputed whenever the size,
 * padding or text changes, and is skipped while either dimension is zero or negative.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.Color;

public class BlackboardActor extends Group {

    private final Image background;
    private final Label label;
    private float paddingLeft = 40f;
    private float paddingRight = 40f;
    private float paddingTop = 30f;
    private float paddingBottom = 30f;

    public BlackboardActor(NinePatch patch, BitmapFont font, String text) {
        // Background
        background = new Image(new NinePatchDrawable(patch));
        background.setPosition(0, 0);
        // Added before the label so the background is drawn beneath it.
        addActor(background);



        // Text label
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        label = new Label(text, style);
        label.setWrap(true);

        label.setColor(Color.valueOf("fff6db"));
        // 1 is the centre alignment in libGDX, used here both for the label box and for each
        // wrapped line.
        label.setAlignment(1, 1);
        addActor(label);
    }

    /**
     * Example: a 400 by 200 board with the default padding gets a 320 by 140 label placed at (40,
     * 30).
     */
    private void layoutChildren() {
        float w = getWidth();
        float h = getHeight();
        // Skip layout until a valid size has been set
        if (w <= 0 || h <= 0) return;

        // Background fills
        background.setSize(w, h);

        // Label area
        float labelWidth = w - paddingLeft - paddingRight;
        float labelHeight = h - paddingTop - paddingBottom;
        label.setSize(labelWidth, labelHeight);
        label.setPosition(paddingLeft, paddingBottom);
    }

    public String getText() {
        return label.getText().toString();
    }

    public void setPadding(float left, float right, float top, float bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
        layoutChildren();
    }

    @Override
    public void setSize(float width, float height) {
        // The size has to be stored first, because layoutChildren reads it back through getWidth
        // and getHeight.
        super.setSize(width, height);
        layoutChildren();
    }

    public void setText(String text) {
        label.setText(text);
        layoutChildren();
    }
}
