// Stand-in for CameraX's AspectRatio (not available here): the aspect ratios a use case can target.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
