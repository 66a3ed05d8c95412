/*
 * Holds one public c_2 of String values, created empty in the constructor.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.utils.c_2;

public class LastQuiz {

    public c_2<String> lastQuizData;

    public LastQuiz() {
        this.lastQuizData = new c_2<>();
    }
}
