/*
 * Consumer that maps click and impression callbacks onto its inherited dispatch, using the
 * CLICK_EVENT and IMPRESSION constants.
 */
package unnamed;

import java.util.Set;

public final class ImpressionConsumer
extends Consumer
implements ImpressionListener {
    public ImpressionConsumer(Set set) {
        super(set);
    }

    @Override
    public final void onClick() {
        this.dispatch(Preconditions.CLICK_EVENT);
    }

    @Override
    public final void onImpression() {
        this.dispatch(EventTypes.IMPRESSION);
    }
}
