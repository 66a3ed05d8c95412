/*
 * Makes a button whose own text and background follow its state. FINISHED and CURRENT show the
 * text on the drawables loaded under the Green and Yellow names, while LOCKED and PREMIUM clear
 * the text and use the Blue and Orange ones. Its size comes from the green drawable's minimum
 * size.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.z_2;

import f7.f_2;

import l2.h_2;

import t1.c_2;

public class StateTextButtonBU extends z_2 {

    private State currentState;
    private final String text;

    private final h_2 greenDrawable;
    private final h_2 yellowDrawable;
    private final h_2 lockedDrawable;
    private final h_2 premiumDrawable;

    public StateTextButtonBU(String text, f_2 myGdxGame, c_2 font) {

        super(text, createStyle(font));

        this.text = text;

        greenDrawable = f_2.M0.r("englishQuizSetGreen");
        yellowDrawable = f_2.M0.r("englishQuizSetYellow");
        lockedDrawable = f_2.M0.r("englishQuizSetBlue");
        premiumDrawable = f_2.M0.r("englishQuizSetOrange");

        setSize(greenDrawable.getMinWidth(), greenDrawable.getMinHeight());

        setState(State.FINISHED);
    }

    /**
     * Must be static because it builds the style passed to super, before any instance field
     * exists.
     */
    private static z_2.a_2 createStyle(c_2 font) {
        z_2.a_2 style = new z_2.a_2();
        style.f = font;
        style.g = s1.a_2.e;
        return style;
    }

    public void setState(State newState) {

        currentState = newState;

        // The current style object is edited in place and then handed back through setStyle after
        // the switch.
        com.badlogic.gdx.scenes.scene2d.ui.a_2.b_2 style = getStyle_2();

        switch (currentState) {

            case FINISHED:
                setText(text);
                style.a = greenDrawable;
                setTouchable(m_2.enabled);
                break;

            case CURRENT:
                setText(text);
                style.a = yellowDrawable;
                setTouchable(m_2.enabled);
                break;

            case LOCKED:
                // The text field is kept while the label is blanked, so switching back to FINISHED
                // or CURRENT restores the original text.
                setText("");
                style.a = lockedDrawable;
                setTouchable(m_2.enabled);
                break;

            case PREMIUM:
                setText("");
                style.a = premiumDrawable;
                setTouchable(m_2.enabled);
                break;
        }

        setStyle(style);
    }

    public State getState() {
        return currentState;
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
