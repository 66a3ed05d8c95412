package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.hj1;
import unnamed.ni1;
import unnamed.MainScreen;
import unnamed.zb1;

public class SkinPlayerEnglishQuiz {

	private final zb1 skin;
	private MainScreen mygdxgame;
	private hj1[] player;
	

	/**
	 * Same five-slot layout as the cat skin, but loaded from the anaOnTable pack.
	 */
	public SkinPlayerEnglishQuiz(MainScreen mygdxgame) {

		this.mygdxgame = mygdxgame;
		
		skin = new zb1();
		skin.p((ni1) mygdxgame.assets.loader.get(ni1.class, "skin/anaOnTable.pack"));

		player = new hj1[5];
		player[PlayerEnglishQuiz.IDLE] = skin.v("idle");
		player[PlayerEnglishQuiz.HAPPY] = skin.v("idle");
		player[PlayerEnglishQuiz.SAD] = skin.v("idle");
		player[PlayerEnglishQuiz.READ] = skin.v("idle");
		player[PlayerEnglishQuiz.SINGLE] = skin.v("single");
		
	}


	/**
	 * Regions returned by getPlayer become unusable once this runs.
	 */
	public void dispose(){
		skin.e();
	}
	
	public hj1[] getPlayer() {
		return player;
	}


}
