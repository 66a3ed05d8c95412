/*
 * Callback for a reset dialog: close it, or reset a question or chapter given as a string.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces;

public interface DialogResetInterface {
    void closeResetDialog();

    void resetQuestion(String question);

    void resetAChapter(String chapter);
}
