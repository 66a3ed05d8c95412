package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the anatomy lesson's taps rest on (no game loop needed). */
@RunWith(RobolectricTestRunner.class)
public class GamesARulesTest {

    /**
     * The touch outlines of a view come from json/<view>.json as fractions of the picture's width
     * and land on the picture wherever it stands; a body may own several polygons, each its own
     * entry, in file order.
     */
    @Test
    public void anatomyOutlinesAreReadAsFractionsOfThePictureAndPlacedOnIt() throws Exception {
        // The test writes its own outline file in a folder under the working directory, so every
        // number below is known; the finally removes the file and the folder again.
        File dir = new File("json-gamesA");
        dir.mkdirs();
        File json = new File(dir, "outlines.json");
        Files.write(json.toPath(), ("{\"rigidBodies\":["
                + "{\"name\":\"head\",\"polygons\":[[{\"x\":0.1,\"y\":0.8},{\"x\":0.4,\"y\":0.8},{\"x\":0.4,\"y\":1.1},{\"x\":0.1,\"y\":1.1}]]},"
                + "{\"name\":\"hand\",\"polygons\":[[{\"x\":0.6,\"y\":0.2},{\"x\":0.9,\"y\":0.2},{\"x\":0.9,\"y\":0.5},{\"x\":0.6,\"y\":0.5}],"
                + "[{\"x\":0.0,\"y\":0.0},{\"x\":0.2,\"y\":0.0},{\"x\":0.2,\"y\":0.2},{\"x\":0.0,\"y\":0.2}]]}]}")
                .getBytes(StandardCharsets.UTF_8));
        // No game is started here, so Gdx.files is set for parsePolygons to read the file by its
        // relative path.
        Gdx.files = new Lwjgl3Files();
        try {
            // Every boolean method of this AdsController answers false and every other method
            // answers null.
            AdsController ads = (AdsController) Proxy.newProxyInstance(AdsController.class.getClassLoader(),
                    new Class<?>[] {AdsController.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
            AnatomyScreen lesson = new AnatomyScreen(null, ads, null);
            // Outlines are placed on partImage, so its size and position have to be set before
            // parsing.
            lesson.partImage = new Image();
            lesson.partImage.setSize(600, 700);
            lesson.partImage.setPosition(200, 30);

            Array<AnatomyScreen.PolygonEntry> outlines = new Array<>();
            lesson.parsePolygons(outlines, "json-gamesA/outlines.json");
            assertEquals(3, outlines.size);
            assertEquals("head", outlines.get(0).name);
            assertEquals("hand", outlines.get(1).name);
            assertEquals("hand", outlines.get(2).name);

            // x and y both count in picture widths: (0.25, 0.95) of a 600-wide picture at (200, 30)
            assertTrue(outlines.get(0).shape.contains(200 + 0.25f * 600, 30 + 0.95f * 600));
            // The head spans 0.8 to 1.1 widths, y 510 to 690. The point at 30 + 0.95 × 700 + 40 =
            // 735 lies above it, but it would fall inside 590 to 800 if y were scaled by the 700
            // height.
            assertFalse(outlines.get(0).shape.contains(200 + 0.25f * 600, 30 + 0.95f * 700 + 40));
            assertTrue(outlines.get(1).shape.contains(200 + 0.75f * 600, 30 + 0.35f * 600));
            assertTrue(outlines.get(2).shape.contains(200 + 0.1f * 600, 30 + 0.1f * 600));
            // Without the picture's offset, the point (60, 60) lies outside, since this polygon
            // starts at x 200.
            assertFalse(outlines.get(2).shape.contains(0.1f * 600, 0.1f * 600));

            // the same file on a picture that stands elsewhere: the outlines go with it
            lesson.partImage.setPosition(0, 0);
            Array<AnatomyScreen.PolygonEntry> moved = new Array<>();
            lesson.parsePolygons(moved, "json-gamesA/outlines.json");
            assertTrue(moved.get(2).shape.contains(0.1f * 600, 0.1f * 600));
            // With the picture at x 0, the hand's first polygon spans x 360 to 540, so 650 no
            // longer hits it.
            assertFalse(moved.get(1).shape.contains(200 + 0.75f * 600, 30 + 0.35f * 600));
        } finally {
            json.delete();
            dir.delete();
        }
    }
}
