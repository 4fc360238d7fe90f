/*
 * Draws a placeholder once onto a TextureView's surface as soon as its SurfaceTexture becomes
 * available. It wraps the texture in a Surface, locks a canvas, lets the supplied GifTextureView
 * placeholder listener paint, posts the frame and then releases the Surface. Size changes and
 * frame updates are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import pl.droidsonroids.gif.GifTextureView;

public class SurfaceDrawListener implements TextureView.SurfaceTextureListener{
    private final GifTextureView.PlaceholderDrawListener drawer;

    public SurfaceDrawListener(GifTextureView.PlaceholderDrawListener drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Surface surface = new Surface(surfaceTexture);
        // Passing null as the dirty rectangle locks the whole surface.
        Canvas canvas = surface.lockCanvas(null);
        drawer.onDrawPlaceholder(canvas);
        surface.unlockCanvasAndPost(canvas);
        // Releases only this wrapper Surface, not the SurfaceTexture it was built on.
        surface.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
