// Stand-in for CameraX's LifecycleCamera (not available here): one device camera, its bound use cases and its torch.
package androidx.camera.lifecycle;

import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class LifecycleCamera implements Camera {
    private final boolean hasFlashUnit;
    private final Set<UseCase> useCases = new LinkedHashSet<>();
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private LifecycleOwner owner;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (source != owner) {
            return;
        }
        // On stop this stub only turns the torch off and keeps its use cases attached, unlike
        // CameraX, which also detaches them from the camera until the lifecycle starts again.
        if (event == Lifecycle.Event.ON_STOP) {
            setTorch(false);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unbindAll();
        }
    };

    private final CameraControl cameraControl;

    private final CameraInfo cameraInfo = new CameraInfo() {
        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }
    };

    LifecycleCamera(boolean hasFlashUnit) {
        this.hasFlashUnit = hasFlashUnit;
        this.cameraControl = torch -> {
            if (useCases.isEmpty()) {
                return Futures.immediateFailedFuture(new IllegalStateException("Camera is not active."));
            }
            if (!this.hasFlashUnit) {
                return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
            }
            setTorch(torch);
            return Futures.immediateFuture(null);
        };
    }

    @Override
    public CameraControl getCameraControl() {
        return cameraControl;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    boolean isBound(UseCase useCase) {
        return useCases.contains(useCase);
    }

    void bind(LifecycleOwner lifecycleOwner, UseCase... newUseCases) {
        if (owner != lifecycleOwner) {
            unbindAll();
            owner = lifecycleOwner;
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        for (UseCase useCase : newUseCases) {
            if (useCases.add(useCase)) {
                useCase.bindToCamera(this);
            }
        }
    }

    void unbindAll() {
        List<UseCase> bound = new ArrayList<>(useCases);
        useCases.clear();
        for (UseCase useCase : bound) {
            useCase.unbindFromCamera(this);
        }
        setTorch(false);
        if (owner != null) {
            owner.getLifecycle().removeObserver(lifecycleObserver);
            owner = null;
        }
    }

    private void setTorch(boolean on) {
        int state = on ? TorchState.ON : TorchState.OFF;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            torchState.setValue(state);
        } else {
            torchState.postValue(state);
        }
    }
}
