package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Preview output for a Camera: either the surface holder of a SurfaceView
 * or a SurfaceTexture.
 */
public class CameraPreviewTarget {

    /**
     * Exactly one field is set: each constructor rejects null and assigns only its own field.
     */
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;

    /*
    * To use SurfaceView, pass its surface holder
    */
    public CameraPreviewTarget(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }

        this.surfaceHolder = surfaceHolder;
    }

    /*
     * To use SurfaceTexture
     */
    public CameraPreviewTarget(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }

        this.surfaceTexture = surfaceTexture;
    }

    /**
     * Null when this target was built from a SurfaceTexture.
     */
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Null when this target was built from a SurfaceHolder.
     */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /*
     * Sets this target as the preview output of the given camera.
     */
    public void bindPreview(Camera camera) throws IOException {
        // The holder is checked first; when it is null, the texture is used, which the
        // constructors guarantee is set.
        if (surfaceHolder != null) {
            camera.setPreviewDisplay(surfaceHolder);
        } else {
            camera.setPreviewTexture(surfaceTexture);
        }
    }

}
