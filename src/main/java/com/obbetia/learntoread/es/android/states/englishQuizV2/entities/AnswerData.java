/*
 * Holds a mutable map from string keys to integer values, starting empty.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.utils.ObjectMap;

public class AnswerData {


    public ObjectMap<String,Integer> answers = new ObjectMap<String, Integer>();
}
