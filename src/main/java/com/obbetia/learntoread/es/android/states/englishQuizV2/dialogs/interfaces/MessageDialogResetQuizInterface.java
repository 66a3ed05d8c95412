/*
 * Callback for a reset-quiz dialog to save data or cancel.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces;

public interface MessageDialogResetQuizInterface {
    void saveData();

    void cancelDialog();
}
