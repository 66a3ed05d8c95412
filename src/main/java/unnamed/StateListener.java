/*
 * Callback contract for auth results, load completion, errors, playback changes and state changes,
 * each delivered with its flags, counts and URLs.
 */
package unnamed;

public interface StateListener {
    void onResult(AuthRequestParcel request, boolean first, boolean second, String value);

    void onLoaded(boolean isVisible, int count, boolean strict);

    void onError(String error, String message);

    void onPlayback(boolean playing, int action, String url, boolean appeared, boolean visible);

    void onStateChange(boolean isActive, int glue, String defaultUrl, String currentUrl, boolean hasGlue);
}
