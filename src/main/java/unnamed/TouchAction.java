/*
 * Click listener whose behavior is chosen by type, with owner and payload cast to match. Type 0
 * drives a ColoringPageDialog's apply button. A press tints it, and a release plays the MainScreen
 * payload's click sound, restores white and closes the dialog with the selected page, all skipped
 * while the button is disabled. Any other type treats payload as a planet name in a
 * SolarSystemView. On release it makes the matching planet active, plays its audio and shows its
 * translated, title-cased name in a bubble above it.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class TouchAction extends ClickListener {
    public final int type;
    public final Group owner;
    public final Object payload;

    public TouchAction(Group actorGroup, Object obj, int i) {
        this.type = i;
        this.owner = actorGroup;
        this.payload = obj;
    }

    @Override // unnamed.TouchListener
    public boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // Only type 0 reacts to the press. Every type still calls super.touchDown, so
        // ClickListener tracks the press for the matching touchUp.
        switch (this.type) {
            case 0:
                TextButton applyButton = ((ColoringPageDialog)this.owner).applyButton;
                if (!applyButton.isDisabled()) {
                    // The tint is undone on release, when touchUp resets the color to white, but
                    // only if the button is still enabled then.
                    applyButton.setColor(TextHelper.scaleColor(Color.WHITE, 0.9f));
                }
                break;
        }
        return super.touchDown(inputEvent, f, f2, i, i2);
    }

    @Override // unnamed.TouchListener
    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
        switch (this.type) {
            case 0: {
                // Both branches call super.touchUp before their own action, so ClickListener's
                // pressed state is already cleared.
                super.touchUp(inputEvent, f, f2, i, i2);
                ColoringPageDialog coloringPageDialog = (ColoringPageDialog)this.owner;
                TextButton applyButton = coloringPageDialog.applyButton;
                if (!applyButton.isDisabled()) {
                    ((MainScreen)this.payload).playClickSound();
                    applyButton.setColor(Color.WHITE);
                    coloringPageDialog.closeDialog2(coloringPageDialog.selectedPage);
                }
                return;
            }
            default: {
                String name = (String)this.payload;
                super.touchUp(inputEvent, f, f2, i, i2);
                SolarSystemView solarSystemView = (SolarSystemView)this.owner;
                SpeechBubble countryLabel = solarSystemView.bubble;
                AudioManager2 audio = solarSystemView.audio;
                if (!audio.disposed) {
                    // Find the planet actor whose name matches, or null if none does
                    Array.ArrayIterator<Image> iterator = solarSystemView.planetActors.iterator();
                    Image imageActor;
                    do {
                        if (!iterator.hasNext()) {
                            imageActor = null;
                            break;
                        }
                        imageActor = iterator.next();
                    } while (!name.equalsIgnoreCase(imageActor.getName()));
                    // activePlanet becomes the first image whose name matches ignoring case, or
                    // null when none matches.
                    solarSystemView.activePlanet = imageActor;
                    audio.playPlanetAudio(name);
                    MainScreen context = solarSystemView.context;
                    TranslationMap translationMap = context.strings;
                    String string = solarSystemView.activePlanet.getName();
                    // The first translate argument is 3 when language is 0 and 0 otherwise. The
                    // text comes from the planet actor's name rather than the payload string.
                    String string2 = translationMap.translate(solarSystemView.language == 0 ? 3 : 0, string);
                    String string3 = TextHelper.titleCase(string2);
                    Label labelButton = countryLabel.label;
                    labelButton.setText(string3);
                    // pack resizes the label to its new text before the bubble's width is read for
                    // centering.
                    labelButton.pack();
                    float x = solarSystemView.activePlanet.getX();
                    // Centers the bubble over the planet: planet x 100, width 80 and bubble width
                    // 60 give 100 + 40 - 30 = 110. The y value is the planet's top edge, so the
                    // bubble sits on top of it.
                    float left = x + solarSystemView.activePlanet.getWidth() / 2.0f - countryLabel.getWidth() / 2.0f;
                    float y = solarSystemView.activePlanet.getY();
                    countryLabel.setPosition(left, solarSystemView.activePlanet.getHeight() + y);
                }
                return;
            }
        }
    }
}
