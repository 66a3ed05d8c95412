package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The scores dialog of a game: a panel with the title, a reset button that clears the scores
 * (the listener is told) and a close button. show() pops it in; it starts hidden.
 */
public final class ScoresDialog extends Group {
    public final MainScreen app;
    public final int mode;
    public final ScoresListener listener;
    public final Label titleLabel;
    public final TextButton resetButton;
    public final TextButton closeButton;

    public ScoresDialog(MainScreen app, String title, int mode, ScoresListener listener) {
        this.app = app;
        this.mode = mode;
        this.listener = listener;
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        Image shade = new Image(app.skin.getDrawable("boxWhite"));
        shade.setColor(0.0F, 0.0F, 0.0F, 0.6F);
        shade.setSize(getWidth(), getHeight());
        Image panel = new Image(app.skin.getDrawable("boxWhite"));
        panel.setSize(500.0F, 300.0F);
        panel.setPosition(getWidth() / 2.0F - panel.getWidth() / 2.0F, getHeight() / 2.0F - panel.getHeight() / 2.0F);
        Label.LabelStyle labelStyle = new Label.LabelStyle(TextHelper.createFont(30, "ttf/MilkyNice.ttf"), Color.BLACK);
        this.titleLabel = new Label(title, labelStyle);
        this.titleLabel.setPosition(getWidth() / 2.0F - this.titleLabel.getPrefWidth() / 2.0F, panel.getY() + panel.getHeight() - 60.0F);
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = labelStyle.font;
        buttonStyle.fontColor = Color.WHITE;
        buttonStyle.up = app.skin.newDrawable("boxWhite", Color.valueOf("119639"));
        this.resetButton = new TextButton("Reset", buttonStyle);
        this.resetButton.setSize(160.0F, 60.0F);
        this.resetButton.setPosition(panel.getX() + 50.0F, panel.getY() + 40.0F);
        this.resetButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ScoresDialog.this.listener.onScoresReset();
                ScoresDialog.this.hide();
            }
        });
        this.closeButton = new TextButton("OK", buttonStyle);
        this.closeButton.setSize(160.0F, 60.0F);
        this.closeButton.setPosition(panel.getX() + panel.getWidth() - 210.0F, panel.getY() + 40.0F);
        this.closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ScoresDialog.this.hide();
            }
        });
        addActor(shade);
        addActor(panel);
        addActor(this.titleLabel);
        addActor(this.resetButton);
        addActor(this.closeButton);
        setOrigin(1);
        setScale(0.0F);
        setVisible(false);
    }

    public final void show() {
        clearActions();
        setVisible(true);
        addAction(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut));
    }

    /** Pops it out; the screen hears code 8002 and takes taps again. */
    public final void hide() {
        clearActions();
        this.app.sendActivityCode(8002);

        addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F, 0.3F, Interpolation.swingIn), Actions.visible(false)));
    }
}
