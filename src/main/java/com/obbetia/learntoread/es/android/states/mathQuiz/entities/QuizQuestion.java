/*
 * Holds one quiz question's fields with no logic: grade, chapter, tags, texts, choices, answer
 * index, code.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.utils.Array;

public class QuizQuestion {
    public int grade;
    public int chapter;
    public Array<String> tags;
    public String description;
    public String question;
    public Array<String> choices;
    public int answerIndex;
    public String code;
}
