/*
 * Callbacks the ad dialog calls on show, on close, and when yes requests the ad.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces;

public interface MessageDialogShowAdMathQuizInterface {

    void closeAdDialog();

    void onShowAdDialog();

    void showAdToRemoveTwoOptions();
}
