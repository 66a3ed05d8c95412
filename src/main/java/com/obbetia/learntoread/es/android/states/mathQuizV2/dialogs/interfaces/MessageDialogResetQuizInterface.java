/*
 * Callbacks a reset confirmation dialog uses to save data or cancel.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces;

public interface MessageDialogResetQuizInterface {

    void saveData();

    void cancelDialog();

}
