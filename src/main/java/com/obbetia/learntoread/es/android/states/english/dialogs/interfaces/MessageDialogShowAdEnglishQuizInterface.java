/*
 * Declares three no-argument void callbacks around an ad dialog, left to implementers.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs.interfaces;

public interface MessageDialogShowAdEnglishQuizInterface {
    void showAdToRemoveTwoOptions();
    void onShowAdDialog();
    void closeAdDialog();
}
