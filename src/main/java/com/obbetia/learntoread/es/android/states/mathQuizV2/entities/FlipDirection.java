/*
 * Two named flip directions, between grade and reset, with no fields or behavior.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

public enum FlipDirection {

		GRADE_TO_RESET,
		RESET_TO_GRADE;
		
}
