/*
 * Animated character actor for a quiz screen. The constructor cuts five sprite sheets into 6-by-4
 * frame grids. setState chooses which grid plays and its frame duration, and update copies the
 * chosen frame into one reused drawable. IDLE, HAPPY and SAD loop with elapsed time. SINGLE holds
 * one frame picked by setSingleFrame until a timer returns it to IDLE. READ shows a mouth frame
 * that changeMouth picks from a word's second letter. The methods share state, stateTime,
 * startTime, resetMouth and two frame indices, and update shows only what the others last stored.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import b5.Gdx;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import java.util.Random;

import l2.TextureRegionDrawable;

import t1.Animation;
import t1.TextureRegion;

import b6.StringUtils;

public class PlayerEnglishQuiz extends Image {
    /**
     * NORMAL, FAST and SLOW are values for setState's speed, while IDLE to SINGLE are values for
     * its state. The two groups reuse the same numbers, so SLOW equals IDLE and NORMAL equals
     * HAPPY.
     */
    public static final int NORMAL = 1;
    public static final int FAST = 2;
    public static final int SLOW = 0;
    public static final int IDLE = 0;
    public static final int HAPPY = 1;
    public static final int SAD = 2;
    public static final int READ = 3;
    public static final int SINGLE = 4;
    public static final int IDLE_SLEEPY = 1;
    public static final int IDLE_SMILE = 0;
    public static final int IDLE_WINK = 2;
    public static final int IDLE_SHRUG = 3;
    public static final int IDLE_ARMONCHEST = 3;
    public static final int SINGLE_ZERO = 0;
    public static final int SINGLE_ONE = 1;
    private static final int FRAME_COLS = 6, FRAME_ROWS = 4; //change according to sprite sheet
    private TextureRegion playerTexRegionIdle, playerTexRegionHappy, playerTexRegionSad, playerTexRegionRead, playerTexRegionSingle;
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
    private TextureRegion currentFrame;
    private TextureRegionDrawable trd;
    private int SPEED = 1;
    private int currentSpeaking2Mouth = 0;
    /**
     * Index into singleFrames shown while in SINGLE; only setSingleFrame writes it.
     */
    private int currentSingleFrame = 0;
    private int state = 0;
    /**
     * Nanosecond stamp of the last changeMouth call, or of construction; update times the
     * half-second mouth hold from it.
     */
    private long startTime = 0;
    /**
     * Set by changeMouth and cleared by update once the mouth has moved to its rest frame.
     */
    private boolean resetMouth = false;
    private String newFonem = "";
    private Random r;
    private Timer.Task singleTimerTask;

    /**
     * Needs at least five regions, ordered idle, happy, sad, read, single; element 0 is also the
     * first picture. Frame size is the sheet size divided by 6 and 4 with integer division, so a
     * 1500 by 1000 sheet gives 250 by 250 frames and leftover pixels are dropped.
     */
    public PlayerEnglishQuiz(TextureRegion[] playerTexRegionList) {
        super(playerTexRegionList[0]);
        startTime = System.nanoTime();
        r = new Random();
        playerTexRegionIdle = playerTexRegionList[0];
        playerTexRegionHappy = playerTexRegionList[1];
        playerTexRegionSad = playerTexRegionList[2];
        playerTexRegionRead = playerTexRegionList[3];
        playerTexRegionSingle = playerTexRegionList[4];
        TextureRegion[][] tmp = playerTexRegionIdle.split(playerTexRegionIdle.getRegionWidth() / FRAME_COLS, playerTexRegionIdle.getRegionHeight() / FRAME_ROWS); //This splits the image according to frame size

        idleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        // Copies the grid row by row, so index = row * 6 + column; row 1, column 1 lands at index
        // 7.
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                idleFrames[index++] = tmp[i][j];
            }
        }
        // At 0.05 s per frame the 24-frame idle loop lasts 1.2 s; setState replaces this duration.
        idleAnimation = new Animation<>(0.05f, idleFrames);

        tmp = playerTexRegionHappy.split(playerTexRegionHappy.getRegionWidth() / FRAME_COLS, playerTexRegionHappy.getRegionHeight() / FRAME_ROWS); //This splits the image according to frame size
        happyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                happyFrames[index++] = tmp[i][j];
            }
        }
        happyAnimation = new Animation<>(0.03f, happyFrames);

        tmp = playerTexRegionSad.split(playerTexRegionSad.getRegionWidth() / FRAME_COLS, playerTexRegionSad.getRegionHeight() / FRAME_ROWS); //This splits the image according to frame size
        sadFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                sadFrames[index++] = tmp[i][j];
            }
        }
        sadAnimation = new Animation<>(0.04f, sadFrames);

        tmp = playerTexRegionSingle.split(playerTexRegionSingle.getRegionWidth() / FRAME_COLS, playerTexRegionSingle.getRegionHeight() / FRAME_ROWS); //This splits the image according to frame size
        singleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                singleFrames[index++] = tmp[i][j];
            }
        }
        singleAnimation = new Animation<>(0.5f, singleFrames);
        singleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

        tmp = playerTexRegionRead.split(playerTexRegionRead.getRegionWidth() / FRAME_COLS, playerTexRegionRead.getRegionHeight() / FRAME_ROWS); //This splits the image according to frame size
        readFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                readFrames[index++] = tmp[i][j];
            }
        }
        readAnimation = new Animation<>(0.04f, readFrames);


        stateTime = 0f;
        setSize(250, 250);
        // This one drawable is reused: update swaps its region instead of allocating a new
        // drawable for each frame.
        trd = new TextureRegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
        setDrawable(trd);
    }

    /**
     * Maps one character to a mouth-frame index. The letter groups give 1 to 6, plus the offset (0
     * or 9 from changeMouth), so results lie in 1 to 15. Any other character, uppercase included,
     * gives 0 without the offset. Example: 'a' with plus 9 gives 14.
     */
    private int checkFonem(char c, int plus) {
        if (c == 'm') {
            return 1 + plus;
        } else if (c == 'o' || c == 'ô' || c == 'ö') {
            return 2 + plus;
        } else if (c == 'u' || c == 'û' || c == 'ü') {
            return 3 + plus;
        } else if (c == 'b' || c == 'c' || c == 'd' || c == 'e' || c == 'ë' || c == 'ê' || c == 'g' || c == 'j' || c == 'p' || c == 't' || c == 'v' || c == 'w' || c == 'y' || c == 'i' || c == 'z') {
            return 4 + plus;
        } else if (c == 'a' || c == 'â' || c == 'ä' || c == 'k' || c == 'h') {
            return 5 + plus;
        } else if (c == 'l' || c == 'f' || c == 'n') {
            return 6 + plus;
        } else if (c == 'x' || c == 's') {
            return 4 + plus;
        } else {
            return 0;
        }
    }


    /**
     * Chooses the READ mouth frame from the word's character at index 1 and restarts the
     * half-second hold that update times. A second letter 'h' counts as silent: every lowercase
     * 'h' in the original fonem becomes the vowel at index 2 (u, a, e, i or o, otherwise e).
     * Example: "shut" becomes "suut", index 1 is then 'u', giving frame 3, or 12 with
     * showOptionText.
     */
    public void changeMouth(String fonem, boolean showOptionText) {
        resetMouth = true;
        startTime = System.nanoTime();
        this.newFonem = fonem;
        if (newFonem.length() > 1) {
            if (StringUtils.charAt(newFonem, 1, newFonem.toLowerCase()) == 'h') { //found silent h
                System.out.println("new fonem: " + newFonem);
                if (StringUtils.charAt(newFonem, 2, newFonem.toLowerCase()) == 'u') { //fonem : hus, hut, hult
                    newFonem = fonem.replaceAll("h", "u");
                } else if (StringUtils.charAt(newFonem, 2, newFonem.toLowerCase()) == 'a') { //fonem : halv, hal, hast
                    newFonem = fonem.replaceAll("h", "a");
                } else if (StringUtils.charAt(newFonem, 2, newFonem.toLowerCase()) == 'e') { //fonem : hel, hem, heder
                    newFonem = fonem.replaceAll("h", "e");
                } else if (StringUtils.charAt(newFonem, 2, newFonem.toLowerCase()) == 'i') { //fonem : hin, hit
                    newFonem = fonem.replaceAll("h", "i");
                } else if (StringUtils.charAt(newFonem, 2, newFonem.toLowerCase()) == 'o') {
                    newFonem = fonem.replaceAll("h", "o");
                } else {
                    newFonem = fonem.replaceAll("h", "e");
                }
            }
        }
        // showOptionText moves a known letter's result by 9, into indices 10 to 15.
        int plus = 0;
        if (showOptionText) {
            plus = 9;
        }

        currentSpeaking2Mouth = checkFonem(StringUtils.charAt(newFonem, 1, newFonem.toLowerCase()), plus);

        // Any index of 24 or more falls back to frame 0.
        if (currentSpeaking2Mouth >= readFrames.length) {
            currentSpeaking2Mouth = 0;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Chooses the fixed frame that SINGLE shows; 24 or more resets to 0, so 30 shows frame 0, not
     * frame 6.
     */
    public void setSingleFrame(int frame) {
        currentSingleFrame = frame;
        System.out.println("es.length: " + singleFrames.length);
        if (currentSingleFrame >= singleFrames.length) {
            currentSingleFrame = 0;
        }
        System.out.println("es.currentSingleFrame: " + currentSingleFrame);
    }

    /**
     * Switches state, restarts its clock at zero and sets that animation's frame duration from
     * speed. For example, IDLE with FAST gives 0.01 s per frame, a 0.24 s loop. The timer
     * argument, in seconds, is used only for SINGLE, where it delays the automatic return to IDLE.
     */
    public void setState(int state, int speed, float timer) {
        this.state = state;
        stateTime = 0f;
        this.SPEED = speed;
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
            if (speed == SLOW) {
                // For HAPPY, SAD, READ and SINGLE, FAST gives the shortest frame duration and SLOW
                // a longer one, as for IDLE.
                happyAnimation.setFrameDuration(0.05f);
            } else if (speed == NORMAL) {
                happyAnimation.setFrameDuration(0.03f);
            } else if (speed == FAST) {
                happyAnimation.setFrameDuration(0.01f);
            } else {
                // An unknown speed slows HAPPY to 0.3 s per frame, a 7.2 s loop, while the other
                // states fall back to their NORMAL duration.
                happyAnimation.setFrameDuration(0.3f);
            }
        } else if (state == SAD) {
            if (speed == SLOW) {
                sadAnimation.setFrameDuration(0.09f);
            } else if (speed == NORMAL) {
                sadAnimation.setFrameDuration(0.04f);
            } else if (speed == FAST) {
                sadAnimation.setFrameDuration(0.01f);
            } else {
                sadAnimation.setFrameDuration(0.04f);
            }
        } else if (state == READ) {
            if (speed == SLOW) {
                readAnimation.setFrameDuration(0.09f);
            } else if (speed == NORMAL) {
                readAnimation.setFrameDuration(0.04f);
            } else if (speed == FAST) {
                readAnimation.setFrameDuration(0.01f);
            } else {
                readAnimation.setFrameDuration(0.04f);
            }

        } else if (state == SINGLE) {
            if (speed == SLOW) {
                singleAnimation.setFrameDuration(0.09f);
            } else if (speed == NORMAL) {
                singleAnimation.setFrameDuration(0.04f);
            } else if (speed == FAST) {
                singleAnimation.setFrameDuration(0.01f);
            } else {
                singleAnimation.setFrameDuration(0.04f);
            }
            // Cancelling first means only the latest SINGLE request ends the pose; an earlier,
            // shorter timer cannot cut a later pose short.
            if (singleTimerTask != null) {
                singleTimerTask.cancel();
            }
            singleTimerTask = new Timer.Task() {
                @Override
                public void run() {
                    // Returns to IDLE only if still in SINGLE, so a state chosen meanwhile is not
                    // overridden; IDLE ignores the 1.5 passed on.
                    if (PlayerEnglishQuiz.this.state == SINGLE) {
                        setState(IDLE, NORMAL, 1.5f);
                    }
                }
            };
            Timer.schedule(singleTimerTask, timer);

        }
    }


    /**
     * Advances time and copies the current frame into the shared drawable. Animated states add
     * Gdx.s.z to stateTime on each call. READ leaves stateTime alone and checks the wall-clock
     * hold started by changeMouth instead.
     */
    public void update() {
        if (state != READ) {
            stateTime += Gdx.s.z;
        } else {
            if (state == READ) {
                if (resetMouth) {
                    // With SPEED 3 the spoken frame stays until the next changeMouth.
                    if (SPEED != 3) {
                        // 500,000,000 ns is 0.5 s. After that the mouth drops to the last frame,
                        // index 23, and the stamp restarts.
                        if (System.nanoTime() - startTime > 500000000) {
                            currentSpeaking2Mouth = singleFrames.length - 1;
                            startTime = System.nanoTime();
                            resetMouth = false;
                        }
                    }
                }
            }
        }

        // Looping getKeyFrame wraps over 24 frames: at 0.05 s per frame, about 1.5 s in is frame
        // 30, shown as frame 6. A state outside 0 to 4 leaves the drawable unchanged.
        if (state == IDLE || state == IDLE) {
            currentFrame = idleAnimation.getKeyFrame(stateTime, true);
            trd.setRegion(currentFrame);
            setDrawable(trd);
        } else if (state == HAPPY) {
            currentFrame = happyAnimation.getKeyFrame(stateTime, true);
            trd.setRegion(currentFrame);
            setDrawable(trd);
        } else if (state == SAD) {
            currentFrame = sadAnimation.getKeyFrame(stateTime, true);
            trd.setRegion(currentFrame);
            setDrawable(trd);
        } else if (state == READ) {
            currentFrame = readFrames[currentSpeaking2Mouth];
            trd.setRegion(currentFrame);
            setDrawable(trd);
        } else if (state == SINGLE) {
            currentFrame = singleFrames[currentSingleFrame];
            trd.setRegion(currentFrame);
            setDrawable(trd);
        }
    }
}
