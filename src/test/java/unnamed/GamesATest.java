/*
 * Drives the game from a fresh start into five screens and checks each one by the sounds it
 * records and the state of its actors. Each test starts a GameHost, waits for screens by class and
 * stops the host in a finally block, so a failed assertion does not leave it running. All input
 * goes through the helpers at the end. tap, touch and drag turn an actor or stage points into a
 * list of stage points and pass it to stroke. stroke fires the touch-down at the chosen actor and
 * sends the drags and the lift through the stage. Sound checks note the size of host.soundsPlayed
 * before an action, then read only the paths added after it through playedSince.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obbetia.learntoread.es.android.android.GameHost;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The games-menu part A jobs, each reached from the start by the menus' own buttons: the anatomy
 * lesson (math menu), the anatomy game (games menu, premium), the family tree and the colours
 * lesson (reading menu), and painting (games menu, free).
 */
@RunWith(RobolectricTestRunner.class)
public class GamesATest {

    @Test
    public void anatomyLessonNamesATouchedPartAndKeepsTheOtherViewsForPremium() {
        GameHost host = GameHost.startFresh();
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            tap(host, menu.mathButton);
            SparklingStarMenuScreen math = host.waitForScreen(SparklingStarMenuScreen.class, 30_000);
            // Index 3 of the math menu's planet buttons is taken to be the anatomy lesson; the
            // name check makes a reordered menu fail here rather than on a later screen.
            LevelButton planet = math.planetButtons.get(3);
            assertEquals("belajarAnatomi", planet.getName());
            tap(host, planet);
            AnatomyScreen lesson = host.waitForScreen(AnatomyScreen.class, 30_000);
            waitUntil(host, () -> lesson.inputEnabled, 20_000, "the opening hint ends");

            // Finds the outline named "head"; if no polygon has that name, head stays null and
            // reading its shape throws a NullPointerException.
            AnatomyScreen.PolygonEntry head = null;
            for (AnatomyScreen.PolygonEntry entry : lesson.polygons) {
                if (entry.name.equals("head")) head = entry;
            }
            // Touches the centre of the head outline's bounding box, fired at the stage root so
            // the lesson's own listener decides which outline was hit; a box at x=100 with width
            // 80 gives x=140.
            Rectangle box = head.shape.getBoundingRectangle();
            // The number of sounds recorded so far; playedSince reads only the paths added after
            // this index.
            int before = host.soundsPlayed.size();
            touch(host, lesson.stage.getRoot(), box.x + box.width / 2, box.y + box.height / 2);
            host.waitFrames(2);
            assertTrue(playedSince(host, before).contains("sndogg/anatomy/head.ogg"));
            // The label must show the string table's translation of "head", lower-cased.
            assertEquals(host.game.strings.translate(3, "head").toLowerCase(), lesson.nameLabel.getText().toString());

            // a tap beside every outline names nothing
            before = host.soundsPlayed.size();
            // Stage coordinates have y growing upwards, so this point is two units in from the
            // top-left corner of the world.
            touch(host, lesson.stage.getRoot(), 2, lesson.stage.getViewport().getWorldHeight() - 2);
            host.waitFrames(2);
            // The message prints what was played; any path containing /anatomy/ would mean a part
            // was named.
            assertFalse(playedSince(host, before).toString(), playedSince(host, before).stream().anyMatch(p -> p.contains("/anatomy/")));

            // the head view is premium: unpaid, the denied sound plays and the view stays
            before = host.soundsPlayed.size();
            tap(host, lesson.headButton);
            host.waitFrames(60);
            // No purchase is added in this test, so the premium head view plays
            // SpanishAudioLoader.pointPath and currentPart stays "anatomy".
            assertTrue(playedSince(host, before).contains(SpanishAudioLoader.pointPath));
            assertEquals("anatomy", lesson.currentPart);

            tap(host, lesson.backButton);
            host.waitForScreen(SparklingStarMenuScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void anatomyGameTakesALabelOnItsCardAndSendsAWrongDropBack() {
        // The "premium" test purchase is added before the host starts, so the games menu shows the
        // anatomy button unlocked; the finally block clears it again.
        com.android.billingclient.api.b.addTestPurchase("premium", com.android.billingclient.api.b.INAPP);
        GameHost host = GameHost.startFresh();
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            tap(host, menu.gameButton);
            CricketMenuScreen games = host.waitForScreen(CricketMenuScreen.class, 30_000);
            assertFalse(games.anatomyButton.locked);
            tap(host, games.anatomyButton);
            AnatomyGameScreen game = host.waitForScreen(AnatomyGameScreen.class, 30_000);
            host.waitFrames(30);

            // Label 0 is dropped on card 0, which relies on the first label naming the part of the
            // first card; the label's name is the part used in the sound path.
            TextButton label = game.labelButtons.get(0);
            Image card = game.bodyImages.get(0);
            String part = label.getName();
            int before = host.soundsPlayed.size();
            Vector2 from = centre(host, label);
            Vector2 to = centre(host, card);
            drag(host, label, from, to);
            // A right drop disables the label, moves it into cardLayer and plays both the part's
            // sound and blink.ogg.
            waitUntil(host, () -> label.isDisabled(), 5_000, "the label is taken");
            List<String> played = playedSince(host, before);
            assertTrue(played.toString(), played.contains("sndogg/anatomy/" + part + ".ogg"));
            assertTrue(played.contains("sndogg/blink.ogg"));
            assertSame(game.cardLayer, label.getParent());
            // After one right drop colorIndex is 1, and the wrong drop below must leave it there.
            assertEquals(1, game.colorIndex);

            TextButton other = game.labelButtons.get(1);
            before = host.soundsPlayed.size();
            // The wrong drop ends five units in from the top-left corner of the world.
            drag(host, other, centre(host, other), new Vector2(5, game.stage.getViewport().getWorldHeight() - 5));
            // A missed drop puts the label back into rowTables.get(1), leaves it enabled and plays
            // swoosh.ogg instead of the part's sound.
            waitUntil(host, () -> other.getParent() == game.rowTables.get(1), 5_000, "the label goes back to its row");
            assertFalse(other.isDisabled());
            assertTrue(playedSince(host, before).contains("sndogg/swoosh.ogg"));
            assertFalse(playedSince(host, before).contains("sndogg/anatomy/" + other.getName() + ".ogg"));
            assertEquals(1, game.colorIndex);

            tap(host, game.closeButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            com.android.billingclient.api.b.clearTestPurchases();
            host.stop();
        }
    }

    @Test
    public void familyTreePlacesEachMemberOnTheTreeAndNamesATappedOne() {
        GameHost host = GameHost.startFresh();
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            tap(host, menu.readingButton);
            LevelSelectScreen reading = host.waitForScreen(LevelSelectScreen.class, 30_000);
            tap(host, reading.familyTreeButton);
            FamilyTreeScreen tree = host.waitForScreen(FamilyTreeScreen.class, 30_000);
            waitUntil(host, () -> tree.canTap, 20_000, "every member is placed");

            // There is one badge per entry of personNames. Badge i must carry name i, be at full
            // scale, and have its centre within half a unit of the centre of outline i's bounding
            // box. For example, an outline at x=100 with width 60 needs the badge's centre x at
            // 130, so a 40-wide badge sits at x=110.
            assertEquals(tree.personNames.length, tree.persons.size);
            for (int i = 0; i < tree.persons.size; i++) {
                NameBadge badge = tree.persons.get(i);
                Rectangle outline = tree.bodyShapes.get(i).polygon.getBoundingRectangle();
                assertEquals(tree.personNames[i], badge.getName());
                assertEquals(1f, badge.getScaleX(), 0.001f);
                assertEquals(outline.x + outline.width / 2, badge.getX() + badge.getWidth() / 2, 0.5f);
                assertEquals(outline.y + outline.height / 2, badge.getY() + badge.getHeight() / 2, 0.5f);
            }

            // settings opened and closed: the tree takes taps again
            tap(host, tree.settingsButton);
            // The dialog's scaleX is read as its state: 1 when fully open, 0 when closed.
            waitUntil(host, () -> tree.settingsDialog.getScaleX() == 1f, 10_000, "the settings open");
            host.waitFrames(30);
            tap(host, tree.settingsDialog.closeButton);
            waitUntil(host, () -> tree.settingsDialog.getScaleX() == 0f, 10_000, "the settings close");
            // the settings' ok button is shown and closes them too
            tap(host, tree.settingsButton);
            waitUntil(host, () -> tree.settingsDialog.getScaleX() == 1f, 10_000, "the settings open again");
            host.waitFrames(30);
            tap(host, tree.settingsDialog.cancelButton);
            waitUntil(host, () -> tree.settingsDialog.getScaleX() == 0f, 10_000, "the ok button closes the settings");

            int before = host.soundsPlayed.size();
            tap(host, tree.persons.get(2).label);
            // gender 0 selects the girl folder and any other value the plain one; person 2's label
            // plays child.ogg from that folder.
            String folder = tree.gender == 0 ? "sndogg/familytree/girl/" : "sndogg/familytree/";
            assertTrue(playedSince(host, before).toString(), playedSince(host, before).contains(folder + "child.ogg"));

            tap(host, tree.playButton);
            host.waitForScreen(LevelSelectScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void coloursLessonSaysABalloonsColourThenPopsIt() {
        GameHost host = GameHost.startFresh();
        try {
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            tap(host, menu.readingButton);
            LevelSelectScreen reading = host.waitForScreen(LevelSelectScreen.class, 30_000);
            tap(host, reading.colorButton);
            LearningColorsScreen colours = host.waitForScreen(LearningColorsScreen.class, 30_000);
            // A one-element array lets the lambda pass back the index it found, because a lambda
            // cannot assign a local variable.
            int[] slot = {-1};
            waitUntil(host, () -> {
                for (int i = 0; i < colours.balloons.size; i++) {
                    ColorBalloon b = colours.balloons.get(i);
                    // A balloon counts as in view when its bottom is above 0 and its top below
                    // screenHeight; the first such balloon in list order is taken.
                    if (b.getY() > 0 && b.getY() + b.getHeight() < colours.screenHeight) {
                        slot[0] = i;
                        return true;
                    }
                }
                return false;
            }, 30_000, "a balloon rises into view");
            ColorBalloon balloon = colours.balloons.get(slot[0]);
            String colour = balloon.getName();

            int before = host.soundsPlayed.size();
            tap(host, balloon);
            assertEquals(1, balloon.tapCount);
            // The first tap plays exactly one sound, the balloon's colour, and sets tapCount to 1.
            assertEquals(List.of("sndogg/color/" + colour + ".ogg"), playedSince(host, before));

            before = host.soundsPlayed.size();
            tap(host, balloon);
            // The second tap pops the balloon: balloonpop.ogg plays, the colour is not said again,
            // tapCount goes back to 0 and the balloon is moved below the screen.
            assertTrue(playedSince(host, before).contains("sndogg/balloonpop.ogg"));
            assertFalse(playedSince(host, before).contains("sndogg/color/" + colour + ".ogg"));
            assertEquals(0, balloon.tapCount);
            assertTrue(balloon.getY() < 0);

            tap(host, colours.playButton);
            host.waitForScreen(LevelSelectScreen.class, 30_000);
        } finally {
            host.stop();
        }
    }

    @Test
    public void paintingColoursAPageAndSavesThePictureToFindItAgain() {
        GameHost host = GameHost.startFresh();
        // External storage is rooted in this directory, resolved against the working directory;
        // the outer finally block deletes its files and then the directory.
        File external = new File("external").getAbsoluteFile();
        try {
            // Gdx.files is replaced before any screen can save, so the painting's save goes into
            // external.
            host.run(() -> Gdx.files = externalIn(Gdx.files, external));
            MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
            tap(host, menu.gameButton);
            CricketMenuScreen games = host.waitForScreen(CricketMenuScreen.class, 30_000);
            // unpaid, the anatomy game stays locked; painting is free
            assertTrue(games.anatomyButton.locked);
            tap(host, games.anatomyButton);
            host.waitFrames(60);
            assertSame(games, host.screen());
            assertFalse(games.funPaintButton.locked);
            tap(host, games.funPaintButton);
            FunPaintScreen paint = host.waitForScreen(FunPaintScreen.class, 30_000);

            // a free page (the first of its category) is chosen and applied
            ColoringPageDialog pages = paint.coloringPageDialog;
            // Selecting page 0 enables applyButton; applying it sets canvas.scratchPixmap, which
            // is null until a page is on the canvas.
            tap(host, pages.pageButtons.get(0));
            assertFalse(pages.applyButton.isDisabled());
            tap(host, pages.applyButton);
            waitUntil(host, () -> paint.canvas.scratchPixmap != null, 10_000, "the page is on the canvas");

            // a colour is chosen and an area at the top left, beside the page, is filled
            int before = host.soundsPlayed.size();
            tap(host, paint.pencilThumbnails.get(3));
            // The thumbnail's name is its colour as a hex string, read back with Color.valueOf;
            // choosing it sets brushColor and plays the select sound.
            Color colour = Color.valueOf(paint.pencilThumbnails.get(3).getName());
            assertEquals(colour, paint.canvas.brushColor);
            assertTrue(playedSince(host, before).contains(SpanishAudioLoader.selectSoundPath));
            BrushCanvas canvas = paint.canvas;
            // top is the canvas height minus toolHeight in canvas-local coordinates with y up, so
            // top - row lies row units below the top of the drawing area.
            float top = canvas.getHeight() - canvas.toolHeight;
            List<Vector2> stroke = new ArrayList<>();
            // Pairs of points at x=20 and x=60 on rows 20, 24, ... 40 below the top make one
            // zigzag stroke. Pixmap rows count down from the top, so pixel (40, 30) falls inside
            // the painted band.
            for (int row = 20; row <= 40; row += 4) {
                stroke.add(canvas.localToStageCoordinates(new Vector2(20, top - row)));
                stroke.add(canvas.localToStageCoordinates(new Vector2(60, top - row)));
            }
            stroke(host, canvas, stroke);
            int drawn = canvas.canvasPixmap.pixmap.getPixel(40, 30);
            assertEquals(Color.rgba8888(colour), drawn);
            // Pixel (200, 30) lies right of the stroke and stays 0, fully transparent, on the
            // canvas pixmap.
            assertEquals(0, canvas.canvasPixmap.pixmap.getPixel(200, 30));

            tap(host, paint.saveButton);
            // The save writes one PNG whose name starts with pixmapX into the external root, and
            // the filter finds only that file.
            File[] saved = external.listFiles((dir, name) -> name.startsWith("pixmapX") && name.endsWith(".png"));
            assertEquals(1, saved.length);
            Pixmap picture = new Pixmap(new FileHandle(saved[0]));
            try {
                assertEquals(canvas.canvasPixmap.pixmap.getWidth(), picture.getWidth());
                assertEquals(Color.rgba8888(colour), picture.getPixel(40, 30));
                // In the saved picture the unpainted pixel is white, not the canvas's transparent
                // 0.
                assertEquals(Color.rgba8888(Color.WHITE), picture.getPixel(200, 30));
                // the page stands in the middle of the picture, over the strokes
                Pixmap page = canvas.scratchPixmap.pixmap;
                // The centre pixel of the picture must equal the page's centre pixel and must not
                // be white.
                assertEquals(page.getPixel(page.getWidth() / 2, page.getHeight() / 2), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
                assertNotEquals(Color.rgba8888(Color.WHITE), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
            } finally {
                // A Pixmap holds native memory, so it is disposed even when an assertion fails.
                picture.dispose();
            }

            // undo takes the stroke back off the canvas
            tap(host, paint.undoButton);
            host.waitFrames(30);
            // After undo the painted pixel is back to 0.
            assertEquals(0, paint.canvas.canvasPixmap.pixmap.getPixel(40, 30));

            tap(host, paint.homeButton);
            host.waitFrames(60);
            // Home opens quitDialog, and its yes button returns to the games menu.
            tap(host, paint.quitDialog.yesButton);
            host.waitForScreen(CricketMenuScreen.class, 30_000);
        } finally {
            host.stop();
            // listFiles returns null if the directory was never made, so the loop is guarded.
            File[] left = external.listFiles();
            if (left != null) for (File f : left) f.delete();
            external.delete();
        }
    }

    // ---- helpers: taps, drags and strokes as a finger gives them ----

    private static List<String> playedSince(GameHost host, int index) {
        // The copy is taken while holding the list's lock, so it is one snapshot; a bare subList
        // would be a view that changes as sounds are added. With size 7 and index 5, it returns
        // entries 5 and 6.
        synchronized (host.soundsPlayed) {
            return new ArrayList<>(host.soundsPlayed.subList(index, host.soundsPlayed.size()));
        }
    }

    /**
     * Polls the condition through host.call every five frames. The deadline is checked only after
     * a false result, so a condition that holds at the deadline still passes. A timeout throws an
     * AssertionError naming what was awaited.
     */
    private static void waitUntil(GameHost host, BooleanSupplier condition, long millis, String what) {
        long end = System.currentTimeMillis() + millis;
        while (!host.call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting until " + what);
            }
            host.waitFrames(5);
        }
    }

    private static Vector2 centre(GameHost host, Actor actor) {
        // Takes the actor's middle in its own coordinates and converts it to stage coordinates; a
        // 100x40 actor at stage (10, 20), not rotated or scaled, gives (60, 40).
        return host.call(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    /** A touch at a stage point, fired at the given actor (down, then up). */
    private static void touch(GameHost host, Actor target, float x, float y) {
        List<Vector2> points = new ArrayList<>();
        points.add(new Vector2(x, y));
        stroke(host, target, points);
    }

    private static void drag(GameHost host, Actor target, Vector2 from, Vector2 to) {
        List<Vector2> points = new ArrayList<>();
        points.add(from);
        // The midpoint gives the path a drag before the end point: down at from, drags at the
        // midpoint and at to, then the lift at to; from (0,0) to (100,50) passes (50,25).
        points.add(new Vector2((from.x + to.x) / 2, (from.y + to.y) / 2));
        points.add(to);
        stroke(host, target, points);
    }

    /** A tap at an actor's centre, as {@link #stroke} gives it. */
    private static void tap(GameHost host, Actor actor) {
        List<Vector2> points = new ArrayList<>();
        points.add(centre(host, actor));
        stroke(host, actor, points);
    }

    /**
     * One finger down at the first stage point, dragged through the others and lifted at the last.
     * The touch-down is fired at the given actor, as the stage does for the actor it finds under a
     * finger (so overlapping placeholder art does not matter); the drags and the lift then go
     * through the stage to whatever took the touch, as they do for a real finger. While the finger
     * is down the input reports pointer 0 as touched (the paint canvas counts fingers that way).
     */
    private static void stroke(GameHost host, Actor target, List<Vector2> points) {
        // The input swap and all events happen inside one host.run, so the proxy is in place only
        // while this stroke is delivered.
        host.run(() -> {
            Stage stage = target.getStage();
            Input real = Gdx.input;
            boolean[] down = {true};
            // Gdx.input becomes a proxy whose isTouched answers from down[0]; every other call
            // goes to the real input.
            Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class}, (proxy, method, args) -> {
                if (method.getName().equals("isTouched")) {
                    // args is null for isTouched() with no argument; with a pointer argument, only
                    // pointer 0 reports touched.
                    return down[0] && (args == null || (Integer) args[0] == 0);
                }
                try {
                    return method.invoke(real, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the caller sees the real input's own
                    // exception.
                    throw e.getCause();
                }
            });
            try {
                fire(target, InputEvent.Type.touchDown, points.get(0));
                for (int i = 1; i < points.size(); i++) {
                    // stage.touchDragged and touchUp take screen pixels, so each stage point is
                    // converted back and rounded to ints.
                    Vector2 screen = stage.stageToScreenCoordinates(points.get(i).cpy());
                    stage.touchDragged(Math.round(screen.x), Math.round(screen.y), 0);
                }
                // down is cleared before touchUp, so listeners reacting to the lift already see no
                // finger on the screen.
                down[0] = false;
                Vector2 screen = stage.stageToScreenCoordinates(points.get(points.size() - 1).cpy());
                stage.touchUp(Math.round(screen.x), Math.round(screen.y), 0, 0);
            } finally {
                // The real input is restored even when an event handler throws.
                Gdx.input = real;
            }
        });
        // Two frames let the screen act on the events before the test reads its state.
        host.waitFrames(2);
    }

    private static void fire(Actor target, InputEvent.Type type, Vector2 point) {
        // Builds the event by hand with pointer 0 and button 0; Actor.fire delivers it to the
        // target and its ancestors without a stage hit test.
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(target.getStage());
        event.setStageX(point.x);
        event.setStageY(point.y);
        event.setPointer(0);
        event.setButton(0);
        target.fire(event);
    }

    /** The game's files with external storage rooted in the run's own directory (target/runN). */
    private static Files externalIn(Files real, File root) {
        // Creates the root first, so a save into it does not fail on a missing directory.
        root.mkdirs();
        return (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class}, (proxy, method, args) -> {
            String name = method.getName();
            // getFileHandle with FileType.External and external(path) both return an absolute
            // handle under root.
            if (name.equals("getFileHandle") && args[1] == Files.FileType.External) {
                return real.absolute(new File(root, (String) args[0]).getPath());
            }
            if (name.equals("external")) {
                return real.absolute(new File(root, (String) args[0]).getPath());
            }
            if (name.equals("getExternalStoragePath")) {
                // The trailing separator means a path built by appending a file name lands inside
                // root.
                return root.getPath() + File.separator;
            }
            try {
                // Every other call passes through to the real Files, with its exception unwrapped
                // as in stroke.
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
