/*
 * Declares two no-argument void callbacks for a quiz message dialog's close and quit actions.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs.interfaces;

public interface MessageDialogEnglishQuizInterface {
    void closeDialogFinishCongratulation();
    void quitDialog();

}
