/*
 * Lists cat poses, each with a numeric code matching its declaration order and a PoseType, and
 * picks a random pose of a requested type.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public enum CatPose {
	CAT_THUMB_UP(0, PoseType.POSITIVE),
	CAT_HAPPY_HANDS_UP(1, PoseType.POSITIVE),
	CAT_SAD_FACE_COVERED(2, PoseType.NEGATIVE),
	CAT_SAD_HANDS_WIDE_OPEN(3, PoseType.NEGATIVE),
	CAT_SAD_HANDS_WIDE_OPEN2(4, PoseType.NEGATIVE),
	CAT_LAUGH(5, PoseType.POSITIVE),
	CAT_SAD_EYES_OPEN(6, PoseType.NEGATIVE),
	CAT_SAD_EYES_CLOSED(7, PoseType.NEGATIVE),
	CAT_SMILES_EYES_OPEN(8, PoseType.POSITIVE),
	CAT_LAUGH_HAPPY(9, PoseType.POSITIVE),
	CAT_GIGGLING(10, PoseType.POSITIVE),
	CAT_CRYING(11, PoseType.NEGATIVE),
	CAT_TWO_THUMP_UP_STANDING(12, PoseType.SPECIAL),
	CAT_HAPPY_DINO_STAND(13, PoseType.SPECIAL);

	public final PoseType category;
	public final int code;

	CatPose(int code, PoseType category) {
		this.code = code;
		this.category = category;
	}

	/**
	 * Collects every constant whose category equals type, then returns one at random via libGDX
	 * Array.random; POSITIVE and NEGATIVE each have six candidates, SPECIAL has two.
	 */
	public static CatPose fromCategory(PoseType type) {
        Array matches = new Array<>();

        for (CatPose value : CatPose.values()) {
            if (value.category == type) {
                matches.add(value);
            }
        }

        if (!matches.isEmpty()) {
            return (CatPose) matches.random();
        } else {
            // Runs only when no constant matched, such as for a null type; the miss is reported
            // and null returned, so callers must check for null.
            ActionFactory.reportMissing(type, "No CatPose found for type: ");
            return null;
        }
    }
}
