/*
 * Declares the callbacks a drawing canvas provides: pitched sound playback, named sound effects,
 * and hooks after hiding and showing.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.board;

import com.obbetia.learntoread.es.android.states.mathQuizV2.entities.SoundEffect;

public interface DrawingCanvasInterface {

    public void playSound(float pitch) ;
    public void playSoundEffect(SoundEffect sound);

    public void afterHide() ;

    public void afterShow() ;


}
