/*
 * Draws a wrapped Sprite as a scene2d-style drawable whose minimum size is taken from the sprite's
 * l() and i(). Both draw paths take the sprite's Color field i and its float j, adjust the colour
 * with the context's alpha through c, hand it to p, set the sprite's fields and bounds, draw it
 * through h and then pass the saved j back through r.
 */
package unnamed;

public final class TintedDrawable extends BaseDrawable implements TransformDrawable {
    public Sprite sprite;

    public TintedDrawable(Sprite sprite) {
        this.sprite = sprite;
        minWidth = sprite.l();
        minHeight = sprite.i();
    }

    @Override
    public void drawTransformed(DrawContext context, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        Color color = sprite.i;
        float packedColor = sprite.j;
        color.c(context.alpha);
        sprite.p(color);
        sprite.q(originX, originY);
        sprite.s(rotation);
        sprite.r = scaleX;
        sprite.s = scaleY;

        sprite.t = true;
        sprite.n(x, y, width, height);

        this.sprite.h(context);
        sprite.r(packedColor);
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        Color color = this.sprite.i;
        float packedColor = this.sprite.j;
        // The batch must be a DrawContext; any other Batch makes this cast throw a
        // ClassCastException.
        color.c(((DrawContext) batch).alpha);
        this.sprite.p(color);
        // Unlike drawTransformed, this path leaves the origin as it is, passes 0 to s and sets r
        // and s to 1.
        this.sprite.s(0);
        this.sprite.r = 1;
        this.sprite.s = 1;

        this.sprite.t = true;
        this.sprite.n(x, y, width, height);

        this.sprite.h(batch);
        this.sprite.r(packedColor);
    }

    public TintedDrawable() {}

    public TintedDrawable(BaseDrawable drawable) {
        super(drawable);
    }
}
