package unnamed;

import com.badlogic.gdx.utils.Array;

/**
 * Swaps the anatomy lesson to another view while the picture is faded out (AnatomyScreen.showPart):
 * the new picture, placed at the bottom centre for the tall views (head, hand, organs) and in the
 * middle otherwise, its touch outlines from json/<part>.json, and input back on. TaskRunnable11
 * case 0 holds the same step; that class stays outside the build.
 */
public final class PartChangeAction implements Runnable {
    public final AnatomyScreen screen;
    public final String partName;

    public PartChangeAction(AnatomyScreen screen, String partName) {
        this.screen = screen;
        this.partName = partName;
    }

    @Override
    public final void run() {
        AnatomyScreen screen = this.screen;
        String partName = this.partName;
        // The part name is also the skin drawable name; pack then resizes the image to the new
        // drawable.
        screen.partImage.setDrawable(screen.gameData.skin.getDrawable(partName));
        screen.partImage.pack();
        // Input comes back before the outlines below are parsed.
        screen.inputEnabled = true;
        float width = screen.stage.getViewport().getWorldWidth();
        float height = screen.stage.getViewport().getWorldHeight();
        // Case is ignored, so "Head" also gets the bottom-centred placement.
        if (partName.equalsIgnoreCase("head") || partName.equalsIgnoreCase("hand") || partName.equalsIgnoreCase("organs")) {
            // Example: world width 800, image width 300 gives x 250, y 0.
            screen.partImage.setPosition(width / 2.0F - screen.partImage.getWidth() / 2.0F, 0.0F);
        } else {
            screen.partImage.setPosition(ActorAlignX.alignX(screen.partImage, 2.0F, width / 2.0F), height / 2.0F - screen.partImage.getHeight() / 2.0F);
        }
        // A fresh array, so outlines of the previous part are not kept.
        screen.polygons = new Array<AnatomyScreen.PolygonEntry>();
        // Example: part "hand" reads json/hand.json.
        screen.parsePolygons(screen.polygons, TransportContextLoader.joinStrings("json/", partName, ".json"));
    }
}
