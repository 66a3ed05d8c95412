/*
 * Loads the catEnglish.pack atlas from the game's asset manager into a new Skin and builds the
 * five-region array that the PlayerEnglishQuiz constructor takes.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkinCatEnglishQuiz {
    private MainScreen mygdxgame;

    private final Skin skin;

    private TextureRegion player[];

    public SkinCatEnglishQuiz(MainScreen game) {
        mygdxgame = game;

        skin = new Skin();
        skin.addRegions(mygdxgame.assets.assetManager.get("skin/catEnglish.pack", TextureAtlas.class));

        // PlayerEnglishQuiz reads these slots as idle, happy, sad, read and single. Slots 0 to 3
        // all hold "idle", so the happy, sad and read states animate the idle sheet.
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
