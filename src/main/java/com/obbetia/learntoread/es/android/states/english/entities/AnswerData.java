/*
 * Holds one public e0_2 container typed String to Integer, created empty in the constructor.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.utils.e0_2;

public class AnswerData {

    public e0_2<String, Integer> answers;

    public AnswerData() {
        this.answers = new e0_2<>();
    }
}
