/*
 * Builds a 150 by 130 button actor: the named drawable's image with a hidden padlock icon beside
 * it, above a label whose text fitTextTwoLines trims to LABEL_WIDTH less the label background's
 * f() and a(). setText repeats that trimming through computeTextWidth. setState always keeps the
 * same image drawable and touchability and changes only the alpha. isPremium reads the padlock
 * visibility that setPadlock sets.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.e0_2;
import com.badlogic.gdx.scenes.scene2d.ui.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h0_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;
import com.badlogic.gdx.utils.l0_2;

import f7.f_2;

import l2.h_2;

import s1.a_2;

import t1.c_2;

public class StateTextButton extends h0_2 {

    private static final float BUTTON_WIDTH = 150f;
    private static final float BUTTON_HEIGHT = 130f;
    private static final float IMAGE_WIDTH = 150f;
    private static final float IMAGE_HEIGHT = 100f;
    private static final float LABEL_WIDTH = 128f;

    private State currentState;

    private final f_2 myGdxGame;
    private final String text;
    private final c_2 font;

    private final h_2 greenDrawable;

    private final g_2 image;
    private final g_2 icon;
    private final j_2 label;
    private final x_2 root;

    public StateTextButton(String text, f_2 myGdxGame, c_2 font, String buttonDrawableName) {
        this.text = text;
        this.font = font;
        this.myGdxGame = myGdxGame;

        greenDrawable = f_2.M0.r(buttonDrawableName);

        image = new g_2(greenDrawable);
        image.setScaling(l0_2.c);

        icon = new g_2(f_2.M0.r("premiumPadlock"));
        icon.setVisible(false);

        j_2.a_2 labelStyle = new j_2.a_2();
        labelStyle.a = font;
        labelStyle.b = a_2.i;

        h_2 bg = myGdxGame.T.r("selectorButtonTittleWhiteTransparent");
        labelStyle.c = bg;

        System.out.println("67nnn67");
        String safeText = fitTextTwoLines(text, font, LABEL_WIDTH - bg.f() - bg.a());
        System.out.println("67nnn67---------");
        label = new j_2(safeText, labelStyle);

        label.b(1);
        label.g(true);

        w_2 imageTable = new w_2();
        e_2<g_2> iconCell = new e_2<>(icon);
        // Sets bits 0x2 and 0x10 and clears 0x4 and 0x8 of iconCell.n while keeping its other
        // bits, so a starting value of 0 becomes 0x12.
        iconCell.n = ((iconCell.n | 2) & ~4 | 0x10) & ~8;
        // One padding value from b(4) is shared by all four fields h, i, j and k.
        e0_2.g_2 iconPad = e0_2.g_2.b(4);
        iconCell.h = iconPad;
        iconCell.i = iconPad;
        iconCell.j = iconPad;
        iconCell.k = iconPad;
        imageTable.add(image);
        imageTable.add(iconCell);

        root = new x_2();
        root.top();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 c = root.add(imageTable);
        c.w(IMAGE_WIDTH, IMAGE_HEIGHT);
        c.y();
        c.u();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 c2 = root.add(label);
        c2.z(LABEL_WIDTH);
        c2.k = e0_2.g_2.b(6);
        c2.c();

        addActor(root);
        setSize(BUTTON_WIDTH, BUTTON_HEIGHT);
        setTransform(false);
        setTouchable(m_2.enabled);

        setState(State.FINISHED);
    }

    /**
     * Returns LABEL_WIDTH minus the style background's f() and a(), or the full LABEL_WIDTH when
     * the style has no background, so setText trims against the same width the constructor used.
     */
    private float computeTextWidth() {
        j_2.a_2 s = label.a;
        h_2 bg = s.c;
        return bg != null
                ? LABEL_WIDTH - bg.f() - bg.a()
                : LABEL_WIDTH;
    }

    /**
     * Wraps text at width and keeps it when layout.a.r is at most 2. Otherwise it drops one
     * trailing character at a time and retests with "..." added, so "Restas" tries "Resta...",
     * then "Rest...", and so on. Each retry reruns the layout, so n characters may take n+1
     * layouts. If every prefix fails, down to the bare "...", the result is "..." anyway.
     */
    private String fitTextTwoLines(String text, c_2 font, float width) {

        String safeText = text;

        t1.e_2 layout = new t1.e_2();
        layout.d(font, safeText, 0, safeText.length(), a_2.e, width, 1, true, null);

        if (layout.a.r <= 2) return safeText;

        // Drop characters until the text plus an ellipsis fits in two lines
        while (safeText.length() > 0) {

            safeText = safeText.substring(0, safeText.length() - 1);

            String candidate = safeText + "...";

            layout.d(
                    font,
                    candidate,
                    0,
                    candidate.length(),
                    a_2.e,
                    width,
                    1,
                    true,
                    null
            );

            if (layout.a.r <= 2) {
                return safeText + "...";
            }
        }

        return "...";
    }

    /**
     * Only the label changes; the final text field keeps the constructor's value, so getText does
     * not reflect this call.
     */
    public void setText(String text) {

        float width = computeTextWidth();

        String safeText = fitTextTwoLines(text, font, width);

        label.f(safeText);
    }

    public void setState(State state) {

        currentState = state;

        switch (state) {

            case FINISHED:
            case CURRENT:
            case PREMIUM:
            case LOCKED:
                image.setDrawable(greenDrawable);
                break;
        }

        // LOCKED draws the image at 0.6 alpha; FINISHED, CURRENT and PREMIUM look identical.
        if (currentState == State.LOCKED)
            image.setColor(1f, 1f, 1f, 0.6f);
        else
            image.setColor(1f, 1f, 1f, 1f);

        setTouchable(m_2.enabled);
    }

    public State getState() {
        return currentState;
    }

    public String getText() {
        return text;
    }

    public void setIconDrawable(h_2 d) {
        icon.setDrawable(d);
    }

    public void setPadlock(boolean show) {
        icon.setVisible(show);
    }

    public boolean isPremium() {
        return icon.isVisible();
    }

    @Override
    public void layout() {
        root.setBounds(0, 0, getWidth(), getHeight());
    }

    public void dispose() {
    }

    public enum State {
        FINISHED,
        CURRENT,
        LOCKED,
        PREMIUM
    }
}
