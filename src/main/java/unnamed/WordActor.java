package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * One word of the extra-stuff screen: its picture and, below it, one button per syllable (the
 * word list marks syllables with '^', e.g. "co^co"). play() speaks the syllables one by one,
 * lighting each, then the whole word, and at the end hands over to the screen (TaskRunner5 case
 * 10: next word or stop). Syllable sounds are "<sound dir>/extrastuff/<syllable><ext>", the word
 * sound "<sound dir>/extrastuff/<word><ext>"; a syllable waits its measured length (the screen's
 * durations, ms) scaled by 10 / playSpeed. The picture is "extrastuff/images/<word>.png"; tapping it
 * starts play mode. attribution[0] is the picture's artist, [1] its website, read from
 * "extrastuff/attributions.txt" (lines "word;artist;website").
 */
public final class WordActor extends Group {
    public final ExtraStuffScreen screen;
    public final MainScreen game;
    public final ExtraStuffScreen listener;
    public final String word;
    public final String[] parts;
    public final ImageButton target;
    public final Table table;
    public final Array<TextButton> syllableLabels = new Array<>();
    public final String[] attribution;
    public String labelText;
    public boolean enabled = true;
    public boolean completed;
    public int progress;
    /**
     * 10 is the normal pace, because every wait is scaled by 10 / playSpeed. 20 halves the waits
     * and 5 doubles them.
     */
    public float playSpeed = 10.0F;
    public Sound playing;

    public WordActor(String word, ExtraStuffScreen screen, MainScreen game, ExtraStuffScreen listener) {
        this.screen = screen;
        this.game = game;
        this.listener = listener;
        // The marks are removed for the shown word and its file names, and the split keeps each
        // syllable. For example, "co^co" gives word "coco" and parts [co, co]. A word with no '^'
        // gives one part.
        this.word = word.replaceAll("\\^", "");
        this.parts = word.split("\\^");

        Drawable picture;
        // A missing picture falls back to the atlas's "blank" drawable rather than failing.
        FileHandle file = Gdx.files.internal("extrastuff/images/" + this.word + ".png");
        if (file.exists()) {
            Texture texture = new Texture(file);
            // The texture goes into the screen's texture list; this actor never disposes it.
            screen.assets.textures.add(texture);
            picture = new TextureRegionDrawable(new TextureRegion(texture));
        } else {
            picture = MainScreen.atlas.getDrawable("blank");
        }
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = picture;
        target = new ImageButton(style);
        target.setSize(280.0F, 280.0F);
        // The image fills the 280 by 280 button, whatever the picture's own size.
        target.getImage().setFillParent(true);
        target.addListener(new ButtonTouchListener2(this, screen));

        table = new Table();
        for (int i = 0; i < parts.length; i++) {
            TextButton label = new TextButton(screen.uppercase ? parts[i].toUpperCase() : parts[i], screen.assets.labelStyle);
            syllableLabels.add(label);
            table.add(label).pad(0.0F, 4.0F, 0.0F, 4.0F);
        }
        table.pack();

        // The group is as wide as the wider of the picture and the syllable row, and both are
        // centred in it.
        float width = Math.max(target.getWidth(), table.getWidth());
        // Height is picture + 20 gap + syllable row. The row sits at the bottom and the picture
        // above the gap.
        setSize(width, target.getHeight() + 20.0F + table.getHeight());
        table.setPosition(width / 2.0F - table.getWidth() / 2.0F, 0.0F);
        target.setPosition(width / 2.0F - target.getWidth() / 2.0F, table.getHeight() + 20.0F);
        addActor(target);
        addActor(table);

        attribution = readAttribution(this.word);
    }

    public static String[] readAttribution(String word) {
        FileHandle file = Gdx.files.internal("extrastuff/attributions.txt");
        if (file.exists()) {
            // Lines split on \n; trim() removes a trailing \r. The match ignores case, and the
            // first matching line wins. Lines with fewer than three fields are skipped, and fields
            // past the third are ignored.
            for (String line : file.readString("UTF-8").split("\n")) {
                String[] fields = line.trim().split(";");
                if (fields.length >= 3 && fields[0].equalsIgnoreCase(word)) {
                    return new String[]{fields[1], fields[2]};
                }
            }
        }
        // With no file or no match, the result is two empty strings, never null.
        return new String[]{"", ""};
    }

    /** The sound file name of a syllable: the five accented y/w forms are stored as two letters. */
    public static String soundName(String syllable) {
        // Only a syllable that is exactly one of these letters, after trim and in any case, is
        // replaced. Any other syllable keeps its trimmed text.
        String name = syllable.trim();
        String[][] spelled = {{"â", "ya"}, {"ä", "wa"}, {"ë", "we"}, {"ê", "ye"}, {"ï", "wi"}, {"î", "yi"},
                {"ô", "yo"}, {"ö", "wo"}, {"û", "yu"}, {"ü", "wu"}};
        for (String[] pair : spelled) {
            // The lower-case two-letter form is returned even for an upper-case letter.
            if (name.equalsIgnoreCase(pair[0])) return pair[1];
        }
        return name;
    }

    public final void setPlaySpeed(float speed) {
        this.playSpeed = speed;
    }

    public final void play() {
        // Clearing first drops a play still running, so two sequences never interleave.
        clearActions();
        enabled = false;
        completed = false;
        progress = 0;
        // Zero gives an infinite scale, so the first wait never ends.
        float scale = 10.0F / playSpeed;
        SequenceAction steps = Actions.sequence();
        for (int i = 0; i < parts.length; i++) {
            // Copied to a final local, so each step's runnable keeps its own index.
            final int index = i;
            steps.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    progress = index;
                    highlight(index);
                    speak(soundName(parts[index]));
                }
            }));
            // Durations are keyed by sound name, so an accented letter is looked up by its
            // two-letter name. The lookup happens when play() is called, not when the step runs.
            Float duration = screen.syllableWidths == null ? null : screen.syllableWidths.get(soundName(parts[i]));
            // A missing duration counts as 800 ms, and the 0.3 s gap is never scaled. For example,
            // 600 ms waits 0.6 + 0.3 = 0.9 s at playSpeed 10, and 0.3 + 0.3 = 0.6 s at playSpeed
            // 20.
            steps.addAction(Actions.delay((duration == null ? 800.0F : duration) / 1000.0F * scale + 0.3F));
        }
        steps.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                // All syllables light while the whole word plays. Its sound is named by the word
                // without marks.
                highlight(-2);
                speak(word);
            }
        }));
        // The whole word gets 1.2 s, scaled like the syllables.
        steps.addAction(Actions.delay(1.2F * scale));
        steps.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                // completed and enabled are set before the screen's hand-over step runs.
                highlight(-1);
                completed = true;
                enabled = true;
            }
        }));
        // The last step hands over to the screen. reset() or a new play() clears it if it has not
        // run yet.
        steps.addAction(Actions.run(new TaskRunner5(10, this)));
        addAction(steps);
    }

    public final void reset() {
        clearActions();
        // Stops only the sound started last.
        if (playing != null) playing.stop();
        progress = 0;
        completed = false;
        enabled = true;
        highlight(-1);
    }

    /** index >= 0 lights that syllable, -2 lights all, -1 none. */
    public final void highlight(int index) {
        for (int i = 0; i < syllableLabels.size; i++) {
            boolean lit = index == -2 || i == index;
            syllableLabels.get(i).setColor(lit ? Color.ORANGE : Color.WHITE);
        }
    }

    public final void speak(String name) {
        // After disposal, queued steps still run but stay silent.
        if (screen.disposed) return;
        String path = SpanishAudioLoader.soundDir + "/extrastuff/" + name + SpanishAudioLoader.audioExt;
        // Passing false makes get return null for an unloaded path instead of throwing. Nothing
        // plays then, and playing keeps the earlier sound.
        Sound sound = game.assets.assetManager.get(path, Sound.class, false);
        if (sound != null) {
            playing = sound;
            sound.play();
        }
    }
}
