package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import unnamed.ObjectArray;

/**
 * Holds the stored last-quiz lines in memory.
 */
public class LastQuiz {	
	
	public ObjectArray<String> lastQuizData = new ObjectArray<String>();

}
