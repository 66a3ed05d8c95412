package unnamed;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Image actor showing the chick animation, cut as a 5x3 grid from the "chick0" atlas region.
 */
public final class ChickSprite extends Image {

	/**
	 * The sprite is cut into a 5x3 grid, so each frame is a fifth of the region's width and a
	 * third of its height.
	 */
	public final int minCount = 20;
	public final int maxCount = 50;
	public final Animation<TextureRegion> chickAnimation;
	public final TextureRegion eatingFrame;
	public float stateTime;

	public float scale = 0;
	public Rectangle size;
	public final TextureRegion[] chickFrames;
	public final TextureRegion[] eatingFrames;
	public final float[] frameDurations = new float[]{10 / 1000f, 11 / 1000f, 12 / 1000f, 13 / 1000f,14 / 1000f,
			15 / 1000f, 16 / 1000f, 17 / 1000f, 18 / 1000f,19 / 1000f};
	public TextureRegionDrawable chickDrawable;
	/** What act() shows: 0 the chick animation, 1 its first frame held, 2 the eating animation. */
	public int state;
	public Animation<TextureRegion> eatingAnimation;



	public ChickSprite(Skin uiAtlas) {

		// --- Static chick frames ---
		TextureRegion chickStaticFrame = uiAtlas.getRegion("chick0");
		System.nanoTime();

		// Split the region into a grid of 5 columns and 3 rows.
		TextureRegion[][] chickFramesGrid = chickStaticFrame.split(chickStaticFrame.getRegionWidth() / 5, chickStaticFrame.getRegionHeight() / 3);
		// Frames are stored row by row: index = row * 5 + column, so row 1, column 2 goes to slot
		// 7.
		chickFrames = new TextureRegion[15];
		int index = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 5; j++) {
				chickFrames[index++] = chickFramesGrid[i][j];
			}
		}

		// That is 10 ms times 5, or 50 ms for each frame of the chick animation.
		float frameDuration = frameDurations[0] * 5;
		chickAnimation = new Animation<TextureRegion>(frameDuration, chickFrames);

		// --- Eating animation frames ---
		eatingFrame = uiAtlas.getRegion("chick-eating0");
		// Same 5x3 grid as the static frames
		TextureRegion[][] eatingFrames2D = eatingFrame.split(eatingFrame.getRegionWidth() / 5, eatingFrame.getRegionHeight() / 3);

		eatingFrames = new TextureRegion[15];
		index = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 5; j++) {
				eatingFrames[index++] = eatingFrames2D[i][j];
			}
		}
		// Always 15, the 5x3 grid of the eating region.
		int lengthofFrame = eatingFrames.length;

		// --- Initial setup ---
		setSize(60, 135);
		stateTime = 0f;
		// Both fields start at 1, so the size computed below equals the actual size, 60 by 135.
		this.scale = 1f;
		setScale(1f);

		// With minCount 20 and maxCount 50 neither branch runs.
		if (minCount <= 0 && maxCount > 0) {
			if(this.scale !=0.65f) {
				this.scale = 0.65f;
				size.width = getWidth() * this.scale; size.height = getHeight() * this.scale;
				addAction(Actions.sequence( Actions.scaleTo(this.scale, this.scale, 0.8f, Interpolation.smooth),
						Actions.run(new TaskRunnable5(5, this))));
			}
		} else if(maxCount <=0) {
			if (this.scale !=15f ) {
				this.scale = 1f;
				size.width = getWidth() * this.scale; size.height = getHeight() * this.scale;
				addAction(Actions.sequence(Actions.scaleTo(this.scale, this.scale, 0.8f, Interpolation.smooth),
						Actions.run(new TaskRunnable5(5, this))));
			}
		}
		// Size control properties
		size = new Rectangle();
		size.width = getWidth() * this.scale;
		size.height = getHeight() * this.scale;
		setPosition(0,0);
		setOrigin(4);
		// State time 0 with looping picks the first chick frame as the starting image.
		chickDrawable = new TextureRegionDrawable(chickAnimation.getKeyFrame(stateTime, true));
		setDrawable(chickDrawable);
		eatingAnimation = new Animation<TextureRegion>(frameDuration, eatingFrames);
	}

	/** Switches what the chick shows (see state) and restarts it; loop is how the callers pass 1. */
	public final void playAnimation(int state, int loop) {
		this.state = state;
		this.stateTime = 0f;
	}

	public final void setAnimation(int state, int loop) {
		playAnimation(state, loop);
	}

	public final void setFrame(int state, int loop) {
		playAnimation(state, loop);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
		TextureRegion frame;
		if (state == 2) {
			frame = eatingAnimation.getKeyFrame(stateTime, true);
		} else if (state == 1) {
			frame = chickFrames[0];
		} else {
			frame = chickAnimation.getKeyFrame(stateTime, true);
		}
		chickDrawable.setRegion(frame);
	}


}
