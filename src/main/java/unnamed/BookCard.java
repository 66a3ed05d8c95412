package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class BookCard extends Group {

    public final ImageButton background;
    public final Label bookLabel;
    public final Label titleLabel;
    public final Image padlock;
    public final Image newFeatureBadge;
    public boolean locked = false;

    public final LabelStyle normalStyle;
    public final LabelStyle flippedStyle;

    public boolean flipped = false;

    public final Color normalColor = new Color().set(Color.valueOf(""));
    private final Color flippedColor = new Color().set(Color.valueOf(""));
    public final Color premiumColor = new Color().set(Color.valueOf(""));
    private final Color flippedPremiumColor = new Color().set(Color.valueOf(""));

    public boolean premium = false;

    public BookCard(MainScreen screen, String name, Array<BitmapFont> fonts){
        super();
        setName(name);
        setSize(64, 80);
        System.out.println("getName00006: "+ getName());
        if(name.contains("premium"))
            premium = true;
        var bgStyle = new ImageButtonStyle();
        bgStyle.imageUp = screen.atlas.getDrawable("bookBG");
        background = new ImageButton(bgStyle);
        background.setTransform(true);
        background.setSize(64, 80);

        Drawable drawable = screen.atlas.getDrawable("newFeature");
        newFeatureBadge = new Image(drawable);
        newFeatureBadge.setPosition(background.getX() + background.getWidth() - newFeatureBadge.getWidth(),
                                    background.getY() + background.getHeight() - newFeatureBadge.getHeight());
        newFeatureBadge.addAction(Actions.visible(false));

        var drawablePad = screen.atlas.getDrawable("premiumPadlock");
        padlock = new Image(drawablePad);
        padlock.setPosition(background.getX() + background.getWidth() - padlock.getWidth(),
                            background.getY());
        padlock.addAction(Actions.visible(false));

        // Create book label
        var labelStyle = new LabelStyle();
        labelStyle.font = fonts.get(0);
        labelStyle.fontColor = Color.BLACK;
        bookLabel = new Label(screen.translations.translate(3, "book"), labelStyle);
        bookLabel.setAlignment(1, 1);
        var bookX = ActorAlignX.alignX(bookLabel, 2, ActorCenterX.of(background, 2, background.getX()));
        var bookY = (background.getHeight()/2f);
        bookLabel.setPosition(bookX, background.getY() + bookY);

        // Title label style
        normalStyle = new LabelStyle();
        normalStyle.font = fonts.get(1);
        normalStyle.fontColor = Color.BLACK;

        // Create title label
        var title = getName();
        title = title.replaceAll("premium", "");
        titleLabel = new Label(title, normalStyle);
        titleLabel.pack();
        titleLabel.setAlignment(1, 1);
        titleLabel.setPosition(
                ActorAlignX.alignX(titleLabel, 2, ActorCenterX.of(background, 2, background.getX())),
                ComponentFactory2.computeY(background, 2, background.getY()) - titleLabel.getHeight()
        );

        // Re-anchor the badge and padlock to the background after a short delay
        addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                newFeatureBadge.setPosition(background.getX()+background.getWidth() - newFeatureBadge.getWidth(), background.getY() + background.getHeight() - newFeatureBadge.getHeight());
                padlock.setPosition(background.getX()+background.getWidth() - padlock.getWidth(), background.getY());
            }
        })));

        // Flipped style
        flippedStyle = new LabelStyle();
        flippedStyle.font = fonts.get(2);
        flippedStyle.fontColor = Color.BLACK;

        // Add children
        addActor(background);
        addActor(bookLabel);
        addActor(titleLabel);
        addActor(newFeatureBadge);
        addActor(padlock);

        updateColor();
    }

    public final void flip(boolean b) {
        this.flipped = b;

        var bl = this.bookLabel;
        var bg = this.background;
        var tl = this.titleLabel;

        if (b) {
            updateColor();
            bl.addAction(Actions.visible(false));

            // flipped changes:
            tl.setStyle(flippedStyle);
            tl.pack();
            tl.setPosition(
                    ActorAlignX.alignX(tl, 2, ActorCenterX.of(bg, 2, bg.getX())),
                    ComponentFactory2.computeY(bg, 2, bg.getY()) - tl.getHeight()/2f
            );
            tl.getStyle().fontColor = Color.BLACK;

        } else {
            bl.addAction(Actions.visible(true));
            updateColor();
            tl.setStyle(normalStyle);
            tl.pack();
            tl.setPosition(ActorAlignX.alignX(tl, 2, ActorCenterX.of(bg, 2, bg.getX())),
                    ComponentFactory2.computeY(bg, 2, bg.getY()) - tl.getHeight());
            tl.getStyle().fontColor = Color.BLACK;
        }

    }
    public final void updateColor(){
        this.background.setColor(Color.WHITE);
        if(premium){
            if(flipped){
                this.background.setColor(Color.WHITE);
            }
            else {
                this.background.setColor(premiumColor);
            }

        }
        else {
            if(flipped){
                this.background.setColor(Color.WHITE);
            }
            else {
                this.background.setColor(normalColor);
            }
        }

    }

    public final void setLock(boolean b) {
        System.out.println("lockedAsdas:true");
        locked = true;
        padlock.addAction(Actions.visible(true));
    }
}
