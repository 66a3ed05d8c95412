/*
 * Animates a 250 by 250 scene2d Image as a quiz character, driven by a state and a speed. The
 * constructor cuts each of five sprite sheets into a 6 by 4 grid of 24 frames. setState picks the
 * sheet, restarts the clock and sets the frame duration, while changeMouth and setSingleFrame
 * choose a fixed frame for the READ and SINGLE states. The caller must call update once per frame:
 * it advances the clock for the timed states and copies the chosen frame into one shared drawable.
 * A SINGLE state returns itself to IDLE through a Timer task once the given duration has passed.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import java.util.Random;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import unnamed.RolloutParameterAdapter;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.Gdx;

public class PlayerEnglishQuiz extends Image {

	/**
	 * Values for state, set by setState and tested in update. Any other value advances the clock
	 * but leaves the last drawn frame in place.
	 */
	public static final int IDLE = 0;
	public static final int HAPPY = 1;
	public static final int SAD = 2;
	public static final int READ = 3;
	public static final int SINGLE = 4;

	public static final int IDLE_SMILE = 0;
	public static final int IDLE_SLEEPY = 1;
	public static final int IDLE_WINK = 2;
	public static final int IDLE_ARMONCHEST = 3;

	public static final int SINGLE_ZERO = 0;
	public static final int SINGLE_ONE = 1;
	
	public static final int IDLE_SHRUG = 3;

	/**
	 * Speed values for setState. Any other value takes each state's fallback frame duration.
	 */
	public static final int SLOW= 0;
	public static final int NORMAL = 1;
	public static final int FAST = 2;

	/**
	 * Last speed passed to setState. update skips the timed mouth reset only when this is 3.
	 */
	private int SPEED = NORMAL;

    /**
     * Index into readFrames shown while in READ. It is set by changeMouth and by the half-second
     * reset in update.
     */
    private int currentSpeaking2Mouth = 0;
    /**
     * Index into singleFrames shown while in SINGLE, set through setSingleFrame.
     */
    private int currentSingleFrame = 0;

    private int state;

	private float stateTime;

    private Random random;

	/**
	 * System.nanoTime of the last mouth change, which update reads to time the reset. resetMouth
	 * marks that a reset is still pending.
	 */
	private long startTime = 0;
	private boolean resetMouth = false;
	private String newFonem = "";

    private TextureRegion currentFrame;

    private Timer.Task singleTimerTask;

    private TextureRegion playerTexRegionIdle;
    private TextureRegion playerTexRegionHappy;
    private TextureRegion playerTexRegionSad;
	private TextureRegion playerTexRegionRead;
	private TextureRegion playerTexRegionSingle;

	/**
	 * Every sheet is cut into this grid, so each animation has 24 frames taken row by row.
	 */
	private static final int FRAME_COLS = 6;
	private static final int FRAME_ROWS = 4;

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

	private TextureRegionDrawable tintedDrawable;

	/**
	 * playerTex must hold at least five regions, in the order idle, happy, sad, read, single. A
	 * shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public PlayerEnglishQuiz(TextureRegion[] playerTex) {
		super(playerTex[0]);

		startTime = System.nanoTime();

		random = new Random();

		state = IDLE;

		playerTexRegionIdle = playerTex[0];
		playerTexRegionHappy = playerTex[1];
		playerTexRegionSad = playerTex[2];
		playerTexRegionRead = playerTex[3];
		playerTexRegionSingle = playerTex[4];

		// split uses integer division, so leftover pixels are dropped: a sheet 605 wide gives
		// cells 100 wide and loses the last 5 columns.
		TextureRegion [][] idle2D = playerTexRegionIdle.split(
				playerTexRegionIdle.getRegionWidth() / FRAME_COLS,
				playerTexRegionIdle.getRegionHeight() / FRAME_ROWS
        );

		// Row-major flattening puts cell [i][j] at index i*6+j, so row 1, column 2 becomes frame
		// 8. The loop bounds 4 and 6 must stay equal to FRAME_ROWS and FRAME_COLS.
		idleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int indexIdle = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				idleFrames[indexIdle++] = idle2D[i][j];
			}
		}

		// These starting durations match the NORMAL values in setState: 0.05 s for idle, 0.03 s
		// for happy, and 0.04 s for sad and read.
		idleAnimation = new Animation<TextureRegion>(0.05f, idleFrames);

		TextureRegion [][] happy2D = playerTexRegionHappy.split(
                playerTexRegionHappy.getRegionWidth() / FRAME_COLS,
                playerTexRegionHappy.getRegionHeight() / FRAME_ROWS
        );

		happyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index2 = 0;

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				happyFrames[index2++] = happy2D[i][j];
			}
		}

		happyAnimation = new Animation<TextureRegion>(0.03f, happyFrames);

		TextureRegion [][] sad2D = playerTexRegionSad.split(
                playerTexRegionSad.getRegionWidth() / FRAME_COLS,
                playerTexRegionSad.getRegionHeight() / FRAME_ROWS
		);

		sadFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index3 = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				sadFrames[index3++] = sad2D[i][j];
			}
		}

		sadAnimation = new Animation<TextureRegion>(0.04f, sadFrames);

		TextureRegion [][] single2D = playerTexRegionSingle.split(
                playerTexRegionSingle.getRegionWidth() / FRAME_COLS,
                playerTexRegionSingle.getRegionHeight() / FRAME_ROWS
		);

		singleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int indexSingle = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				singleFrames[indexSingle++] = single2D[i][j];
			}
		}

        singleAnimation = new Animation<TextureRegion>(0.5f, singleFrames);
        // LOOP_RANDOM only affects frames taken from singleAnimation. update draws singleFrames by
        // index instead.
        singleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

		TextureRegion [][] read2D = playerTexRegionRead.split(
                playerTexRegionRead.getRegionWidth() / FRAME_COLS,
                playerTexRegionRead.getRegionHeight() / FRAME_ROWS
		);

		readFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int indexS = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				readFrames[indexS++] = read2D[i][j];
			}
		}

		readAnimation = new Animation<TextureRegion>(0.04f, readFrames);

		stateTime = 0f;
		setSize(250f, 250f);
		
		// The single drawable whose region update swaps on each frame. Because stateTime is 0, it
		// starts on idle frame 0.
		tintedDrawable = new TextureRegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
		setDrawable(tintedDrawable);
	}	

    /**
     * Maps a letter to a mouth frame by adding a base of 1 to 6, grouped by mouth shape, to the
     * offset. For example, 'a' with offset 9 gives 14, and 'x' and 's' share base 4 with 'i'.
     * Characters not listed return 0 whatever the offset.
     */
    private int checkFonem(char fonem, int offset) {
        if(fonem == 'm') {
            return offset + 1;
        } else if(fonem == 'o' || fonem == 'ô' || fonem == 'ö') {
            return offset + 2;
        } else if(fonem == 'u' || fonem == 'û' || fonem == 'ü') {
            return offset + 3;
        } else if(
            fonem == 'i' ||
            fonem == 'b' || fonem == 'c' || fonem == 'd' || fonem == 'e' || fonem == 'ë' || fonem == 'ê' || fonem == 'g' || fonem == 'j' ||
                fonem == 'p' || fonem == 't' || fonem == 'v' || fonem == 'w' || fonem == 'y' || fonem == 'z') {
            return offset + 4;
        } else if(fonem == 'a' || fonem == 'â' || fonem == 'ä' || fonem == 'k' || fonem == 'h') {
            return offset + 5;
        } else if(fonem == 'l' || fonem == 'f' || fonem == 'n') {
            return  offset + 6;
		} else if(fonem == 'x' || fonem == 's') {
			return offset + 4;
		}

        return 0;
    }

    /**
     * Chooses the READ mouth frame from the sound's ending character and restarts the half-second
     * timer that update uses to reset the mouth. mCanBeReadAsH shifts the frame by 9, so 'o' gives
     * frame 2, or 11 with the shift.
     */
    public void changeMouth(String newFonem, boolean mCanBeReadAsH) {

		resetMouth = true;
		startTime = System.nanoTime();
		this.newFonem = newFonem;

		// When charAtFromEnd yields 'h' at position 1, every lower-case 'h' in the string is
		// replaced by the vowel it yields at position 2 (u, a, e, i or o), or by 'e' for any other
		// character.
		if(this.newFonem.length() > 1) { // if it has more than one single letter
			if(RolloutParameterAdapter.charAtFromEnd(this.newFonem, 1, this.newFonem.toLowerCase()) == 'h') {
				System.out.println("new fonem: " + this.newFonem);
				if (RolloutParameterAdapter.charAtFromEnd(this.newFonem, 2, this.newFonem.toLowerCase()) == 'u') {
					this.newFonem = newFonem.replaceAll("h", "u");
				} else if (RolloutParameterAdapter.charAtFromEnd(this.newFonem, 2, this.newFonem.toLowerCase()) == 'a') {
					this.newFonem = newFonem.replaceAll("h", "a");
				} else if (RolloutParameterAdapter.charAtFromEnd(this.newFonem, 2, this.newFonem.toLowerCase()) == 'e') {
					this.newFonem = newFonem.replaceAll("h", "e");
				} else if (RolloutParameterAdapter.charAtFromEnd(this.newFonem, 2, this.newFonem.toLowerCase()) == 'i') {
					this.newFonem = newFonem.replaceAll("h", "i");
				} else if (RolloutParameterAdapter.charAtFromEnd(this.newFonem, 2, this.newFonem.toLowerCase()) == 'o') {
					this.newFonem = newFonem.replaceAll("h", "o");
				} else {
					// otherwise fall back to the "e" mouth shape
					this.newFonem = newFonem.replaceAll("h", "e");
				}
			}
		}

		currentSpeaking2Mouth = checkFonem(RolloutParameterAdapter.charAtFromEnd(this.newFonem, 1, this.newFonem.toLowerCase()),
                (mCanBeReadAsH) ? 9 : 0);

		// Indices at or past the 24 read frames fall back to frame 0. With an offset of 0 or 9 and
		// a base of at most 6, the result is at most 15.
		if(currentSpeaking2Mouth >= readFrames.length) {
			currentSpeaking2Mouth = 0;
		}
	}

	public int getState() {

		return state;
	}

	/**
	 * update uses n directly as an index into singleFrames. Values of 24 or more wrap to 0, but
	 * negative values are kept, so callers must not pass them.
	 */
	public void setSingleFrame(int n) {
		currentSingleFrame = n;
        System.out.println("es.length: " + singleFrames.length);
		if(currentSingleFrame >= singleFrames.length) {
			currentSingleFrame = 0;
		}

        System.out.println("es.currentSingleFrame: " + currentSingleFrame);
	}

	/**
	 * Restarts the animation clock. Only the animation for the new state gets a new frame
	 * duration. For HAPPY, SAD, READ and SINGLE, as for IDLE, FAST sets a shorter duration, so FAST
	 * plays faster.
	 */
	public void setState(int state, int speed, float duration) {
		// Clearing stateTime restarts the looping animations from their first frame.
		this.state = state;
		stateTime = 0f;

		// SPEED is stored for every state, so a speed of 3 turns off the READ mouth reset in
		// update.
		SPEED = speed;

		// The fallback for an unlisted speed differs by state: 0.05 s for IDLE, 0.3 s for HAPPY,
		// and 0.04 s for SAD, READ and SINGLE.
		if (state == PlayerEnglishQuiz.IDLE) {

			if(speed == SLOW) {
				idleAnimation.setFrameDuration(0.1f);

			} else if (speed == NORMAL) {
				idleAnimation.setFrameDuration(0.05f);

			} else if(speed == FAST) {
				idleAnimation.setFrameDuration(0.01f);

			} else {
				idleAnimation.setFrameDuration(0.05f);
			}

		} else if (state == PlayerEnglishQuiz.HAPPY) {

			if(speed == SLOW) {
				happyAnimation.setFrameDuration(0.05f);

			} else if (speed == NORMAL) {
				happyAnimation.setFrameDuration(0.03f);

			} else if(speed == FAST) {
				happyAnimation.setFrameDuration(0.01f);

			} else {
				happyAnimation.setFrameDuration(0.3f);
			}

		} else if (state == PlayerEnglishQuiz.SAD) {

			if(speed == SLOW) {
				sadAnimation.setFrameDuration(0.09f);
			} else if (speed == NORMAL) {
				sadAnimation.setFrameDuration(0.04f);
			} else if(speed == FAST) {
				sadAnimation.setFrameDuration(0.01f);
			} else {
				sadAnimation.setFrameDuration(0.04f);
			}

		} else if(state == PlayerEnglishQuiz.READ) {

			if(speed == SLOW) {
				readAnimation.setFrameDuration(0.09f);
			} else if (speed == NORMAL) {
				readAnimation.setFrameDuration(0.04f);
			} else if(speed == FAST) {
				readAnimation.setFrameDuration(0.01f);
			} else {
				readAnimation.setFrameDuration(0.04f);
			}

		} else if(state == PlayerEnglishQuiz.SINGLE) {

			if(speed == SLOW) {
                singleAnimation.setFrameDuration(0.09f);
			} else if (speed == NORMAL) {
                singleAnimation.setFrameDuration(0.04f);
			} else if(speed == FAST) {
                singleAnimation.setFrameDuration(0.01f);
			} else {
                singleAnimation.setFrameDuration(0.04f);
			}

			// Cancelling the earlier task means only the latest SINGLE call's duration decides
			// when the character returns to IDLE.
			if(singleTimerTask != null) {
				singleTimerTask.cancel();
			}

			// The task checks the state when it fires and does nothing if another state was set in
			// the meantime. The 1.5 it passes has no effect, because duration is only read for
			// SINGLE.
			singleTimerTask = new Timer.Task() {
				@Override
				public void run() {
					if(PlayerEnglishQuiz.this.state == PlayerEnglishQuiz.SINGLE) {
						setState(PlayerEnglishQuiz.IDLE, NORMAL, 1.5f);
					}
				}
			};

			// duration is a delay in seconds, as Timer.schedule takes it.
			Timer.schedule(singleTimerTask, duration);
		}
	}

	/**
	 * Call this once per rendered frame. It adds Gdx.graphics.getDeltaTime to the clock, so
	 * calling it twice per frame doubles the animation speed.
	 */
	public void update() {

        // In READ the clock stays frozen and the frame comes from currentSpeaking2Mouth.
        if(state == PlayerEnglishQuiz.READ) {
            // reset the mouth frame half a second after the last change
            if (state == PlayerEnglishQuiz.READ && resetMouth == true && SPEED != 3) {
                long startTime = this.startTime;
                long now = System.nanoTime();
                if ((now - startTime) > 500000000) {
                    // singleFrames.length - 1 is 23, which is used as an index into readFrames
                    // because both arrays hold 24 frames. Clearing resetMouth makes this run only
                    // once per mouth change.
                    currentSpeaking2Mouth = singleFrames.length - 1;
                    this.startTime = System.nanoTime();
                    resetMouth = false;
                }
            }
        } else {
            stateTime += Gdx.graphics.getDeltaTime();
        }

		if (state == PlayerEnglishQuiz.IDLE) {
			// Passing true makes the animation loop, so stateTime can keep growing.
			currentFrame = idleAnimation.getKeyFrame(stateTime, true);
			tintedDrawable.setRegion(currentFrame);
			setDrawable(tintedDrawable);
		} else if (state == PlayerEnglishQuiz.HAPPY) {
			currentFrame = happyAnimation.getKeyFrame(stateTime, true);
			tintedDrawable.setRegion(currentFrame);
			setDrawable(tintedDrawable);
		} else if (state == PlayerEnglishQuiz.SAD) {
			currentFrame = sadAnimation.getKeyFrame(stateTime, true);
			tintedDrawable.setRegion(currentFrame);
			setDrawable(tintedDrawable);
		} else if (state == PlayerEnglishQuiz.READ) {
			currentFrame = readFrames[currentSpeaking2Mouth];
			tintedDrawable.setRegion(currentFrame);
			setDrawable(tintedDrawable);
		} else if (state == PlayerEnglishQuiz.SINGLE) {
			// SINGLE shows the fixed frame chosen by setSingleFrame, so the advancing stateTime
			// does not change it.
			currentFrame = singleFrames[currentSingleFrame];
			tintedDrawable.setRegion(currentFrame);
			setDrawable(tintedDrawable);
		}
	}
}
