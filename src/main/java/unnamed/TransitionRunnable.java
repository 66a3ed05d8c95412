package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The reading menu's hand-over (LevelSelectScreen.transitionToScreen): run() opens the screen of
 * the given id behind a loading screen. Id 3 has no screen: the curtains open again and the menu
 * takes taps back (ExecuteRunnable 3).
 */
public final class TransitionRunnable implements Runnable {
    public final LevelSelectScreen screen;
    public final int screenId;

    public TransitionRunnable(LevelSelectScreen screen, int screenId) {
        this.screen = screen;
        this.screenId = screenId;
    }

    @Override
    public final void run() {
        MainScreen game = screen.game;
        // The menu's musicPlayer and activity are passed on as the new screen's AdsController and
        // BillingInterface.
        AdsController ads = screen.musicPlayer;
        BillingInterface billing = screen.activity;
        // Stays null for an id that matches nothing, and for the curtain case. In both, no screen
        // switch happens.
        BaseScreen next = null;
        // Ids are compared with the menu's fields, not constants. If two fields held the same
        // value, the first check below would win.
        if (screenId == screen.screenKelasA) {
            next = new AlphabetScreen(game, ads, billing);
        } else if (screenId == screen.screenKelasB) {
            next = new SyllableScreen(game, ads, billing);
        } else if (screenId == screen.screenKelasC) {
            next = new SyllableLessonScreen(game, ads, billing);
        } else if (screenId == screen.screenIdSeven) {
            next = new AlphabetGameScreen(game, ads, billing);
        } else if (screenId == screen.screenColor) {
            // The colours and family tree screens get their links by field assignment, not through
            // a constructor.
            LearningColorsScreen colors = new LearningColorsScreen();
            colors.game = game;
            colors.navigator = ads;
            colors.activity = billing;
            next = colors;
        } else if (screenId == screen.screenFruitName || screenId == screen.screenAnimalName) {
            // Both ids open the same screen class. The id is passed on so the two can be told
            // apart.
            next = new ExtraStuffScreen(screenId, ads, billing, game);
        } else if (screenId == screen.screenAnatomy) {
            next = new AnatomyScreen(game, ads, billing);
        } else if (screenId == screen.screenFamilyTree) {
            FamilyTreeScreen tree = new FamilyTreeScreen(game);
            tree.bridge = ads;
            tree.launcher = billing;
            next = tree;
        } else if (screenId == screen.screenMembacaSatu) {
            // Both curtains shrink to height 0 over the same 0.5 s. Only the bottom one then runs
            // ExecuteRunnable 3, which happens once both are open.
            screen.topCurtain.addAction(Actions.sizeTo(screen.viewWidth, 0, 0.5f, Interpolation.smooth));
            screen.bottomCurtain.addAction(Actions.sequence(Actions.sizeTo(screen.viewWidth, 0, 0.5f, Interpolation.smooth), Actions.run(new ExecuteRunnable(3, screen))));
        }
        if (next != null) {
            // Every switch shows a fresh loading screen in between.
            game.activityHolder.switchScreen(next, new LoadingScreen(-1, ads, billing, game));
        }
    }
}
