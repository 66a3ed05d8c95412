/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

public class TableOptions {
}
