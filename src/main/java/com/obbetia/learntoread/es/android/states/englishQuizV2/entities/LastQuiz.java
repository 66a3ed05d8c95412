package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.ObjectArray;

public class LastQuiz {

    /**
     * Starts empty for every new instance.
     */
    public unnamed.ObjectArray<String> lastQuizData = new unnamed.ObjectArray<String>();

    public LastQuiz() {

    }
}
