// Stand-in for CameraX's Camera (not available here): what bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
