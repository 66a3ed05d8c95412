/*
 * Animated character image driven by a small state machine. The constructor cuts five sprite
 * sheets into 24-frame animations, setState picks the state and frame speed, and update, called
 * once per frame, advances elapsed time and pushes the matching frame into one shared drawable.
 * The SINGLE state shows a fixed frame chosen by setSingleFrame. Through a libGDX Timer task it
 * falls back to IDLE after a delay, unless the state has changed first. flip mirrors every frame
 * of all five animations at once, so it affects whichever state is shown.
 */
package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import java.util.Random;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CatEnglishQuiz extends Image {
	/**
	 * State codes accepted by setState and read by update; any other value leaves the drawn frame
	 * unchanged.
	 */
	public final static int IDLE = 0;
	public final static int HAPPY = 1;
	public final static int SAD = 2;
	public final static int FINSIHED = 3;
	public final static int SINGLE = 4;

	public final static int IDLE_SMILE = 0;
	public final static int IDLE_WINK = 2;
	public final static int IDLE_SLEEPY = 1;
	public final static int IDLE_ARMONCHEST = 3;
	public final static int IDLE_SHRUG = 3;

	/**
	 * Speed codes for setState; a value outside these three takes each state's fallback duration.
	 */
	public final static int SLOW = 0;
	public final static int NORMAL = 1;
	public final static int FAST = 2;
	
	/**
	 * Frame indices for setSingleFrame, counted in the SINGLE sheet's row-major order.
	 */
	public final static int SINGLE_ZERO = 0;
	public final static int SINGLE_ONE = 1;

	/**
	 * Last speed code passed to setState; starts at NORMAL.
	 */
	private int SPEED = NORMAL;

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

	/**
	 * Seconds accumulated by update since the last setState, which resets it to zero so each new
	 * state starts at its first frame.
	 */
	private float stateTime;
	/**
	 * One drawable reused for every frame; update swaps its region instead of creating a new
	 * drawable each frame.
	 */
	private TextureRegionDrawable frameDrawable;

	/**
	 * Every sheet is read as a 6 by 4 grid, giving 24 frames per animation.
	 */
	private static final int FRAME_COLS = 6;
	private static final int FRAME_ROWS = 4;

	private int currentSpeaking2Mouth = 0;
	private int currentSingleFrame = SINGLE_ZERO;
	private TextureRegion currentFrame;
	private int state = IDLE;
	private long startTime = 0;
	private boolean resetMouth = false;
	private boolean flipped = false;

	private String newFonem = "";
	private Random random;

	/**
	 * Expects at least five regions in the order idle, happy, sad, read, single; fewer throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public CatEnglishQuiz(TextureRegion[] textures) {
		super(textures[0]);
		startTime = System.nanoTime();
		random = new Random();
		playerTexRegionIdle = textures[0];
		playerTexRegionHappy = textures[1];
		playerTexRegionSad = textures[2];
		playerTexRegionRead = textures[3];
		playerTexRegionSingle = textures[4];

		// IDLE
		TextureRegion[][] idleTmp = playerTexRegionIdle.split(playerTexRegionIdle.getRegionWidth() / FRAME_COLS, playerTexRegionIdle.getRegionHeight() / FRAME_ROWS);
		// Cell size uses integer division, so a 1000 by 800 region yields 166 by 200 cells and
		// split leaves out the leftover pixels; the nested loops flatten the grid row by row.
		idleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int idleIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				idleFrames[idleIndex++] = idleTmp[i][j];
			}
		}

		// At 0.05 s per frame the 24 idle frames loop every 1.2 s; setState later overrides this
		// duration.
		idleAnimation = new Animation<TextureRegion>(0.05f, idleFrames);

		//HAPPY
		TextureRegion[][] happyTmp = playerTexRegionHappy.split(playerTexRegionHappy.getRegionWidth() / FRAME_COLS, playerTexRegionHappy.getRegionHeight() / FRAME_ROWS);
		happyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int hapyIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				happyFrames[hapyIndex++] = happyTmp[i][j];
			}
		}

		// At 0.03 s per frame the happy loop lasts 0.72 s.
		happyAnimation = new Animation<TextureRegion>(0.03f, happyFrames);

		// SAD
		TextureRegion[][] sadTmp = playerTexRegionSad.split(playerTexRegionSad.getRegionWidth() / FRAME_COLS, playerTexRegionSad.getRegionHeight() / FRAME_ROWS);
		sadFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int sadIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				sadFrames[sadIndex++] = sadTmp[i][j];
			}
		}

		sadAnimation = new Animation<TextureRegion>(0.04f, sadFrames);

		// SINGLE
		TextureRegion[][] singleTmp = playerTexRegionSingle.split(playerTexRegionSingle.getRegionWidth() / FRAME_COLS, playerTexRegionSingle.getRegionHeight() / FRAME_ROWS);
		singleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int singleIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				singleFrames[singleIndex++] = singleTmp[i][j];
			}
		}

		singleAnimation = new Animation<TextureRegion>(.5f, singleFrames);
		singleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

		// READ
		TextureRegion[][] readTmp = playerTexRegionRead.split(playerTexRegionRead.getRegionWidth() / FRAME_COLS, playerTexRegionRead.getRegionHeight() / FRAME_ROWS);
		readFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int readIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				readFrames[readIndex++] = readTmp[i][j];
			}
		}

		// Shown in the FINSIHED state; 24 frames at 0.04 s loop every 0.96 s.
		readAnimation = new Animation<TextureRegion>(.04f, readFrames);

		stateTime = 0f; // Start animation time at 0

		// The first idle frame is shown until update runs.
		setSize(166, 166);
		frameDrawable = new TextureRegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
		setDrawable(frameDrawable);
	}

	/**
	 * Mirrors only when the requested orientation differs from the current one, because
	 * TextureRegion.flip toggles a region on each call; calling flip(true) twice leaves the frames
	 * mirrored once.
	 */
	public void flip(boolean flip) {

		if(flipped == flip) return;

		for(TextureRegion f : idleFrames){
			f.flip(true, false);
		}

		for(TextureRegion f : happyFrames){
			f.flip(true, false);
		}

		for(TextureRegion f : sadFrames){
			f.flip(true, false);
		}

		for(TextureRegion f : readFrames){
			f.flip(true, false);
		}

		for(TextureRegion f : singleFrames){
			f.flip(true, false);
		}

		flipped = flip;
	}

	public int getState() {
		return state;
	}

	public boolean isFlipped(){
		return flipped;
	}

	/**
	 * Indices at or beyond the 24 frames wrap to 0, so 30 becomes 0; the index is drawn on the
	 * next update while in SINGLE.
	 */
	public void setSingleFrame(int n) {	
		currentSingleFrame = n;
		System.out.println("es.length: " + singleFrames.length);
		if(currentSingleFrame >= singleFrames.length){
			currentSingleFrame = 0;
		}
		System.out.println("es.currentSingleFrame: " + currentSingleFrame);
	}

	/**
	 * Resets elapsed time and sets the chosen state's frame duration from the speed code;
	 * backDelay is used only for SINGLE, as the seconds before the automatic return to IDLE.
	 */
	public void setState(int state, int speed, float backDelay) {

		this.state = state;
		stateTime = 0f;
		SPEED = speed;

		if (state == IDLE) {
			if(SPEED == SLOW){
				idleAnimation.setFrameDuration(0.1f);
			} else if(SPEED == NORMAL){
				idleAnimation.setFrameDuration(0.05f);
			} else if(SPEED == FAST){
				idleAnimation.setFrameDuration(0.01f);
			} else {
				idleAnimation.setFrameDuration(.05f);
			}
		} else if (state == HAPPY) {
			// For HAPPY, SAD and FINSIHED, as for IDLE, FAST gets a shorter frame duration, so FAST
			// plays faster.
			if(SPEED == SLOW){
				happyAnimation.setFrameDuration(0.05f);
			} else if(SPEED == NORMAL){
				happyAnimation.setFrameDuration(0.03f);
			} else if(SPEED == FAST){
				happyAnimation.setFrameDuration(0.01f);
			} else {
				// A speed code outside SLOW, NORMAL and FAST gives happy 0.3 s per frame, a 7.2 s
				// loop.
				happyAnimation.setFrameDuration(.3f);
			}
		} else if (state == SAD) {
			if(SPEED == SLOW){
				sadAnimation.setFrameDuration(0.09f);
			} else if(SPEED == NORMAL){
				sadAnimation.setFrameDuration(0.04f);
			} else if(SPEED == FAST){
				sadAnimation.setFrameDuration(0.01f);
			} else {
				sadAnimation.setFrameDuration(.04f);
			}
		} else if (state == FINSIHED) {
			if(SPEED == SLOW){
				readAnimation.setFrameDuration(0.09f);
			} else if(SPEED == NORMAL){
				readAnimation.setFrameDuration(0.04f);
			} else if(SPEED == FAST){
				readAnimation.setFrameDuration(0.01f);
			} else {
				readAnimation.setFrameDuration(.04f);
			}
		} else if (state == SINGLE) {
			if(SPEED == SLOW){
				singleAnimation.setFrameDuration(0.09f);
			} else if(SPEED == NORMAL){
				singleAnimation.setFrameDuration(0.04f);
			} else if(SPEED == FAST){
				singleAnimation.setFrameDuration(0.01f);
			} else {
				singleAnimation.setFrameDuration(.04f);
			}

			// Cancelling the pending task means only the latest SINGLE request schedules a return:
			// two calls 1 s apart with backDelay 2 return to IDLE 3 s after the first.
			if (singleTimerTask != null) singleTimerTask.cancel();
			singleTimerTask = new Timer.Task() {
				@Override
				public void run() {

					// The check skips the return if another setState has already moved away from
					// SINGLE before the delay ran out.
					if (CatEnglishQuiz.this.state == SINGLE) {

						// Returns at NORMAL speed; the 1.5 s delay has no effect because IDLE
						// schedules nothing.
						CatEnglishQuiz.this.setState(CatEnglishQuiz.IDLE, 1, 1.5f);

					}
				}
			};
			Timer.schedule(singleTimerTask, backDelay);
		}
	}

	private Timer.Task singleTimerTask;

	/**
	 * Call once per frame; FINSIHED plays the read animation.
	 */
	public void update() {

		// getDeltaTime gives the seconds since the last rendered frame, so calling update more
		// than once per frame speeds the animation up.
		stateTime = stateTime + Gdx.graphics.getDeltaTime(); // Accumulate elapsed animation time

		if (state == IDLE || state == FINSIHED) {
			// Looping key frames wrap time: at 0.05 s per frame, 1.32 s of idle time gives index
			// 26, and 26 mod 24 shows frame 2.
			currentFrame = (state == IDLE ? idleAnimation : readAnimation).getKeyFrame(stateTime, true);
			frameDrawable.setRegion(currentFrame);
			setDrawable(frameDrawable);
		} else if (state == HAPPY) {
			currentFrame = happyAnimation.getKeyFrame(stateTime, true);
			frameDrawable.setRegion(currentFrame);
			setDrawable(frameDrawable);
		} else if (state == SAD) {
			currentFrame = sadAnimation.getKeyFrame(stateTime, true);
			frameDrawable.setRegion(currentFrame);
			setDrawable(frameDrawable);			
		} else if (state == SINGLE) {
			// SINGLE ignores stateTime and shows the frame set by setSingleFrame, so the image
			// stays still until that index changes.
			currentFrame = singleFrames[currentSingleFrame];
			frameDrawable.setRegion(currentFrame);
			setDrawable(frameDrawable);
		}
	}
}
