/*
 * Runnable that puts the owning AlphabetScreen's panel toggle back into its usable state: arrow
 * style, correct colour, re-packed size, enabled, and taps allowed again.
 */
package unnamed;

public final class ApplyStyleTask implements Runnable {

    public final AlphabetScreen owner;

    public ApplyStyleTask(final AlphabetScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlphabetScreen screen = this.owner;
        screen.panelToggle.setStyle(screen.skins.toggleArrowStyle);
        screen.panelToggle.getImage().setColor(screen.correctColor);
        // Re-pack after the style change so the toggle's size matches the new style's drawables.
        screen.panelToggle.pack();
        screen.panelToggle.setDisabled(false);
        // Clearing the lock and allowing taps after the toggle is enabled lets input resume only
        // once the visual reset is done.
        screen.isLocked = false;
        screen.canTap = true;
    }
}
