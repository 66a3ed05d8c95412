package unnamed;

/**
 * Shows the result after a balloon is tapped, then enables the buttons and chooses a follow-up by
 * how much food is placed.
 */
public final class PanelRevealTask implements Runnable {
    public final GameOneScreen host;
    public final int index;

    public PanelRevealTask(final GameOneScreen host, final int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void run() {
        final int targetCount = this.host.targetCount;
        this.host.showCountBadge = true;
        this.host.character.setAnimation(1, 1);
        this.host.rightBalloonAnim.state.reset();
        if (this.host.clickSound != null) {
            final GameOneScreen host = this.host;
            // Balloon button index must be valid; the clickSound check gates disabling it, not
            // just the sound.
            host.balloonButtons.get(this.index).addAction(k1.I(false));
            this.host.clickSound.trigger();
        }
        this.host.resultPanel.setOrigin(1);
        final x1 resultPanel = this.host.resultPanel;
        resultPanel.addAction(k1.q(k1.g(0.0f), k1.y(1.0f, 1.0f, 0.7f, rd0.m), k1.j(0.8f, rd0.m)));
        // The badge wait is 2.0 while food is still short of the target and 1.3 once the target is
        // reached.
        this.host.badges[this.host.badgeIndex].addAction(k1.D(k1.g(0.0f), k1.y(0.6f, 0.6f, 0.1f, rd0.m), k1.f(0.8f), k1.j((this.host.foodGroup.getChildren().size < targetCount) ? 2.0f : 1.3f, rd0.a)));
        // Fewer children than targetCount means the round continues, so both buttons pop in.
        if (this.host.foodGroup.getChildren().size < targetCount) {
            final x1 primary = this.host.primaryButton;
            primary.addAction(k1.C(k1.I(true), k1.y(1.5f, 1.5f, 0.0f, rd0.q), k1.y(1.0f, 1.0f, 0.2f, rd0.u)));
            final x1 secondary = this.host.secondaryButton;
            secondary.addAction(k1.C(k1.I(true), k1.y(1.5f, 1.5f, 0.0f, rd0.q), k1.y(1.0f, 1.0f, 0.2f, rd0.u)));
        }
        else {
            final x1 primary = this.host.primaryButton;
            primary.addAction(k1.C(k1.I(true), k1.y(1.5f, 1.5f, 0.0f, rd0.q), k1.y(1.0f, 1.0f, 0.2f, rd0.u)));
        }
        if (this.host.foodGroup.getChildren().size < targetCount) {
            // Secondary fires after 1 s and primary after 2 s, so their callbacks run in that
            // order.
            this.host.secondaryButton.addAction(k1.B(k1.f(1.0f), k1.w(new ActionCallback(3, this.host))));
            this.host.primaryButton.addAction(k1.B(k1.f(2.0f), k1.w(new EventCallback(3, this.host))));
        }
        else {
            // Target reached: only the primary button acts, finishing after 1 s.
            this.host.primaryButton.addAction(k1.B(k1.f(1.0f), k1.w(new FinishCallback(3, this.host))));
        }
    }
}
