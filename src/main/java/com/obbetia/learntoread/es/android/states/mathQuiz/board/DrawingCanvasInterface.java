/*
 * Callbacks a drawing canvas host exposes for show and hide events and for playing pitched sounds
 * or named effects.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.board;

import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SoundEffect;

public interface DrawingCanvasInterface {
	public void afterHide();
	public void afterShow();
	public void playSound(float pitch);
	public void playSoundEffect(SoundEffect effect);
}
