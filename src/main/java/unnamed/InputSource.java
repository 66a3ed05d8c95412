package unnamed;

/**
 * Four fixed constants whose ordinals follow declaration order.
 */
public enum InputSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU;
}
