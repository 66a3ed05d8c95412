/*
 * Builds a clickable tile: a title label in a 16-size MilkyNice font over a background image in a
 * table, plus a 54 by 27 badge in a separate group. A deferred action positions the badge once
 * sizes are known, and each click toggles whether the badge is shown. The font is created for each
 * instance, so the owner must call dispose.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import a5.l_2;

import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.m_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.scenes.scene2d.ui.w_2;
import com.badlogic.gdx.scenes.scene2d.ui.x_2;

import f7.f_2;

import l2.e_2;
import l2.h_2;

import s1.a_2;

import t1.c_2;

public class GradeButton extends w_2 {

    private final c_2 fontTiny;
    private boolean lock = false;
    public GradeButton(f_2 game, String title) {
        // Get assets
        h_2 regionBg = game.M0.r("englishQuizGrade");
        h_2 regionPencil = game.M0.r("pencilIcon");
        h_2 regionNewFeatureLabel = game.M0.r("newFeatureBig");

        // create images
        g_2 buttonPencil = new g_2(regionPencil);
        g_2 buttonNewFeatureLabel = new g_2(regionNewFeatureLabel);

        // The pencil image is never added to the button; only its 66 height is used later as the
        // badge's vertical reference.
        buttonPencil.setSize(50f, 66f);

        fontTiny = game.K0.i(16, "ttf/MilkyNice.ttf");

        j_2.a_2 buttonTextStyle = l_2.d(fontTiny.c().a, 1, 1);
        buttonTextStyle.a = fontTiny;
        buttonTextStyle.b = a_2.e;


        j_2 buttonText2 = new j_2(title, buttonTextStyle);


        x_2 wrapperTable = new x_2();
        wrapperTable.setBackground(regionBg);
        wrapperTable.pad(0);



        // The title is the table's only cell, so pack sizes the table to the title and background
        // before it is added.
        wrapperTable.add(buttonText2).q(0);



        wrapperTable.pack();

        float buttonWidth = wrapperTable.getPrefWidth();
        float buttonHeight = wrapperTable.getPrefHeight();

        this.add(wrapperTable);


        buttonNewFeatureLabel.setSize(54f, 27f);
        // Turning touch off on the badge keeps it from taking touches that are meant for the
        // button under it.
        buttonNewFeatureLabel.setTouchable(m_2.disabled);

        com.badlogic.gdx.scenes.scene2d.h_2 wrapper = new com.badlogic.gdx.scenes.scene2d.h_2();
        // The wrapper takes the button's size at construction time, before the deferred
        // positioning runs.
        wrapper.setSize(getWidth(), getHeight());
        wrapper.addActor(buttonNewFeatureLabel);
        this.add(wrapper);

        // Align the label to the top-right corner once the button is laid out
        this.addAction(k2.a_2.w(() -> {
            // x = button width − 54 and y = 66 − 27 = 39, so the badge's top edge lines up with
            // the pencil's height.
            buttonNewFeatureLabel.setPosition(getWidth() - buttonNewFeatureLabel.getWidth(), buttonPencil.getHeight() - buttonNewFeatureLabel.getHeight());
        }));



        this.addListener(new e_2() {
            @Override
            public void clicked(i_2 event, float x, float y) {
                System.out.println(title+" clicked");
                if (buttonNewFeatureLabel.isVisible()){
                    buttonNewFeatureLabel.addAction(k2.a_2.I(false));
                }else{
                    buttonNewFeatureLabel.addAction(k2.a_2.I(true));
                }
            }
        });
    }

    /**
     * Pairs with the fontTiny created in the constructor; each button owns its own font.
     */
    public void dispose(){
        fontTiny.e();
    }
    public void setLock(boolean lock){
        this.lock = lock;
    }
}
