/*
 * Builds a button that shows a label over a skin background, with a small badge image drawn over
 * its top-right area. Each click toggles the badge's visibility. The button creates its own font,
 * so dispose must be called when the button is discarded.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import a5.Styles;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import f7.AppContext;

import k2.Actions;

import l2.ClickListener;
import l2.Drawable;

import o7.GameFont;

import s1.Colors;

import t1.BitmapFont;

public class GradeButton extends Button {

    private boolean lock = false;
    private  final BitmapFont fontTiny;

    public GradeButton(AppContext ac, String buttonName) {
        Drawable bgDrawable = ac.skin.getDrawable("englishQuizGrade");
        Drawable pBgDrawable = ac.skin.getDrawable("pencilIcon");
        Drawable newDrawable = ac.skin.getDrawable("newFeatureBig");

        Image pencil = new Image(pBgDrawable);
        pencil.setSize(50, 66);

        // A fresh size-16 font is generated for each button and owned by it; dispose releases it.
        fontTiny = GameFont.create(16, "ttf/MilkyNice.ttf");
        Label.LabelStyle labelStyle = Styles.createLabelStyle(fontTiny.getStyleData().font, 1,1);
        labelStyle.font = fontTiny;
        labelStyle.fontColor = Colors.DEFAULT;
        Label buttonText = new Label( buttonName, labelStyle);

        Table table = new Table();
        table.setBackground(bgDrawable);
        table.pad(0f);
        table.add(buttonText).pad(0f);
        table.pack();
        table.getPrefWidth();
        table.getPrefHeight();
        add(table);

        Image newFeature = new Image(newDrawable);
        newFeature.setSize(54, 27);
        // The badge itself takes no touches.
        newFeature.setTouchable(Touchable.disabled);

        Group stack = new Group();
        stack.setSize(getWidth(), getHeight());
        stack.addActor(newFeature);
        addActor(stack);
        // Positioning runs as an action, so it happens on the button's first act after
        // construction and uses the width the button has by then. The badge's right edge meets the
        // button's right edge, and its y is the pencil's 66 minus 27, which is 39.
        addAction(Actions.run(() -> {
            newFeature.setPosition(getWidth() - newFeature.getWidth(), pencil.getHeight() - newFeature.getHeight());
        }));

        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println(buttonName + " clicked");
                // Visibility changes through actions, so the toggle shows on the badge's next act
                // rather than at once.
                if(newFeature.isVisible()) newFeature.addAction(Actions.setVisible(false));
                else newFeature.addAction(Actions.setVisible(true));
            }
        });

    }

    public void dispose(){
        fontTiny.dispose();
    }

    public void setLock(boolean bol) {
        this.lock = bol;
    }
}
