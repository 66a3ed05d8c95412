package unnamed;

/**
 * Sizes of the game's message dialogs in world units (1024x768). The tablet sizes are one step
 * smaller, as the 4:3 world shows a dialog larger on a tablet.
 */
public enum DialogSize {
    SMALL(420, 220), MEDIUM(460, 260), BIG(480, 280),
    TABLET_SMALL(420, 220), TABLET_MEDIUM(420, 220), TABLET_BIG(460, 260), TABLET_BIG_TALL(460, 320);

    public final int width;
    public final int height;

    DialogSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
