/*
 * Animates a character whose image follows a state code. Idle, happy and sad take each frame from
 * their a_2 object at the running stateTime, while read and single show a frame picked by index
 * from 24-frame arrays cut from five sheets. The owner calls setState to switch state and speed,
 * changeMouth to pick a read frame from text, setSingleFrame to pick a single frame, and update
 * once per frame to hand the chosen frame to the one shared n_2 through g. changeMouth and update
 * share startTime and resetMouth, so half a second after a mouth change, update moves the read
 * frame to index 23. Entering single schedules a task that returns to idle after the given delay
 * if the state is still single.
 */
package com.obbetia.learntoread.es.android.states.english.entities;

import b5.b_2;

import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.utils.u0_2;

import java.util.Random;

import l2.n_2;

import t1.a_2;
import t1.d0_2;

public class PlayerEnglishQuiz extends g_2 {

    /**
     * Speed code last passed to setState. update skips the mouth release only when it equals 3, so
     * SLOW, NORMAL and FAST all allow the release.
     */
    @SuppressWarnings("unused")
    private int SPEED = 1;

    /**
     * State codes for setState and getState. For any other value, update matches no branch and
     * leaves the drawable unchanged.
     */
    public static final int IDLE = 0;
    public static final int HAPPY = 1;
    public static final int SAD = 2;
    public static final int READ = 3;
    public static final int SINGLE = 4;

    /**
     * Speed codes for setState. Each state maps them to the value it passes to c, and FAST always
     * gives the smallest value, 0.01.
     */
    public static final int SLOW = 0;
    public static final int NORMAL = 1;
    public static final int FAST = 2;

    @SuppressWarnings("unused")
    public static final int IDLE_SMILE = 0;
    @SuppressWarnings("unused")
    public static final int IDLE_SLEEPY = 1;
    @SuppressWarnings("unused")
    public static final int IDLE_WINK = 2;
    @SuppressWarnings("unused")
    public static final int IDLE_SHRUG = 3;

    @SuppressWarnings("unused")
    public static final int IDLE_ARMONCHEST = 3;

    public static final int SINGLE_ZERO = 0;
    public static final int SINGLE_ONE = 1;

    /**
     * Index into readFrames, shown while in READ. changeMouth sets it, and update moves it to 23
     * after half a second.
     */
    private int currentSpeaking2Mouth = 0;
    /**
     * Index into singleFrames, shown while in SINGLE. It is set through setSingleFrame.
     */
    private int currentSingleFrame = 0;

    /**
     * The revert-to-idle task from the last SINGLE call, kept so that the next SINGLE call can
     * cancel it first.
     */
    private u0_2.a_2 singleTimerTask;

    /**
     * Every sheet is cut into 6 columns by 4 rows, so each frame array has 24 entries. The index
     * guards and the 23 used in update rely on this.
     */
    private final static int FRAME_COLS = 6;
    private final static int FRAME_ROWS = 4;

    private a_2<d0_2> idleAnimation;
    private a_2<d0_2> happyAnimation;
    private a_2<d0_2> sadAnimation;
    private a_2<d0_2> readAnimation;
    private a_2<d0_2> singleAnimation;


    private n_2 textureDrawable;
    private d0_2  currentFrame ;
    private d0_2 playerTexRegionIdle;
    private d0_2 playerTexRegionHappy;
    private d0_2 playerTexRegionSad;
    private d0_2 playerTexRegionRead;
    private d0_2 playerTexRegionSingle;

    private d0_2[] idleFrames;
    private d0_2[] happyFrames;
    private d0_2[] sadFrames;
    private d0_2[] singleFrames;
    private d0_2[] readFrames;

    private float stateTime; // A variable for tracking elapsed time for animation

    private int state = 0;

    /**
     * System.nanoTime value of the last changeMouth call. update measures the half-second mouth
     * hold from it.
     */
    private long startTime = 0;
    private Random random;

    /**
     * Set by changeMouth and cleared by update once the hold elapses, so the release to frame 23
     * happens once per change.
     */
    private boolean resetMouth = false;
    private String newFonem="";

    /**
     * tex needs at least five entries, read in the order idle, happy, sad, read, single. The first
     * one also goes to super.
     */
    public PlayerEnglishQuiz(d0_2[] tex) {
        super(tex[0]);
        startTime = System.nanoTime();
        random = new Random();
        playerTexRegionIdle = tex[0];
        playerTexRegionHappy = tex[1];
        playerTexRegionSad = tex[2];
        playerTexRegionRead = tex[3];
        playerTexRegionSingle = tex[4];


        // g gets f divided by 6 and g divided by 4; for example, f 1500 and g 1000 give 250 and
        // 250. The nested result is copied row by row, so a frame's index is row * 6 + column: row
        // 1, column 2 is index 8.
        d0_2[][] tmp = playerTexRegionIdle.g(playerTexRegionIdle.f / FRAME_COLS,
                playerTexRegionIdle.g / FRAME_ROWS);
        idleFrames = new d0_2[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                idleFrames[index++] = tmp[i][j];
            }
        }
        // 0.05 matches the value setState passes to c for idle at NORMAL.
        idleAnimation = new a_2<d0_2>(0.05f, idleFrames);

        tmp = playerTexRegionHappy.g(playerTexRegionHappy.f / FRAME_COLS,
                playerTexRegionHappy.g / FRAME_ROWS);
        happyFrames = new d0_2[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                happyFrames[index++] = tmp[i][j];
            }
        }
        happyAnimation = new a_2<d0_2>(0.03f, happyFrames);

        tmp = playerTexRegionSad.g(playerTexRegionSad.f / FRAME_COLS,
                playerTexRegionSad.g / FRAME_ROWS);
        sadFrames = new d0_2[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                sadFrames[index++] = tmp[i][j];
            }
        }
        sadAnimation = new a_2<d0_2>(0.04f, sadFrames);

        tmp = playerTexRegionSingle.g(playerTexRegionSingle.f / FRAME_COLS,
                playerTexRegionSingle.g / FRAME_ROWS);
        singleFrames = new d0_2[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                singleFrames[index++] = tmp[i][j];
            }
        }
        // Single starts at 0.5, while setState passes 0.04 for NORMAL. It is the only animation
        // given LOOP_RANDOM.
        singleAnimation = new a_2<d0_2>(0.5f, singleFrames);
        singleAnimation.e = a_2.a_3.LOOP_RANDOM;

        tmp = playerTexRegionRead.g(playerTexRegionRead.f / FRAME_COLS,
                playerTexRegionRead.g / FRAME_ROWS);
        readFrames = new d0_2[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                readFrames[index++] = tmp[i][j];
            }
        }
        readAnimation = new a_2<d0_2>(0.04f, readFrames);

        stateTime = 0f;
        setSize(250, 250);
        // The first drawable wraps the idle frame for time zero. update later swaps frames inside
        // this same n_2 through g instead of building a new one.
        textureDrawable = new n_2(idleAnimation.b(stateTime,
                true));
        setDrawable(textureDrawable);
    }


    /**
     * Maps a letter to an offset added to index: m gives 1; o forms give 2; u forms give 3; b, c,
     * d, e forms, g, i, j, p, t, v, w, x, y, z and s give 4; a forms, k and h give 5; l, f and n
     * give 6. Any other char returns 0 and ignores index, so ('a', 9) gives 14 but ('r', 9) gives
     * 0.
     */
    private int checkFonem(char ofs,int index) {

        int ret;

        switch (ofs) {

            case 'm':
                ret=index+1;
                break;

            case 'o':
            case 'ô':
            case 'ö':
                ret=index+2;
                break;

            case 'u':
            case 'û':
            case 'ü':
                ret=index+3;
                break;

            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'ë':
            case 'ê':
            case 'g':
            case 'j':
            case 'p':
            case 't':
            case 'v':
            case 'w':
            case 'y':
            case 'i':
            case 'z':
                ret=index+4;
                break;

            case 'a':
            case 'â':
            case 'ä':
            case 'k':
            case 'h':
                ret=index+5;
                break;

            case 'l':
            case 'f':
            case 'n':
                ret=index+6;
                break;

            case 'x':
            case 's':
                ret=index+4;
                break;

            default:
                ret=0;
                break;
        }

        return ret;

    }

    /**
     * ok selects the bank of mouth frames. Starting from 0, matched letters give frames 1 to 6;
     * starting from 9, they give frames 10 to 15. Unmatched letters give 0 either way. The call
     * also arms the half-second release that update checks.
     */
    public void changeMouth(String s, boolean ok) {
        int start = ok ? 9 : 0;
        resetMouth = true;
        startTime = System.nanoTime();

        newFonem = s;

        // A single-character string skips the h substitution and is used as it is.
        if(s.length()>1){

            // When the helper yields 'h' for 1, every lower-case h in s is replaced by the vowel
            // it yields for 2, or by e for any other value. For example, if it yields 'a', "cha"
            // becomes "caa". replaceAll works on s, not on the lower-cased copy, so an upper-case
            // H is left alone.
            if(  b6.a_2.a(s,1,s.toLowerCase()) == 'h') {

                System.out.println("new fonem: " + s);

                if(b6.a_2.a(s,2,s.toLowerCase())=='u'){


                    newFonem = s.replaceAll("h","u");

                }else
                if(b6.a_2.a(s,2,s.toLowerCase())=='a'){


                    newFonem = s.replaceAll("h","a");

                }

                else if(b6.a_2.a(s,2,s.toLowerCase())=='e'){


                    newFonem = s.replaceAll("h","e");

                }
                else if(b6.a_2.a(s,2,s.toLowerCase())=='i'){


                    newFonem = s.replaceAll("h","i");

                }
                else if(b6.a_2.a(s,2,s.toLowerCase())=='o'){


                    newFonem = s.replaceAll("h","o");

                }


                else{

                    newFonem = s.replaceAll("h","e");
                }

            }



        }


        // Reads newFonem, so when the substitution ran, the substituted text decides the frame.
        currentSpeaking2Mouth = checkFonem(b6.a_2.a(newFonem,1,newFonem.toLowerCase()),start);

        // Keeps the index inside readFrames, falling back to frame 0.
        if (currentSpeaking2Mouth >= readFrames.length) {
            currentSpeaking2Mouth = 0;
        }


    }

    @SuppressWarnings("")
    public int getState(){
        return state;
    }

    /**
     * Indexes of 24 or more fall back to 0. The frame only shows while state is SINGLE, and both
     * println calls write to standard output on every call.
     */
    public void setSingleFrame(int index){
        currentSingleFrame = index;
        System.out.println("es.length: "+singleFrames.length);

        if (currentSingleFrame >= singleFrames.length) {
            currentSingleFrame = 0;
        }

        System.out.println("es.currentSingleFrame: "+currentSingleFrame);

    }

    /**
     * Resets stateTime to 0 and passes the speed's value to the new state's a_2 through c. Values
     * other than the three speed codes take the else branch: 0.05 for idle, 0.3 for happy, 0.04
     * for the rest. delaySingle is read only on the SINGLE path.
     */
    public void setState(int i, int speed,float delaySingle) {
        state=i;
        stateTime = 0f;
        SPEED = speed;
        if (state == IDLE) {
            if(SPEED==SLOW)
                idleAnimation.c(0.1f);
            else if(SPEED==NORMAL)
                idleAnimation.c(0.05f);
            else if(SPEED==FAST)
                idleAnimation.c(0.01f);
            else
                idleAnimation.c(0.05f);

        } else  if(state==HAPPY){
            if(SPEED==SLOW)
                happyAnimation.c(0.05f);
            else if(SPEED==NORMAL)
                happyAnimation.c(0.03f);
            else if(SPEED==FAST)
                happyAnimation.c(0.01f);
            else
                happyAnimation.c(0.3f);
        }  else  if(state==SAD){
            if(SPEED==SLOW)
                sadAnimation.c(0.09f);
            else if(SPEED==NORMAL)
                sadAnimation.c(0.04f);
            else if(SPEED==FAST)
                sadAnimation.c(0.01f);
            else
                sadAnimation.c(0.04f);
        }
        else  if(state==READ){
            if(SPEED==SLOW)
                readAnimation.c(0.09f);
            else if(SPEED==NORMAL)
                readAnimation.c(0.04f);
            else if(SPEED==FAST)
                readAnimation.c(0.01f);
            else
                readAnimation.c(0.04f);
        }
        else  if(state==SINGLE){

            if(SPEED==SLOW)
                singleAnimation.c(0.09f);
            else if(SPEED==NORMAL) {
                singleAnimation.c(0.04f);
            }
            else if(SPEED==FAST)
                singleAnimation.c(0.01f);
            else
                singleAnimation.c(0.04f);


            // Cancelling the older task leaves at most one pending revert, so a repeated SINGLE
            // restarts the delay instead of being cut short by the earlier one.
            if(singleTimerTask != null) {
                singleTimerTask.cancel();
            }

            singleTimerTask = new u0_2.a_2() {
                @Override
                public void run() {

                    // The check skips the revert if another state was set after SINGLE. The nested
                    // call takes the IDLE path, so it schedules nothing and its 1.5f goes unread.
                    if(state == SINGLE) {
                        // after shown reset to idle
                        setState(IDLE,NORMAL,1.5f);
                    }
                }
            };

            u0_2.c(singleTimerTask,delaySingle);  // wait seconds not nano
        }
    }


    /**
     * Call once per frame. In READ, stateTime is frozen and the frame comes from
     * currentSpeaking2Mouth instead.
     */
    public void update() {
        // Advance the state time by the frame delta
        if(state != READ) {
            stateTime += b_2.s.z;
        }
        else  if(state == READ) {

            if(resetMouth){

                if(SPEED!=3) {

                    long current = startTime;

                    // 500,000,000 ns is half a second. A mouth chosen by changeMouth stays that
                    // long, then moves to index 23, the last of singleFrames' 24 entries, which
                    // also fits readFrames.
                    if (System.nanoTime() - current >   500000000) {
                        currentSpeaking2Mouth = singleFrames.length - 1;
                        startTime = System.nanoTime();
                        resetMouth = false;
                    }

                }
            }
        }

        // Use the current animation frame to draw the image
        if (state == IDLE) {
            // IDLE, HAPPY and SAD ask their a_2 for the frame at stateTime, with true as the
            // second argument. READ and SINGLE index their arrays directly.
            currentFrame = idleAnimation.b(stateTime,
                    true);
            textureDrawable.g(currentFrame);
            setDrawable(textureDrawable);
        } else if (state == IDLE) {
            currentFrame = idleAnimation.b(stateTime,
                    true);
            textureDrawable.g(currentFrame);
            setDrawable(textureDrawable);

        } else if (state == HAPPY) {
            currentFrame = happyAnimation.b(stateTime,
                    true);
            textureDrawable.g(currentFrame);
            setDrawable(textureDrawable);
        } else if (state == SAD) {
            currentFrame = sadAnimation.b(stateTime,
                    true);
            textureDrawable.g(currentFrame);
            setDrawable(textureDrawable);
        } else if (state == READ) {
            currentFrame = readFrames[currentSpeaking2Mouth];
            textureDrawable.g(currentFrame);
            setDrawable(textureDrawable);
        } else if (state == SINGLE) {
            currentFrame = singleFrames[currentSingleFrame];
            textureDrawable.g(currentFrame);
            setDrawable(textureDrawable);
        }
    }
}
