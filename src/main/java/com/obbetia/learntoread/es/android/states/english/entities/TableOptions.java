/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

public class TableOptions {
}
