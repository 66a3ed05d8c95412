/*
 * Contract for something drawn into a given rectangle that also reports its position and its
 * preferred and minimum sizes.
 */
package unnamed;

public interface Paintable {

    float getPrefWidth();

    float getPrefHeight();

    void draw(wc batch, float x, float y, float width, float height);

    float getX();

    float getY();

    float getMinHeight();

    float getMinWidth();
}
