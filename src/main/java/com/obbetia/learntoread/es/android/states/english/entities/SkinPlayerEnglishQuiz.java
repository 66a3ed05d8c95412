/*
 * Loads the anaOnTable.pack atlas into its own t and hands out five named regions for a player.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import com.badlogic.gdx.scenes.scene2d.ui.t;

import f7.f_2;

import t1.d0_2;
import t1.o_2;

public class SkinPlayerEnglishQuiz {

    private f_2 mygdxgame;
    private final t skin;

    private d0_2[] player;



    public SkinPlayerEnglishQuiz(f_2 tmpMygdxgame) {
        mygdxgame = tmpMygdxgame;
        skin = new t();
        skin.p((o_2) mygdxgame.s.d.r(o_2.class, "skin/anaOnTable.pack"));

        // Filled in the index order the PlayerEnglishQuiz constructor reads. Slots 0 to 3 all take
        // "idle", and slot 4 takes "single".
        player = new d0_2[5];
        player[0] = skin.v("idle");
        player[1] = skin.v("idle");//happy
        player[2] = skin.v("idle");//sad
        player[3] = skin.v("idle");//read
        player[4] = skin.v("single");//single
    }

    public void dispose() {

        skin.e();

    }

    public d0_2[] getPlayer(){return player;}



}
