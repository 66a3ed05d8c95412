/*
 * Implements a text button whose background and caption follow one of four states. Each of
 * FINISHED, CURRENT, LOCKED and PREMIUM gets its own atlas drawable as the up background. LOCKED
 * and PREMIUM also blank the caption. The constructor loads the four drawables from the static
 * atlas, sizes the button to the green drawable's minimum size, and applies FINISHED through
 * setState.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import unnamed.MainScreen;

public class StateTextButtonBU extends TextButton {

    private final Drawable greenDrawable;


    /**
     * Kept so setState can restore the caption after LOCKED or PREMIUM blanked it.
     */
    private final String text;
    private final Drawable yellowDrawable;
    private final Drawable lockedDrawable;
    private final Drawable premiumDrawable;


    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }


    private State currentState;


    public StateTextButtonBU(String text, MainScreen myGdxGame, BitmapFont fredokaGramdan21) {
        // createStyle is static because it runs as an argument to super, before this instance's
        // fields exist.
        super(text, createStyle(fredokaGramdan21));

        this.text = text;


        greenDrawable = MainScreen.atlas.getDrawable("englishQuizSetGreen");
        yellowDrawable = MainScreen.atlas.getDrawable("englishQuizSetYellow");
        lockedDrawable = MainScreen.atlas.getDrawable("englishQuizSetBlue");
        premiumDrawable = MainScreen.atlas.getDrawable("englishQuizSetOrange");

        // The size comes from the drawable's minimum size, not from the text.
        setSize(greenDrawable.getMinWidth(), greenDrawable.getMinHeight());
        setState(State.FINISHED);
    }

    private static TextButtonStyle createStyle(BitmapFont font) {
        TextButtonStyle style = new TextButtonStyle();
        style.font = font;
        style.fontColor = Color.BLACK; // Color inicial
        return style;
    }


    public void dispose() {

    }

    public State getState() {
        return currentState;
    }

    public void setState(State state) {
        currentState = state;

        // getStyle returns the button's current style object, which is edited in place; setStyle
        // at the end applies it again so the new up drawable takes effect.
        Button.ButtonStyle style = getStyle();

        switch (currentState) {
            case FINISHED:
                setText(text);
                style.up = greenDrawable;
                setTouchable(Touchable.enabled);
                break;
            case CURRENT:
                setText(text);
                style.up = yellowDrawable;
                setTouchable(Touchable.enabled);
                break;
            case LOCKED:
                // Empty text hides the caption; FINISHED and CURRENT bring it back from text.
                setText("");
                style.up = lockedDrawable;
                setTouchable(Touchable.enabled);
                break;
            case PREMIUM:
                setText("");
                style.up = premiumDrawable;
                setTouchable(Touchable.enabled);
                break;
        }

        setStyle(style);
    }


}
