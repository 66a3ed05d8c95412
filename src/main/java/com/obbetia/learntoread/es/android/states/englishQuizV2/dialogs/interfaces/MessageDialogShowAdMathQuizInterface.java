/*
 * Callback used by the show-ad dialog: it is notified on show and close, and
 * showAdToRemoveTwoOptions is called when yes is tapped.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces;

public interface MessageDialogShowAdMathQuizInterface {
    void closeAdDialog();

    void onShowAdDialog();

    void showAdToRemoveTwoOptions();
}
