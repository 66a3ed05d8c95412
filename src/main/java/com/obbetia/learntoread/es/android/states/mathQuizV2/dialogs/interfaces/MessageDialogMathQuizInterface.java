/*
 * Callbacks for quitting a dialog or closing the finish congratulation dialog.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces;

public interface MessageDialogMathQuizInterface {

    void quitDialog();

    void closeDialogFinishCongratulation();

}
