/*
 * Immutable pair of a speaker string and its dialog text, both set once in the constructor.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

public class DialogLine {
    public final String speaker;
    public final String dialog;

    public DialogLine(String speaker, String dialog) {
        this.speaker = speaker;
        this.dialog = dialog;
    }
}
