package unnamed;

/**
 * Touch listener for the stop button that adds no behaviour of its own.
 */
public final class AudioStopListener extends TouchListener {
}
