package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class PremiumBanner extends Group {
  public final TextButton label;
  public final Image background;

  public PremiumBanner(MainScreen app) {
    super();
    // The banner fills the design area and starts at scale 0, so it is invisible until shown.
    setSize(MainScreen.designWidth, MainScreen.designHeight);
    background = new Image(MainScreen.atlas.getDrawable("boxWhite"));
    background.setSize(getWidth(), getHeight());
    background.setColor(Color.WHITE);
    // Background starts collapsed and transparent; only animateShow brings it up.
    background.setScale(0);
    background.setOrigin(1);
    background.addAction(Actions.alpha(0));

    TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
    style.font = MainScreen.fontFactory.createFont(app.isTablet ? 22 : 20, "ttf/MilkyNice.ttf");
    style.up = MainScreen.atlas.getDrawable("rounded15");
    label = new TextButton("Premium Only", style);
    label.setColor(Color.DARK_GRAY);

    // Label starts just below the bottom edge, one label height down, so it can slide up into
    // view.
    label.setPosition(ActorAlignX.alignX(label, 2, getWidth()/2f), -label.getHeight());
    label.getLabelCell().padTop(5);

    addActor(background);
    addActor(label);
    setScale(0);
  }

  /**
   * Only the label is tinted; the background keeps its own fill colour.
   */
  @Override
  public void setColor(Color color) {
    label.setColor(color);
  }

  public void showWithColor(Color color) {
    label.setColor(color);
    setScale(1);
    label.clearActions();
    // Snap below, wait 0.2 s, slide up to y=30, hold 1.5 s, slide back out, then hide the group.
    label.addAction(Actions.sequence(
      Actions.moveTo(label.getX(), -label.getHeight()),
      Actions.delay(0.2f),
      Actions.moveTo(label.getX(),30, 0.2f, Interpolation.pow2Out),
      Actions.delay(1.5f),
      Actions.moveTo(label.getX(), -label.getHeight(), 0.2f, Interpolation.pow2Out),
      Actions.run(new BannerHider(this))
    ));
  }
  public void animateShow(boolean showBackground) {
    setScale(1);
    if(showBackground) {
      background.setScale(1);
      background.clearActions();
      background.getColor().a = 1;
      // Pop the background to 0.4 scale; the 0.9 s delay only pads the sequence.
      background.addAction(Actions.sequence(
        Actions.scaleTo(0.4f, 0.4f, 0.4f, Interpolation.swingOut),
        Actions.delay(0.9f)
      ));
    }
    label.clearActions();
    label.addAction(Actions.sequence(
      Actions.moveTo(label.getX(), -label.getHeight()),
      Actions.delay(0.2f),
      Actions.moveTo(label.getX(),30, 0.2f, Interpolation.pow2Out),
      Actions.delay(1.5f),
      Actions.moveTo(label.getX(), -label.getHeight(), 0.2f, Interpolation.pow2Out),
      /// hide with small animation
      Actions.run(new Runnable() {
        @Override
        public void run() {
          background.addAction(Actions.sequence(
            Actions.delay(0.1f),
            Actions.scaleTo(0f, 0f, 0.1f, Interpolation.swingOut),
            Actions.run(new Runnable() {
              @Override
              public void run() {
                background.setScale(0);
                // The group is zeroed after the background so nothing stays visible once the hide
                // finishes.
                setScale(0);
              }
            })
          ));
        }
      })
    ));
  }

  public void setText(String text) {
    label.setText(text);
    label.pack();
    // Re-centred after pack because the new text changes the label width.
    label.setPosition(ActorAlignX.alignX(label, 2, getWidth()/2f), -label.getHeight());
  }
}
