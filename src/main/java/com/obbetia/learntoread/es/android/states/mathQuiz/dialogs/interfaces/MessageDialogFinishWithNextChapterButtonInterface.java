/*
 * Callbacks for an ad dialog opening or closing, and for moving to the next chapter.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.dialogs.interfaces;

public interface MessageDialogFinishWithNextChapterButtonInterface {
    void closeAdDialog();

    void onShowAdDialog();

    void continueNextChapter();
}
