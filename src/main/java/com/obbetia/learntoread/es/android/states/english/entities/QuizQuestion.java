/*
 * Holds one quiz item: a code, the question text, the choices and an answerIndex.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.utils.c_2;

public class QuizQuestion {
    public String code;
    public String question;
    public c_2<String> choices;
    public int answerIndex;
}
