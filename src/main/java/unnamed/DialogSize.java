package unnamed;

/**
 * Sizes of the game's message dialogs in world units (1024x768). Each size has room for the rows
 * of the dialogs that use it: SMALL for the rate and feedback dialogs (their text and the row of
 * the sum and the store button, 431 wide), MEDIUM for the quizzes' settings dialogs (the reset row
 * and the four option rows, 632x531), BIG for the main menu's settings dialog (the two language
 * lists, 522 high) and its About dialog. The world is the same on a tablet, so a tablet size holds
 * the same rows as the phone size; only the countries list, which scrolls, is taller there.
 */
public enum DialogSize {
    /**
     * Each size leaves a margin round its rows: SMALL is 460 wide for 431, and MEDIUM is 640x540
     * for 632x531.
     */
    SMALL(460, 260), MEDIUM(640, 540), BIG(680, 560),
    /**
     * TABLET_BIG_TALL is 100 taller than BIG (660 against 560); the other tablet sizes equal their
     * phone sizes.
     */
    TABLET_SMALL(460, 260), TABLET_MEDIUM(640, 540), TABLET_BIG(680, 560), TABLET_BIG_TALL(680, 660);

    public final int width;
    public final int height;

    DialogSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
