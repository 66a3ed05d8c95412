/*
 * Callback a math quiz dialog uses to reset a chapter or update four strings.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces;

public interface DialogMathQuizInterface {
    void resetChapter();

    void updateData(String exitMath, String shareMath, String settingsMath, String chapterMath);
}
