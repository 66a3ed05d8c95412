package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import java.util.Random;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.Gdx;
import unnamed.Drawable3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import unnamed.Scheduler;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Animated character whose five sheets (idle, happy, sad, read, single) are each cut into a 6x4
 * grid of 24 frames.
 */
public class CatEnglishQuiz extends Image {
	public final static int IDLE = 0;
	public final static int HAPPY = 1;
	public final static int SAD = 2;
	public final static int FINSIHED = 3;
	public final static int SINGLE = 4;

	public final static int IDLE_SMILE = 0;
	public final static int IDLE_WINK = 2;
	public final static int IDLE_SLEEPY = 1;
	public final static int IDLE_ARMONCHEST = 3;
	/**
	 * Shares the value 3 with IDLE_ARMONCHEST, so the two cannot be told apart.
	 */
	public final static int IDLE_SHRUG = 3;

	public final static int SLOW = 0;
	public final static int NORMAL = 1;
	public final static int FAST = 2;
	
	public final static int SINGLE_ZERO = 0;
	public final static int SINGLE_ONE = 1;

	private int SPEED = NORMAL;

	private Drawable3 playerTexRegionIdle;
	private Drawable3 playerTexRegionHappy;
	private Drawable3 playerTexRegionSad;
	private Drawable3 playerTexRegionRead;
	private Drawable3 playerTexRegionSingle;

	private Drawable3[] idleFrames;
	private Animation<Drawable3> idleAnimation;
	private Drawable3[] happyFrames;
	private Animation<Drawable3> happyAnimation;
	private Drawable3[] sadFrames;
	private Animation<Drawable3> sadAnimation;
	private Drawable3[] singleFrames;
	private Animation<Drawable3> singleAnimation;
	private Drawable3[] readFrames;
	private Animation<Drawable3> readAnimation;

	private float stateTime;
	private TextureRegionDrawable frameDrawable;

	private static final int FRAME_COLS = 6;
	private static final int FRAME_ROWS = 4;

	private int currentSpeaking2Mouth = 0;
	private int currentSingleFrame = SINGLE_ZERO;
	private Drawable3 currentFrame;
	private int state = IDLE;
	private long startTime = 0;
	private boolean resetMouth = false;
	private boolean flipped = false;

	private String newFonem = "";
	private Random random;

	public CatEnglishQuiz(Drawable3[] textures) {
		// Expects at least five drawables in the order idle, happy, sad, read, single; a shorter
		// array throws on indexing.
		super(textures[0]);
		startTime = System.nanoTime();
		random = new Random();
		playerTexRegionIdle = textures[0];
		playerTexRegionHappy = textures[1];
		playerTexRegionSad = textures[2];
		playerTexRegionRead = textures[3];
		playerTexRegionSingle = textures[4];

		// IDLE
		Drawable3[][] idleTmp = playerTexRegionIdle.g(playerTexRegionIdle.f / FRAME_COLS, playerTexRegionIdle.g / FRAME_ROWS);
		idleFrames = new Drawable3[FRAME_COLS * FRAME_ROWS];

		int idleIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				// Frames are taken row by row, so index 7 is row 1, column 1.
				idleFrames[idleIndex++] = idleTmp[i][j];
			}
		}

		idleAnimation = new Animation<Drawable3>(0.05f, idleFrames);

		//HAPPY
		Drawable3[][] happyTmp = playerTexRegionHappy.g(playerTexRegionHappy.f / FRAME_COLS, playerTexRegionHappy.g / FRAME_ROWS);
		happyFrames = new Drawable3[FRAME_COLS * FRAME_ROWS];

		int hapyIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				happyFrames[hapyIndex++] = happyTmp[i][j];
			}
		}

		happyAnimation = new Animation<Drawable3>(0.03f, happyFrames);

		// SAD
		Drawable3[][] sadTmp = playerTexRegionSad.g(playerTexRegionSad.f / FRAME_COLS, playerTexRegionSad.g / FRAME_ROWS);
		sadFrames = new Drawable3[FRAME_COLS * FRAME_ROWS];

		int sadIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				sadFrames[sadIndex++] = sadTmp[i][j];
			}
		}

		sadAnimation = new Animation<Drawable3>(0.04f, sadFrames);

		// SINGLE
		Drawable3[][] singleTmp = playerTexRegionSingle.g(playerTexRegionSingle.f / FRAME_COLS, playerTexRegionSingle.g / FRAME_ROWS);
		singleFrames = new Drawable3[FRAME_COLS * FRAME_ROWS];

		int singleIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				singleFrames[singleIndex++] = singleTmp[i][j];
			}
		}

		// At 0.5 s per frame in random loop mode; SINGLE playback in update takes a fixed frame
		// instead of this animation.
		singleAnimation = new Animation<Drawable3>(.5f, singleFrames);
		singleAnimation.e = Animation.PlayMode.LOOP_RANDOM;

		// READ
		Drawable3[][] readTmp = playerTexRegionRead.g(playerTexRegionRead.f / FRAME_COLS, playerTexRegionRead.g / FRAME_ROWS);
		readFrames = new Drawable3[FRAME_COLS * FRAME_ROWS];

		int readIndex = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				readFrames[readIndex++] = readTmp[i][j];
			}
		}

		readAnimation = new Animation<Drawable3>(.04f, readFrames);

		stateTime = 0f; // Start animation time at 0

		setSize(166, 166);
		frameDrawable = new TextureRegionDrawable(idleAnimation.b(stateTime, true));
		setDrawable(frameDrawable);
	}

	public void flip(boolean flip) {

		// Flipping is a toggle on the shared frames, so the early return keeps a repeated call
		// from undoing the flip.
		if(flipped == flip) return;

		for(Drawable3 f : idleFrames){
			f.a(true, false);
		}

		for(Drawable3 f : happyFrames){
			f.a(true, false);
		}

		for(Drawable3 f : sadFrames){
			f.a(true, false);
		}

		for(Drawable3 f : readFrames){
			f.a(true, false);
		}

		for(Drawable3 f : singleFrames){
			f.a(true, false);
		}

		flipped = flip;
	}

	public int getState() {
		return state;
	}

	public boolean isFlipped(){
		return flipped;
	}

	public void setSingleFrame(int n) {	
		currentSingleFrame = n;
		System.out.println("es.length: " + singleFrames.length);
		// Indices past the 24 frames wrap to 0; negative indices are not checked here.
		if(currentSingleFrame >= singleFrames.length){
			currentSingleFrame = 0;
		}
		System.out.println("es.currentSingleFrame: " + currentSingleFrame);
	}

	/**
	 * Resets animation time so the new state starts from its first frame; backDelay is used only
	 * for SINGLE.
	 */
	public void setState(int state, int speed, float backDelay) {

		this.state = state;
		stateTime = 0f;
		SPEED = speed;

		if (state == IDLE) {
			if(SPEED == SLOW){
				idleAnimation.c(0.1f);
			} else if(SPEED == NORMAL){
				idleAnimation.c(0.05f);
			} else if(SPEED == FAST){
				idleAnimation.c(0.01f);
			} else {
				idleAnimation.c(.05f);
			}
		} else if (state == HAPPY) {
			// For HAPPY, SAD and FINSIHED, SLOW gives a shorter frame duration than FAST, so SLOW
			// plays faster.
			if(SPEED == SLOW){
				happyAnimation.c(0.01f);
			} else if(SPEED == NORMAL){
				happyAnimation.c(0.03f);
			} else if(SPEED == FAST){
				happyAnimation.c(0.05f);
			} else {
				happyAnimation.c(.3f);
			}
		} else if (state == SAD) {
			if(SPEED == SLOW){
				sadAnimation.c(0.01f);
			} else if(SPEED == NORMAL){
				sadAnimation.c(0.04f);
			} else if(SPEED == FAST){
				sadAnimation.c(0.09f);
			} else {
				sadAnimation.c(.04f);
			}
		} else if (state == FINSIHED) {
			if(SPEED == SLOW){
				readAnimation.c(0.01f);
			} else if(SPEED == NORMAL){
				readAnimation.c(0.04f);
			} else if(SPEED == FAST){
				readAnimation.c(0.09f);
			} else {
				readAnimation.c(.04f);
			}
		} else if (state == SINGLE) {
			if(SPEED == SLOW){
				singleAnimation.c(0.01f);
			} else if(SPEED == NORMAL){
				singleAnimation.c(0.04f);
			} else if(SPEED == FAST){
				singleAnimation.c(0.09f);
			} else {
				singleAnimation.c(.04f);
			}

			// Cancels any pending return-to-idle so only the latest SINGLE call schedules one.
			if (singleTimerTask != null) singleTimerTask.cancel();
			singleTimerTask = new Scheduler.RunnableTask() {
				@Override
				public void run() {

					// Returns to IDLE only if nothing changed the state during the delay.
					if (CatEnglishQuiz.this.state == SINGLE) {

						CatEnglishQuiz.this.setState(CatEnglishQuiz.IDLE, 1, 1.5f);

					}
				}
			};
			Scheduler.c(singleTimerTask, backDelay);
		}
	}

	private Scheduler.RunnableTask singleTimerTask;

	/**
	 * Call once per frame; FINSIHED has no branch here, so the drawable stays on the last frame
	 * shown.
	 */
	public void update() {

		stateTime = stateTime + Gdx.graphics.D; // Accumulate elapsed animation time

		if (state == IDLE || state == IDLE) {
			currentFrame = idleAnimation.b(stateTime, true);
			frameDrawable.g(currentFrame);
			setDrawable(frameDrawable);
		} else if (state == HAPPY) {
			currentFrame = happyAnimation.b(stateTime, true);
			frameDrawable.g(currentFrame);
			setDrawable(frameDrawable);
		} else if (state == SAD) {
			currentFrame = sadAnimation.b(stateTime, true);
			frameDrawable.g(currentFrame);
			setDrawable(frameDrawable);			
		} else if (state == SINGLE) {
			currentFrame = singleFrames[currentSingleFrame];
			frameDrawable.g(currentFrame);
			setDrawable(frameDrawable);
		}
	}
}
