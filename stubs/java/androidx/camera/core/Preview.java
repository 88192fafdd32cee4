// Stand-in for CameraX's Preview (not available here): while bound, asks its SurfaceProvider for a surface.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;
    private SurfaceRequest surfaceRequest;

    private Preview(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        requestSurface();
    }

    @Override
    void onBind() {
        requestSurface();
    }

    @Override
    void onUnbind() {
        cancelRequest();
    }

    private void requestSurface() {
        cancelRequest();
        if (getCamera() == null || surfaceProvider == null) {
            return;
        }
        // The resolution is fixed by aspect ratio in this stub, unlike CameraX, which picks it
        // from the sizes the bound camera supports.
        Size resolution = targetAspectRatio == AspectRatio.RATIO_16_9 ? new Size(1920, 1080) : new Size(1440, 1080);
        surfaceRequest = new SurfaceRequest(resolution);
        surfaceProvider.onSurfaceRequested(surfaceRequest);
    }

    private void cancelRequest() {
        if (surfaceRequest != null) {
            surfaceRequest.cancel();
            surfaceRequest = null;
        }
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio);
        }
    }
}
