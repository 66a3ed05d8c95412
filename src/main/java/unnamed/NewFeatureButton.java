/*
 * Builds a 160x160 menu button group. It holds a table with an image button, a tinted drop shadow,
 * a hidden premium padlock and a hidden language-dependent "new feature" badge. The badge and
 * padlock are placed at construction, then repositioned after a 0.1s delay. At that point the
 * button's bounds reflect the table layout, and the badge is set to overhang the corner.
 * setNewFeature snaps the badge back to the exact top-right corner and toggles its visibility.
 * setDisabled only forwards to the button.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

public final class NewFeatureButton extends Group {
    public final ImageButton button;
    public final Image newFeatureBadge;
    public final Table content = new Table();
    public final Image premiumBadge;

    public NewFeatureButton(MainScreen gameManager, String text) {
        setWidth(160.0f);
        setHeight(160.0f);
        setName(text);
        // Origin 1 is the centre, so scaling or rotating happens about the middle.
        setOrigin(1);
        this.content.setWidth(getWidth());
        this.content.setHeight(getHeight());
        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.imageUp = MainScreen.atlas.getDrawable(text);
        // The pressed image uses the same atlas name as the released image.
        imageButtonStyle.imageDown = MainScreen.atlas.getDrawable(text.concat(""));
        this.button = new ImageButton(imageButtonStyle);
        // The button is enabled only when the setting reads 0.
        if (gameManager.getIntSetting() == 0) {
            this.button.setDisabled(false);
        } else {
            this.button.setDisabled(true);
        }
        Cell style = this.content.add(this.button);
        style.padRight(Value.Fixed.valueOf(5.0f));
        // Align 2 pins the button to the top of its cell, with 5 pixels of padding on its right.
        style.align(2);
        style.row();
        Image imageActor = new Image(MainScreen.atlas.getSprite("mainButtonShadow"));
        Effects.tint(MainScreen.fontFactory, "000000", 0.6f, imageActor);
        imageActor.setSize(150.0f, 150.0f);
        // Language "0" selects "newFeatureBig"; any other language selects "newFeatureBigEN".
        this.newFeatureBadge = new Image(MainScreen.atlas.getRegion(gameManager.settings.language.equalsIgnoreCase("0") ? "newFeatureBig" : "newFeatureBigEN"));
        float x = this.content.getX();
        // Places the badge's top-right corner on the content's top-right corner.
        float left = this.content.getWidth() + x - this.newFeatureBadge.getWidth();
        float y = this.content.getY();
        this.newFeatureBadge.setPosition(left, this.content.getHeight() + y - this.newFeatureBadge.getHeight());
        this.newFeatureBadge.addAction(Actions.visible(false));
        this.premiumBadge = new Image(MainScreen.atlas.getRegion("premiumPadlock"));
        float buttonX = this.button.getX();
        // Puts the padlock at the bottom-right corner of the button.
        this.premiumBadge.setPosition(this.button.getWidth() + buttonX - this.premiumBadge.getWidth(), this.button.getY());
        this.premiumBadge.addAction(Actions.visible(false));
        this.content.setOrigin(1);
        // Offsets the 150px shadow by (-3, -2) so it peeks out behind the content.
        imageActor.setPosition(this.content.getX() - 3.0f, this.content.getY() - 2.0f);
        addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
            @Override
            public final void run() {
                NewFeatureButton owner = NewFeatureButton.this;
                Actor badge = owner.newFeatureBadge;
                Actor group = owner.content;
                float x = group.getX();
                // The badge overhangs by 20% of its width and 25% of its height. With content at
                // (0,0) 160x160 and a 100x60 badge, it lands at (80, 115).
                float left = group.getWidth() + x - badge.getWidth() * 0.8f;
                float y = group.getY();
                badge.setPosition(left, group.getHeight() + y - badge.getHeight() * 0.75f);
                Actor padlock = owner.premiumBadge;
                Actor imageButton = owner.button;
                float buttonX = imageButton.getX();
                padlock.setPosition(imageButton.getWidth() + buttonX - padlock.getWidth(), imageButton.getY());
            }
        })));
        // Add order sets draw order: shadow, content, padlock, then badge on top.
        addActor(imageActor);
        addActor(this.content);
        addActor(this.premiumBadge);
        addActor(this.newFeatureBadge);
    }

    public final void setDisabled(boolean disabled) {
        this.button.setDisabled(disabled);
    }

    public final void setNewFeature(boolean value) {
        Actor group = this.content;
        float x = group.getX();
        float right = group.getWidth() + x;
        Actor badge = this.newFeatureBadge;
        float left = right - badge.getWidth();
        float y = group.getY();
        // This resets the delayed overhang. The same 100x60 badge goes to (60, 100).
        badge.setPosition(left, group.getHeight() + y - badge.getHeight());
        if (value) {
            // Visibility changes through an action, so it applies on the group's next act() call,
            // not at once.
            badge.addAction(Actions.visible(true));
        } else {
            badge.addAction(Actions.visible(false));
        }
    }
}
