package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/** The eraser switch of the paint toolbar: a checkable button; checked means erasing. */
public final class BrushToggle extends Group {
    public final MainScreen mainScreen;
    public final ImageButton toggleButton;
    public final ImageButton checkBox;

    public BrushToggle(MainScreen mainScreen, ThumbnailLoader loader) {
        this.mainScreen = mainScreen;
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = loader.skinCache.getDrawable("button_eraser");
        // The icon is the same in both states, and only the checked background marks erasing.
        style.imageChecked = loader.skinCache.getDrawable("button_eraser");
        style.checked = loader.skinCache.getDrawable("butonToolColorBG");
        toggleButton = new ImageButton(style);
        // checkBox and toggleButton are the same button.
        checkBox = toggleButton;
        setSize(toggleButton.getPrefWidth(), toggleButton.getPrefHeight());
        // The group takes the button's preferred size and the button fills it, so a tap anywhere
        // in the group reaches it.
        toggleButton.setSize(getWidth(), getHeight());
        addActor(toggleButton);
        // The colour is set only here, so after a toggle refresh must run again for the grey to
        // follow.
        refresh();
    }

    /** Greys the switch while it is off. */
    public final void refresh() {
        toggleButton.setColor(toggleButton.isChecked() ? Color.WHITE : Color.LIGHT_GRAY);
    }
}
