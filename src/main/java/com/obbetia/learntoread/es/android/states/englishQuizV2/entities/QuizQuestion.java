/*
 * Holds one quiz question as public mutable fields with no logic; libGDX Arrays carry choices and
 * tags.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.utils.Array;

public class QuizQuestion {
    public String code;
    public String description;
    public String question;
    public Array<String> choices;
    public int answerIndex;

    public int grade;
    public int chapter;

    public Array<String> tags;

}
