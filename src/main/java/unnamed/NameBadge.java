/*
 * Builds a libGDX badge group: a character image stacked over a circle, with a wrapped, translated
 * name label below on a randomly coloured rounded background. Clicking the image is handled by
 * BadgeClickListener. The plain or "B" drawable is chosen by randomType.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class NameBadge extends Group {


    public final Image label;


    public final Drawable nameLabel;


    public final Drawable nameShadowLabel;

    public NameBadge(MainScreen mainScreen, FamilyTreeScreen treeScreen, String textureName, int randomType) {
        TextureRegion rightbar = treeScreen.assetSource.atlas.getRegion("circle");
        Actor circle = new Image(rightbar);
        nameLabel = treeScreen.assetSource.atlas.getDrawable(textureName);
        nameShadowLabel = treeScreen.assetSource.atlas.getDrawable(textureName + "B");
        System.out.println("asdsss: " + randomType);
        // randomType 1 shows the plain drawable; any other value shows the B variant.
        label = new Image(randomType == 1 ? nameLabel : nameShadowLabel);
        // Alignment 1 is Align.center, so any scaling or rotation of the image pivots around its
        // middle.
        label.setOrigin(1);


        final boolean checkForShinx3 = mainScreen.isTablet;
        label.addListener(new BadgeClickListener(this, treeScreen, textureName));
        // The font is 18 on tablets and 16 otherwise.
        final BitmapFont bitmapFont2 = TextHelper.createFont(!mainScreen.isTablet ? 16 : 18, "ttf/MilkyNice.ttf");

        // Background color of the name label is picked at random
        Color[] colors = {Color.valueOf("ff7e6c"), Color.valueOf("4fabee"), Color.valueOf("6cb46b"),
                Color.valueOf("ff966c"), Color.valueOf("ad66d6"), Color.valueOf("b27137")};
        // nextLong(6L) yields 0 to 5, so the index always falls within the six colours.
        int colorIndex = (int) MathUtils.random.nextLong(6L);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = bitmapFont2;
        style.fontColor = Color.WHITE;
        style.background = MainScreen.atlas.newDrawable("rounded8", colors[colorIndex]);


        // Upper-cases the first character and removes every digit after it, so "bear2" becomes
        // "Bear". textureName must be non-empty, or substring(0, 1) throws.
        String finalTextureName = textureName.substring(0, 1).toUpperCase()
                + textureName.substring(1).replaceAll("\\d", "");
        System.out.println("name---s: " + finalTextureName);


        // The lookup key is lower-cased again, so only the digit removal reaches translate;
        // "bear2" is looked up as "bear".
        final Label text = new Label(mainScreen.strings.translate(3, finalTextureName.toLowerCase()), style);
        // The label is 10 units wider than the circle, and wrapping keeps long names inside that
        // width.
        text.setWidth(circle.getWidth() + 10f);
        text.setWrap(true);
        // 2 is Align.top, applied both to the text block and to each wrapped line.
        text.setAlignment(2, 2);
        text.setOrigin(1);

        // The group takes the circle's size, and the table below is given the same size.
        setSize(circle.getWidth(), circle.getHeight() + 0f);


        Stack stack = new Stack();


        stack.add(circle);


        // Stack draws children in insertion order, so the character image is painted over the
        // circle.
        stack.add(label);


        Table tamble = new Table();
        tamble.top();
        tamble.setSize(getWidth(), getHeight());


        final Cell cell = tamble.add(stack);
        // The stack row is as tall as the character image, not the circle.
        cell.height(label.getHeight());
        cell.row();
        final Cell cellUseless2 = tamble.add(text);
        // Value.Fixed.valueOf is static, so calling it through the null cast never dereferences
        // anything; the name row gets 4 units of padding on every side.
        cellUseless2.pad(((Value.Fixed) null).valueOf(4.0F));
        cellUseless2.width(getWidth());

        addActor(tamble);
    }

}
