/*
 * Wraps a native video preview configuration whose only exposed setting is a loop flag, together
 * with JSON conversion. Each public instance method checks that the handle is live and nonzero and
 * then calls native code with it. finalize releases the handle at most once.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class VideoPreviewConfig
{
    long handle = 0;
    boolean disposed = false;

    public VideoPreviewConfig() {
        this.handle = nativeCreate();
    }

    /**
     * A zero handle leaves the wrapper empty, so every checked call throws; otherwise the wrapper
     * holds the handle that nativeCopyHandler returns.
     */
    VideoPreviewConfig(long nativeHandle) {
        if (nativeHandle == 0) {
            return;
        }
        this.handle = nativeCopyHandler(nativeHandle);
    }
    
    public VideoPreviewConfig(VideoPreviewConfig other) {
        other.checkNotDisposed();
        this.disposed = other.disposed;
        this.handle = nativeCopyHandler(other.handle);
    }

    long getHandle() {
        return handle;
    }

    /**
     * Release happens at most once, and zeroing the handle makes any later checked call throw.
     */
    @Override
    protected void finalize() throws Throwable {
        if (!disposed && handle != 0) {
            nativeRelease(handle);
        }
        disposed = true;
        handle = 0;
        super.finalize();
    }

    public void checkNotDisposed() {
        if (disposed || handle == 0) {
            throw new IllegalStateException("VideoPreviewConfig is dead object");
        }
    }

    public void fromJson(String json) {
        checkNotDisposed();
        this.fromJson(handle, json);
    }

    /*package*/ native void fromJson(long nativeHandle, String json);

    /*package*/ static native long nativeCreate();

    /*package*/ static native void nativeRelease(long nativeHandle);

    /*package*/ static native long nativeCopyHandler(long srcHandle);

    public String toJson() {
        checkNotDisposed();
        return toJson(handle);
    }

    native String toJson(long nativeHandle);

    public static native VideoPreviewConfig[] listFromJson(String json);

    public static native String listToJson(VideoPreviewConfig[] list);

    /**
     * The loop value is not cached; each read and write goes to the native object.
     */
    public boolean getLoop() {
        checkNotDisposed();
        return getLoopNative(handle);
    }

    public void setLoop(boolean loop) {
        checkNotDisposed();
        setLoopNative(handle, loop);
    }

    public static native boolean getLoopNative(long handle);

    public static native void setLoopNative(long handle, boolean loop);

}
