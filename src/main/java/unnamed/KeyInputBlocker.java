package unnamed;

public final class KeyInputBlocker extends InputAdapter {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
