package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.ValueHolder;

public class AnswerData {


    /**
     * Entries pair a String key with an Integer value; the holder starts empty for each new
     * instance.
     */
    public ValueHolder<String,Integer> answers = new ValueHolder<String, Integer>();
}
