/*
 * Callbacks for a finish dialog: ad dialog shown or closed, and move on to the next chapter.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.dialogs.interfaces;

public interface MessageDialogFinishWithNextChapterButtonInterface {

    void closeAdDialog();

    void onShowAdDialog();

    void continueNextChapter();

}
