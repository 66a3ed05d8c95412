package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/**
 * The "new version available" dialog of the main menu (game.updateDialog, built once). The menu
 * lays it out and opens it; its update button opens the store page, "close" hides it.
 */
public final class UpdateDialog extends Group {
    public final MainScreen game;
    public final int language;
    public final Styles styles = new Styles();
    public final Image background;
    public final Group container = new Group();
    public final Table panel = new Table();
    public final Table buttonRow = new Table();
    public final Label titleLabel;
    public final Label messageLabel;
    public final TextButton updateButton;
    public final TextButton closeButton;
    public final StringBuilder textBuilder = new StringBuilder();
    public String message = "";

    /** The dialog's drawables. */
    public static final class Styles {
        public Drawable panelBackground;
    }

    public UpdateDialog(MainScreen game) {
        this.game = game;
        // uiLanguage must be an integer string. parseInt throws on anything else, null and empty
        // included.
        language = Integer.parseInt(game.settings.uiLanguage);
        // The dialog covers the whole design area, so the black background lies behind the panel
        // across the screen.
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        styles.panelBackground = new NinePatchDrawable(MainScreen.atlas.getPatch("recNoCorner"));
        background = new Image(game.skin.getDrawable("boxWhite"));
        background.setColor(Color.BLACK);
        background.setSize(getWidth(), getHeight());
        addActor(background);
        addActor(container);
        titleLabel = new Label("", new Label.LabelStyle(MainScreen.atlas.getFont("roboto-semibold-22"), Color.WHITE));
        messageLabel = new Label("", new Label.LabelStyle(MainScreen.atlas.getFont("roboto-18"), Color.WHITE));
        messageLabel.setWrap(true);
        // 1 is libGDX's Align.center.
        messageLabel.setAlignment(1);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = MainScreen.atlas.getFont("roboto-semibold-18");
        style.up = MainScreen.atlas.getDrawable("default-rect");
        // The update button, title and message start empty here; only the close text is set in
        // this constructor.
        updateButton = new TextButton("", style);
        updateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                UpdateDialog.this.game.playClickSound();
                // The store page is chosen by the launcher's package name, so it follows whichever
                // app id is running.
                Gdx.net.openURI("market://details?id=" + UpdateDialog.this.game.launcher.getPackageName());
            }
        });
        // The close text is looked up with 3 for language 0 and with 0 for any other language.
        closeButton = new TextButton(game.strings.translate(language == 0 ? 3 : 0, "close"), style);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                UpdateDialog.this.game.playClickSound();
                // Scale goes back to 0 before removal, so the dialog is closed again if the menu
                // re-adds it.
                setScale(0);
                remove();
            }
        });
        // Close sits left of update, and both buttons share one style.
        buttonRow.add(closeButton).pad(10);
        buttonRow.add(updateButton).pad(10);
        // Starts at scale 0, which keeps it closed until the menu opens it.
        setScale(0);
    }
}
