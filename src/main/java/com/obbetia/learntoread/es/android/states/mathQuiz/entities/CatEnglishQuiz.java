/*
 * Animates a cat sprite as an Image by swapping the region of one shared RegionDrawable each
 * frame. The constructor cuts five sprite sheets from the given array (indices IDLE, HAPPY, SAD,
 * FINSIHED and SINGLE) into 24-frame animations. setState picks the sheet and frame duration and
 * restarts the clock. update, called once per frame, advances the clock by the frame delta and
 * shows the matching frame. The single state instead shows a frame chosen by setSingleFrame and
 * reverts to idle after a timer.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import b5.App;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import java.util.Random;

import l2.RegionDrawable;

import t1.Animation;
import t1.TextureRegion;

public class CatEnglishQuiz extends Image {

    /**
     * IDLE through SINGLE serve both as indices into the constructor's array and as state codes,
     * while SLOW, NORMAL and FAST are speed codes for setState. Several constants share a value,
     * so FINSIHED, IDLE_ARMONCHEST and IDLE_SHRUG all compare equal to state 3.
     */
    public static final int IDLE = 0,
            HAPPY = 1,
            SAD = 2,
            SINGLE = 4,
            FINSIHED = 3,
            IDLE_ARMONCHEST = 3,
            IDLE_SHRUG = 3,
            IDLE_SMILE = 0,
            IDLE_SLEEPY = 1,
            IDLE_WINK = 2,
            SLOW = 0,
            NORMAL = 1,
            FAST = 2,
            SINGLE_ONE = 1,
            SINGLE_ZERO = 0;

    private int SPEED = 1,
            currentSpeaking2Mouth = 0,
            currentSingleFrame = 0,
            state = 0;

    private long startTime = 0;
    private TextureRegion currentFrame;
    private boolean resetMouth = false, flipped = false;
    private String newFonem = "";
    private Random random;
    private TextureRegion playerTexRegionIdle;
    private TextureRegion playerTexRegionHappy;
    private TextureRegion playerTexRegionSad;
    private TextureRegion playerTexRegionRead;
    private TextureRegion playerTexRegionSingle;
    private TextureRegion[] idleFrames;
    private Animation<TextureRegion> idleAnimation;
    private TextureRegion[] happyFrames;
    private Animation<TextureRegion> happyAnimation;
    private TextureRegion[] sadFrames;
    private Animation<TextureRegion> sadAnimation;
    private TextureRegion[] singleFrames;
    private Animation<TextureRegion> singleAnimation;
    private TextureRegion[] readFrames;
    private Animation<TextureRegion> readAnimation;
    private float stateTime;
    private RegionDrawable regionDrawable;

    private Timer.Task singleTimerTask;

    /**
     * Every sheet is cut as a 6-column by 4-row grid, giving 24 frames per animation.
     */
    private static final int FRAME_COLS = 6, FRAME_ROWS = 4;

    /**
     * The array needs at least five regions, since SINGLE is index 4. Region 0 is handed to Image
     * only until the idle frame replaces it.
     */
    public CatEnglishQuiz(TextureRegion[] textureRegions) {
        super(textureRegions[0]);

        startTime = System.nanoTime();

            random = new Random();

        playerTexRegionIdle = textureRegions[IDLE];
        playerTexRegionHappy = textureRegions[HAPPY];
        playerTexRegionSad = textureRegions[SAD];
        playerTexRegionRead = textureRegions[FINSIHED];
        playerTexRegionSingle = textureRegions[SINGLE];

        // IDLE ANIMATION
        TextureRegion[][] idleAnime = playerTexRegionIdle.split(playerTexRegionIdle.getRegionWidth() / FRAME_COLS, playerTexRegionIdle.getRegionHeight() / FRAME_ROWS);
        // Flattens the grid row by row, so frame 6 is the first cell of the second row. Cell size
        // comes from integer division: a 600x400 sheet gives 100x100 cells, and any leftover
        // pixels are dropped.
        idleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                idleFrames[index++] = idleAnime[i][j];
            }
        }
        // At 0.05 s per frame, the 24-frame idle loop lasts 1.2 s.
        idleAnimation = new Animation<TextureRegion>(0.05f, idleFrames);

        // HAPPY ANIMATION
        TextureRegion[][] happyAnime = playerTexRegionHappy.split(playerTexRegionHappy.getRegionWidth() / FRAME_COLS, playerTexRegionHappy.getRegionHeight() / FRAME_ROWS);
        happyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                happyFrames[index++] = happyAnime[i][j];
            }
        }
        // Happy starts at 0.03 s per frame, which makes a 0.72 s loop.
        happyAnimation = new Animation<TextureRegion>(0.03f, happyFrames);

        // SAD ANIMATION
        TextureRegion[][] sadAnime = playerTexRegionSad.split(playerTexRegionSad.getRegionWidth() / FRAME_COLS, playerTexRegionSad.getRegionHeight() / FRAME_ROWS);
        sadFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                sadFrames[index++] = sadAnime[i][j];
            }
        }
        sadAnimation = new Animation<TextureRegion>(0.04f, sadFrames);

        // SINGLE ANIMATION
        TextureRegion[][] singleAnime = playerTexRegionSingle.split(playerTexRegionSingle.getRegionWidth() / FRAME_COLS, playerTexRegionSingle.getRegionHeight() / FRAME_ROWS);
        singleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                singleFrames[index++] = singleAnime[i][j];
            }
        }
        // LOOP_RANDOM makes getKeyFrame pick a random frame every 0.5 s. update itself shows
        // singleFrames by index instead.
        singleAnimation = new Animation<TextureRegion>(0.5f, singleFrames);
        singleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

        // READ ANIMATION
        TextureRegion[][] readAnime = playerTexRegionRead.split(playerTexRegionRead.getRegionWidth() / FRAME_COLS, playerTexRegionRead.getRegionHeight() / FRAME_ROWS);
        readFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                readFrames[index++] = readAnime[i][j];
            }
        }
        readAnimation = new Animation<TextureRegion>(0.04f, readFrames);


        stateTime = 0f;

        setSize(166, 166);

        // One RegionDrawable is created here and reused. update only swaps its region, so no
        // drawable is allocated per frame.
        regionDrawable = new RegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
        this.setDrawable(regionDrawable);

    }

    /**
     * Mirrors every frame of all five animations horizontally, in place. The early return keeps a
     * repeated call with the same value from flipping the frames back. Because the frames are
     * changed in place, the mirror persists across state changes.
     */
    public void flip(boolean flipOut) {
        if (flipped == flipOut) return;
        for (TextureRegion tr : idleFrames) {
            tr.flip(true, false);
        }
        for (TextureRegion tr : happyFrames) {
            tr.flip(true, false);
        }
        for (TextureRegion tr : sadFrames) {
            tr.flip(true, false);
        }
        for (TextureRegion tr : readFrames) {
            tr.flip(true, false);
        }
        for (TextureRegion tr : singleFrames) {
            tr.flip(true, false);
        }
        flipped = flipOut;
    }

    public int getState() {
        return state;
    }

    public boolean isFlipped(){
        return  flipped;
    }

    /**
     * Only values at or above 24, the frame count, are reset to 0. update reads this index while
     * in the SINGLE state.
     */
    public void setSingleFrame(int frame) {
        currentSingleFrame = frame;
        System.out.println("es.length: " + singleFrames.length);
        if (currentSingleFrame >= singleFrames.length) currentSingleFrame = 0;
        System.out.println("es.currentSingleFrame: " + currentSingleFrame);
    }

    /**
     * Resets the animation clock. The speed mapping differs per state: for idle SLOW gives longer
     * frames, as it does for happy, sad, read and single, though the lengths differ.
     */
    public void setState(int state, int speed, float fix) {
        // Zeroing stateTime restarts the chosen animation at its first frame. A speed code other
        // than the three listed falls to the last branch, which for happy is 0.3 s per frame.
        this.state = state;
        stateTime = 0;
        SPEED = speed;
        if (state == IDLE) {
            if (speed == SLOW) idleAnimation.setFrameDuration(0.1f);
            else if (speed == NORMAL) idleAnimation.setFrameDuration(0.05f);
            else if (speed == FAST) idleAnimation.setFrameDuration(0.01f);
            else idleAnimation.setFrameDuration(0.05f);
        } else if (state == HAPPY) {
            if (speed == SLOW) happyAnimation.setFrameDuration(0.05f);
            else if (speed == NORMAL) happyAnimation.setFrameDuration(0.03f);
            else if (speed == FAST) happyAnimation.setFrameDuration(0.01f);
            else happyAnimation.setFrameDuration(0.3f);
        } else if (state == SAD) {
            if (speed == SLOW) sadAnimation.setFrameDuration(0.09f);
            else if (speed == NORMAL) sadAnimation.setFrameDuration(0.04f);
            else if (speed == FAST) sadAnimation.setFrameDuration(0.01f);
            else sadAnimation.setFrameDuration(0.04f);
        } else if (state == FINSIHED) {
            if (speed == SLOW) readAnimation.setFrameDuration(0.09f);
            else if (speed == NORMAL) readAnimation.setFrameDuration(0.04f);
            else if (speed == FAST) readAnimation.setFrameDuration(0.01f);
            else readAnimation.setFrameDuration(0.04f);
        } else if (state == SINGLE) {
            if (speed == SLOW) singleAnimation.setFrameDuration(0.09f);
            else if (speed == NORMAL) singleAnimation.setFrameDuration(0.04f);
            else if (speed == FAST) singleAnimation.setFrameDuration(0.01f);
            else singleAnimation.setFrameDuration(0.04f);

            // Return to idle after the given delay
            if (singleTimerTask != null) {
                // Cancelling any pending task means only the latest delay counts. Two SINGLE calls
                // with 3 s and then 1 s return to idle 1 s after the second call.
                singleTimerTask.cancel();
            }
            singleTimerTask = new Timer.Task() {
                @Override
                public void run() {
                    // The state check stops a late timer from pulling the cat out of a state
                    // entered after SINGLE, such as HAPPY. The 1.5 passed on is not read by the
                    // idle branch.
                    if (CatEnglishQuiz.this.state == SINGLE) {
                        setState(IDLE, NORMAL, 1.5f);
                    }
                }
            };
            // fix is the delay in seconds, and it is read only in this SINGLE branch.
            Timer.schedule(singleTimerTask, fix);
        }
    }


    /**
     * Advance by frame delta; call once per frame. State 3 (FINSIHED) plays the read animation.
     */
    public void update() {
        // Delta time accumulates, so key frames follow real elapsed time rather than the frame
        // count. Any state outside 0 to 4 leaves the current picture unchanged.
        stateTime += App.graphics.getDeltaTime();
        if (state == IDLE || state == FINSIHED) {
            // The looping flag wraps stateTime, so 1.3 s into the 1.2 s idle loop shows frame 2.
            currentFrame = (state == IDLE ? idleAnimation : readAnimation).getKeyFrame(stateTime, true);
            regionDrawable.setRegion(currentFrame);
            this.setDrawable(regionDrawable);
        } else if (state == HAPPY) {
            currentFrame = happyAnimation.getKeyFrame(stateTime, true);
            regionDrawable.setRegion(currentFrame);
            this.setDrawable(regionDrawable);
        } else if (state == SAD) {
            currentFrame = sadAnimation.getKeyFrame(stateTime, true);
            regionDrawable.setRegion(currentFrame);
            this.setDrawable(regionDrawable);
        } else if (state == SINGLE) {
            // SINGLE ignores stateTime and shows the frame chosen by setSingleFrame.
            currentFrame = singleFrames[currentSingleFrame];
            regionDrawable.setRegion(currentFrame);
            this.setDrawable(regionDrawable);
        }
    }
}
