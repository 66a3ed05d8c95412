/*
 * Callbacks for a quiz dialog: reset the current chapter, or pass it four choices and an answer.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces;

public interface DialogMathQuizInterface {

    void resetChapter();

    void updateData(String choice1, String choice2, String choice3, String choice4, String answer);

}
