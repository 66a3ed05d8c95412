/*
 * Pairs a speaker name with one line of dialog, both fixed once constructed.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

public class DialogLine {

    public final String speaker;
    public final String dialog;

    public DialogLine(String sp, String dlg) {
        this.speaker = sp;
        this.dialog = dlg;
    }
}
