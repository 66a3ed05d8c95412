package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.Array;

public class LastQuiz {

    /**
     * Starts empty for every new instance.
     */
    public unnamed.Array<String> lastQuizData = new unnamed.Array<String>();

    public LastQuiz() {

    }
}
