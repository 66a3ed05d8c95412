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
 * The scores dialog of a game: a panel with the title, the game's answer history counted (right,
 * wrong, timed out), a reset button that clears the scores (the listener is told) and a close
 * button. show() pops it in; it starts hidden.
 */
public final class ScoresDialog extends Group {
    public final MainScreen app;
    public final int mode;
    public final ScoresListener listener;
    public final Label titleLabel;
    public final Label scoresLabel;
    public final TextButton resetButton;
    public final TextButton closeButton;

    public ScoresDialog(MainScreen app, String title, int mode, ScoresListener listener) {
        this.app = app;
        this.mode = mode;
        this.listener = listener;
        // The dialog fills the design area so the shade covers the whole screen.
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        Image shade = new Image(app.skin.getDrawable("boxWhite"));
        // The white box is tinted black at 60% alpha to dim the screen behind the panel.
        shade.setColor(0.0F, 0.0F, 0.0F, 0.6F);
        shade.setSize(getWidth(), getHeight());
        Image panel = new Image(app.skin.getDrawable("boxWhite"));
        panel.setSize(500.0F, 300.0F);
        panel.setPosition(getWidth() / 2.0F - panel.getWidth() / 2.0F, getHeight() / 2.0F - panel.getHeight() / 2.0F);
        Label.LabelStyle labelStyle = new Label.LabelStyle(TextHelper.createFont(30, "ttf/MilkyNice.ttf"), Color.BLACK);
        this.titleLabel = new Label(title, labelStyle);
        // The title is centred on its preferred width once, here; changing the text later would
        // not re-centre it.
        this.titleLabel.setPosition(getWidth() / 2.0F - this.titleLabel.getPrefWidth() / 2.0F, panel.getY() + panel.getHeight() - 60.0F);
        this.scoresLabel = new Label("", labelStyle);
        // 1 is Align.center.
        this.scoresLabel.setAlignment(1);
        this.scoresLabel.setBounds(panel.getX(), panel.getY() + 110.0F, panel.getWidth(), 120.0F);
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
                // The listener resets first, then the dialog hides.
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
        addActor(this.scoresLabel);
        addActor(this.resetButton);
        addActor(this.closeButton);
        // Origin 1 (the centre) makes the dialog grow from its middle. Scale 0 and invisible is
        // the hidden state that show() starts from.
        setOrigin(1);
        setScale(0.0F);
        setVisible(false);
    }

    public final void show() {
        // The history the game keeps, one character an answer: "1" right, "2" wrong, "3" timeout
        // ("9" alone: none). Game 1 and 2 keep it as SCORES1 and SCORES2, game 3 as SCOREHISTORY.
        SaveManager settings = this.app.settings;
        // Mode 1 reads scores1, mode 2 reads scores2, and any other mode reads scores.
        String history = mode == 1 ? settings.scores1 : mode == 2 ? settings.scores2 : settings.scores;
        // A uiLanguage of "0" selects language 3 for translate; anything else selects 0.
        int language = settings.uiLanguage.equalsIgnoreCase("0") ? 3 : 0;
        StringBuilder text = new StringBuilder();
        String[] keys = {"correct", "incorrect", "missed"};
        for (int i = 0; i < keys.length; i++) {
            int count = 0;
            for (int c = 0; c < history.length(); c++) {
                // The char arithmetic counts '1' for i = 0, '2' for i = 1 and '3' for i = 2.
                // "1121" gives 3, 1, 0, and "9" gives 0, 0, 0.
                if (history.charAt(c) == '1' + i) {
                    count++;
                }
            }
            text.append(i > 0 ? "\n" : "").append(this.app.strings.translate(language, keys[i])).append(": ").append(count);
        }
        this.scoresLabel.setText(text);
        // Cancels a running hide, so its visible(false) cannot fire after show.
        clearActions();
        setVisible(true);
        addAction(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut));
    }

    /** Pops it out; the screen hears code 8002 and takes taps again. */
    public final void hide() {
        clearActions();
        // The code goes out when the hide starts, not when the shrink ends.
        this.app.sendActivityCode(8002);

        // The dialog turns invisible only after it has shrunk to nothing.
        addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F, 0.3F, Interpolation.swingIn), Actions.visible(false)));
    }
}
