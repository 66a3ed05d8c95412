package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import unnamed.ScrollPane;
import unnamed.Actor;

public class TransparentScrollPane extends ScrollPane {
    public TransparentScrollPane(Actor widget, PanelStyle style) {
        super(widget, style);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // When the pane isn't touchable, the wrapped widget is returned as the hit for any
        // coordinates, so touches never stop at the pane itself.
        if (!isTouchable())
            return super.getWidget();

        Actor hit = super.hit(x, y, touchable);
        return hit;
    }
}
