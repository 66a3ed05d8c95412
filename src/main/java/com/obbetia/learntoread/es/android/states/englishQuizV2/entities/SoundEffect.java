/*
 * Declares three enum constants, with no fields, constructors or methods.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

public enum SoundEffect {
	ClICK_CLUCK, CHIME, POP
}
