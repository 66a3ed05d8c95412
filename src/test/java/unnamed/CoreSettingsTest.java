package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbetia.learntoread.es.android.android.GameHost;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Progress and settings: they survive a restart of the game, and the two stores' defaults, parse
 * paths and round trips.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreSettingsTest {
    /** Where the rule tests keep their save file and preferences (inside the run's directory). */
    private static final String DIR = "coretest/";

    private Application savedApp;
    private com.badlogic.gdx.Files savedFiles;

    /** Local files and preferences go to DIR; nothing else of Gdx is needed by the stores. */
    private void storesInTestDirectory() {
        savedApp = Gdx.app;
        savedFiles = Gdx.files;
        final Lwjgl3Files files = new Lwjgl3Files();
        Gdx.files = (com.badlogic.gdx.Files) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {com.badlogic.gdx.Files.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getFileHandle")) {
                        return files.local(DIR + args[0]);
                    }
                    return method.invoke(files, args);
                });
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getPreferences")) {
                        return new Lwjgl3Preferences(files.local(DIR + "prefs/" + args[0]));
                    }
                    return null;
                });
        files.local(DIR).deleteDirectory();
    }

    @After
    public void restoreGdx() {
        if (savedFiles != null || savedApp != null) {
            new Lwjgl3Files().local(DIR).deleteDirectory();
            Gdx.app = savedApp;
            Gdx.files = savedFiles;
        }
    }

    private static MainScreen host(int versionCode) {
        MainScreen game = new MainScreen(10);
        game.versionCode = versionCode;
        return game;
    }

    /** The save file's String fields (all but the two lesson options that are not stored). */
    private static Field[] savedFields() throws Exception {
        return java.util.Arrays.stream(SaveManager.class.getFields())
                .filter(f -> f.getType() == String.class && !Modifier.isStatic(f.getModifiers()))
                .filter(f -> !f.getName().equals("saveData") && !f.getName().equals("timeoutSetting")
                        && !f.getName().equals("maxLengthSetting"))
                .toArray(Field[]::new);
    }

    @Test
    public void theSaveFileStartsWithItsDefaultsKeepsEveryValueAndFallsBackWhenUnreadable() throws Exception {
        storesInTestDirectory();
        FileHandle file = Gdx.files.getFileHandle("ltrwb.sav", null);

        // First run: the defaults are written (encoded) and read back.
        SaveManager first = new SaveManager(host(812));
        assertTrue(file.exists());
        assertTrue(!file.readString().contains("MUSIC="));
        assertEquals("812", first.versionCode);
        assertEquals("2", first.speed3);
        assertEquals("10", first.maxNumber);
        assertEquals("1", first.showDigitalClock);
        assertEquals("JOSE", first.zooName);
        assertEquals("0", first.uiLanguage);
        assertEquals("1", first.language);
        assertEquals("0", first.appOpened);

        // Every stored value comes back after a save, under its own key.
        Field[] fields = savedFields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].set(first, "v" + i);
        }
        first.save();
        SaveManager again = new SaveManager(host(813));
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals("versionCode")) {
                // The stored code is not kept: the running version's code is.
                assertEquals("813", again.versionCode);
            } else {
                assertEquals(fields[i].getName(), "v" + i, fields[i].get(again));
            }
        }
        assertEquals(again.scoreSlot + "#" + again.scores, again.getGameData(3));

        // An empty zoo name falls back to the keeper's name.
        again.zooName = "";
        again.save();
        assertEquals("JOSE", new SaveManager(host(813)).zooName);

        // A file that does not decode: the fixed fallback values (not the first-run ones).
        file.writeString("not base64 at all!", false);
        SaveManager broken = new SaveManager(host(813));
        assertEquals("0", broken.speed3);
        assertEquals("0", broken.showDigitalClock);
        assertEquals("9", broken.scores1);
        assertEquals("0", broken.fontSize);

        // An empty file: nothing is parsed, the values stay as they start.
        file.writeString("", false);
        SaveManager empty = new SaveManager(host(813));
        assertEquals("2", empty.speed3);
        assertEquals("0", empty.versionCode);
    }

    @Test
    public void theGameSettingsStartWithTheirDefaultsAndKeepWhatIsSaved() {
        storesInTestDirectory();
        GameSettings settings = new GameSettings();
        assertEquals("1-0^2-0^3-0^4-0", settings.scores);
        // Grades count from 1 (the quiz selectors index their grade icons with grade - 1).
        assertEquals("1", settings.savedGrade);
        assertEquals("1", settings.mathGrade);
        assertEquals("0", settings.premiumFlag);

        settings.scores = "1-35^2-0^3-0^4-61";
        settings.savedGrade = "3";
        settings.mathGrade = "2";
        settings.save();
        GameSettings again = new GameSettings();
        assertEquals("1-35^2-0^3-0^4-61", again.scores);
        assertEquals("3", again.savedGrade);
        assertEquals("2", again.mathGrade);
        assertEquals("0", again.premiumFlag);
    }

    @Test
    public void progressAndSettingsSurviveARestart() throws Exception {
        File save = new File("ltrwb.sav");
        File prefs = new File(".prefs/ltrwb.settings");
        byte[] saveBefore = save.exists() ? Files.readAllBytes(save.toPath()) : null;
        byte[] prefsBefore = prefs.exists() ? Files.readAllBytes(prefs.toPath()) : null;
        final int[] launches = new int[1];
        try {
            // A fresh install.
            save.delete();
            prefs.delete();
            GameHost host = GameHost.start(false);
            try {
                MainScreen game = host.game;
                MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
                launches[0] = Integer.parseInt(game.settings.appOpened);
                assertEquals(1, launches[0]);
                assertEquals(0, menu.languageMode);
                // The settings dialog: English interface, Spanish of Spain.
                host.tap(menu.controlButton05);
                host.waitFrames(60);
                // It has room for its rows: each option lies whole within the visible list.
                CreditsDialog dialog = menu.creditsDialog;
                for (Actor row : new Actor[] {dialog.uiSpanishButton, dialog.uiEnglishButton,
                        dialog.contentEnglishButton, dialog.contentSpanishButton}) {
                    Vector2 low = host.call(() -> row.localToActorCoordinates(dialog.scrollPane, new Vector2()));
                    // Within a thousandth of a pixel: the layout's float sums may land just below 0.
                    assertTrue(row + " at " + low, low.y >= -0.001f && low.y + row.getHeight() <= dialog.scrollPane.getHeight() + 0.001f);
                }
                host.tap(menu.creditsDialog.uiEnglishButton);
                host.tap(menu.creditsDialog.contentSpanishButton);
                assertEquals("1", game.settings.uiLanguage);
                assertEquals("0", game.settings.language);
                // Closing a changed dialog rebuilds the menu in the new language.
                host.tap(menu.creditsDialog.closeButton);
                MainMenuState english = CoreMenuTest.reach(host, menu, MainMenuState.class);
                assertEquals(1, english.languageMode);
                // Progress of a lesson and a quiz grade, stored as the screens store them.
                host.run(() -> {
                    game.settings.setPoints("3", 1, "2");
                    game.gameSettings.savedGrade = "2";
                    game.gameSettings.save();
                });
            } finally {
                host.stop();
            }

            host = GameHost.start(false);
            try {
                MainScreen game = host.game;
                MainMenuState menu = host.waitForScreen(MainMenuState.class, 60_000);
                assertEquals("1", game.settings.uiLanguage);
                assertEquals("0", game.settings.language);
                assertEquals(1, menu.languageMode);
                assertTrue(menu.toggleButton.isChecked());
                assertEquals("3", game.settings.point1);
                assertEquals("2", game.settings.point2);
                assertEquals("2", game.gameSettings.savedGrade);
                // Each start counts one launch.
                assertEquals(String.valueOf(launches[0] + 1), game.settings.appOpened);
            } finally {
                host.stop();
            }
        } finally {
            restore(save, saveBefore);
            restore(prefs, prefsBefore);
        }
    }

    private static void restore(File file, byte[] content) throws IOException {
        if (content == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), content);
        }
    }
}
