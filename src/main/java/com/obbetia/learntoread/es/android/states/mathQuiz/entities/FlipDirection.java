/*
 * Names the two directions of a flip: grade to reset, and back.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

public enum FlipDirection {
    GRADE_TO_RESET,
    RESET_TO_GRADE
}
