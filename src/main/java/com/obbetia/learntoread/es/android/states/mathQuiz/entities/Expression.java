/*
 * Enumerates 24 expressions: eleven numbered happy ones and a final one, then the same for sad.
 * Ordinals 0 to 11 are happy and 12 to 23 are sad.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

public enum Expression {

    //--- happy expressions ---
    EXPRESSION_HAPPY_1,
    EXPRESSION_HAPPY_2,
    EXPRESSION_HAPPY_3,
    EXPRESSION_HAPPY_4,
    EXPRESSION_HAPPY_5,
    EXPRESSION_HAPPY_6,
    EXPRESSION_HAPPY_7,
    EXPRESSION_HAPPY_8,
    EXPRESSION_HAPPY_9,
    EXPRESSION_HAPPY_10,
    EXPRESSION_HAPPY_11,
    EXPRESSION_HAPPY_FINAL,

    //--- sad expressions ---
    EXPRESSION_SAD_1,
    EXPRESSION_SAD_2,
    EXPRESSION_SAD_3,
    EXPRESSION_SAD_4,
    EXPRESSION_SAD_5,
    EXPRESSION_SAD_6,
    EXPRESSION_SAD_7,
    EXPRESSION_SAD_8,
    EXPRESSION_SAD_9,
    EXPRESSION_SAD_10,
    EXPRESSION_SAD_11,
    EXPRESSION_SAD_FINAL
}
