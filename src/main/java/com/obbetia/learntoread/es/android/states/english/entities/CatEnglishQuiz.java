/*
 * Drives an on-screen cat character that swaps between five frame sets (idle, happy, sad, read and
 * single), chosen by an integer state. The constructor cuts each of five input regions into a
 * FRAME_COLS by FRAME_ROWS grid, flattens it row by row into a 24-entry array, and wraps it with a
 * per-state value. setState selects the state, resets the shared stateTime and applies a
 * speed-dependent value to that state's frame set. update must then run each tick to advance
 * stateTime and write the matching frame into the single shared frameDrawable. SINGLE shows a
 * fixed frame picked by setSingleFrame and returns to IDLE when its timer fires, if the state is
 * still SINGLE then.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import b5.b_2;

import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.utils.u0_2;

import java.util.Random;

import l2.n_2;

import t1.a_2;
import t1.d0_2;

public class CatEnglishQuiz extends g_2 {

    /**
     * State codes; IDLE, HAPPY, SAD and SINGLE also serve as indexes into the constructor's region
     * array, and index 3 (the FINSIHED value) selects the read region.
     */
    public static final int IDLE               = 0;
    public static final int HAPPY              = 1;
    public static final int SAD                = 2;
    public static final int FINSIHED           = 3;
    public static final int SINGLE             = 4;

    public static final int IDLE_SMILE        = 0;
    public static final int IDLE_SLEEPY        = 1;
    public static final int IDLE_WINK          = 2;
    public static final int IDLE_ARMONCHEST = 3;

    public static final int IDLE_SHRUG = 3;


    public static final int SINGLE_ZERO        = 0;
    public static final int SINGLE_ONE        = 1;


    /**
     * Speed codes read by setState; any other value takes that state's fallback branch.
     */
    public static final int SLOW               = 0;
    public static final int NORMAL             = 1;
    public static final int FAST               = 2;


    /**
     * Last speed passed to setState; starts at NORMAL.
     */
    private int SPEED = NORMAL;
    /**
     * Each region is cut as a grid of 6 columns by 4 rows, giving 6 * 4 = 24 frames per state.
     */
    private static final int  FRAME_COLS = 6;
    private static final int  FRAME_ROWS = 4;

    private d0_2 currentFrame;
    private int currentSpeaking2Mouth = 0;
    /**
     * Index into singleFrames shown while in SINGLE; setSingleFrame keeps values at or above the
     * array length from being stored.
     */
    private int currentSingleFrame = 0;

    // Objects used
    private n_2 frameDrawable;

    // A variable for tracking elapsed time for the animation
    private float stateTime;

    private d0_2 playerTexRegionIdle;

    private d0_2 playerTexRegionHappy;

    private d0_2 playerTexRegionSad;

    private d0_2 playerTexRegionRead;

    private d0_2 playerTexRegionSingle;

    private Random random;



    private a_2<d0_2> idleAnimation;
    private d0_2[] idleFrames;
    private a_2<d0_2> happyAnimation;
    private d0_2[] happyFrames;
    private a_2<d0_2> sadAnimation;
    private d0_2[] sadFrames;
    private a_2<d0_2> singleAnimation;
    private d0_2[] singleFrames;
    private a_2<d0_2> readAnimation;
    private d0_2[] readFrames;


    /**
     * Current state code; update reads it to pick the frame source, and the single timer reads it
     * to decide whether to return to IDLE.
     */
    private int state = IDLE;

    private long startTime = 0;

    // Member variables
    private boolean resetMouth = false;

    private boolean flipped = false;

    private String newFonem = "";

    /**
     * Pending task that ends the SINGLE state; it is cancelled and replaced whenever SINGLE is
     * entered again.
     */
    private u0_2.a_2 singleTimerTask;

    /**
     * Needs at least five regions: index 0 is idle (also passed to super), 1 happy, 2 sad, 3 read
     * and 4 single.
     */
    public CatEnglishQuiz(d0_2[] playerTexRegions) {
        super(playerTexRegions[0]);

        this.startTime = System.nanoTime();
        this.random = new Random();

        playerTexRegionIdle = playerTexRegions[IDLE];
        playerTexRegionHappy = playerTexRegions[HAPPY];
        playerTexRegionSad = playerTexRegions[SAD];
        playerTexRegionRead = playerTexRegions[3];
        playerTexRegionSingle = playerTexRegions[SINGLE];


        // Create a temporary array to hold all the frames in a 2D array
        // Initialize the cat (imageFile) frames
        d0_2[][] tmpFrames = playerTexRegionIdle.g(
            playerTexRegionIdle.f / CatEnglishQuiz.FRAME_COLS,
            playerTexRegionIdle.g / CatEnglishQuiz.FRAME_ROWS);
        // Place the regions into a 1D array that the game can use
        int index = 0;
        // Row-major flatten: row i, column j lands at index i * 6 + j, so row 1, column 1 becomes
        // frame 7.
        this.idleFrames = new d0_2[CatEnglishQuiz.FRAME_COLS * CatEnglishQuiz.FRAME_ROWS];

        for (int i = 0; i < CatEnglishQuiz.FRAME_ROWS; i++) {
            for (int j = 0; j < CatEnglishQuiz.FRAME_COLS; j++) {
                this.idleFrames[index++] = tmpFrames[i][j];
            }
        }

        // 0.05 matches the value setState applies for IDLE at NORMAL speed.
        this.idleAnimation = new a_2<d0_2>(0.05f, this.idleFrames);

        // Using temp array again
        tmpFrames = this.playerTexRegionHappy.g(
            this.playerTexRegionHappy.f / CatEnglishQuiz.FRAME_COLS,
            this.playerTexRegionHappy.g / CatEnglishQuiz.FRAME_ROWS);
        index = 0;
        this.happyFrames = new d0_2[CatEnglishQuiz.FRAME_COLS * CatEnglishQuiz.FRAME_ROWS];

        for (int i = 0; i < CatEnglishQuiz.FRAME_ROWS; i++) {
            for (int j = 0; j < CatEnglishQuiz.FRAME_COLS; j++) {
                this.happyFrames[index++] = tmpFrames[i][j];
            }
        }

        // 0.03 matches the value setState applies for HAPPY at NORMAL speed.
        this.happyAnimation = new a_2<d0_2>(0.03f, this.happyFrames);

        //sad animation
        tmpFrames = this.playerTexRegionSad.g(
            this.playerTexRegionSad.f / CatEnglishQuiz.FRAME_COLS,
            this.playerTexRegionSad.g / CatEnglishQuiz.FRAME_ROWS);
        index = 0;

        this.sadFrames = new d0_2[CatEnglishQuiz.FRAME_COLS * CatEnglishQuiz.FRAME_ROWS];

        for (int i = 0; i < CatEnglishQuiz.FRAME_ROWS; i++) {
            for (int j = 0; j < CatEnglishQuiz.FRAME_COLS; j++) {
                this.sadFrames[index++] = tmpFrames[i][j];
            }
        }

        // 0.04 matches the value setState applies for SAD at NORMAL speed.
        this.sadAnimation = new a_2<d0_2>(0.04f, this.sadFrames);

        // Create a temporary array to hold all the frames in a 2D array
        // Initialize the cat (imageFile) frames
        d0_2[][] tmpFrames2 = playerTexRegionSingle.g(
            playerTexRegionSingle.f / CatEnglishQuiz.FRAME_COLS,
            playerTexRegionSingle.g / CatEnglishQuiz.FRAME_ROWS);
        // Place the regions into a 1D array that the game can use
        int index2 = 0;
        this.singleFrames = new d0_2[CatEnglishQuiz.FRAME_COLS * CatEnglishQuiz.FRAME_ROWS];

        for (int i = 0; i < CatEnglishQuiz.FRAME_ROWS; i++) {
            for (int j = 0; j < CatEnglishQuiz.FRAME_COLS; j++) {
                this.singleFrames[index2++] = tmpFrames2[i][j];
            }
        }

        // Built with 0.5 and LOOP_RANDOM, but update reads singleFrames directly by index, so
        // neither this value nor the play mode changes what SINGLE shows.
        this.singleAnimation = new a_2<>(0.5f, this.singleFrames);
        this.singleAnimation.e = a_2.a_3.LOOP_RANDOM;

        //read animation
        tmpFrames = this.playerTexRegionRead.g(
            this.playerTexRegionRead.f / CatEnglishQuiz.FRAME_COLS,
            this.playerTexRegionRead.g / CatEnglishQuiz.FRAME_ROWS);
        index = 0;

        this.readFrames = new d0_2[CatEnglishQuiz.FRAME_COLS * CatEnglishQuiz.FRAME_ROWS];

        for (int i = 0; i < CatEnglishQuiz.FRAME_ROWS; i++) {
            for (int j = 0; j < CatEnglishQuiz.FRAME_COLS; j++) {
                this.readFrames[index++] = tmpFrames[i][j];
            }
        }

        this.readAnimation = new a_2<d0_2>(0.04f, this.readFrames);

        // Instantiate the stateTime
        this.stateTime = 0;

        // The size is fixed at 166 by 166, whatever the region sizes are.
        this.setSize(166, 166);

        // The drawable starts on the idle set at time zero and is reused for the object's life;
        // update only swaps the frame inside it.
        this.frameDrawable = new n_2(this.idleAnimation.b(this.stateTime, true));

        this.setDrawable(this.frameDrawable);
    }

    /**
     * Frames change only when the requested value differs from flipped, so each change calls
     * a(true, false) once on all 120 frames (5 sets of 24), and repeated calls with the same value
     * do nothing.
     */
    public void flip(boolean directionCat) {
        if (this.flipped == directionCat) {
            return;
        }
        for (d0_2 idleFrame : idleFrames) {
            idleFrame.a(true,false);
        }
        for (d0_2 happyFrame : happyFrames) {
            happyFrame.a(true,false);
        }
        for (d0_2 sadFrame : sadFrames) {
            sadFrame.a(true,false);
        }

        for (d0_2 readFrame : readFrames) {
            readFrame.a(true,false);
        }
        for (d0_2 singleFrame : singleFrames) {
            singleFrame.a(true,false);
        }
        this.flipped = directionCat;
    }

    public int getState (){
        return this.state;
    }
    public boolean isFlipped(){
        return this.flipped;
    }
    /**
     * Values at or above singleFrames.length (24) wrap to 0, so setSingleFrame(24) shows frame 0,
     * while 0 to 23 are kept as given.
     */
    public void setSingleFrame(int frame) {
        this.currentSingleFrame = frame;
        System.out.println("es.length: "+this.singleFrames.length);
        if (this.currentSingleFrame >= this.singleFrames.length){
            this.currentSingleFrame = 0;
        }
        System.out.println("es.currentSingleFrame: "+this.currentSingleFrame);
    }
    public void setState(int state, int speed, float timeOut){
        this.state = state;
        // Restarting stateTime at 0 makes update measure the new state from its start instead of
        // carrying over the previous state's time.
        this.stateTime = 0f;
        this.SPEED = speed;
        // Each branch passes a per-speed value to c on the new state's frame set; for example,
        // IDLE gives 0.1 at SLOW and 0.01 at FAST, and an unknown speed falls back to 0.05.
        // timeOut is read only on the SINGLE path.
        if (this.state == IDLE) {
            if (this.SPEED == SLOW){
                this.idleAnimation.c(0.1f);
            }else if (this.SPEED == NORMAL){
                this.idleAnimation.c(0.05f);
            }else if (this.SPEED == FAST){
                this.idleAnimation.c(0.01f);
            }else{
                this.idleAnimation.c(0.05f);
            }
        }else if (this.state == HAPPY) {
            if (this.SPEED == SLOW){
                // For happy, as for idle, FAST sets a shorter frame duration, so FAST plays faster;
                // an unknown speed gives 0.3 s.
                this.happyAnimation.c(0.05f);
            }else if (this.SPEED == NORMAL){
                this.happyAnimation.c(0.03f);
            }else if (this.SPEED == FAST){
                this.happyAnimation.c(0.01f);
            }else{
                this.happyAnimation.c(0.3f);
            }
        }else if (this.state == SAD){
            if (this.SPEED == SLOW){
                this.sadAnimation.c(0.09f);
            }else if (this.SPEED == NORMAL){
                this.sadAnimation.c(0.04f);
            }else if (this.SPEED == FAST){
                this.sadAnimation.c(0.01f);
            }else{
                this.sadAnimation.c(0.04f);
            }
        }else if (this.state == FINSIHED){            if (this.SPEED == SLOW){
                this.readAnimation.c(0.09f);
            }else if (this.SPEED == NORMAL){
                this.readAnimation.c(0.04f);
            }else if (this.SPEED == FAST){
                this.readAnimation.c(0.01f);
            }else{
                this.readAnimation.c(0.04f);
            }
        }else if (this.state == SINGLE){
            if (this.SPEED == SLOW){
                this.singleAnimation.c(0.09f);
            }else if (this.SPEED == NORMAL){
                this.singleAnimation.c(0.04f);
            }else if (this.SPEED == FAST){
                this.singleAnimation.c(0.01f);
            }else{
                this.singleAnimation.c(0.04f);
            }
            // Cancelling the earlier task first stops a stale timer from ending a newer SINGLE
            // period early.
            if (this.singleTimerTask != null){
                this.singleTimerTask.cancel();
            }
            this.singleTimerTask = new u0_2.a_2() {
                @Override
                public void run() {
                    // The state check makes the timer do nothing if another setState call moved
                    // the cat out of SINGLE before it fired; the 1.5 passed on is ignored, because
                    // only SINGLE reads timeOut.
                    if (CatEnglishQuiz.this.state == SINGLE){
                        setState(CatEnglishQuiz.IDLE,CatEnglishQuiz.NORMAL,1.5f);
                    }
                }
            };
            // timeOut is the delay handed to u0_2.c for ending SINGLE.
            u0_2.c(this.singleTimerTask, timeOut);
        }
    }

    public void update() {

        // Adds b_2.s.z on each call, so update must run once per tick for the stateTime-based
        // states to advance.
        this.stateTime += b_2.s.z;

        if (this.state == IDLE) {
            this.currentFrame = this.idleAnimation.b(this.stateTime,true);
            this.frameDrawable.g(this.currentFrame);
        }else if (this.state == FINSIHED) {
            this.currentFrame = this.readAnimation.b(this.stateTime,true);
            this.frameDrawable.g(this.currentFrame);
        }else if (this.state == HAPPY) {
            this.currentFrame = this.happyAnimation.b(this.stateTime,true);
            this.frameDrawable.g(this.currentFrame);
        }else if( this.state == SAD) {
            this.currentFrame = this.sadAnimation.b(this.stateTime,true);
            this.frameDrawable.g(this.currentFrame);
        }else if (this.state == SINGLE) {
            // SINGLE ignores stateTime and keeps showing the frame chosen by setSingleFrame until
            // the state changes.
            this.currentFrame = this.singleFrames[this.currentSingleFrame];
            this.frameDrawable.g(this.currentFrame);
        }else {
            // Unknown states leave the current drawable as it is.
            return;
        }

        // Reached only for the five known states, after the new frame was written into
        // frameDrawable.
        this.setDrawable(this.frameDrawable);
    }
}
