package unnamed;

/** Made at the start of ResumeableScreen.create() and dropped at once; it holds nothing. */
public final class ScreenSetup {
}
