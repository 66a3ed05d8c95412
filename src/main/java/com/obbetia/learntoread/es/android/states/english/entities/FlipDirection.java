/*
 * Two constants naming opposite directions between a grade side and a reset side.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

public enum FlipDirection {
    GRADE_TO_RESET,
    RESET_TO_GRADE
}
