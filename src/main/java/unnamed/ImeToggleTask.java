/*
 * A Runnable with two jobs chosen by mode, each casting target to its own type. Mode 0 shows or
 * hides the soft keyboard for a ContentEditor's editor view. Any other mode runs a SignalCollector
 * request with show passed as its flag, and reports a NullPointerException instead of letting it
 * escape.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

public final class ImeToggleTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean show;

    public ImeToggleTask(Object target, boolean show, int mode) {
        this.mode = mode;
        this.target = target;
        this.show = show;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean show = this.show;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                {
                    ContentEditor contentEditor = (ContentEditor) target;
                    InputMethodManager inputMethodManager = (InputMethodManager) contentEditor.context.getSystemService("input_method");
                    EditorHolder holder = contentEditor.holder;
                    if (show) {
                        AppEditor writingArea = holder.layout.editor;
                        // Changing the mode alone is not seen by an input method already attached
                        // to the view; restartInput makes it read the view's input settings again.
                        if (writingArea.inputMode != KeyboardMode.Default) {
                            writingArea.inputMode = KeyboardMode.Default;
                            inputMethodManager.restartInput(writingArea);
                        }
                        // The view is made focusable before showSoftInput, because the keyboard is
                        // shown for the view that can take focus.
                        writingArea.setFocusable(true);
                        writingArea.setFocusableInTouchMode(true);
                        inputMethodManager.showSoftInput(holder.layout.editor, 0);
                    } else {
                        // Hiding uses the editor's window token, so it works whether or not the
                        // editor still has focus.
                        inputMethodManager.hideSoftInputFromWindow(holder.layout.editor.getWindowToken(), 0);
                    }
                    return;
                }
            default:
                {
                    SignalCollector collector = (SignalCollector) target;
                    // Start time for the elapsed value reported on failure: a call begun at 1000
                    // ms that throws at 1250 ms reports 250.
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        SignalCollector.create(collector.source, collector.callback, show, collector.options).execute();
                    } catch (NullPointerException e) {
                        collector.reporter.report(2027, System.currentTimeMillis() - currentTimeMillis, e);
                    }
                    return;
                }
        }
    }
}
