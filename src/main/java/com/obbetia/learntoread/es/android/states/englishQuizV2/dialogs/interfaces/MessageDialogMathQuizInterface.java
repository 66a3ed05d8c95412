/*
 * Callback for a message dialog to quit or to close the finish congratulation.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces;

public interface MessageDialogMathQuizInterface {
    void quitDialog();

    void closeDialogFinishCongratulation();
}
