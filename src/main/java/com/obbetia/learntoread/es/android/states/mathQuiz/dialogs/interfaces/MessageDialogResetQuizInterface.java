/*
 * Two callbacks for a reset dialog: save the data, or cancel the dialog.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces;

public interface MessageDialogResetQuizInterface {

    void saveData();

    void cancelDialog();

}
