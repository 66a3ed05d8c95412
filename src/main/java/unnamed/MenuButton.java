package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The scores button of the word game: the trophy from the shared atlas with the "scores" caption
 * under it. The screen disposes font when it goes.
 */
public final class MenuButton extends Group {
    public final Image icon;
    public final Label label;
    public final BitmapFont font;

    public MenuButton(MainScreen app) {
        icon = new Image(MainScreen.atlas.getRegion("scoresButton"));
        font = TextHelper.createFont(18, "ttf/MilkyNice.ttf");
        // With uiLanguage "0" the caption follows the app's languageIndex; any other value uses
        // language 0.
        int language = app.settings.uiLanguage.equalsIgnoreCase("0") ? app.languageIndex : 0;
        label = new Label(app.strings.translate(language, "scores"), new Label.LabelStyle(font, Color.WHITE));
        label.pack();
        // Both pieces are centred on the wider of the two. E.g. an 80-wide icon with a 100-wide
        // caption gives width 100 and icon x 10.
        float width = Math.max(icon.getWidth(), label.getWidth());
        setSize(width, icon.getHeight() + label.getHeight() + 4.0F);
        label.setPosition((width - label.getWidth()) / 2.0F, 0.0F);
        // The icon sits on top of the caption with a 4-unit gap, matching the 4 added to the
        // height.
        icon.setPosition((width - icon.getWidth()) / 2.0F, label.getHeight() + 4.0F);
        addActor(icon);
        addActor(label);
    }

    public final void setLabelColor(Color color) {
        label.setColor(color);
    }
}
