/*
 * Enum of three constants naming sound effects.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

public enum SoundEffect {
    ClICK_CLUCK, CHIME,  POP
}
