/*
 * Declares the additional_video_csi ApiFeature and a one-element array listing every feature
 * defined here.
 */
package unnamed;

public final class VideoCsiParams {
    public static final ApiFeature ADDITIONAL_VIDEO_CSI = new ApiFeature("additional_video_csi", -1, 1L, true);
    public static final ApiFeature[] ALL_PARAMS = {ADDITIONAL_VIDEO_CSI};
}
