/*
 * Builds a 64 by 80 card group from five parts: a background button, a "book" caption, a title
 * taken from the actor name, a new-feature badge and a padlock, with the badge and padlock
 * starting hidden. A name containing "premium" marks the card as premium. flip swaps the title
 * style and hides or shows the caption. updateColor tints the background from the premium and
 * flipped flags, and setLock shows or hides the padlock.
 */
package unnamed;

import unnamed.ImageButton.ImageButtonStyle;
import unnamed.TextLabel.LabelStyle;

public final class BookCard extends ActorGroup {

    public final ImageButton background;
    public final TextLabel bookLabel;
    public final TextLabel titleLabel;
    public final ImageActor padlock;
    public final ImageActor newFeatureBadge;
    public boolean locked = false;

    public final LabelStyle normalStyle;
    public final LabelStyle flippedStyle;

    /**
     * Read by updateColor, so flip assigns it before calling updateColor.
     */
    public boolean flipped = false;

    /**
     * Background tint for a card that is neither premium nor flipped; premiumColor plays the same
     * role for premium cards.
     */
    public final Color normalColor = new Color(0, 0).set(Color.parse(""));
    private final Color flippedColor = new Color(0, 0).set(Color.parse(""));
    public final Color premiumColor = new Color(0, 0).set(Color.parse(""));
    private final Color flippedPremiumColor = new Color(0, 0).set(Color.parse(""));

    public boolean premium = false;

    public BookCard(MainScreen screen, String name, ObjectArray<BitmapFont> fonts){
        super();
        setName(name);
        setSize(64, 80);
        System.out.println("getName00006: "+ getName());
        // This is a substring test, so a name such as "oceanpremium" counts as premium and shows
        // the title "ocean".
        if(name.contains("premium"))
            premium = true;
        var bgStyle = new ImageButtonStyle();
        bgStyle.image = screen.atlas.getDrawable("bookBG");
        background = new ImageButton(bgStyle);
        background.setTransform(true);
        background.setSize(64, 80);

        Drawable3 drawable = screen.atlas.findDrawable("newFeature");
        newFeatureBadge = new ImageActor(drawable);
        // Pins the badge to the background's top-right corner. With the background at 0,0 and
        // sized 64 by 80, a 16 by 16 badge lands at 48,64.
        newFeatureBadge.setPosition(background.getX() + background.getWidth() - newFeatureBadge.getWidth(),
                                    background.getY() + background.getHeight() - newFeatureBadge.getHeight());
        newFeatureBadge.addAction(Actions.visible(false));

        var drawablePad = screen.atlas.findDrawable("premiumPadlock");
        padlock = new ImageActor(drawablePad);
        // Pins the padlock to the bottom-right corner instead, so a 16-wide padlock on the same
        // background sits at 48,0.
        padlock.setPosition(background.getX() + background.getWidth() - padlock.getWidth(),
                            background.getY());
        padlock.addAction(Actions.visible(false));

        // Create book label
        var labelStyle = new LabelStyle();
        labelStyle.font = fonts.get(0);
        labelStyle.fontColor = Color.TEXT;
        bookLabel = new TextLabel(screen.strings.get(3, "book"), labelStyle);
        bookLabel.setAlignment(1, 1);
        var bookX = ActorOffset.computeX(bookLabel, 2, ActorCenterX.compute(background, 2, background.getX()));
        // Half the background height, which is 40 for this card, added to the background's y
        // below.
        var bookY = (background.getHeight()/2f);
        bookLabel.setPosition(bookX, background.getY() + bookY);

        // Title label style
        normalStyle = new LabelStyle();
        normalStyle.font = fonts.get(1);
        normalStyle.fontColor = Color.TEXT;

        // Create title label
        var title = getName();
        // replaceAll removes every occurrence of "premium", so the word never appears in the shown
        // title.
        title = title.replaceAll("premium", "");
        titleLabel = new TextLabel(title, normalStyle);
        // Packed before positioning so that getHeight reflects the laid-out text; the title sits
        // one full label height below the computed y.
        titleLabel.pack();
        titleLabel.setAlignment(1, 1);
        titleLabel.setPosition(
                ActorOffset.computeX(titleLabel, 2, ActorCenterX.compute(background, 2, background.getX())),
                ComponentFactory2.computeY(background, 2, background.getY()) - titleLabel.getHeight()
        );

        // Re-anchor the badge and padlock to the background after a short delay
        addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Applies the same corner formulas as the constructor, using the background's
                // position at the moment the action runs.
                newFeatureBadge.setPosition(background.getX()+background.getWidth() - newFeatureBadge.getWidth(), background.getY() + background.getHeight() - newFeatureBadge.getHeight());
                padlock.setPosition(background.getX()+background.getWidth() - padlock.getWidth(), background.getY());
            }
        })));

        // Flipped style
        flippedStyle = new LabelStyle();
        flippedStyle.font = fonts.get(2);
        flippedStyle.fontColor = Color.TEXT;

        // Add children
        addActor(background);
        addActor(bookLabel);
        addActor(titleLabel);
        addActor(newFeatureBadge);
        addActor(padlock);

        // Applies the starting tint once premium is known; flipped is still false here, so this
        // picks normalColor or premiumColor.
        updateColor();
    }

    public final void flip(boolean b) {
        // Assigned before updateColor runs in either branch, because updateColor reads flipped to
        // choose the tint.
        this.flipped = b;

        var bl = this.bookLabel;
        var bg = this.background;
        var tl = this.titleLabel;

        if (b) {
            updateColor();
            bl.addAction(Actions.visible(false));

            // flipped changes:
            tl.setStyle(flippedStyle);
            // Repacked because the new font changes the label size used in positioning; a flipped
            // title sits half a label height below the computed y rather than a full height.
            tl.pack();
            tl.setPosition(
                    ActorOffset.computeX(tl, 2, ActorCenterX.compute(bg, 2, bg.getX())),
                    ComponentFactory2.computeY(bg, 2, bg.getY()) - tl.getHeight()/2f
            );
            tl.style.fontColor = Color.TEXT;

        } else {
            bl.addAction(Actions.visible(true));
            updateColor();
            tl.setStyle(normalStyle);
            tl.pack();
            tl.setPosition(ActorOffset.computeX(tl, 2, ActorCenterX.compute(bg, 2, bg.getX())),
                    ComponentFactory2.computeY(bg, 2, bg.getY()) - tl.getHeight());
            tl.style.fontColor = Color.TEXT;
        }

    }
    /**
     * Flipped cards get Color.DEFAULT whether premium or not; unflipped cards get premiumColor if
     * premium, otherwise normalColor.
     */
    public final void updateColor(){
        this.background.setColor(Color.DEFAULT);
        if(premium){
            if(flipped){
                this.background.setColor(Color.DEFAULT);
            }
            else {
                this.background.setColor(premiumColor);
            }

        }
        else {
            if(flipped){
                this.background.setColor(Color.DEFAULT);
            }
            else {
                this.background.setColor(normalColor);
            }
        }

    }

    public final void setLock(boolean b) {
        System.out.println("lockedAsdas:true");
        locked = b;
        padlock.addAction(Actions.visible(b));
    }
}
