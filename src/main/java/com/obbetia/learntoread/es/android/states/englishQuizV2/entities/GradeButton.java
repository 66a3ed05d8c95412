/*
 * Builds a clickable stacked button: a table with a background and a white text label, and a badge
 * image layered on top in a separate group. A deferred action places the badge at the button's
 * right edge, and each click flips the badge's visibility. Each button creates its own font, which
 * dispose releases.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import unnamed.ButtonStyleFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A button that displays a name over a background; clicking it toggles a badge icon.
 */
public class GradeButton extends Stack {
    private boolean lock = false;
    private final BitmapFont fontTiny;
    public GradeButton(final MainScreen screen, final String buttonName) {
        // Background and icons from the skin
        Drawable bg = screen.atlas.getDrawable("englishQuizGrade");
        Drawable pencilRegion = screen.atlas.getDrawable("pencilIcon");
        Drawable pencilRegion2 = screen.atlas.getDrawable("newFeatureBig");
        final Image pencilActor = new Image(pencilRegion);
        // This image is never added to the button; layoutIcon reads only its 66 pixel height.
        pencilActor.setSize(50f, 66f);

        this.fontTiny = screen.fontFactory.createFont(16, "ttf/MilkyNice.ttf");
        Label.LabelStyle labelStyle = ButtonStyleFactory.createStyle(fontTiny.getRegion().getTexture(), 1, 1);
        labelStyle.font = this.fontTiny;
        labelStyle.fontColor = Color.WHITE;

        Label subjectLabel = new Label(buttonName, labelStyle);

        final Table buttonTable = new Table();

        buttonTable.setBackground(bg);
        buttonTable.pad(0);
        buttonTable.add(subjectLabel).padTop(0);
        buttonTable.pack();

        float buttonWidth = buttonTable.getPrefWidth();
        float buttonHeight = buttonTable.getPrefHeight();
        add(buttonTable);

        final Image pencilActor2 = new Image(pencilRegion2);
        pencilActor2.setSize(54f, 27f);
        // With touch disabled, clicks on the badge reach the button's own listener.
        pencilActor2.setTouchable(Touchable.disabled);

        final Group calcGroup = new Group();
        calcGroup.setSize(getWidth(), getHeight());
        calcGroup.addActor(pencilActor2);
        add(calcGroup);

        // Anchor the badge icon once the action runs
        addAction(Actions.run(() -> layoutIcon(pencilActor2, pencilActor)));

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println(buttonName + " clicked");

                if(pencilActor2.isVisible()){
                    // The change is queued as an action and takes effect when the badge next acts,
                    // not immediately.
                    pencilActor2.addAction(Actions.visible(false));
                }else{
                    pencilActor2.addAction(Actions.visible(true));
                }
            }
        });
    }



    // Layout helper to keep icon anchored
    private void layoutIcon(Image iconActor, Image pencilActor) {
        float iconWidth = iconActor.getWidth();
        float iconHeight = iconActor.getHeight();
        // Right-aligned, with y = 66 - 27 = 39 for the sizes set in the constructor.
        iconActor.setPosition(getWidth() - iconWidth, pencilActor.getHeight() - iconHeight);
    }
    /**
     * Lets callers re-anchor the badge, for example after the button has been resized.
     */
    public static void positionIcon(GradeButton button, Image iconActor, Image pencilActor) {
        button.layoutIcon(iconActor, pencilActor);
    }
    /**
     * Releases the font that this button created in its constructor.
     */
    public void dispose() {
        fontTiny.dispose();
    }
    public void setLock(boolean b) {
        this.lock = b;
    }
}
