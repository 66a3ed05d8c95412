/*
 * Holds one quiz question as plain public fields: chapter, grade, description, code, text,
 * answerIndex, choices and tags.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.utils.Array;

public class QuizQuestion {
    public int chapter;
    public int grade;
    public String description, code;
    public String question;
    public int answerIndex;
    public Array<String> choices;
    public Array<String> tags;
}
