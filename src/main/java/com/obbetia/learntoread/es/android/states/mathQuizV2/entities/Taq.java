/*
 * Holds four public string fields, taqs, description, grade and chapter, and has no behaviour.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

public class Taq {
    public String taqs;
    public String description;
    public String grade;
    public String chapter;
}
