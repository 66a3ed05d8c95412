/*
 * Builds a scene2d group of fixed size, 150 by 170, for a selectable level. It holds an image
 * button drawn from the title's atlas entry, a wrapped and translated caption below it, and two
 * overlays that start hidden: a new-feature badge at the container's top-right corner and a
 * padlock at the image's bottom-right corner. setLock and setNewFeature toggle the overlays later.
 * The title serves as the actor name, the atlas drawable key and the translation key, so all three
 * must match.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LevelButton extends Group {
    /**
     * A top-aligned table sized to the whole group holds the image and the caption. The overlays
     * are sibling actors, not cells, so they can be placed freely.
     */
    public final Table container;
    public final Image newFeatureBadge;
    public final Image lockIcon;
    public final BitmapFont font;
    /**
     * Holds the last value passed to setLock and starts unlocked.
     */
    public boolean locked = false;
    /**
     * The image button showing the atlas drawable named by title. The caption text is a separate
     * Label.
     */
    public final ImageButton titleLabel;

    public LevelButton(final MainScreen screen, String title) {
        container = new Table();
        container.top();
        setWidth(150);
        setHeight(170);
        setName(title);
        // The container is sized by hand to match the group, because a plain Group does not lay
        // out its children.
        container.setWidth(getWidth());
        container.setHeight(getHeight());
        ImageButton.ImageButtonStyle imgStyle = new ImageButton.ImageButtonStyle();
        imgStyle.imageUp = MainScreen.atlas.getDrawable(title);
        titleLabel = new ImageButton(imgStyle);
        Cell titleCell = container.add(titleLabel);
        titleCell.padRight(Value.Fixed.valueOf(5.0F));
        // 2 is scene2d's Align.top, so the image sits at the top of its cell.
        titleCell.align(2);
        titleCell.row();
        // Language code "0" picks the newFeature region; every other language uses newFeatureEN.
        TextureRegion newFeat = MainScreen.atlas.getRegion(screen.settings.language.equalsIgnoreCase("0") ? "newFeature" : "newFeatureEN");
        newFeatureBadge = new Image(newFeat);
        // Uses the container's position at construction time. The delayed action below re-anchors
        // the badge once layout has run.
        newFeatureBadge.setPosition(
                container.getX() + container.getWidth() - newFeatureBadge.getWidth(),
                container.getY() + container.getHeight() - newFeatureBadge.getHeight()
        );
        // Hidden through an action, which takes effect on the group's next act() rather than at
        // once.
        newFeatureBadge.addAction(Actions.visible(false));
        TextureRegion lockImg = MainScreen.atlas.getRegion("premiumPadlock");
        lockIcon = new Image(lockImg);
        // At this point the button still has its default position, so the delayed action corrects
        // the padlock's position too.
        lockIcon.setPosition(titleLabel.getX() + titleLabel.getWidth() - lockIcon.getWidth(), titleLabel.getY());
        lockIcon.addAction(Actions.visible(false));
        // Font size 18 on tablets and 17 otherwise.
        font = TextHelper.createFont(screen.isTablet ? 18 : 17, "ttf/MilkyNice.ttf");
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.DARK_GRAY;
        labelStyle.background = screen.skin.getDrawable("selectorButtonTittleWhiteTransparent");
        // Translation table 3 is used for language "0" and table 0 for every other language. The
        // result has its first letter capitalized.
        Label label = new Label(TextHelper.capitalizeFirst(screen.strings.translate(screen.settings.language.equalsIgnoreCase("0") ? 3 : 0, title)), labelStyle);
        label.setWrap(true);
        // 1 is Align.center, used both for the label as a whole and for each wrapped line.
        label.setAlignment(1, 1);
        Cell labelCell = container.add(label);
        // Leaves 16 units of the 150-unit width free, so the caption wraps within 134 units.
        labelCell.width(getWidth() - 16);
        labelCell.fillX();
        labelCell.center();
        labelCell.row();
        // Align.center puts the container's origin at its middle for any scaling or rotation.
        container.setOrigin(1);
        // re-anchor the badges after a short delay, once the layout has settled
        addAction(
                Actions.sequence(
                        Actions.delay(0.1f),
                        Actions.run(
                                () -> {
                                    newFeatureBadge.setPosition(
                                            container.getX() + container.getWidth() - newFeatureBadge.getWidth(),
                                            container.getY() + container.getHeight() - newFeatureBadge.getHeight()
                                    );
                                    lockIcon.setPosition(titleLabel.getX() + titleLabel.getWidth() - lockIcon.getWidth(), titleLabel.getY());
                                }
                        )
                )
        );
        // Actors added later draw on top, so the padlock covers the container and the badge covers
        // both.
        addActor(container);
        addActor(lockIcon);
        addActor(newFeatureBadge);

    }

    /**
     * Keeps the padlock's visibility and the button's alpha in step: 0.5 while locked and 1.0
     * while unlocked. The visibility change applies on the next act().
     */
    public final void setLock(boolean enabled) {
        if (enabled) {
            this.locked = enabled;
            lockIcon.addAction(Actions.visible(true));
            titleLabel.setColor(TextHelper.hexToColor("000000", 0.5f));
        } else {
            this.locked = enabled;
            lockIcon.addAction(Actions.visible(false));
            titleLabel.setColor(TextHelper.hexToColor("000000", 1.0f));
        }
    }

    public final void setNewFeature(boolean enabled) {
        // Recomputes the badge's corner on every call, so the badge follows the container if it
        // has moved since construction.
        newFeatureBadge.setPosition(
                container.getX() + container.getWidth() - newFeatureBadge.getWidth(),
                container.getY() + container.getHeight() - newFeatureBadge.getHeight()
        );
        newFeatureBadge.addAction(Actions.visible(enabled));
    }
}
