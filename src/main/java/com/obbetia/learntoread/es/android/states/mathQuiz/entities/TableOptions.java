/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

public class TableOptions {
}
