/*
 * When the lowercased text of letter button 1 matches the last active letter entry, speaks it and
 * queues a timed sequence on the character: a delay, a celebration, 1.5 seconds, then a reset that
 * adds progress and may show an interstitial ad or a premium prompt. Any other letter only
 * animates the character.
 */
package unnamed;

import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class AnswerCheckTask implements Runnable {
    public final AlphabetScreen screen;

    public AnswerCheckTask(AlphabetScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        AlphabetScreen alphabetScreen = this.screen;

        alphabetScreen.activeLetter = alphabetScreen.letterButtons.get(1).getText().toString().toLowerCase();
        // The target is hurufangkaActive at alphabet.length - 1, so that list needs at least
        // alphabet.length entries; letter case is ignored in the comparison.
        if (alphabetScreen.activeLetter.equalsIgnoreCase(alphabetScreen.hurufangkaActive.get(alphabetScreen.alphabet.length - 1))) {
            alphabetScreen.speakLetter();
            // Delay before celebrating: slow speed gives 2.8 seconds, or 4.8 with hintMode 2; any
            // other speed gives 5.4 seconds, or 6.8 with hintMode 2.
            alphabetScreen.character.addAction(Actions.sequence(Actions.delay((alphabetScreen.currentSpeed == alphabetScreen.slowSpeed ? (float) (alphabetScreen.hintMode == 2 ? 2 : 0) : alphabetScreen.hintMode == 2 ? 3.0f : 1.6f) + (alphabetScreen.currentSpeed == alphabetScreen.slowSpeed ? 2.8f : 3.8f)), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    AlphabetScreen alphabetScreen = AnswerCheckTask.this.screen;
                    alphabetScreen.celebration.start();
                    alphabetScreen.character.playAnimation(1, 1);
                }
            }), Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public final void run() {
                    AlphabetScreen alphabetScreen = AnswerCheckTask.this.screen;
                    alphabetScreen.pauseButton.setStyle(alphabetScreen.skins.startStyle);
                    alphabetScreen.character.clearActions();
                    alphabetScreen.state = 0;
                    alphabetScreen.updateButtons();
                    alphabetScreen.selectLetter(alphabetScreen.letterButtons.get(1).getText().toString().toLowerCase());
                    alphabetScreen.highlightLetter(alphabetScreen.selectedIndex);
                    // A clickCount of 5 or fewer adds 1 progress, 6 to 15 adds 2, and above 15
                    // adds 3; for example 10 clicks reach the last branch and add 2.
                    if (alphabetScreen.clickCount <= 5) {
                        alphabetScreen.addProgress(1);
                    } else if (alphabetScreen.clickCount <= 5 || alphabetScreen.clickCount > 15) {
                        alphabetScreen.addProgress(3);
                    } else {
                        alphabetScreen.addProgress(2);
                    }
                    alphabetScreen.character.playAnimation(0, 1);
                    // Premium users on this platform get neither ad nor prompt. Otherwise the
                    // interstitial shows only when it is loaded and premiumFlag is set; in every
                    // other case a randomly chosen premium key is translated and shown as a
                    // prompt.
                    if (!((AndroidLauncher) alphabetScreen.billing).skuConfig.isPremium(alphabetScreen.app.platformType)) {
                        if (!alphabetScreen.ads.isInterstitialLoaded() || !alphabetScreen.premiumFlag) {
                            MainScreen.fontFactory.getClass();
                            alphabetScreen.premiumScreen.showPrompt(alphabetScreen.app.strings.translate(alphabetScreen.variant == 0 ? 3 : 0, alphabetScreen.premiumKeys[TextHelper.randomBelow(alphabetScreen.premiumKeys.length)]));
                        } else {
                            alphabetScreen.ads.showInterstitial(null);
                        }
                    }
                }
            })));
            return;
        }
        alphabetScreen.animateCharacter();
    }
}
