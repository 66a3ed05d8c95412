package unnamed;

public final class AnimatedFrameActor extends qb0 {
    public final r4<hj1> animation;
    public final hj1[] frames;
    public float stateTime;
    public final ij1 frameDrawable;

    public AnimatedFrameActor(hj1 region) {
        super(region);
        hj1[][] fullFrames = region.g(region.f / 6, region.g / 5);

        frames = new hj1[30];
        int i = 0;
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 6; col++) {
                frames[i++] = fullFrames[row][col];
            }
        }

        animation = new r4<hj1>(0.08f, frames);
        stateTime = 0;
        setSize(120, 120);
        frameDrawable = new ij1(animation.b(stateTime, true));
        setDrawable(frameDrawable);
    }

    public final void update() {
        stateTime += App.instance.deltaTime;
        hj1 newFrame = animation.b(stateTime, true);
        frameDrawable.g(newFrame);
        setDrawable(frameDrawable);
    }
}
