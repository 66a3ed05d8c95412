/*
 * Animates a character image by cycling through frames cut from five sprite sheets, one per state.
 * The constructor splits each sheet into a 6 by 4 grid of 24 frames and builds an Animation for
 * each sheet. setState picks the state, resets the clock and sets that animation's frame duration
 * from the speed. update then has to run every frame to advance the clock and swap the region
 * shown through one shared drawable. In the SINGLE state a fixed frame chosen with setSingleFrame
 * is shown, and a timer returns the image to IDLE; flip mirrors every frame in place.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import java.io.PrintStream;
import java.util.Random;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import unnamed.LogUtil;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CatEnglishQuiz extends Image {

    /**
     * Every sheet is cut into this grid: 6 columns by 4 rows gives 24 frames per state.
     */
    private static final int FRAME_COLS = 6; // #columns
    private static final int FRAME_ROWS = 4; // #rows
    /**
     * Whole sheets as passed in; the frame arrays below hold the cut cells.
     */
    private final TextureRegion playerTexRegionIdle;
    private final TextureRegion playerTexRegionHappy;
    private final TextureRegion playerTexRegionSad;
    private final TextureRegion playerTexRegionRead;
    private final TextureRegion playerTexRegionSingle;
    private TextureRegion currentFrame;

    /**
     * State codes read by setState and update; with any other value, update keeps showing the last
     * frame it set.
     */
    public static final int IDLE = 0;
    public static final int HAPPY = 1;
    public static final int SAD = 2;
    public static final int FINSIHED = 3;
    public static final int SINGLE = 4;

    public static final int IDLE_SMILE = 0;
    public static final int IDLE_SLEEPY = 1;
    public static final int IDLE_WINK = 2;
    public static final int IDLE_SHRUG = 3;
    public static final int IDLE_ARMONCHEST = 3;
    public static final int SINGLE_ZERO = 0;
    public static final int SINGLE_ONE = 1;
    /**
     * Speed codes for setState; any other value falls to each state's else branch.
     */
    public static final int SLOW = 0;
    public static final int NORMAL = 1;
    public static final int FAST = 2;


    private int SPEED = NORMAL;


    private int currentSpeaking2Mouth = 0;
    /**
     * Index into singleFrames that is shown while in the SINGLE state.
     */
    private int currentSingleFrame = 0;

    private TextureRegion [] idleFrames;
    private Animation<TextureRegion> idleAnimation;
    private TextureRegion [] happyFrames;
    private Animation<TextureRegion> happyAnimation;
    private TextureRegion [] sadFrames;
    private Animation<TextureRegion> sadAnimation;

    private TextureRegion [] singleFrames;
    private Animation<TextureRegion> singleAnimation;
    private TextureRegion [] readFrames;
    private Animation<TextureRegion> readAnimation;


    /**
     * Current state code; update switches on it, and the SINGLE timer reads it before returning to
     * IDLE.
     */
    private int state = IDLE;
    /**
     * Seconds since the last setState, increased by update and used as the animation clock.
     */
    private float stateTime;
    private long startTime = 0;;
    private Random random;
    private boolean resetMouth = false;
    private boolean flipped = false;
    /**
     * One drawable is reused for every frame: update changes its region instead of allocating a
     * new drawable each frame.
     */
    private  TextureRegionDrawable frameDrawable;

    private String newFonem = "";
    /**
     * Pending return to IDLE from the last SINGLE, kept so that a newer SINGLE can cancel it.
     */
    private Timer.Task singleTimerTask;

    /**
     * Expects at least five sheets: index 0 idle, 1 happy, 2 sad, 3 read (played for FINSIHED) and
     * 4 single.
     */
    public CatEnglishQuiz(TextureRegion[] playerRegionAndFlags) {
        super(playerRegionAndFlags[0]);


        startTime = System.nanoTime();
        random = new Random();

        playerTexRegionIdle = playerRegionAndFlags[0];
        // Use the split utility method
        TextureRegion[][] temp = playerTexRegionIdle.split(playerTexRegionIdle.getRegionWidth() / FRAME_COLS, playerTexRegionIdle.getRegionHeight() / FRAME_ROWS);

        // Place the regions into a 1D array in the correct order, starting from the top
        // left, going across first. The Animation constructor requires a 1D array.
        idleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        // Row-major copy: the cell at row 1, column 2 lands at index 1 * 6 + 2 = 8.
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                idleFrames[index++] = temp[i][j];
            }
        }

        // With 24 frames at 0.05 s each the idle loop lasts 1.2 s; setState later overwrites this
        // duration.
        idleAnimation = new Animation<TextureRegion>(0.05f, idleFrames);

        // Initialize the Animation with the frame interval and array of frames
        playerTexRegionHappy = playerRegionAndFlags[1];
        temp = playerTexRegionHappy.split(playerTexRegionHappy.getRegionWidth() / FRAME_COLS, playerTexRegionHappy.getRegionHeight() / FRAME_ROWS);
        index = 0;
        happyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                happyFrames[index++] = temp[i][j];
            }
        }
        happyAnimation = new Animation<TextureRegion>(0.03f, happyFrames);

        // Initialize the Animation with the frame interval and array of frames
        playerTexRegionSad = playerRegionAndFlags[2];
        temp = playerTexRegionSad.split(playerTexRegionSad.getRegionWidth() / FRAME_COLS, playerTexRegionSad.getRegionHeight() / FRAME_ROWS);

        index = 0;
        sadFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                sadFrames[index++] = temp[i][j];
            }
        }
        sadAnimation = new Animation<TextureRegion>(0.04f, sadFrames);

        // Initialize the Animation with the frame interval and array of frames
        playerTexRegionSingle = playerRegionAndFlags[4];
        temp = playerTexRegionSingle.split(playerTexRegionSingle.getRegionWidth() / FRAME_COLS, playerTexRegionSingle.getRegionHeight() / FRAME_ROWS);

        index = 0;
        singleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                singleFrames[index++] = temp[i][j];
            }
        }
        singleAnimation = new Animation<TextureRegion>(0.5f, singleFrames);
        singleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);


        // Initialize the Animation with the frame interval and array of frames
        playerTexRegionRead = playerRegionAndFlags[3];
        temp = playerTexRegionRead.split(playerTexRegionRead.getRegionWidth() / FRAME_COLS, playerTexRegionRead.getRegionHeight() / FRAME_ROWS);

        index = 0;
        readFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                readFrames[index++] = temp[i][j];
            }
        }
        readAnimation = new Animation<TextureRegion>(0.04f, readFrames);

        stateTime = 0f;
        // Overrides the size that super took from the whole first sheet, so the image is drawn at
        // 166 by 166 whatever the cell size.
        setSize(166, 166);
        // Starts on the first idle frame, since stateTime is 0 here.
        frameDrawable = new TextureRegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
        setDrawable(frameDrawable);
    }

    /**
     * TextureRegion.flip toggles, so the regions are flipped only when t differs from the current
     * orientation, and calling flip(true) twice leaves them mirrored once. The regions are the
     * ones held by the animations, so the change shows in every state.
     */
    public void flip(boolean t) {

        if (flipped == t) return;
        for (TextureRegion region : idleFrames) {
            region.flip(true, false);
        }
        for (TextureRegion region : happyFrames) {
            region.flip(true, false);
        }
        for (TextureRegion region : sadFrames) {
            region.flip(true, false);
        }
        for (TextureRegion region : readFrames) {
            region.flip(true, false);
        }
        for (TextureRegion region : singleFrames) {
            region.flip(true, false);
        }
        flipped = t;
    }

    public int getState() {
        return state;
    }

    public boolean isFlipped() {
        return flipped;
    }

    /**
     * Chooses the frame shown in the SINGLE state; an index at or past the 24 frames is reset to
     * 0, so 30 becomes frame 0, not 6.
     */
    public void setSingleFrame(int es) {
        this.currentSingleFrame = es;

        PrintStream out = System.out;
        LogUtil.log(new StringBuilder("es.length: "), singleFrames.length, out);
        if (this.currentSingleFrame >= singleFrames.length) {
            this.currentSingleFrame = 0;
        }
        PrintStream out1 = System.out;
        LogUtil.log(new StringBuilder("es.currentSingleFrame: "), this.currentSingleFrame, out1);
    }

    /**
     * Resetting stateTime makes the new animation start at its first frame. duration is used only
     * for SINGLE, as the delay in seconds before returning to IDLE.
     */
    public void setState(int newState, int speed, float duration) {
        state = newState;
        stateTime = 0;
        SPEED = speed;

        // Idle uses 0.1, 0.05 and 0.01 s per frame for SLOW, NORMAL and FAST, so at FAST a 24
        // frame loop lasts 0.24 s.
        if (state == IDLE) {
            if (speed == SLOW) {
                idleAnimation.setFrameDuration(0.1f);
            } else if (speed == NORMAL) {
                idleAnimation.setFrameDuration(0.05f);
            } else if (speed == FAST) {
                idleAnimation.setFrameDuration(0.01f);
            } else {
                idleAnimation.setFrameDuration(0.05f);
            }
        } else if (state == HAPPY) {
            // For HAPPY, SAD and FINSIHED a smaller duration plays faster, so SLOW uses the
            // longest duration here.
            if (speed == SLOW) {
                happyAnimation.setFrameDuration(0.05f);
            } else if (speed == NORMAL) {
                happyAnimation.setFrameDuration(0.03f);
            } else if (speed == FAST) {
                happyAnimation.setFrameDuration(0.01f);
            } else {
                happyAnimation.setFrameDuration(0.3f);
            }
        }else if (state == SAD) {
            if (speed == SLOW) {
                sadAnimation.setFrameDuration(0.09f);
            } else if (speed == NORMAL) {
                sadAnimation.setFrameDuration(0.04f);
            } else if (speed == FAST) {
                sadAnimation.setFrameDuration(0.01f);
            } else {
                sadAnimation.setFrameDuration(0.04f);
            }
        }else if (state == FINSIHED) {
            if (speed == SLOW) {
                readAnimation.setFrameDuration(0.09f);
            } else if (speed == NORMAL) {
                readAnimation.setFrameDuration(0.04f);
            } else if (speed == FAST) {
                readAnimation.setFrameDuration(0.01f);
            } else {
                readAnimation.setFrameDuration(0.04f);
            }
        }else if (state == SINGLE) {
            if (speed == SLOW) {
                singleAnimation.setFrameDuration(0.09f);
            } else if (speed == NORMAL) {
                singleAnimation.setFrameDuration(0.04f);
            } else if (speed == FAST) {
                singleAnimation.setFrameDuration(0.01f);
            } else {
                singleAnimation.setFrameDuration(0.04f);
            }
            // Cancelling the earlier task keeps it from cutting a new SINGLE short: with
            // setState(SINGLE, NORMAL, 2) called twice one second apart, the image stays in SINGLE
            // until 3 s, not 2 s.
            if(this.singleTimerTask!=null){
                this.singleTimerTask.cancel();
            }
            // Return to idle after the given duration
            singleTimerTask = new Timer.Task(){

                @Override
                public void run() {
                    // The state is checked when the task fires, so a switch to HAPPY or another
                    // state made meanwhile is not overridden.
                    if(state == SINGLE){
                        // This call runs the IDLE branch, which schedules no new task.
                        setState(CatEnglishQuiz.IDLE, CatEnglishQuiz.NORMAL, 1.5F);
                    }
                }
            };
            Timer.schedule(singleTimerTask, duration);
        }
    }

    /**
     * Advances the clock by the frame delta and shows the current frame; FINSIHED plays the read
     * animation.
     */
    public void update() {
        // Uses the last frame's delta, so animation speed follows real time rather than frame
        // rate.
        stateTime += Gdx.graphics.getDeltaTime();
        if (state == IDLE) {

           // Looping lookup: at NORMAL speed and a stateTime of 1.325 s, (int)(1.325 / 0.05) = 26,
           // and 26 mod 24 gives frame 2.
           currentFrame = idleAnimation.getKeyFrame(stateTime, true);
            frameDrawable.setRegion(currentFrame);
            setDrawable(frameDrawable);

        } else if(state == FINSIHED) {
            currentFrame = readAnimation.getKeyFrame(stateTime, true);
            frameDrawable.setRegion(currentFrame);
            this.setDrawable(frameDrawable);
        }else if (state == HAPPY) {
            currentFrame = happyAnimation.getKeyFrame(stateTime, true);
            frameDrawable.setRegion(currentFrame);
            this.setDrawable(frameDrawable);
        } else if (state == SAD) {
            currentFrame = sadAnimation.getKeyFrame(stateTime, true);
            frameDrawable.setRegion(currentFrame);
            this.setDrawable(frameDrawable);
        } else if (state == SINGLE) {
            // Indexes the array directly with the value from setSingleFrame, ignoring stateTime.
            currentFrame = singleFrames[currentSingleFrame];
            frameDrawable.setRegion(currentFrame);
            this.setDrawable(frameDrawable);
        }
    }
}
