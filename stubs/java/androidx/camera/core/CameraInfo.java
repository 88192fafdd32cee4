// Stand-in for CameraX's CameraInfo (not available here): the observable state of a camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
