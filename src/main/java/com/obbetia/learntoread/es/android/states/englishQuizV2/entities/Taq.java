/*
 * Holds four public string fields, taqs, grade, chapter and description, as a plain data record.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

public class Taq {
    public String taqs;

    public String grade;

    public String chapter;

    public String description;
}
