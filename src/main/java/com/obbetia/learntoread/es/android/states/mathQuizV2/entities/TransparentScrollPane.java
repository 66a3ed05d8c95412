package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/** Transparent ScrollPane which does not capture the events. It delegates it to the underneath actor */
public class TransparentScrollPane extends ScrollPane {
    public TransparentScrollPane(Actor widget, ScrollPane.ScrollPaneStyle style) {
        super(widget, style);
    }

    /** @return The widget when the pane is not touchable, otherwise the normal hit result */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // While not touchable, the wrapped widget is returned for coordinates within the pane's
        // bounds.
        if (!isTouchable()) return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? super.getWidget() : null;
        else return super.hit(x, y, touchable);
    }
}
