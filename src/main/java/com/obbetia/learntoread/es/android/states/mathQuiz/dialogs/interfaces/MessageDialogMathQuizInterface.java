/*
 * Callbacks that close the finish congratulation dialog or quit a dialog.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces;

public interface MessageDialogMathQuizInterface {


    void closeDialogFinishCongratulation();

    void quitDialog();

}
