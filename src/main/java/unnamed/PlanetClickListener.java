package unnamed;

/**
 * Touch listener on the decorative planet image; releasing the touch only writes a console line.
 */
public final class PlanetClickListener
extends TouchListener {
    public PlanetClickListener() {
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        System.out.println("asdasdas");
    }
}
