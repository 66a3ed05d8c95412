package unnamed;

/** Background themes of the quiz selectors; each names its background region in the shared atlas. */
public enum Theme {
    /**
     * regionName is fixed per constant; renaming a constant does not change the region looked up.
     */
    GREENLAND("themeGreenland"), BEACH("themeBeach");

    public final String regionName;

    Theme(String regionName) {
        this.regionName = regionName;
    }
}
