package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Assets of the anatomy screens: the body views, outlines and side buttons in skin/anatomy.pack,
 * the ground strip, the plain fill tinted as sky, and the back and sound buttons (left and right
 * half of anatomy/buttons.png). The screen disposes each part itself.
 */
public final class GameData {
    public Skin atlas;
    public Texture uiTexture;
    public Texture iconTexture;
    public Texture panelTexture;
    public TextureRegion background;
    public TextureRegion plainFill;
    public Drawable closeButtonImage;
    public Drawable sliderImage;
    // the same assets under the names AnatomyScreen reads
    public Skin skin;
    public Texture buttonTexture;
    public Texture extraTexture;
    public TextureRegion backgroundRegion;
    public TextureRegion skyRegion;
    public Drawable backDrawable;
    public Drawable soundDrawable;

    public GameData(MainScreen game) {
        // The body views, outlines and side buttons are looked up in this Skin by region name.
        atlas = new Skin(new TextureAtlas(Gdx.files.internal("skin/anatomy.pack")));
        uiTexture = new Texture(Gdx.files.internal("anatomy/ground.png"));
        iconTexture = new Texture(Gdx.files.internal("anatomy/buttons.png"));
        panelTexture = new Texture(Gdx.files.internal("anatomy/plain.png"));
        background = new TextureRegion(uiTexture);
        plainFill = new TextureRegion(panelTexture);
        // Integer division: for an odd width the last column belongs to neither half, e.g. 101 px
        // gives two 50 px halves.
        int half = iconTexture.getWidth() / 2;
        closeButtonImage = new TextureRegionDrawable(new TextureRegion(iconTexture, 0, 0, half, iconTexture.getHeight()));
        sliderImage = new TextureRegionDrawable(new TextureRegion(iconTexture, half, 0, half, iconTexture.getHeight()));
        // The second set of names refers to the same objects, not copies, so each texture must be
        // disposed through one name only.
        skin = atlas;
        buttonTexture = iconTexture;
        extraTexture = panelTexture;
        backgroundRegion = background;
        skyRegion = plainFill;
        backDrawable = closeButtonImage;
        soundDrawable = sliderImage;
    }
}
