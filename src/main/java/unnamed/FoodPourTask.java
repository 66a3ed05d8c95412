package unnamed;

/**
 * GameOneScreen: the full star counter has tipped over the food area: the food falls (its
 * particles play) and the food strip is full again, so the fish come to eat.
 */
public final class FoodPourTask implements Runnable {
    public final int kind;
    public final GameOneScreen screen;

    public FoodPourTask(int kind, GameOneScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameOneScreen screen = this.screen;
        screen.foodFalling = true;
        screen.foodActor.effect.start();
        // amount and level back to 0 make isActive true, so the strip shows full height.
        screen.food.amount = 0;
        screen.food.level = 0;
        // Nanosecond timestamp, comparable only with other System.nanoTime values.
        screen.lastFeedTime = System.nanoTime();
    }
}
