package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import unnamed.ValueHolder;

/** Respuestas guardadas por clave */
public class AnswerData {	
	
	/**
	 * Holds answers by key, each paired with an integer value; starts empty.
	 */
	public ValueHolder<String, Integer> answers = new ValueHolder<String, Integer>();

}
