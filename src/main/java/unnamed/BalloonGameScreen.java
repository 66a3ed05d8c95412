package unnamed;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * STAND-IN for the letter balloon game (balloons with letters rise; the child pops the one whose
 * letter is spoken), which no file of the first commit holds and nothing creates. Only the
 * members its round start (DispatchTask2 case 3) and its runnables (ScreenTask 2,
 * BalloonsReadyTask) name are here, typed as they use them. (BalloonMathScreen, the division
 * game, is another screen: no letters, sounds or rising balloons.)
 */
public final class BalloonGameScreen {
    /** The game's stages; a round begins at ROUND_START. */
    public enum Stage { ROUND_START }

    public MainScreen game;
    public Stage stage;
    public String[] letters;
    /** 0: Spain (w, c and z are said from the abc/es folder), else Latin America. */
    public int variant;
    public boolean upperCase;

    // The round: which letters the balloons show, which one is asked, and their sounds.
    public int activeBalloonCount;
    public int[] order;
    public int targetIndex;
    public String[] currentSounds;
    public final Array<Sound> sounds = new Array<>();
    public boolean answered;
    public boolean roundStarted;
    public long roundStartTime;

    // The balloons and how they rise.
    public Group overlayGroup;
    public Group balloonGroup;
    public final Array<BalloonButton> balloons = new Array<>();
    public float[] balloonX;
    public float[] riseDurations;
    public float riseY;
    public int animIndex;
    public Actor hintActor;

    /** Uses count balloons, spread evenly across the screen. */
    public final void arrangeBalloons(int count) {
        // balloons must already hold at least count buttons, since their widths set the offsets.
        activeBalloonCount = count;
        balloonX = new float[count];
        // There are count + 1 gaps: with a design width of 1000 and 4 balloons, step is 200 and
        // the centres fall at 200, 400, 600 and 800.
        float step = MainScreen.designWidth / (float) (count + 1);
        for (int i = 0; i < count; i++) {
            // x is the left edge, so half the width is taken off to centre the balloon on its
            // slot.
            balloonX[i] = step * (i + 1) - balloons.get(i).getWidth() / 2.0F;
        }
    }

    public final void changeStage(Stage stage) {
        this.stage = stage;
    }

    /** A tap on balloon index says its letter; the asked one answers the round. */
    public final class BalloonClickListener extends ClickListener {
        public final int index;

        public BalloonClickListener(int index) {
            this.index = index;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // After the right answer every tap is ignored, sound included.
            if (answered) {
                return;
            }
            // sounds must be in balloon order, because a tap on balloon i plays sounds[i].
            sounds.get(index).play();
            // A wrong tap only plays its letter and the round stays open.
            if (index == targetIndex) {
                answered = true;
            }
        }
    }
}
