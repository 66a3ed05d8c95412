/*
 * Builds a fixed 110-by-110 tile: an icon button sits over a wrapped caption, and "new" and promo
 * badges sit at the top-right corner. The constructor lays the button and label out in a
 * LayoutTable. It picks the badge art and caption text by the preference language code, and
 * ellipsize shortens the caption to fit. setText later applies the same width rule and font to new
 * captions.
 */
package unnamed;

public final class NewFeatureBanner extends ActorGroup {

    public final String text;
    public final GameFont font;
    public final TextLabel label;

    public NewFeatureBanner(final MainScreen screen, final String icon) {
        text = icon;
        final LayoutTable root = new LayoutTable();

        setWidth(110.0F);
        setHeight(110.0F);

        setName(icon);

        // The table takes its size from the group, so this must follow setWidth and setHeight.
        root.setWidth(getWidth());
        root.setHeight(getHeight());

        final IconButton.ButtonStyle buttonStyle = new IconButton.ButtonStyle();
        buttonStyle.image = MainScreen.atlas.drawable(icon);
        final SceneActor button = new IconButton(buttonStyle);
        final ConstraintStyle buttonCell = root.add(button);
        buttonCell.paddingRight = ((SizeValue.Fixed) null).of(5.0F);
        buttonCell.alignment = 2;
        buttonCell.applyRow();

        final SceneActor newBadge = new ImageActor(MainScreen.atlas.region(
                ((screen.preferences.languageCode.equalsIgnoreCase("0") ? "newFeature"
                        : "newFeatureEN"))));
        newBadge.setPosition(root.getX()+root.getWidth()-newBadge.getWidth(), root.getY()+root.getHeight()-newBadge.getHeight());
        newBadge.addAction(ActionFactory.badgeAction(false));

        final ImageActor promo = new ImageActor(MainScreen.atlas.region("promo"));
        promo.setPosition(root.getX()+root.getWidth()-promo.getWidth(), root.getY()+root.getHeight()-promo.getHeight());
        promo.addAction(ActionFactory.badgeAction(false));
        promo.setAlign(1);

        final SceneActor padlock = new ImageActor(MainScreen.atlas.region("premiumPadlock"));
        padlock.setPosition(button.getX()+button.getWidth()-padlock.getWidth(), button.getY());
        padlock.addAction(ActionFactory.badgeAction(false));

        font = FontFactory.createFont(
                14, 3.0F, Palette.LABEL_FILL, Palette.LABEL_BORDER);

        final TextLabel.LabelStyle labelStyle = new TextLabel.LabelStyle();
        labelStyle.font = font;

        // The same language test picks text index 3 for code "0" and index 0 otherwise, and the
        // text is looked up under the icon name.
        final int textIndex = screen.preferences.languageCode.equalsIgnoreCase("0") ? 3 : 0;
        final String rawText = screen.texts.get(textIndex, icon);
        final String displayText = MainScreen.fontFactory.prepareText(rawText);

        // The caption may be at most the tile width less 16, which is 94 for the 110-wide tile.
        final String fittedText = ellipsize(displayText, font, (getWidth()-16.0F));

        label = new TextLabel(fittedText, labelStyle);
        label.setWrap(true);

        label.setAlignment(1, 1);
        final ConstraintStyle labelCell = root.add(label);
        labelCell.setHorizontal((getWidth()-16.0F));
        labelCell.setModeWrap();
        labelCell.applyRow();

        root.setOrigin(1);
        root.bottom();
        addActor(root);

        addActor(promo);
        addActor(newBadge);
    }

    /**
     * Returns the text unchanged when it fits; otherwise it drops trailing characters until the
     * rest plus "..." fits. With 15-wide characters and a 12-wide ellipsis in 94, "Settings" (120)
     * becomes "Setti..." (75 + 12 = 87).
     */
    public static String ellipsize(final String originalStr, final GameFont font, final float maxTextWidth) {

        final DefaultSupplier layout = new DefaultSupplier();
        layout.measure(font, originalStr);

        if (layout.width <= maxTextWidth) {
            return originalStr;
        }

        final DefaultSupplier ellipsisLayout = new DefaultSupplier();
        ellipsisLayout.measure(font, "...");
        final float ellipsisWidth = ellipsisLayout.width;
        final StringBuilder builder = new StringBuilder(originalStr);

        // If no prefix fits, the loop empties the builder and the result is "..." alone, even when
        // that is wider than the limit.
        while (builder.length() > 0) {
            builder.deleteCharAt(builder.length()-1);
            layout.measure(font, builder.toString());
            if (layout.width + ellipsisWidth <= maxTextWidth) {
                break;
            }
        }

        return builder.toString().concat("...");
    }

    /**
     * Uses the same 16-unit margin as the constructor, so a later caption is cut to the same
     * width.
     */
    public final void setText(final String newText) {
        final float maxWidth = getWidth()-16.0F;
        final String fittedText = ellipsize(newText, font, maxWidth);
        label.setText(fittedText);
    }
}
