/*
 * Animates one on-screen character as a scene2d Image, using five sprite sheets, one per state.
 * The constructor cuts each sheet into a 6×4 grid of 24 frames and builds an Animation for each
 * one. setState picks the state and its frame speed. update advances time and writes the chosen
 * frame into one shared TextureRegionDrawable. IDLE, HAPPY and SAD play by elapsed time; READ
 * shows a mouth frame that changeMouth picks from a phoneme's last letter, and SINGLE shows the
 * frame given to setSingleFrame. Entering SINGLE schedules a libGDX Timer task that returns the
 * character to IDLE.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import java.util.Random;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.Animation;

public class PlayerEnglishQuiz extends Image {


	/**
	 * State codes. They also index the TextureRegion array passed to the constructor, so that
	 * array needs at least five entries.
	 */
	public static final int IDLE = 0;//cat
	public static final int HAPPY = 1;//cat
	public static final int SAD = 2;//cat
	public static final int READ = 3;//ana
	public static final int SINGLE = 4;//ana

	/**
	 * Speed codes for setState. Each state maps them to its own frame interval in seconds.
	 */
	public static final int SLOW = 0;
	public static final int NORMAL = 1;
	public static final int FAST = 2;

	public static final int IDLE_SMILE = 0;
	public static final int IDLE_SLEEPY = 1;
	public static final int IDLE_WINK = 2;
	public static final int IDLE_SHRUG = 3;
	public static final int IDLE_ARMONCHEST = 3;

	public static final int SINGLE_ZERO= 0;
	public static final int SINGLE_ONE= 1;


	/**
	 * The last speed passed to setState. While it holds 3, update skips the half-second mouth
	 * reset.
	 */
	private int SPEED = 1;



	/**
	 * Every sprite sheet is read as 6 columns by 4 rows, so each state has 24 frames.
	 */
	private static final int FRAME_COLS = 6;
	private static final int FRAME_ROWS = 4;

	private TextureRegion currentFrame;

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

	/**
	 * The pending return-to-IDLE task from the last SINGLE entry, kept so that a new SINGLE entry
	 * can cancel it first.
	 */
	private Timer.Task singleTimerTask;

	// A variable for tracking elapsed time for the animation
	private float stateTime;

	/**
	 * Index into readFrames shown during READ. It is set by changeMouth and by the mouth reset in
	 * update.
	 */
	private int currentSpeaking2Mouth = 0;
	private int currentSingleFrame = 0;

	private int state = IDLE;

	/**
	 * System.nanoTime stamp of the last changeMouth call or mouth reset, used to time the 0.5 s
	 * reset.
	 */
	private long startTime = 0;

	/**
	 * Set by changeMouth and cleared when update fires the reset, so the mouth resets once per
	 * phoneme.
	 */
	private boolean resetMouth = false;

	/**
	 * One drawable reused for every frame; update swaps its region rather than allocating a new
	 * drawable.
	 */
	private TextureRegionDrawable trd;

	private String newFonem = "";

	/**
	 * animal[0] is the Image's drawable only until trd replaces it at the end of the constructor.
	 */
	public PlayerEnglishQuiz(TextureRegion[] animal)
	{
		super(animal[0]);

		startTime = System.nanoTime();
		random = new Random();


		playerTexRegionIdle = animal[IDLE];
		playerTexRegionHappy = animal[HAPPY];
		playerTexRegionSad = animal[SAD];
		playerTexRegionRead = animal[READ];
		playerTexRegionSingle = animal[SINGLE];


		// Use the split utility method to create a 2D array of TextureRegions. This is 
		// possible because this sprite sheet contains frames of equal size and they are 
		// all aligned.
		TextureRegion[][] tmpFrames = playerTexRegionIdle.split(
				playerTexRegionIdle.getRegionWidth() / FRAME_COLS, playerTexRegionIdle.getRegionHeight() / FRAME_ROWS);

		// Place the regions into a 1D array in the correct order, starting from the top 
		// left, going across first. The Animation constructor requires a 1D array.
		idleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				idleFrames[index++] = tmpFrames[i][j];
			}
		}

		// Initialize the Animation with the frame interval and array of frames
		idleAnimation = new Animation<TextureRegion>(0.05f , idleFrames);

		// Frame size uses integer division of the sheet size. For example, a 1503×1000 region
		// yields 250×250 frames and leaves 3 pixel columns unused.
		tmpFrames = playerTexRegionHappy.split(
				playerTexRegionHappy.getRegionWidth() / FRAME_COLS, playerTexRegionHappy.getRegionHeight() / FRAME_ROWS);
		happyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				happyFrames[index++] = tmpFrames[i][j];
			}
		}

		// Initialize the Animation with the frame interval and array of frames
		happyAnimation = new Animation<TextureRegion>(0.03f, happyFrames);



		tmpFrames = playerTexRegionSad.split(
				playerTexRegionSad.getRegionWidth() / FRAME_COLS, playerTexRegionSad.getRegionHeight() / FRAME_ROWS);
		sadFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				sadFrames[index++] = tmpFrames[i][j];
			}
		}

		// Initialize the Animation with the frame interval and array of frames
		sadAnimation = new Animation<TextureRegion>(0.04f , sadFrames);


		tmpFrames = playerTexRegionSingle.split(
				playerTexRegionSingle.getRegionWidth() / FRAME_COLS, playerTexRegionSingle.getRegionHeight() / FRAME_ROWS);
		singleFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				singleFrames[index++] = tmpFrames[i][j];
			}
		}

		// Initialize the Animation with the frame interval and array of frames
		singleAnimation = new Animation<TextureRegion>(0.5f , singleFrames);
		// LOOP_RANDOM makes getKeyFrame return a random frame for each interval.
		singleAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);



		tmpFrames = playerTexRegionRead.split(
				playerTexRegionRead.getRegionWidth() / FRAME_COLS, playerTexRegionRead.getRegionHeight() / FRAME_ROWS);
		readFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				readFrames[index++] = tmpFrames[i][j];
			}
		}

		// Initialize the Animation with the frame interval and array of frames
		readAnimation = new Animation<TextureRegion>(0.04f, readFrames);



		// Reset the elapsed animation time to 0
		stateTime = 0f;

		// The actor is 250×250 whatever the frame's pixel size, so frames are stretched to fit.
		setSize(250, 250);

		trd = new TextureRegionDrawable(idleAnimation.getKeyFrame(stateTime, true));
		setDrawable(trd);
	}


	/**
	 * Maps one lowercase letter to a mouth group from 1 to 6 and adds offset; for example, 'u'
	 * with offset 9 gives 12. Any other character returns 0, the first frame, and offset is
	 * ignored.
	 */
	private int checkFonem(char charAt,  int offset) {

		if(charAt == 'm'){
			return offset + 1; // M
		}else if(charAt == 'o'){
			return offset + 2; // O
		}else if(charAt == 'ô'){
			return offset + 2; // Ô
		}else if(charAt == 'ö'){
			return offset + 2; // Ö
		}else if(charAt == 'u'){
			return offset + 3; // U
		}else if(charAt == 'û'){
			return offset + 3; // Û
		}else if(charAt == 'ü'){
			return offset + 3; // Ü
		}else if(charAt == 'b'){
			return offset + 4; // B
		}else if(charAt == 'c'){
			return offset + 4; // C
		}else if(charAt == 'd'){
			return offset + 4; // D
		}else if(charAt == 'e'){
			return offset + 4; // E
		}else if(charAt == 'ë'){
			return offset + 4; // Ë
		}else if(charAt == 'ê'){
			return offset + 4; // Ê
		}else if(charAt == 'g'){
			return offset + 4; // G
		}else if(charAt == 'j'){
			return offset + 4; // J
		}else if(charAt == 'p'){
			return offset + 4; // P
		}else if(charAt == 't'){
			return offset + 4; // T
		}else if(charAt == 'v'){
			return offset + 4; // V
		}else if(charAt == 'w'){
			return offset + 4; // W
		}else if(charAt == 'y'){
			return offset + 4; // Y
		}else if(charAt == 'i'){
			return offset + 4; // I
		}else if(charAt == 'z'){
			return offset + 4; // Z
		}else if(charAt == 'a'){
			return offset + 5; // A
		}else if(charAt == 'â'){
			return offset + 5; // Â
		}else if(charAt == 'ä'){
			return offset + 5; // Ä
		}else if(charAt == 'k'){
			return offset + 5; // K
		}else if(charAt == 'h'){
			return offset + 5; // H
		}else if(charAt == 'l'){
			return offset + 6; // L
		}else if(charAt == 'f'){
			return offset + 6; // F
		}else if(charAt == 'n'){
			return offset + 6; // N
		}else if(charAt == 'x'){
			return offset + 4; // X
		}else if(charAt == 's'){
			return offset + 4; // S
		}else{
			return 0; // IDLE
		}
	}



	/**
	 * newFonem must be non-empty, because its last character is read. When two is true, the group
	 * is shifted by 9 into a second set of mouth frames. The call also restarts the half-second
	 * timer for the reset in update.
	 */
	public void changeMouth(String newFonem, boolean two) {
		resetMouth = true;
		startTime = System.nanoTime();

		this.newFonem = newFonem;

		// For a phoneme of two or more letters ending in h, every lowercase h is replaced by the
		// vowel before it, or by e. So "ah" becomes "aa" (group 5) and "sh" becomes "se" (group
		// 4). replaceAll is case-sensitive, so in "AH" the H stays and is then mapped as h.
		if(newFonem.length()>1 && this.newFonem.toLowerCase().charAt(this.newFonem.length() - 1) == 'h'){
			System.out.println("new fonem: "+this.newFonem);
			if(this.newFonem.toLowerCase().charAt(this.newFonem.length() - 2) == 'u'){
				this.newFonem = newFonem.replaceAll("h", "u");
			}else if(this.newFonem.toLowerCase().charAt(this.newFonem.length() - 2) == 'a'){
				this.newFonem = newFonem.replaceAll("h", "a");
			}else if(this.newFonem.toLowerCase().charAt(this.newFonem.length() - 2) == 'e'){
				this.newFonem = newFonem.replaceAll("h", "e");
			}else if(this.newFonem.toLowerCase().charAt(this.newFonem.length() - 2) == 'i'){
				this.newFonem = newFonem.replaceAll("h", "i");
			}else if(this.newFonem.toLowerCase().charAt(this.newFonem.length() - 2) == 'o'){
				this.newFonem = newFonem.replaceAll("h", "o");
			}else{
				this.newFonem = newFonem.replaceAll("h", "e");
			}
		}

		// the mouth frame follows the last letter of the phoneme
		currentSpeaking2Mouth = checkFonem(this.newFonem.toLowerCase().charAt(this.newFonem.length() - 1), (two ? 9 : 0));

		// Keeps the index within the 24 entries of readFrames; anything past the end falls back to
		// frame 0.
		if(currentSpeaking2Mouth >= readFrames.length){
			currentSpeaking2Mouth = 0;
		}
	}

	public int getState(){
		return state;
	}


	/**
	 * Only values of 24 or more wrap to 0. The frame must not be negative, because update indexes
	 * singleFrames with it directly.
	 */
	public void setSingleFrame(int frame){

		currentSingleFrame = frame;
		System.out.println("es.length: "+singleFrames.length);
		if(currentSingleFrame >= singleFrames.length){
			currentSingleFrame = 0;
		}
		System.out.println("es.currentSingleFrame: "+currentSingleFrame);
	}



	/**
	 * Resetting stateTime restarts the chosen animation from its first frame. For HAPPY, SAD, READ
	 * and SINGLE, as for IDLE, FAST sets a shorter frame interval than SLOW, so it plays quicker.
	 */
	public void setState(int s, int speed, float delayAnimationTime) {
		this.state = s;
		stateTime = 0f;
		SPEED = speed;

		// Each branch retimes only the animation of the new state. An unknown speed falls back to
		// the NORMAL interval, except for HAPPY, which uses 0.3 s. At 0.05 s the 24 idle frames
		// loop every 1.2 s.
		if(state == IDLE){
			if(speed == SLOW){
				idleAnimation.setFrameDuration(0.1f);
			}else if(speed == NORMAL){
				idleAnimation.setFrameDuration(0.05f);
			}else if(speed == FAST){
				idleAnimation.setFrameDuration(0.01f);
			}else{
				idleAnimation.setFrameDuration(0.05f);
			}
		}else if(state == HAPPY){
			if(speed == SLOW){
				happyAnimation.setFrameDuration(0.05f);
			}else if(speed == NORMAL){
				happyAnimation.setFrameDuration(0.03f);
			}else if(speed == FAST){
				happyAnimation.setFrameDuration(0.01f);
			}else{
				happyAnimation.setFrameDuration(0.3f);
			}
		}else if(state == SAD){
			if(speed == SLOW){
				sadAnimation.setFrameDuration(0.09f);
			}else if(speed == NORMAL){
				sadAnimation.setFrameDuration(0.04f);
			}else if(speed == FAST){
				sadAnimation.setFrameDuration(0.01f);
			}else{
				sadAnimation.setFrameDuration(0.04f);
			}
		}else if(state == READ){
			if(speed == SLOW){
				readAnimation.setFrameDuration(0.09f);
			}else if(speed == NORMAL){
				readAnimation.setFrameDuration(0.04f);
			}else if(speed == FAST){
				readAnimation.setFrameDuration(0.01f);
			}else{
				readAnimation.setFrameDuration(0.04f);
			}
		}else if(state == SINGLE){
			if(speed == SLOW){
				singleAnimation.setFrameDuration(0.09f);
			}else if(speed == NORMAL){
				singleAnimation.setFrameDuration(0.04f);
			}else if(speed == FAST){
				singleAnimation.setFrameDuration(0.01f);
			}else{
				singleAnimation.setFrameDuration(0.04f);
			}


			// Cancelling the previous task stops an earlier SINGLE entry from cutting this one
			// short.
			if(singleTimerTask != null){
				singleTimerTask.cancel();
			}

			// The task checks the state when it runs, so it does nothing if another setState has
			// already left SINGLE. The 1.5 it passes on has no effect, because only SINGLE uses
			// the delay.
			singleTimerTask = new Timer.Task() {
				@Override
				public void run() {

					if(state == SINGLE)
						setState(IDLE, NORMAL, 1.5f);
				}
			};

			Timer.schedule(singleTimerTask, delayAnimationTime);
		}
	}


	/**
	 * Advances time for every state except READ, then copies the current frame into trd.
	 * Time-based states loop: with idle at 0.05 s, a stateTime of 1.3 gives frame 26 mod 24 = 2.
	 */
	public void update() {
		if(state != READ)
			stateTime += Gdx.graphics.getDeltaTime();
		else if(state == READ && resetMouth && SPEED != 3) { // reset the mouth once after half a second
			// 500,000,000 ns is 0.5 s. After that the mouth moves once to the last frame, 23,
			// since singleFrames and readFrames both hold 24 frames.
			if(System.nanoTime() - startTime > 500000000){
				currentSpeaking2Mouth = singleFrames.length - 1;
				startTime = System.nanoTime();
				resetMouth = false;
			}
		}

		if(state == IDLE || state == IDLE){

			currentFrame = idleAnimation.getKeyFrame(
					stateTime, true);

			trd.setRegion(currentFrame);
			setDrawable(trd);

		}else if(state == HAPPY){
			currentFrame = happyAnimation.getKeyFrame(
					stateTime, true);

			trd.setRegion(currentFrame);
			setDrawable(trd);

		}else if(state == SAD){
			currentFrame = sadAnimation.getKeyFrame(
					stateTime, true);

			trd.setRegion(currentFrame);
			setDrawable(trd);
		}else if(state == READ){

			// READ and SINGLE pick frames by index, so their image changes only when changeMouth,
			// setSingleFrame or the mouth reset moves that index.
			currentFrame = readFrames[currentSpeaking2Mouth];

			trd.setRegion(currentFrame);
			setDrawable(trd);

		}else if(state == SINGLE){
			currentFrame = singleFrames[currentSingleFrame];

			trd.setRegion(currentFrame);
			setDrawable(trd);
		}
	}
}
