/*
 * Binder-style IInterface for driving a media player, which may sit in another process. It covers
 * the source list, the current source and URI, playback state, volume and mute, looping and
 * playback parameters, registration of a listener, callback and renderer, and notifications of
 * track change and track end that carry an IObjectWrapper.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface IMediaPlayer extends IInterface {

    void addSource(String source);

    void onTrackChanged(IObjectWrapper wrapper, String name);

    void setVolume(float volume);

    void setListener(bf5 listener);

    void removeSource(String source);

    void setSourceUri(String uri);

    void setRenderer(wf3 renderer);

    boolean isPlaying();

    void pause();

    float getVolume();

    void stop();

    void setLooping(boolean looping);

    List getSources();

    void setCallback(pd4 callback);

    void setMuted(boolean muted);

    void setPlaybackParams(di3 params);

    String getCurrentSource();

    void onTrackEnded(IObjectWrapper wrapper, String name);

    void release();
}
