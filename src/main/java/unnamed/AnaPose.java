package unnamed;

import com.badlogic.gdx.utils.Array;

/**
 * Ana's poses. Each is an animation in her atlas under the constant's name; the quiz plays a
 * random pose of a category after an answer and the victory pose when a chapter ends.
 */
public enum AnaPose {
	ANA_THUMB_UP(0, PoseType.POSITIVE),
	ANA_HAPPY_HANDS_UP(1, PoseType.POSITIVE),
	ANA_LAUGH(2, PoseType.POSITIVE),
	ANA_SAD_FACE_COVERED(3, PoseType.NEGATIVE),
	ANA_SAD_HANDS_WIDE_OPEN(4, PoseType.NEGATIVE),
	ANA_CRYING(5, PoseType.NEGATIVE),
	ANA_VICTORY_MEDAL_PEACE(6, PoseType.SPECIAL),
	ANA_TWO_THUMBS_UP_STANDING(7, PoseType.SPECIAL);

	public final PoseType category;
	/**
	 * This is the key in AnaCharacterActor's map, so keep codes unique.
	 */
	public final int code;

	AnaPose(int code, PoseType category) {
		this.code = code;
		this.category = category;
	}

	public static AnaPose fromCategory(PoseType type) {
		Array<AnaPose> matches = new Array<>();
		for (AnaPose value : AnaPose.values()) {
			if (value.category == type) {
				matches.add(value);
			}
		}
		if (!matches.isEmpty()) {
			// Picks at random among the matches; each current category has at least two.
			return matches.random();
		}
		// If reportMissing returns, callers receive null and must handle it.
		ActionFactory.reportMissing(type, "No AnaPose found for type: ");
		return null;
	}
}
