/*
 * Enumerates three named sound effects: ClICK_CLUCK, CHIME and POP.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

public enum SoundEffect {
	ClICK_CLUCK,
	
	CHIME,
	
	POP,
}
