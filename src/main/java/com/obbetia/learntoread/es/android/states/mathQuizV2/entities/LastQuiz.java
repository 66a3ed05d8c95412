/*
 * Holds one mutable libGDX array of strings, created empty, with no behavior.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.utils.Array;

public class LastQuiz {	
	
	public Array<String> lastQuizData = new Array<String>();

}
