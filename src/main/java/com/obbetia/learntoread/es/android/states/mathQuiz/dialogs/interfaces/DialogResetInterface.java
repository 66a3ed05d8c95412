/*
 * Callbacks that reset one question or all chapters, and close the reset dialog.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces;

public interface DialogResetInterface {

    void resetQuestion(String question);

    void resetAllChapters();

    void closeResetDialog();
}
