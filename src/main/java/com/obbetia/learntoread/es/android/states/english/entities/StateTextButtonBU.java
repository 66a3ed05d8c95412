/*
 * A button whose background image follows one of four states; unlike StateTextButton, it is itself
 * the button and has no padlock icon. FINISHED and CURRENT show the text given at construction,
 * while LOCKED and PREMIUM blank the label and show only their image.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;

import l2.h_2;

import t1.c_2;

public class StateTextButtonBU extends z_2 {
    /**
     * Kept so setState can restore the label after LOCKED or PREMIUM blanked it: "Colors" shows ""
     * when locked and "Colors" again when set to CURRENT.
     */
    private final String text;
    private State currentState;
    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }
    private final h_2 greenDrawable, yellowDrawable, lockedDrawable, premiumDrawable;

    public StateTextButtonBU(String text, f7.f_2 ler, c_2 font) {
        // createStyle must be static because it runs inside the super call, before any instance
        // field exists.
        super(text, createStyle(font));
        this.text = text;
        greenDrawable = f7.f_2.M0.r("englishQuizSetGreen");
        yellowDrawable = f7.f_2.M0.r("englishQuizSetYellow");
        lockedDrawable = f7.f_2.M0.r("englishQuizSetBlue");
        premiumDrawable = f7.f_2.M0.r("englishQuizSetOrange");
        float width = greenDrawable.getMinWidth();
        float height = greenDrawable.getMinHeight();
        // The green image's minimum size fixes the button size for every state.
        setSize(width, height);
        setState(State.FINISHED);
    }

    private static z_2.a_2 createStyle(c_2 font) {
        z_2.a_2 style = new z_2.a_2();
        style.f = font;
        style.g = s1.a_2.e;
        return style;
    }

    public State getState() {
        return currentState;
    }

    /**
     * The style is edited in place and passed back through setStyle; a null state throws
     * NullPointerException at the switch.
     */
    public void setState(State state) {
        currentState = state;
        com.badlogic.gdx.scenes.scene2d.ui.a_2.b_2 style = getStyle_2();
        m_2 touchable = m_2.enabled;

        switch (state) {
            case FINISHED:
                setText(text);
                style.a = greenDrawable;
                setTouchable(touchable);
                break;
            case CURRENT:
                setText(text);
                style.a = yellowDrawable;
                setTouchable(touchable);
                break;
            case LOCKED:
                setText("");
                style.a = lockedDrawable;
                setTouchable(touchable);
                break;
            case PREMIUM:
                setText("");
                style.a = premiumDrawable;
                setTouchable(touchable);
                break;
            default:
                break;
        }
        setStyle(style);
    }

    public void dispose() {
    }
}
