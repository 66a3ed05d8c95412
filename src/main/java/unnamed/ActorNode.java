package unnamed;

import java.io.PrintStream;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;

/**
 * A 256 by 256 face image. It shows frames from five 24-frame sheets, each cut as 6 columns by 4
 * rows. update must run every frame to advance it.
 */
public final class ActorNode extends Image {
    public final TextureRegion[] browFrames;
    public final Animation<TextureRegion> browAnimation;
    public final TextureRegionDrawable drawable;
    public final TextureRegion[] eyeFrames;
    public final Animation<TextureRegion> eyeAnimation;
    public final TextureRegion[] jawFrames;
    public final Animation<TextureRegion> jawAnimation;
    public final TextureRegion lowerFaceTexture;
    public final TextureRegion[] lipFrames;
    public final Animation<TextureRegion> lipAnimation;
    public float phase;
    public final TextureRegion teethTexture;
    public final TextureRegion[] tongueFrames;
    public final Animation<TextureRegion> tongueAnimation;
    public final TextureRegion tongueTexture;
    public final TextureRegion upperFaceTexture;
    public int frameCounter = 1;
    public int mouthOffset = 0;
    public int state = 0;
    /** The state before the last playAnimation. */
    public int previousState = 0;
    public long lastUpdateNanos = 0;
    public boolean mouthChanging = false;
    public String phonemeText = "";

    /**
     * At least five regions are needed. Index 0 to 4 feed the jaw, eye, brow, tongue and lip
     * frames, in that order: index 3 becomes the tongue set and index 4 the lip set.
     */
    public ActorNode(TextureRegion[] drawable3Arr) {
        super(drawable3Arr[0]);
        this.lastUpdateNanos = System.nanoTime();
        TextureRegion drawable3 = drawable3Arr[0];
        this.upperFaceTexture = drawable3Arr[1];
        this.lowerFaceTexture = drawable3Arr[2];
        this.tongueTexture = drawable3Arr[3];
        this.teethTexture = drawable3Arr[4];
        // Integer division: a 600 by 400 sheet gives 100 by 100 frames. Pixels beyond the 6 by 4
        // grid are dropped.
        TextureRegion[][] split = drawable3.split(drawable3.getRegionWidth() / 6, drawable3.getRegionHeight() / 4);
        this.jawFrames = new TextureRegion[24];
        int i = 0;
        int i2 = 0;
        // Frames run row by row, so frame 7 is row 1, column 1.
        for (int i3 = 0; i3 < 4; i3++) {
            for (int i4 = 0; i4 < 6; i4++) {
                this.jawFrames[i2] = split[i3][i4];
                i2++;
            }
        }
        this.jawAnimation = new Animation<>(0.05f, this.jawFrames);
        TextureRegion drawable32 = this.upperFaceTexture;
        TextureRegion[][] split2 = drawable32.split(drawable32.getRegionWidth() / 6, drawable32.getRegionHeight() / 4);
        this.eyeFrames = new TextureRegion[24];
        int i5 = 0;
        for (int i6 = 0; i6 < 4; i6++) {
            for (int i7 = 0; i7 < 6; i7++) {
                this.eyeFrames[i5] = split2[i6][i7];
                i5++;
            }
        }
        this.eyeAnimation = new Animation<>(0.03f, this.eyeFrames);
        TextureRegion drawable33 = this.lowerFaceTexture;
        TextureRegion[][] split3 = drawable33.split(drawable33.getRegionWidth() / 6, drawable33.getRegionHeight() / 4);
        this.browFrames = new TextureRegion[24];
        int i8 = 0;
        for (int i9 = 0; i9 < 4; i9++) {
            for (int i10 = 0; i10 < 6; i10++) {
                this.browFrames[i8] = split3[i9][i10];
                i8++;
            }
        }
        this.browAnimation = new Animation<>(0.04f, this.browFrames);
        TextureRegion drawable34 = this.teethTexture;
        TextureRegion[][] split4 = drawable34.split(drawable34.getRegionWidth() / 6, drawable34.getRegionHeight() / 4);
        this.lipFrames = new TextureRegion[24];
        int i11 = 0;
        for (int i12 = 0; i12 < 4; i12++) {
            for (int i13 = 0; i13 < 6; i13++) {
                this.lipFrames[i11] = split4[i12][i13];
                i11++;
            }
        }
        // Lip frames come in random order, each held 0.5 s, until playAnimation(4) sets 0.04.
        Animation<TextureRegion> frameAnimation = new Animation<>(0.5f, this.lipFrames);
        this.lipAnimation = frameAnimation;
        frameAnimation.setPlayMode(Animation.PlayMode.LOOP_RANDOM);
        TextureRegion drawable35 = this.tongueTexture;
        TextureRegion[][] split5 = drawable35.split(drawable35.getRegionWidth() / 6, drawable35.getRegionHeight() / 4);
        this.tongueFrames = new TextureRegion[24];
        // This loop counts with i, which is still 0 at this point.
        for (int i14 = 0; i14 < 4; i14++) {
            for (int i15 = 0; i15 < 6; i15++) {
                this.tongueFrames[i] = split5[i14][i15];
                i++;
            }
        }
        this.tongueAnimation = new Animation<>(0.04f, this.tongueFrames);
        this.phase = 0.0f;
        // The size is fixed whatever the frame size of the sheets.
        setSize(256.0f, 256.0f);
        // One drawable is kept and only its region is swapped, so no new drawable is made per
        // frame.
        TextureRegionDrawable tintedDrawable2 = new TextureRegionDrawable(this.jawAnimation.getKeyFrame(this.phase, true));
        this.drawable = tintedDrawable2;
        setDrawable(tintedDrawable2);
    }

    /** The word game's name for playAnimation. */
    public final void setState(int i, int i2) {
        playAnimation(i, i2);
    }

    /** The letter aquarium's name for playAnimation. */
    public final void setAnimation(int i, int i2) {
        playAnimation(i, i2);
    }


    /**
     * States 0 to 4 pick the jaw, eye, brow, tongue and lip animations. Any other state makes
     * update show jaw frame frameCounter. This resets frameCounter to 1, so setExpression must
     * come after it.
     */
    public final void playAnimation(int i, int i2) {
        this.previousState = this.state;
        this.state = i;

        // Resetting phase makes the chosen animation start at its first frame.
        this.phase = 0.0f;
        this.frameCounter = 1;
        if (i == 0) {
            this.jawAnimation.setFrameDuration(0.05f);
            return;
        }
        if (i == 1) {
            this.eyeAnimation.setFrameDuration(0.03f);
            return;
        }
        if (i == 2) {
            this.browAnimation.setFrameDuration(0.04f);
        } else if (i == 3) {
            this.tongueAnimation.setFrameDuration(0.04f);
        } else {
            if (i != 4) {
                return;
            }
            this.lipAnimation.setFrameDuration(0.04f);
        }
    }

    /**
     * Makes update show a tongue frame chosen by the phoneme's letter for 0.3 s. z adds 9 to the
     * frame index. Letters that are not listed give frame 0 even with z.
     */
    public final void changeMouth(String str, boolean z) {
        int i;
        this.mouthChanging = true;
        this.lastUpdateNanos = System.nanoTime();
        this.phonemeText = str;
        if (str.length() > 1) {
            String str2 = this.phonemeText;
            if (RolloutParameterAdapter.charAtFromEnd(str2, 1, str2.toLowerCase()) == 'h') {
                PrintStream printStream = System.out;
                Concat.appendAndPrint(
new StringBuilder("new fonem: "), this.phonemeText, printStream);
                String str3 = this.phonemeText;
                if (RolloutParameterAdapter.charAtFromEnd(str3, 2, str3.toLowerCase()) == 'u') {
                    this.phonemeText = str.replaceAll("", "");
                } else {
                    String str4 = this.phonemeText;
                    if (RolloutParameterAdapter.charAtFromEnd(str4, 2, str4.toLowerCase()) == 'a') {
                        this.phonemeText = str.replaceAll("", "");
                    } else {
                        String str5 = this.phonemeText;
                        if (RolloutParameterAdapter.charAtFromEnd(str5, 2, str5.toLowerCase()) == 'e') {
                            this.phonemeText = str.replaceAll("", "");
                        } else {
                            String str6 = this.phonemeText;
                            if (RolloutParameterAdapter.charAtFromEnd(str6, 2, str6.toLowerCase()) == 'i') {
                                this.phonemeText = str.replaceAll("", "");
                            } else {
                                String str7 = this.phonemeText;
                                if (RolloutParameterAdapter.charAtFromEnd(str7, 2, str7.toLowerCase()) == 'o') {
                                    this.phonemeText = str.replaceAll("", "");
                                } else {
                                    this.phonemeText = str.replaceAll("", "");
                                }
                            }
                        }
                    }
                }
            }
        }
        String str8 = this.phonemeText;
        char charAtFromEnd = RolloutParameterAdapter.charAtFromEnd(str8, 1, str8.toLowerCase());
        // Example: 'm' gives 1, or 10 with z. x and s share 4 with the b group.
        int i2 = z ? 9 : 0;
        if (charAtFromEnd == 'm') {
            i = i2 + 1;
        } else if (charAtFromEnd == 'o' || charAtFromEnd == 244 || charAtFromEnd == 246) {
            i = i2 + 2;
        } else if (charAtFromEnd == 'u' || charAtFromEnd == 251 || charAtFromEnd == 252) {
            i = i2 + 3;
        } else if (charAtFromEnd == 'b' || charAtFromEnd == 'c' || charAtFromEnd == 'd' || charAtFromEnd == 'e' || charAtFromEnd == 235 || charAtFromEnd == 234 || charAtFromEnd == 'g' || charAtFromEnd == 'j' || charAtFromEnd == 'p' || charAtFromEnd == 't' || charAtFromEnd == 'v' || charAtFromEnd == 'w' || charAtFromEnd == 'y' || charAtFromEnd == 'i' || charAtFromEnd == 'z') {
            i = i2 + 4;
        } else if (charAtFromEnd == 'a' || charAtFromEnd == 226 || charAtFromEnd == 228 || charAtFromEnd == 'k' || charAtFromEnd == 'h') {
            i = i2 + 5;
        } else {
            i = (charAtFromEnd == 'l' || charAtFromEnd == 'f' || charAtFromEnd == 'n') ? i2 + 6 : (charAtFromEnd == 'x' || charAtFromEnd == 's') ? i2 + 4 : 0;
        }
        this.mouthOffset = i;
        // Keeps mouthOffset inside the tongue frames that update indexes.
        if (i >= this.tongueFrames.length) {
            this.mouthOffset = 0;
        }
    }

    /**
     * Advances the animation picked by the last playAnimation by the frame time and shows its
     * frame; while a mouth change is fresh (0.3 s) the tongue frame of that phoneme shows instead,
     * and with shape 7 the jaw frame set by setExpression stays.
     */
    public final void update() {
        this.phase += Gdx.graphics.getDeltaTime();
        // 300000000 ns is 0.3 s. nanoTime is used because only the difference matters.
        if (this.mouthChanging && System.nanoTime() - this.lastUpdateNanos > 300000000L) {
            this.mouthChanging = false;
        }
        TextureRegion frame;
        if (this.mouthChanging) {
            // mouthOffset stays within 0..23 because of changeMouth's guard.
            frame = this.tongueFrames[this.mouthOffset];
        } else if (this.state == 0) {
            frame = this.jawAnimation.getKeyFrame(this.phase, true);
        } else if (this.state == 1) {
            frame = this.eyeAnimation.getKeyFrame(this.phase, true);
        } else if (this.state == 2) {
            frame = this.browAnimation.getKeyFrame(this.phase, true);
        } else if (this.state == 3) {
            frame = this.tongueAnimation.getKeyFrame(this.phase, true);
        } else if (this.state == 4) {
            frame = this.lipAnimation.getKeyFrame(this.phase, true);
        } else {
            // The modulo keeps any non-negative frameCounter in range, but frameCounter must not
            // be negative.
            frame = this.jawFrames[this.frameCounter % this.jawFrames.length];
        }
        this.drawable.setRegion(frame);
    }

    /** Holds the jaw frame given (0..23) until the next playAnimation. */
    public final void setExpression(int frame) {
        // This takes effect in update only while state is outside 0..4, and it also shows the
        // frame at once.
        this.frameCounter = frame;
        this.drawable.setRegion(this.jawFrames[frame % this.jawFrames.length]);
    }
}
