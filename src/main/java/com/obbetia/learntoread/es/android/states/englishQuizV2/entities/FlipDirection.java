/*
 * Two constants naming the direction of a switch between grade and reset.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

public enum FlipDirection {
    GRADE_TO_RESET,
    RESET_TO_GRADE
}
