package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * The store panel (MainScreen.getSubscriptionSkin()): the screens add it to their stage and open
 * it on a page with show(int); each page is one product panel (ItemGroup), rebuilt before it is
 * shown. A tap on the backdrop, outside the panel, closes the store. applyLabel, setState,
 * showPopup, open, openTab, showPanel, apply and dispatch are the names other screens call
 * show by.
 */
public final class GameSettings2 extends Group {
    public final MainScreen game;
    public final Array<ItemGroup> pages;
    public final int skuOffset;
    public final Image backdrop;
    public int page;
    // State as the store's open task (TaskRunnable7) names it; app is the game.
    public final MainScreen app;
    public boolean opened;
    public boolean interactive;
    public boolean animating;
    /** The y the store panel takes when it is open (it fills the screen from the bottom). */
    public float openY;
    public final Container container = new Container();

    public static final class Container {
        public boolean busy;
    }

    public GameSettings2(MainScreen game, Array<ItemGroup> pages, int skuOffset) {
        this.game = game;
        this.app = game;
        this.pages = pages;
        this.skuOffset = skuOffset;
        setSize(MainScreen.designWidth, MainScreen.designHeight);
        // Full-screen image behind the panel; its click listener is what closes the store.
        this.backdrop = new Image(game.productIdMap.animalTierI);
        this.backdrop.setSize(getWidth(), getHeight());
        this.backdrop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
        // Hidden until show(int) is called.
        setVisible(false);
    }

    public final void show(int page) {
        // With no pages the store is never shown and stays as it was.
        if (pages.size == 0) {
            return;
        }
        // Out-of-range pages are clamped: with 3 pages, 5 opens page 2 and -1 opens page 0.
        this.page = Math.max(0, Math.min(page, pages.size - 1));
        ItemGroup panel = pages.get(this.page);
        panel.refresh();
        // The backdrop goes in first so the panel sits above it; taps on the panel hit the panel
        // first and never reach the backdrop's close listener.
        clearChildren();
        addActor(backdrop);
        // Centred: a 600-wide panel in a 1000-wide store sits at x 200.
        panel.setPosition((getWidth() - panel.getWidth()) / 2.0F, (getHeight() - panel.getHeight()) / 2.0F);
        addActor(panel);
        setTouchable(Touchable.enabled);
        opened = true;
        interactive = true;
        setVisible(true);
        // Draws the store above actors added to the stage after it.
        toFront();
        // fadeIn starts from the current alpha, so alpha is set to 0 first to get a visible fade
        // on every show.
        getColor().a = 0.0F;
        addAction(Actions.fadeIn(0.3F));
    }

    public final void hide() {
        opened = false;
        // Hidden at once, with no fade out.
        setVisible(false);
        game.sendDefaultActivityCode();
    }

    public final void applyLabel(int page) {
        show(page);
    }

    public final void setState(int page) {
        show(page);
    }

    public final void showPopup(int page) {
        show(page);
    }

    public final void open(int page) {
        show(page);
    }

    public final void openTab(int page) {
        show(page);
    }

    public final void showPanel(int page) {
        show(page);
    }

    public final void apply(int page) {
        show(page);
    }

    public final void dispatch(int page) {
        show(page);
    }
}
