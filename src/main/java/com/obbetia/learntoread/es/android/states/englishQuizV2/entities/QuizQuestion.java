package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.o5;

/**
 * Holds one quiz item. answerIndex points into choices.
 */
public class QuizQuestion {
    public String code;
    public String description;
    public String question;
    public o5<String> choices;
    public int answerIndex;

    public int grade;
    public int chapter;

    public o5<String> tags;

}
