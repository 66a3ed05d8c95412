/*
 * Mutable holder with one public map, created empty, pairing string keys with integer values, and
 * no methods.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.utils.ObjectMap;

/** Respuestas guardadas por clave */
public class AnswerData {	
	
	public ObjectMap<String, Integer> answers = new ObjectMap<String, Integer>();

}
