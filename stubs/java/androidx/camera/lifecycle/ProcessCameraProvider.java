// Stand-in for CameraX's ProcessCameraProvider (not available here): a device with a back camera (with flash) and a front camera.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Map<Integer, LifecycleCamera> cameras = new LinkedHashMap<>();

    private ProcessCameraProvider() {
        // This stub always has exactly these two cameras, unlike CameraX, which lists the cameras
        // the device really has.
        cameras.put(CameraSelector.LENS_FACING_BACK, new LifecycleCamera(true));
        cameras.put(CameraSelector.LENS_FACING_FRONT, new LifecycleCamera(false));
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        // The future is already complete in this stub, unlike CameraX, where it completes once
        // camera initialization finishes.
        return Futures.immediateFuture(instance);
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return cameras.containsKey(cameraSelector.getLensFacing());
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        checkMainThread();
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        LifecycleCamera camera = cameras.get(cameraSelector.getLensFacing());
        if (camera == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (UseCase useCase : useCases) {
            if (useCase.getCamera() != null && useCase.getCamera() != camera) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different camera.");
            }
        }
        camera.bind(lifecycleOwner, useCases);
        return camera;
    }

    public void unbindAll() {
        checkMainThread();
        for (LifecycleCamera camera : cameras.values()) {
            camera.unbindAll();
        }
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
