/*
 * Holds a public, mutable libGDX Array of strings.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.utils.Array;

public class LastQuiz {
    public Array<String> lastQuizData = new Array<>();
}
