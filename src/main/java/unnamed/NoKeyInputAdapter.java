package unnamed;

/**
 * Input adapter that leaves every key press unhandled.
 */
public final class NoKeyInputAdapter extends InputAdapter {
    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }
}
