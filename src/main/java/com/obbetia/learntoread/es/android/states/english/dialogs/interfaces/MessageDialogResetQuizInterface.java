/*
 * Declares two no-argument void callbacks, one to cancel and one to save, left to implementers.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs.interfaces;

public interface MessageDialogResetQuizInterface {
    void cancelDialog();
    void saveData();
}
