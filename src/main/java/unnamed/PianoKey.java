package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * One key of the InstrumentScreen keyboard. Its note is its name ("c1", "d1", ...); a press plays
 * sounds/instruments/&lt;instrument&gt;/&lt;note&gt; of the instrument set last. The bounds follow
 * the key on the stage, so the keyboard's touch box can be tested against them.
 */
public final class PianoKey extends Group {
    public final MainScreen game;
    public final String note;
    public final ImageButton button;
    public final Rectangle bounds = new Rectangle();
    public String instrument;
    public boolean pressed;
    public boolean releasing;
    public Sound sound;
    public long soundId;
    private final Vector2 corner = new Vector2();

    public PianoKey(MainScreen game, XylophoneScreen screen, String keyName, InstrumentType type) {
        this.game = game;
        this.note = keyName;
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = screen.skin.getDrawable(keyName + "Bottom");
        // The checked drawable is the same picture tinted light grey, which shows a held key.
        style.checked = screen.skin.newDrawable(keyName + "Bottom", Color.LIGHT_GRAY);
        this.button = new ImageButton(style);
        // The button never takes touches itself. Presses are found by testing bounds, so its
        // checked state is set only in code.
        this.button.setTouchable(Touchable.disabled);
        setSize(this.button.getPrefWidth(), this.button.getPrefHeight());
        this.button.setSize(getWidth(), getHeight());
        addActor(this.button);
        setInstrument(type);
    }

    /** The path of this key's note for the current instrument. */
    public final String notePath() {
        // For example, the sound directory + "/instruments/" + the folder + "/c1" + the audio
        // extension.
        return game.getSoundDirectory() + "/instruments/" + instrument + "/" + note + game.getAudioExtension();
    }

    /** Takes the instrument and loads its note for this key. */
    public final void setInstrument(InstrumentType type) {
        this.instrument = type.folder;
        AssetManager manager = game.assets.assetManager;
        // Loading blocks until the note is ready, so it can play right away. A note that is
        // already loaded is not queued again.
        if (!manager.isLoaded(notePath(), Sound.class)) {
            manager.load(notePath(), Sound.class);
            manager.finishLoadingAsset(notePath());
        }
    }


    /** Lets the key up; the note already playing rings on. */
    public final void release() {
        if (pressed) {
            // Only a key that was down is marked as releasing; a release while up leaves the flag
            // unchanged.
            releasing = true;
        }
        pressed = false;
        button.setChecked(false);
    }

    /** Stops this key's note and unloads it. */
    public final void dispose() {
        if (sound != null) {
            // Stops only the instance this key started, found by its id.
            sound.stop(soundId);
            sound = null;
        }
        AssetManager manager = game.assets.assetManager;
        // The path is built from the instrument set last, so this unloads that instrument's note.
        if (manager.isLoaded(notePath())) {
            manager.unload(notePath());
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Stage position of the bottom-left corner, refreshed every frame. The corner vector is
        // reused, so nothing is allocated per frame.
        localToStageCoordinates(corner.set(0.0F, 0.0F));
        bounds.set(corner.x, corner.y, getWidth(), getHeight());
    }
}
