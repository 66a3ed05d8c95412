/*
 * Declares one callback, updateData, which receives a last-quiz string and a quiz-state string.
 */
package com.obbetia.learntoread.es.android.states.english.dialogs.interfaces;

public interface DialogEnglishQuizInterface {
    void updateData(String lastQuiz, String quizState);
}
