package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

/**
 * One spoken line: who says it and what is said.
 */
public class DialogLine {
    public final String speaker;   // quien habla
    public final String dialog;  // el texto que se dice

    public DialogLine(String speaker, String dialog) {
        this.speaker = speaker;
        this.dialog  = dialog;
    }
}
