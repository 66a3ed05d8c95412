/*
 * Declares a media source's contract: preparing, enabling, disabling and releasing the source for
 * callers, creating and releasing periods at a start position, getting and setting its Timeline,
 * and adding or removing event and DRM listeners, each registered together with a Handler.
 */
package unnamed;

import android.os.Handler;

public interface MediaSource {
    Timeline getTimeline();

    void addSourceInfoListener(SourceCaller sl);

    void removeSourceInfoListener(SourceCaller sl);

    void maybeThrowSourceInfoRefreshError();

    void removeEventListener(MediaEventListener el);

    void removeDrmEventListener(PayloadSink eventListener);

    MediaPeriod createPeriod(ValueStamp id, Allocator allocator, long positionUs);

    void addEventListener(Handler handler, MediaEventListener eventListener);

    void setSourceTimeline(Timeline timeline);

    void addDrmEventListener(Handler handler, PayloadSink eventListener);

    void enableSource(SourceCaller caller);

    void prepareSource(SourceCaller caller, TransferListener mediaTransferListener, PlayerId playerId);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource();

    void disableSource();
}
