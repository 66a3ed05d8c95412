package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * An image button of the shared atlas (MainScreen.atlas): region name up, name + "d" down. Its
 * own Skin (field atlas) holds the two drawables; the menu disposes it.
 */
public final class SkinButton extends ImageButton {
    public final Skin atlas;

    public SkinButton(MainScreen game, String regionName) {
        super(new ImageButton.ImageButtonStyle());
        atlas = new Skin();
        atlas.add(regionName, MainScreen.atlas.getRegion(regionName), TextureRegion.class);
        // A region without a "d" pressed variant reuses its up region, so imageDown is always set.
        atlas.add(regionName + "d", MainScreen.atlas.has(regionName + "d", TextureRegion.class)
                ? MainScreen.atlas.getRegion(regionName + "d") : MainScreen.atlas.getRegion(regionName), TextureRegion.class);
        getStyle().imageUp = atlas.getDrawable(regionName);
        getStyle().imageDown = atlas.getDrawable(regionName + "d");
        // The button is sized to its up image.
        setSize(getPrefWidth(), getPrefHeight());
        // The region name also becomes the actor name, so getName() tells these buttons apart.
        setName(regionName);
    }
}
