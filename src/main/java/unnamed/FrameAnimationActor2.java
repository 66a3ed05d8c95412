package unnamed;

public final class FrameAnimationActor2 extends qb0 {
    public final hj1[] frames;
    public int frameIndex = 0;
    public final ij1 frameDrawable;

    public FrameAnimationActor2(hj1 region) {
        hj1 flipWrapper = new hj1(0);
        flipWrapper.f(region);
        hj1[][] fullFrames = flipWrapper.g(flipWrapper.f / 5, flipWrapper.g / 2);

        frames = new hj1[10];
        int i = 0;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 5; col++) {
                frames[i++] = fullFrames[row][col];
            }
        }

        r4 animation = new r4<hj1>(1, frames);
        int frameCount = frames.length;
        int drawWidth = 40;
        int drawHeight = 47;
        setSize(drawWidth, drawHeight);
        frameDrawable = new ij1((hj1) animation.b(0, true));
        setDrawable(frameDrawable);
    }

    public final void setProgress(int part) {
        int frameCount = frames.length;
        int newIndex = (part * frameCount / 10);
        if (newIndex >= frameCount) newIndex = (frameCount - 1);
        this.frameIndex = newIndex;
    }
}
