package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

/**
 * A yes/no question over a dimmed screen (MatchingGameScreen's "delete this level's best time?").
 * The caller fills the labels, lays the panel out and fades the overlay in; yes sends activity
 * code 8020 to the screen, no and close just close. Both give 8002 (taps allowed again).
 */
public final class PopupDialog extends Group {
    public final MainScreen app;
    public final float screenWidth;
    public final float screenHeight;
    public final Image overlay;
    public final Group content;
    public final ArrayList ornaments;
    public final DialogPanel panel;
    public final Table body;
    public final Table messageTable;
    public final Table buttonTable;
    public final Label titleLabel;
    public final Label messageLabel;
    public final TextButton yesButton;
    public final TextButton noButton;
    public final ImageButton closeButton;
    public final int[] compactSize = {460, 260};
    public final int[] regularSize = {560, 300};
    /**
     * Starts at the regular 560 by 300 size; compactSize, 460 by 260, is the other choice.
     */
    public int[] size = regularSize;

    public PopupDialog(MainScreen app) {
        this.app = app;
        // Covers the design size, not the device's pixel size.
        this.screenWidth = MainScreen.designWidth;
        this.screenHeight = MainScreen.designHeight;
        setSize(this.screenWidth, this.screenHeight);
        this.overlay = new Image(app.skin.getDrawable("boxWhite"));
        // Black at zero alpha, so the overlay is invisible until the caller fades it in. close()
        // puts the alpha back to 0.
        this.overlay.setColor(0.0F, 0.0F, 0.0F, 0.0F);
        this.overlay.setSize(this.screenWidth, this.screenHeight);
        this.ornaments = new ArrayList();
        this.ornaments.add(new Footprint(MainScreen.atlas.getRegion("footprint"), 30.0F, 30.0F, Color.valueOf("ffb837")));
        this.ornaments.add(new Footprint(MainScreen.atlas.getRegion("flowerPattern"), 30.0F, 30.0F, Color.valueOf("ffb837")));
        this.panel = new DialogPanel(app.skin.getDrawable("boxWhite"), this.ornaments);
        BitmapFont font = TextHelper.createPlainFont(20, 1.0F, Color.BLACK);
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.BLACK);
        this.titleLabel = new Label("", labelStyle);
        this.messageLabel = new Label("", labelStyle);
        this.messageLabel.setWrap(true);
        this.messageTable = new Table();
        this.body = new Table();
        // The message table takes all of the body's space.
        this.body.add(this.messageTable).expand().fill();
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = font;
        buttonStyle.fontColor = Color.WHITE;
        buttonStyle.up = app.skin.newDrawable("boxWhite", Color.valueOf("119639"));
        this.yesButton = new TextButton("", buttonStyle);
        this.noButton = new TextButton("", buttonStyle);
        this.buttonTable = new Table();
        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.imageUp = MainScreen.atlas.getDrawable("closeButton");
        this.closeButton = new ImageButton(closeStyle);
        this.content = new Group();
        this.content.setSize(this.screenWidth, this.screenHeight);
        // Origin 1 is Align.center, so scaling grows from and shrinks to the middle.
        this.content.setOrigin(1);
        this.content.addActor(this.panel);
        this.content.addActor(this.titleLabel);
        // Only the panel, title and close button are added here. The body, message and yes/no
        // buttons are left for the caller to place.
        this.content.addActor(this.closeButton);
        this.yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Closing first sends 8002 and then 8020, so the screen always gets both codes in
                // that order.
                PopupDialog.this.close();
                PopupDialog.this.app.sendActivityCode(8020);
            }
        });
        // One listener is shared by the no and close buttons; both only close.
        ClickListener dismiss = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PopupDialog.this.close();
            }
        };
        this.noButton.addListener(dismiss);
        this.closeButton.addListener(dismiss);
        addActor(this.overlay);
        addActor(this.content);
        // Starts at scale 0, so nothing shows until the caller scales it in.
        setScale(0.0F);
    }

    /** Closes the dialog; the screen gets code 8002 and takes taps again. */
    public final void close() {
        // Stops a running fade-in, which would otherwise raise the alpha again after closing.
        this.overlay.clearActions();
        this.overlay.getColor().a = 0.0F;
        setScale(0.0F);
        this.app.sendActivityCode(8002);
    }
}
