/*
 * Translates a few English words to Indonesian through a map filled once in the constructor;
 * getWords returns the match or an empty string.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import f7.f_2;

import java.util.HashMap;

import r1.a_2;

public class Vocabulary {
    private a_2  file;
    private String save;
    private StringBuilder sbuil=new StringBuilder();
    private final f_2 mygdxgame;
    private final HashMap<String,String> bahasa_indonesia=new HashMap<>();

    public Vocabulary(final f_2 mygdxgame) {
        this.mygdxgame = mygdxgame;
        setBahasaIndonesia();
    }


    private void setBahasaIndonesia() {
        bahasa_indonesia.put("black","hitam");
        bahasa_indonesia.put("white","putih");
        bahasa_indonesia.put("red","merah");



    }

    /**
     * Matching is exact and case-sensitive: "black" gives "hitam", while "Black", null or an
     * unknown word gives "".
     */
    public String getWords(String word)
    {
        String indo_word="";
        if(bahasa_indonesia.containsKey(word))
        {
            indo_word=bahasa_indonesia.get(word);
        }
        return indo_word;
    }


}
