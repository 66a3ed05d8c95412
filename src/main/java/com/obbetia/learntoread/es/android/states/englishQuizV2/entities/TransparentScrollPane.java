package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TransparentScrollPane extends ScrollPane {
    public TransparentScrollPane(Actor widget, ScrollPaneStyle style) {
        super(widget, style);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // When the pane isn't touchable, the wrapped widget is returned as the hit for
        // coordinates within the pane's bounds, so touches never stop at the pane itself.
        if (!isTouchable())
            return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? super.getWidget() : null;

        Actor hit = super.hit(x, y, touchable);
        return hit;
    }
}
