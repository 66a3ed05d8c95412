package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The fish food in GameOneScreen's food area: a strip of the given size that empties as the fish
 * eat. amount counts what was eaten (5 per level); at `capacity` levels it is gone.
 */
public final class FoodActor extends Image {
    public int amount;
    public int level;
    public int capacity;
    public final float fullHeight;

    public FoodActor(TextureRegion region, float width, float height) {
        super(region);
        this.fullHeight = height;
        setSize(width, height);
    }

    /** Sets how many levels the strip holds; it starts empty until food is poured. */
    public final void setCapacity(int capacity) {
        this.capacity = capacity;
        this.level = capacity;
        // level equal to capacity means empty: capacity 4 gives level 4, amount 20, and isActive
        // false.
        this.amount = capacity * 5;
    }

    /** Food is out while not all of it has been eaten. */
    public final boolean isActive() {
        return this.level < this.capacity;
    }

    /** Shows what is left: the strip shortens by one part per level eaten. */
    public final void update() {
        setVisible(isActive());
        // The check avoids dividing by zero before setCapacity has run.
        if (this.capacity > 0) {
            // Example: height 100, capacity 4, level 1 gives 75; float maths keeps parts of a
            // unit.
            setHeight(this.fullHeight * (this.capacity - this.level) / this.capacity);
        }
    }
}
