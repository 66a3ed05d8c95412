/*
 * Declares two callbacks: closeResetDialog, and resetQuestion, which takes a question string.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs.interfaces;

public interface DialogResetInterface {

    void closeResetDialog();
    void resetQuestion(String question);
}
