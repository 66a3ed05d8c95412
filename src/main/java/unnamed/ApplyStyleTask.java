package unnamed;

public final class ApplyStyleTask implements Runnable {

    public final AlphabetScreen owner;

    public ApplyStyleTask(final AlphabetScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlphabetScreen screen = this.owner;
        screen.actionButton.setStyle(screen.styles.buttonStyle);
        screen.actionButton.label.setColor(screen.buttonColor);
        screen.actionButton.pack();
        screen.actionButton.setDisabled(false);
        screen.busy = false;
        screen.ready = true;
    }
}
