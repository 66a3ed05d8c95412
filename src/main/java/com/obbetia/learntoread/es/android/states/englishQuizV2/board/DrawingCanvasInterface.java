/*
 * Callbacks a drawing canvas provides for pitched sounds, named sound effects, and after-show and
 * after-hide hooks.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.board;

import com.obbetia.learntoread.es.android.states.englishQuizV2.entities.SoundEffect;

public interface DrawingCanvasInterface {

    public void playSound (float pitch);
    public void playSoundEffect (SoundEffect alphabet);
    public void afterShow();

    public void afterHide();
}
