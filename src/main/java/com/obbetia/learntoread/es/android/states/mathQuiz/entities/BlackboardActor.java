/*
 * Draws a background texture stretched over the group, with a wrapped, centred, light-coloured
 * label inset by padding. Any size, padding or text change reruns layoutChildren, which resizes
 * both children. Until setSize gives a positive size, nothing is laid out.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import l2.TextureDrawable;

import s1.Colors;

import t1.BitmapFont;
import t1.Texture;

public class BlackboardActor extends Group {

    private final Image background;
    private final Label label;

    private float paddingLeft = 40f;
    private float paddingRight = 40f;
    private float paddingTop = 30f;
    private float paddingBottom = 30f;

    public BlackboardActor(Texture bg, BitmapFont font, String text) {
        background = new Image(new TextureDrawable(bg));
        background.setPosition(0,0);
        addActor(background);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;

        label = new Label(text, style);
        label.setWrap(true);
        label.setColor( Colors.fromHex("fff6db"));
        label.setAlignment(Align.center);
        addActor(label);
    }

    /**
     * Stretches the background over the group and fits the label inside the padding. For a 400x200
     * board with the default padding, the label becomes 320x140 at (40, 30).
     */
    private void layoutChildren() {
        float w = getWidth();
        float h = getHeight();
        // Skips layout while the group has no area, as it does right after construction.
        if (w <= 0 || h <= 0) return;

        background.setSize(w, h);

        float textWidth = w - paddingLeft - paddingRight;
        float textHeight = h - paddingTop - paddingBottom;
        label.setSize(textWidth, textHeight);
        // The y offset is the bottom padding because scene2d measures from the lower-left corner.
        label.setPosition(paddingLeft, paddingBottom);
    }

    public void setText(String text) {
        label.setText(text);
        layoutChildren();
    }

    public String getText() {
        return label.getText().toString();
    }

    public void setPadding(float left, float right, float top, float bottom) {
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
        layoutChildren();
    }


    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        layoutChildren();
    }
}
