// Stand-in for CameraX's SurfaceRequest (not available here): a bound Preview's request for somewhere to show frames.
package androidx.camera.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike CameraX's class, this stub has no provideSurface or willNotProvideSurface, so a request
 * can only end by cancel.
 */
public final class SurfaceRequest {
    private final Size resolution;
    private final List<Runnable> cancellationListeners = new ArrayList<>();
    private boolean cancelled;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    public void addRequestCancellationListener(Executor executor, Runnable listener) {
        Runnable onExecutor = () -> executor.execute(listener);
        if (cancelled) {
            onExecutor.run();
        } else {
            cancellationListeners.add(onExecutor);
        }
    }

    void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        for (Runnable listener : cancellationListeners) {
            listener.run();
        }
        cancellationListeners.clear();
    }
}
