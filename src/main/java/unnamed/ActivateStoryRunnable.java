/*
 * Runs when a story button's press animation finishes: it selects the fable pages for the tapped
 * index, then moves two curtain images across the screen and, after they arrive and a short pause,
 * hands off to SwitchStoryRunnable.
 */
package unnamed;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ActivateStoryRunnable implements Runnable {

    public final StoryItemClickListener listener;

    public ActivateStoryRunnable(StoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        StoryItemClickListener c = this.listener;
        StoryScreen screen = c.screen;
        MainScreen ctx = screen.game;
        FableCatalog fables_local = ctx.fableCatalog;
        // Index 0 to 5 picks a fable; any other index leaves currentPages as it was.
        int page = c.index;
        fables_local.getClass();
        System.out.println("setActiveStory: " + page);
        if (page == 0) fables_local.currentPages = fables_local.hareAndTortoise;
        if (page == 1) fables_local.currentPages = fables_local.bullsAndLion;
        if (page == 2) fables_local.currentPages = fables_local.lionAndMouse;
        if (page == 3) fables_local.currentPages = fables_local.crowAndPitcher;
        if (page == 4) fables_local.currentPages = fables_local.boyWhoCriedWolf;
        if (page == 5) fables_local.currentPages = fables_local.peacockAndCrane;

        // Size and position are set before the move actions are queued, so every selection
        // animates from the same starting place.
        screen.leftCurtain.setSize(screen.screenWidth, 0);
        screen.leftCurtain.setPosition(0, screen.screenHeight);//place at top of screen

        screen.rightCurtain.setSize(screen.screenWidth, 0);
        screen.rightCurtain.setPosition(0, 0);//place at bottom of screen

        screen.leftCurtain.addAction(Actions.moveTo(screen.screenWidth, -screen.screenHeight / 2, .5f, Interpolation.sine));
        // Only the right curtain's sequence triggers the switch: a 0.5 s move plus a 0.3 s delay,
        // then SwitchStoryRunnable gets 21 + index, for example 23 for index 2.
        screen.rightCurtain.addAction(Actions.sequence(Actions.moveTo(screen.screenWidth, screen.screenHeight / 2, .5f, Interpolation.sine), Actions.delay(.3f),
               Actions.run(new SwitchStoryRunnable(screen,21 + this.listener.index)) ));
    }
}
