/*
 * Holds a public libGDX map from String keys to Integer values.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.utils.TypedMap;

public class AnswerData  {
    public TypedMap<String, Integer> answers = new TypedMap<>();
}
