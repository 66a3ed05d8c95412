package unnamed;

public final class ButtonTouchListener3
extends ClickAdapter {
    public final TabBar owner;
    public final MainScreen game;
    public final SolarSystemScreen view;

    public ButtonTouchListener3(TabBar context, MainScreen game, SolarSystemScreen screen) {
        this.owner = context;
        this.game = game;
        this.view = screen;
    }

    @Override
    public final boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
        this.owner.selectedIndex = this.owner.selector.getIndex();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(TouchEvent event, float x, float y, int pointer, int button) {
        boolean allowed;
        super.touchUp(event, x, y, pointer, button);
        allowed = this.game.launcher.access.isUnlocked(this.game.platformType);
        if (!allowed) {
            this.owner.buttons.get(this.owner.selectedIndex).setChecked(true);
            this.owner.buttons.get(this.owner.selectedIndex).setChecked(true);
            if (this.view.helpPanel != null) {
                this.view.helpPanel.animateShow(true);
                return;
            }
        } else {
            this.owner.playClickCluck();
        }
    }
}
