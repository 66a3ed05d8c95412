/*
 * Wraps a mutable, initially empty array of strings; the constructor does nothing else.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.utils.Array;

public class LastQuiz {

    public Array<String> lastQuizData = new Array<String>();

    public LastQuiz() {

    }
}
