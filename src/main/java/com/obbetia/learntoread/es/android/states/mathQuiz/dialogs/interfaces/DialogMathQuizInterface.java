/*
 * Callbacks that pass title, author and description text, and reset a chapter.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces;

public interface DialogMathQuizInterface {


    void updateData(String title, String author, String author2, String description);


    void resetChapter();

}
