/*
 * Callbacks the ad-offer dialog makes when it opens, when it closes, and when yes is pressed.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces;

public interface MessageDialogShowAdMathQuizInterface {


    void closeAdDialog();

    void onShowAdDialog();

    void showAdToRemoveTwoOptions();


}
