/*
 * Loads regions from the anaOnTable.pack atlas into a new Skin, in the five-slot order
 * PlayerEnglishQuiz's constructor reads. The idle region goes in slots 0 to 3 and the single
 * region in slot 4. dispose frees that Skin.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import f7.MyGdxGame;

import t1.TextureAtlas;
import t1.TextureRegion;

public class SkinPlayerEnglishQuiz {
    private final Skin skin;
    private MyGdxGame mygdxgame;
    private TextureRegion[] player;

    public SkinPlayerEnglishQuiz(MyGdxGame game) {
        this.mygdxgame = game;
        skin = new Skin();
        skin.addRegions(game.assets.manager.get("skin/anaOnTable.pack", TextureAtlas.class));
        player = new TextureRegion[5];
        player[0] = skin.getRegion("idle");
        player[1] = skin.getRegion("idle");
        player[2] = skin.getRegion("idle");
        player[3] = skin.getRegion("idle");
        player[4] = skin.getRegion("single");
    }

    public void dispose() {
        skin.dispose();
    }

    public TextureRegion[] getPlayer() {
        return player;
    }
}
