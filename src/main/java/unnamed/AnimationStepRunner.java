/*
 * Runs one step of a letter-by-letter syllable animation on the ScreenOwner. Each step sets the
 * actor's mouth, plays one sound and then advances letterIndex. The sound depends on the current
 * label's text, whether hints are on and the hint setting. When a whole group of letters has been
 * voiced, every label in that group gets an animation toward the same target. After the last
 * letter, the step queues a hand-off to the next tile. Otherwise it starts the next letter.
 */
package unnamed;

import java.io.PrintStream;

public final class AnimationStepRunner implements Runnable {
	public final ScreenOwner owner;

	public AnimationStepRunner(ScreenOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ScreenOwner owner = this.owner;
		float baseScale = owner.baseScale;
		GameApp game = owner.app;
		if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "") && !owner.hintsOn) {
			// Uses the fixed mouth shape "hh" when the label check passes and hints are off.
			// Otherwise the mouth follows the label's own text.
			owner.actor.changeMouth("hh", GameApp.fontFactory.currentFont());
		} else {
			owner.actor.changeMouth(owner.syllableLabels[owner.letterIndex].getText().toString(), GameApp.fontFactory.currentFont());
		}

		boolean hintsOn = owner.hintsOn;
		// The labeled block lets each branch play exactly one sound and then leave the sound
		// choice.
		playSound: {
			if (hintsOn) {
				if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "")) {
					owner.ceSoundActor.play();
				} else if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "")) {
					owner.ciSound.play();
				} else {
					if (owner.syllableLabels[owner.letterIndex].getText().toString().toLowerCase().equalsIgnoreCase("")
							&& game.settings.hintSetting.equalsIgnoreCase("0")) {
						int index = owner.letterIndex;
						// At indices 0, 9, 12 and 15, the sound is played only if the asset
						// manager already holds it. If not, a message is printed and the step goes
						// on silently.
						if (index == 0 || index == 9 || index == 12 || index == 15) {
							PrintStream out = System.out;
							MessageFormatter.printLine(new StringBuilder("theAnswer ---3232- >"), owner.letterIndex, out);
							if (game.assets.manager.contains(new StringBuilder(game.assetRoot()).append("/phonics/c").append(game.soundExtension()).toString())) {
								((Scheduler) AssetPaths.fetch(new StringBuilder(game.assetRoot()), "/phonics/c", game, game.assets.manager, Scheduler.class)).play();
								break playSound;
							}
							System.out.println("c is not loaded");
							break playSound;
						}
					}
					if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "")) {
						int index = owner.letterIndex;
						if ((index == 3 || index == 6) && (ActorPositioner.hasText(owner.syllableLabels[5], "") || ActorPositioner.hasText(owner.syllableLabels[8], ""))) {
							owner.cSound.play();
							break playSound;
						}
					}
					if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "")) {
						int index = owner.letterIndex;
						if (index == 3 || index == 6) {
							owner.cSound.play();
						} else {
							owner.phonicsSounds[owner.letterIndex].play();
						}
					} else {
						owner.phonicsSounds[owner.letterIndex].play();
					}
				}
			} else if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "") && game.settings.hintSetting.equalsIgnoreCase("0")) {
				owner.ceSoundActor.play();
			} else if (ActorPositioner.hasText(owner.syllableLabels[owner.letterIndex], "") && game.settings.hintSetting.equalsIgnoreCase("0")) {
				owner.ciSound.play();
			} else {
				owner.letterSounds[owner.letterIndex].play();
			}
		}

		// Once a whole group of letters is done, animate its labels back
		if (++owner.subStep >= (owner.currentConsonant.length() <= 2 ? 3 : 4)) {
			// The group size is 3 when currentConsonant has at most 2 characters, and 4 otherwise.
			// So with length 3, the labels at letterIndex down to letterIndex-3 all animate. Each
			// label's target is computed from the current letterIndex, not from the label's own
			// index.
			x1 label = owner.syllableLabels[owner.letterIndex];
			ms delay = k1.f(0.3F);
			xh target = owner.targetFor(owner.letterIndex);
			rd0.n interp = rd0.n;
			label.addAction(k1.B(delay, k1.q(k1.e(target, 0.3F, interp), k1.y(1.0F, 1.0F, 0.3F, interp), k1.d(baseScale, 0.3F, interp))));
			owner.syllableLabels[owner.letterIndex - 1].addAction(k1.B(k1.f(0.3F), k1.q(k1.e(owner.targetFor(owner.letterIndex), 0.3F, interp), k1.y(1.0F, 1.0F, 0.3F, interp), k1.d(baseScale, 0.3F, interp))));
			owner.syllableLabels[owner.letterIndex - 2].addAction(k1.B(k1.f(0.3F), k1.q(k1.e(owner.targetFor(owner.letterIndex), 0.3F, interp), k1.y(1.0F, 1.0F, 0.3F, interp), k1.d(baseScale, 0.3F, interp))));
			if (owner.currentConsonant.length() > 2) {
				owner.syllableLabels[owner.letterIndex - 3].addAction(k1.B(k1.f(0.3F), k1.q(k1.e(owner.targetFor(owner.letterIndex), 0.3F, interp), k1.y(1.0F, 1.0F, 0.3F, interp), k1.d(baseScale, 0.3F, interp))));
			}

			// Resets the counter so the next group starts again from one.
			owner.subStep = 0;
		}

		owner.letterIndex++;
		// The end index matches the group size: 15 is five groups of 3 and 20 is five groups of 4.
		// The return stops the chain here, so animateCurrentLetter is not called again.
		if (owner.currentConsonant.length() <= 2) {
			if (owner.letterIndex == 15) {
				owner.syllableLabels[0].addAction(k1.B(k1.f(owner.currentScale), k1.w(new Runnable() {
					@Override
					public final void run() {
						AnimationStepRunner.this.owner.animateNextTileC();
					}
				})));
				return;
			}
		} else if (owner.currentConsonant.length() > 2 && owner.letterIndex == 20) {
			owner.syllableLabels[0].addAction(k1.B(k1.f(owner.currentScale), k1.w(new Runnable() {
				@Override
				public final void run() {
					AnimationStepRunner.this.owner.animateNextTileD();
				}
			})));
			return;
		}

		// For any other letter, the chain continues with the letter just selected.
		owner.animateCurrentLetter();
	}
}
