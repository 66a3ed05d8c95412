/*
 * Shows a labelled button with a padlock image layered over its bottom-right corner, both added as
 * children of this actor and sized from the green background image's minimum size. setState swaps
 * the button's background among images looked up by name through f_2.M0.r. It keeps the original
 * text and leaves the button touchable in every state. The padlock is independent of the state:
 * setPadlock toggles its visibility, and isPremium reads that visibility back.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h0_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;

import f7.f_2;

import l2.h_2;

import s1.a_2;

import t1.c_2;

public class StateTextButton extends h0_2 {
    private final String text;
    private State currentState;
    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }
    private final z_2 button;

    private final h_2 greenDrawable, yellowDrawable, lockedDrawable, premiumDrawable, noLockDrawable;
    private final g_2 icon;

    public boolean premium = false;

    public StateTextButton(String text, f_2 ler, c_2 font) {
        this.text = text;
        this.button = new z_2(text, createStyle(font));
        greenDrawable = f_2.M0.r("englishQuizSetGreen");
        yellowDrawable = f_2.M0.r("englishQuizSetYellow");
        lockedDrawable = f_2.M0.r("englishQuizSetBlue");
        premiumDrawable = f_2.M0.r("englishQuizSetBlue");
        noLockDrawable = f_2.M0.r("englishQuizSetBlueNoLock");
        // The green image's minimum size sets the size of both the button and this actor, so every
        // state shares one footprint.
        float width = greenDrawable.getMinWidth();
        float height = greenDrawable.getMinHeight();

        button.setSize(width, height);

        icon = new g_2(f_2.M0.r("premiumPadlock"));
        icon.setVisible(false);

        this.addActor(button);
        this.addActor(icon);

        this.setSize(width, height);
        // This runs after this.setSize because it reads getWidth; for a 200-wide image and a
        // 40-wide padlock the icon sits at x 160, y 0.
        icon.setPosition(this.getWidth() - icon.getWidth(), 0);

        // Starting in FINISHED means getState never returns null after construction, and the
        // button has a background from the outset.
        setState(State.FINISHED);
    }

    /**
     * A new style object is built on every call rather than shared between instances.
     */
    private static z_2.a_2 createStyle(c_2 font) {
        z_2.a_2 style = new z_2.a_2();
        style.f = font;
        style.g = a_2.e;
        return style;
    }

    public z_2 getButton(){
        return button;
    }

    public boolean isPremium() {
        return icon.isVisible();
    }

    public void setIconDrawable(h_2 drawable) {
        icon.setDrawable(drawable);
    }

    public State getState() {
        return currentState;
    }

    /**
     * Mutates the button's current style in place and passes it back through setStyle after the
     * switch. LOCKED uses the no-lock image because the padlock is drawn separately by the icon. A
     * null state throws NullPointerException at the switch, and none of the four constants reaches
     * the default branch.
     */
    public void setState(State state) {
        currentState = state;
        com.badlogic.gdx.scenes.scene2d.ui.a_2.b_2 style = button.getStyle_2();
        m_2 touchable = m_2.enabled;

        // origin 4 = bottom alignment
        switch (state) {
            case FINISHED:
                button.setText(text);
                style.a = greenDrawable;
                button.setTouchable(touchable);
                setOrigin(4);
                break;
            case CURRENT:
                button.setText(text);
                style.a = yellowDrawable;
                button.setTouchable(touchable);
                setOrigin(4);
                break;
            case PREMIUM:
                button.setText(text);
                style.a = premiumDrawable;
                button.setTouchable(touchable);
                setOrigin(4);
                break;
            case LOCKED:
                button.setText(text);
                style.a = noLockDrawable;
                button.setTouchable(touchable);
                setOrigin(4);
                break;
            default:
                break;
        }
        button.setStyle(style);
        button.getLabelCell().s( 18f);
    }

    public void setPadlock(boolean show) {
        icon.setVisible(show);
    }

    public void dispose() {
    }
}
