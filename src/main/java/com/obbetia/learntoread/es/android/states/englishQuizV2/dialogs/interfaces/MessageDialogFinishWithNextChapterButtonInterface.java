/*
 * Callback for an ad dialog's show and close events and for continuing to the next chapter.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.dialogs.interfaces;

public interface MessageDialogFinishWithNextChapterButtonInterface {
    void closeAdDialog();

    void onShowAdDialog();

    void continueNextChapter();
}
