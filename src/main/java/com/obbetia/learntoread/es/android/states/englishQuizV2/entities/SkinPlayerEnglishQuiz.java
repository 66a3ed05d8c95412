/*
 * Loads the anaOnTable atlas from the game's asset manager and builds the five-region array
 * PlayerEnglishQuiz takes, indexed by its state codes.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import unnamed.MainScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SkinPlayerEnglishQuiz {

	private final Skin skin;
	private MainScreen mygdxgame;
	private TextureRegion[] player;
	

	public SkinPlayerEnglishQuiz(MainScreen mygdxgame) {

		this.mygdxgame = mygdxgame;
		
		skin = new Skin();
		skin.addRegions(mygdxgame.assets.assetManager.get("skin/anaOnTable.pack", TextureAtlas.class));

		player = new TextureRegion[5];
		player[PlayerEnglishQuiz.IDLE] = skin.getRegion("idle");
		// HAPPY, SAD and READ reuse the idle sheet, so they show the same frames at their own
		// speeds; only SINGLE has a separate sheet.
		player[PlayerEnglishQuiz.HAPPY] = skin.getRegion("idle");
		player[PlayerEnglishQuiz.SAD] = skin.getRegion("idle");
		player[PlayerEnglishQuiz.READ] = skin.getRegion("idle");
		player[PlayerEnglishQuiz.SINGLE] = skin.getRegion("single");
		
	}


	public void dispose(){
		skin.dispose();
	}
	
	public TextureRegion[] getPlayer() {
		return player;
	}


}
