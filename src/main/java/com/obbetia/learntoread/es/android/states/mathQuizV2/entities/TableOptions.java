/*
 * Declares an empty class with no fields or methods.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

public class TableOptions {
}
