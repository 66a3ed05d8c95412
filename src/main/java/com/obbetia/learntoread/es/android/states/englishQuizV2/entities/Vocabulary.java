/*
 * Looks up a word in a small fixed map, filled in the constructor, that pairs three English color
 * words with translations. getWords returns the translation for an exact, case-sensitive key and
 * an empty string for anything else.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import java.util.HashMap;

import com.badlogic.gdx.files.FileHandle;
import unnamed.MainScreen;

public class Vocabulary {
    private FileHandle file;
    private StringBuilder sbuil = new StringBuilder();

    private final HashMap<String, String> bahasa_indonesia = new HashMap<>();
    final private MainScreen mygdxgame;
    private String save;

    public Vocabulary(MainScreen mygdxgame) {
        this.mygdxgame = mygdxgame;
        setBahasaIndonesia();
    }

    private void setBahasaIndonesia() {
        this.bahasa_indonesia.put("black", "hitam");
        this.bahasa_indonesia.put("white", "putih");
        this.bahasa_indonesia.put("red", "merah");
    }


    public String getWords(String word) {
        if (bahasa_indonesia.containsKey(word)) {
            return bahasa_indonesia.get(word);
        }
        // Words not in the map, including null, yield an empty string rather than null.
        return "";
    }
}
