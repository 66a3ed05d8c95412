package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

/**
 * The game's link dialog (game.getLinkDialog(), built once; the lessons' video buttons): open(key,
 * url) shows the translated text of key with an "open" button that opens url, and a close button.
 */
public final class LinkDialog extends Group {
    public final MainScreen game;
    public final Image dimmer;
    public final Table panel = new Table();
    public final Label messageLabel;
    public final TextButton openButton;
    public final TextButton closeButton;
    public String url = "";
    public boolean showing;

    public LinkDialog(MainScreen game) {
        this.game = game;
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        // A stored UI language of "0" means "follow the game's language". Any other value shows
        // language 0.
        int language = game.settings.uiLanguage.equalsIgnoreCase("0") ? game.languageIndex : 0;
        dimmer = new Image(game.skin.getDrawable("boxWhite"));
        dimmer.setColor(Color.BLACK);
        // The dimmer starts fully transparent, and open() fades it to 0.8.
        dimmer.getColor().a = 0;
        dimmer.setSize(getWidth(), getHeight());
        addActor(dimmer);
        panel.setBackground(new NinePatchDrawable(MainScreen.atlas.getPatch("recNoCorner")));
        panel.setSize(460, 260);
        // Centres the 460x260 panel by subtracting half of each size.
        panel.setPosition(getWidth() / 2 - 230, getHeight() / 2 - 130);
        // A Table does not apply its own transform by default. Without this, the panel's scale
        // actions in open() would have no visible effect.
        panel.setTransform(true);
        panel.setOrigin(1);
        addActor(panel);
        messageLabel = new Label("", new Label.LabelStyle(MainScreen.atlas.getFont("roboto-20"), Color.DARK_GRAY));
        messageLabel.setWrap(true);
        messageLabel.setAlignment(1);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = MainScreen.atlas.getFont("roboto-semibold-18");
        style.up = MainScreen.atlas.getDrawable("default-rect");
        // Both button labels are translated once, here. A later language change only reaches the
        // message, which open() translates on every call.
        openButton = new TextButton(game.strings.translate(language, "open"), style);
        openButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LinkDialog.this.game.playClickSound();
                // url is read at click time, so it is always the one given to the latest open().
                Gdx.net.openURI(url);
                closeDialog();
            }
        });
        closeButton = new TextButton(game.strings.translate(language, "close"), style);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LinkDialog.this.game.playClickSound();
                closeDialog();
            }
        });
        // The message spans both button columns. expandY gives it the spare height and pushes the
        // buttons to the bottom.
        panel.add(messageLabel).width(400).colspan(2).expandY().row();
        panel.add(closeButton).pad(10);
        panel.add(openButton).pad(10);
        // Scale 0 keeps the dialog invisible from construction until open().
        setScale(0);
    }

    public final void open(String key, String url) {
        this.url = url;
        int language = game.settings.uiLanguage.equalsIgnoreCase("0") ? game.languageIndex : 0;
        messageLabel.setText(game.strings.translate(language, key));
        showing = true;
        setScale(1);
        // Brings the dialog above actors added after it, so it draws on top.
        toFront();
        dimmer.addAction(Actions.alpha(0.8f, 0.6f, Interpolation.smooth));
        // The duration-less scaleTo snaps instantly, so every opening starts its pop-in from 0.7,
        // even if a previous one was cut short.
        panel.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f), Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut)));
    }

    /** Hides the dialog and tells the screen (code 8002 gives the taps back). */
    public final void closeDialog() {
        showing = false;
        // Stops a fade still running from open(). Otherwise it would raise the alpha again after
        // the dialog closed.
        dimmer.clearActions();
        dimmer.getColor().a = 0;
        setScale(0);
        game.sendActivityCode(8002);
    }
}
