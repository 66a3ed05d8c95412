/*
 * Callbacks to reset all chapters, close the reset dialog, or reset one tagged question.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces;

public interface DialogResetInterface {

    void resetAllChapters();

    void closeResetDialog();

    void resetQuestion(String tag);
}
