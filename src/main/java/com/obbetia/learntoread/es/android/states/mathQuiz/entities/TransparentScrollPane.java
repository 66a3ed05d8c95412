/*
 * When the pane is not touchable, hits that fall inside its 0 to width and 0 to height area go to
 * its widget, shifted by the widget's position, so the pane itself is never returned. Touchable
 * panes use the inherited hit test.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import com.badlogic.gdx.scenes.scene2d.e_2;
import com.badlogic.gdx.scenes.scene2d.ui.m_2;

public class TransparentScrollPane extends m_2 {

    public TransparentScrollPane(e_2 widget, d_2 style) {
        super(widget, style);
    }

    @Override
    public e_2 hit(float stageX, float stageY, boolean touchable) {
        if (!isTouchable()) {
            if (stageX < 0 || stageX >= getWidth() || stageY < 0 || stageY >= getHeight()) return null;
            e_2 widget = super.getWidget();
            if (widget == null) return null;
            return widget.hit(stageX - widget.getX(), stageY - widget.getY(), touchable);
        }
        return super.hit(stageX, stageY, touchable);

    }
}
