// Stand-in for CameraX's PreviewView (not available here): a black view that shows the camera's plain grey scene while a Preview streams to it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;

public final class PreviewView extends FrameLayout {
    private SurfaceRequest activeRequest;

    private final Preview.SurfaceProvider surfaceProvider = request -> {
        activeRequest = request;
        // Unlike CameraX, which draws camera frames here, this stub only turns the view grey while
        // a request is active.
        setBackgroundColor(Color.GRAY);
        request.addRequestCancellationListener(ContextCompat.getMainExecutor(getContext()), () -> {
            if (activeRequest == request) {
                activeRequest = null;
                setBackgroundColor(Color.BLACK);
            }
        });
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
