/*
 * A horizontal slider group that shows a brush size from 1 to 10 and passes each chosen size to
 * the editor. The constructor builds a track, progress bar, number label, knob shadow and knob
 * from the paint screen's skin. It then parks the group just below the bottom edge and attaches
 * drag listeners to the track and the knob. setBrushSize clamps the size, moves the knob and its
 * shadow, and stretches the bar to the knob's centre. When the slider is hidden and animation is
 * requested, it first slides the group up and starts a gold particle burst. setTool only swaps the
 * track background and the special-tool flag.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class BrushSizeSlider extends Group
{
    public int brushSize;
    /**
     * The size currently shown. setBrushSize stores the clamped value here, and the constructor
     * also uses its starting value of 4 as the knob's first x coordinate.
     */
    public int lastBrushSize;
    /**
     * Upper bound of the clamp in setBrushSize, and 9 (the bound minus one) is the number of steps
     * the knob travel is divided into.
     */
    public final int maxBrushSize;
    public final Image trackImage;
    public final Image progressBar;
    public final Image knob;
    public final Image knobShadow;
    /**
     * Track backgrounds; setTool picks one of these four per tool number.
     */
    public final Drawable sliderBg;
    public final Drawable sliderBg2;
    public final Drawable sliderBg3;
    public final Drawable sliderBg4;
    public final BitmapFont labelFont;
    /**
     * The same array object as fonts, so the label font added there is held by both fields.
     */
    public final Array<BitmapFont> actorPool;
    public final FunPaintScreen editor;
    public final Label sizeLabel;
    /**
     * Equals the span setBrushSize multiplies its 0..1 fraction by. For the 400-wide group it is
     * 325 minus the knob width.
     */
    public final float maxTravel;
    public int previousBrushSize;
    public final float[] sizeScales;
    /**
     * True only after setTool(2).
     */
    public boolean toolIsSpecial;
    // the slider's fonts and the skin its pictures come from, under the names FunPaintScreen.dispose() reads
    public final Array<BitmapFont> fonts;
    public final Skin atlas;

    /**
     * paintScreen supplies the skin and, with screen, is handed to both drag listeners. The group
     * size must be set first, because the track size and the label and knob positions read it.
     */
    public BrushSizeSlider(final MainScreen screen, final FunPaintScreen paintScreen, final FunPaintScreen editor)
    {
        this.maxBrushSize = 10;
        brushSize = 1;
        lastBrushSize = 4;
        actorPool = new Array<>();
        sizeScales = new float[]{4f, 3.7755f, 3.36358f, 2.99662f, 2.66968f, 2.48768f, 2.24399f, 2f, 1.88775F, 1.68179f, 1.49831f, 1.33484f, 1.12246f, 1f};
        toolIsSpecial = false;
        final ThumbnailLoader thumbnailLoader = paintScreen.paintAssets;
        this.editor = editor;
        this.fonts = this.actorPool;
        this.atlas = thumbnailLoader.atlas;
        setSize(400f, 55f);
        this.sliderBg = thumbnailLoader.atlas.getDrawable("sliderBG");
        this.sliderBg2 = thumbnailLoader.atlas.getDrawable("sliderBG2");
        this.sliderBg3 = thumbnailLoader.atlas.getDrawable("sliderBG3");
        this.sliderBg4 = thumbnailLoader.atlas.getDrawable("sliderBG4");
        this.progressBar = new Image(thumbnailLoader.atlas.getDrawable("sliderProgress"));
        this.trackImage = new Image(this.sliderBg);
        this.trackImage.setSize(this.getWidth(), this.getHeight());
        this.knobShadow = new Image(thumbnailLoader.atlas.getDrawable("sliderKnobShadow"));
        final Touchable enabled = Touchable.enabled;
        this.knobShadow.setTouchable(enabled);
        this.knob = new Image(thumbnailLoader.atlas.getDrawable("sliderKnob"));
        this.knob.setTouchable(enabled);
        // Align.center, so actions that scale the knob pivot on its middle.
        this.knob.setOrigin(1);
        // Centres the knob vertically, raised 5 pixels. The x of 4 is a raw pixel value, not the
        // mapped position for size 4.
        this.knob.setPosition((float)this.lastBrushSize, this.getHeight() / 2f - this.knob.getHeight() / 2f + 5f);
        this.knobShadow.setPosition(this.knob.getX(), this.knob.getY());
        this.labelFont = TextHelper.createMilkyFont(20, 2f, Color.WHITE, Color.GOLD);
        this.fonts.add(this.labelFont);
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = this.labelFont;
        (this.sizeLabel = new Label("0", labelStyle)).setAlignment(1, 1);
        // The label's right edge sits 24 pixels in from the group's right edge.
        this.sizeLabel.setPosition(this.getWidth() - this.sizeLabel.getWidth() - 24f, this.getHeight() / 2f - this.sizeLabel.getHeight() / 2f + 5f);
        this.sizeLabel.setTouchable(Touchable.disabled);
        this.trackImage.addListener(new DragListener(this, paintScreen, screen));
        this.addActor(this.trackImage);
        this.addActor(this.progressBar);
        this.addActor(this.sizeLabel);
        this.addActor(this.knobShadow);
        this.addActor(this.knob);
        // Centres the group across the design width and puts it fully below the screen at y = -55
        // - 10 = -65. setBrushSize reads this negative y as "hidden".
        this.setPosition(MainScreen.designWidth / 2f - this.getWidth() / 2f, -this.getHeight() - 10f);
        this.maxTravel = this.getWidth() - 20f - this.knob.getWidth() - 10f - 45f;
        this.previousBrushSize = this.lastBrushSize;
        this.brushSize = 1;
        this.knob.addListener(new SliderDragListener(this, paintScreen, screen));
    }

    /**
     * Clearing actions first stops a slide that is still running, so a new one starts from the
     * current position.
     */
    public final void setBrushSize(final int val, final boolean animation) {
        this.clearActions();
        if (animation) {
            // Below zero means parked off-screen. The group slides up to y = 20 over 0.3 seconds,
            // and only then is the particle effect placed at the slider button's top centre and
            // started.
            if (this.getY() < 0.0f) {
                this.addAction(Actions.sequence(Actions.moveTo(this.getX(), 20f, 0.3f, Interpolation.smooth), Actions.run(new Runnable(){
                    @Override
                    public void run() {
                        final FunPaintScreen paint = editor;
                        final ParticleEffectActor particles = paint.sliderShowEffect;
                        final float startX = paint.sliderButton.getX();

                        particles.setPosition(startX + paint.sliderButton.getWidth() / 2.0f, paint.sliderButton.getY());
                        paint.sliderShowEffect.setColor(Color.GOLD);
                        paint.sliderShowEffect.effect.start();
                    }
                })));
            }
            else {
                this.addAction(Actions.sequence(Actions.moveTo(this.getX(), this.getY(), 0.3f, Interpolation.smooth)));
            }
        }

        final int maxBrushSize = this.maxBrushSize;
        // Example: 0 becomes 1, 15 becomes 10, and 4 stays 4.
        final int constrainedvalue = Math.max(1, Math.min(val, maxBrushSize));
        this.lastBrushSize = constrainedvalue;
        // Maps sizes to a 0..1 fraction: 1 gives 0, 10 gives 1, 4 gives 3/9, about 0.33.
        final float n = (constrainedvalue - 1) / (float)(maxBrushSize - 1);
        final float n2 = this.getWidth() - 20f;
        // The knob x runs from 15 (size 1) to 15 + maxTravel (size 10). With size 4 that is 15
        // plus a third of (325 minus knob width).
        this.knob.setPosition(15f + n * (n2 - this.knob.getWidth() - 10f - 45f), this.knob.getY());
        this.knobShadow.setPosition(this.knob.getX(), this.knob.getY());
        // The bar fills from the group's left edge to the knob's centre.
        this.progressBar.setWidth(this.knob.getX() + this.knob.getWidth() / 2f);
        this.sizeLabel.setText(String.valueOf(this.lastBrushSize));
        this.editor.setToolSize(this.lastBrushSize);
    }

    /**
     * Tool 3 uses sliderBG2, tool 2 uses sliderBG3, tool 1 uses sliderBG4, and any other number
     * uses the plain sliderBG.
     */
    public final void setTool(final int n) {
        if (n == 2)
            this.toolIsSpecial = true;
        else
            this.toolIsSpecial = false;

        // each tool has its own track background
        if (n == 3)
            this.trackImage.setDrawable(this.sliderBg2);
        else if (n == 2)
            this.trackImage.setDrawable(this.sliderBg3);
        else if (n == 1)
            this.trackImage.setDrawable(this.sliderBg4);
        else
            this.trackImage.setDrawable(this.sliderBg);

    }

    /** Shows a size on the slider (sliding it in first when animation is true and it is hidden). */
    public final void update(final int size, final boolean animation) {
        this.setBrushSize(size, animation);
    }
}
