// Stand-in for CameraX's UseCase (not available here): a preview or capture that is bound to at most one camera.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    UseCase() {
    }

    public Camera getCamera() {
        return camera;
    }

    public void bindToCamera(Camera camera) {
        this.camera = camera;
        onBind();
    }

    public void unbindFromCamera(Camera camera) {
        if (this.camera == camera) {
            this.camera = null;
            onUnbind();
        }
    }

    void onBind() {
    }

    void onUnbind() {
    }
}
