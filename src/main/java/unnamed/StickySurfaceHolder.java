/*
 * Stands between the platform holder and any number of listeners. The constructor registers itself
 * with the platform holder, then fans each surface event out to its own list, passing itself
 * rather than the platform holder as the holder argument. The created, changed, format, width and
 * height fields mirror the latest events so late listeners can be replayed. Drawing and sizing
 * calls go straight to the wrapped holder.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The SurfaceHolder that StickyHolderSurfaceView hands out: it passes every call to the platform
 * holder, and keeps the last surface state so that a callback added after the surface exists is
 * told about it at once (surfaceCreated, then surfaceChanged with the last format and size).
 */
public class StickySurfaceHolder implements SurfaceHolder, SurfaceHolder.Callback {
    private final SurfaceHolder holder;
    private final List<SurfaceHolder.Callback> callbacks = new ArrayList<>();
    /**
     * True from surfaceCreated until surfaceDestroyed; changed also needs a surfaceChanged since
     * that creation, so a replay never reports the size of a destroyed surface.
     */
    private boolean created;
    private boolean changed;
    private int format;
    private int width;
    private int height;

    public StickySurfaceHolder(SurfaceHolder holder) {
        this.holder = holder;
        holder.addCallback(this);
    }

    @Override
    public void addCallback(SurfaceHolder.Callback callback) {
        // Null and already registered callbacks are ignored, so a callback added twice is neither
        // stored twice nor replayed twice.
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (created) {
            callback.surfaceCreated(this);
            // Replays in platform order. For example, a listener added after
            // surfaceChanged(holder, format, 1080, 1920) at once gets surfaceCreated and then
            // those same format and size values.
            if (changed) {
                callback.surfaceChanged(this, format, width, height);
            }
        }
    }

    @Override
    public void removeCallback(SurfaceHolder.Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        created = true;
        // Iterates a copy, so a callback that adds or removes callbacks here causes no
        // ConcurrentModificationException; created is already true, so one added mid-loop is told
        // by addCallback's replay.
        for (SurfaceHolder.Callback callback : new ArrayList<>(callbacks)) {
            callback.surfaceCreated(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.changed = true;
        this.format = format;
        this.width = width;
        this.height = height;
        for (SurfaceHolder.Callback callback : new ArrayList<>(callbacks)) {
            callback.surfaceChanged(this, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing both flags stops addCallback from replaying the old surface to listeners added
        // after destruction.
        created = false;
        changed = false;
        for (SurfaceHolder.Callback callback : new ArrayList<>(callbacks)) {
            callback.surfaceDestroyed(this);
        }
    }

    @Override
    public boolean isCreating() {
        return holder.isCreating();
    }

    @Override
    public void setType(int type) {
        holder.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        holder.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        holder.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        holder.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        holder.setKeepScreenOn(screenOn);
    }

    @Override
    public Canvas lockCanvas() {
        return holder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return holder.lockCanvas(dirty);
    }

    @Override
    public Canvas lockHardwareCanvas() {
        return holder.lockHardwareCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return holder.getSurfaceFrame();
    }

    @Override
    public Surface getSurface() {
        return holder.getSurface();
    }
}
