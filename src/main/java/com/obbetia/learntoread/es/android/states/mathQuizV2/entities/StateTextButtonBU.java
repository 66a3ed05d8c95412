/*
 * Makes a text button whose background and caption follow a four-value state. FINISHED and CURRENT
 * show the title on a green or yellow drawable, while LOCKED and PREMIUM clear the text and use a
 * blue or orange drawable. The constructor sizes the button from the green drawable and then calls
 * setState, which swaps the style's up drawable and applies the style again.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class StateTextButtonBU extends TextButton {

    /**
     * The title is kept so it can be shown again after LOCKED or PREMIUM have blanked the caption.
     */
    private final String text;

    private State currentState;

    private final Drawable greenDrawable;
    private final Drawable yellowDrawable;
    private final Drawable lockedDrawable;
    private final Drawable premiumDrawable;

    public StateTextButtonBU(String text,
                                MainScreen myGdxGame,
                                BitmapFont font) {
        super(text, createStyle(font));
        this.text = text;


        Skin atlasGame = myGdxGame.atlas;
        greenDrawable = atlasGame.getDrawable("englishQuizSetGreen");
        yellowDrawable = atlasGame.getDrawable("englishQuizSetYellow");
        lockedDrawable = atlasGame.getDrawable("englishQuizSetBlue");
        premiumDrawable = atlasGame.getDrawable("englishQuizSetOrange");


        // The button takes the green drawable's minimum width and height, and then starts in
        // FINISHED.
        setSize(greenDrawable.getMinWidth(), greenDrawable.getMinHeight());

        setState(State.FINISHED);
    }


    /**
     * Builds a new style for each button with only a font and white text. setState fills in the up
     * drawable.
     */
    private static TextButton.TextButtonStyle createStyle(BitmapFont font) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.fontColor = Color.WHITE;
        return style;
    }

    public State getState() {
        return currentState;
    }

    
    public enum State {
        FINISHED, CURRENT, LOCKED, PREMIUM
    }


    public void setState(State state) {
        currentState = state;
        // The current style is edited here and passed back to setStyle at the end so the button
        // picks up the new up drawable.
        Button.ButtonStyle savedStyle = getStyle();

        switch (currentState) {
            case FINISHED:
                setText(text);
                savedStyle.up = greenDrawable;
                setTouchable(Touchable.enabled);
                break;
            case CURRENT:
                setText(text);
                savedStyle.up = yellowDrawable;
                setTouchable(Touchable.enabled);
                break;
            case LOCKED:
                setText("");
                savedStyle.up = lockedDrawable;
                setTouchable(Touchable.enabled);
                break;
            case PREMIUM:
                setText("");
                savedStyle.up = premiumDrawable;
                setTouchable(Touchable.enabled);
                break;
        }

        setStyle(savedStyle);
    }

    public void dispose() {
       
    }

}
