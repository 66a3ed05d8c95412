/*
 * Immutable pair of a speaker string and a dialog string, both set at construction.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

public class DialogLine {
    public final String speaker;
    public final String dialog;

    public DialogLine(String speaker, String dialog) {
        this.speaker = speaker;
        this.dialog = dialog;
    }
}
