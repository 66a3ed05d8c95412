package unnamed;

/**
 * Touch listener for the title label; it adds no behavior.
 */
public final class TitleListener extends TouchListener {
}
