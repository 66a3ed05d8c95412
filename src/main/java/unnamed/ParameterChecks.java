package unnamed;

/**
 * The levels of the math menu as ids (an enum whose constants were turned into ints): levelIds
 * lists them in menu order and nameOf gives each one's name, which is also its button's atlas
 * region, its translation key and the key TaskRunner4 opens the level by.
 */
public final class ParameterChecks {
    public static final int[] levelIds = {1, 2, 3, 4, 5, 6, 7, 8};

    public static final String[] names = {"buttonLearningNumbers", "buttonLearningTime", "buttonSolarSystem",
            "belajarAnatomi", "buttonGameAddition", "buttonGameSubtraction", "buttonGameMultiplication",
            "buttonGameDivision"};

    public static String nameOf(int id) {
        return names[id - 1];
    }
}
