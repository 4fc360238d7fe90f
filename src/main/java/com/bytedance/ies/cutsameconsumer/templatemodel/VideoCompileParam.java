/*
 * Wraps a native video compile parameter object behind a long handle, exposing JSON conversion and
 * encoder settings such as bitrate, frame rate, GOP size, dimensions and audio options. Every
 * public instance method first calls checkNotDisposed and then passes the handle to a native
 * method, so the Java object keeps none of the setting values itself. A handle comes from
 * nativeCreate, or from nativeCopyHandler when wrapping or copying another handle, and finalize
 * hands it to nativeRelease at most once. A wrapper whose handle is zero counts as dead and
 * rejects every checked call.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class VideoCompileParam
{

    /**
     * Address of the native object; zero means there is no native object, and checkNotDisposed
     * treats that the same as disposed.
     */
    long handle = 0;
    /**
     * Only finalize sets this true within this class, and it zeroes the handle at the same time.
     */
    boolean disposed = false;

    public VideoCompileParam() {
        this.handle = nativeCreate();
    }

    /**
     * Package-private wrapper around an existing native handle. A zero argument leaves handle at
     * 0, so every checked call throws and finalize releases nothing. Otherwise this object uses,
     * and later releases, the handle returned by nativeCopyHandler, not the argument.
     */
    VideoCompileParam(long nativeHandle) {
        if (nativeHandle == 0) {
            return;
        }
        this.handle = nativeCopyHandler(nativeHandle);
    }
    
    /**
     * other.checkNotDisposed runs first, so a dead source throws IllegalStateException before any
     * native call is made.
     */
    public VideoCompileParam(VideoCompileParam other) {
        other.checkNotDisposed();
        this.disposed = other.disposed;
        this.handle = nativeCopyHandler(other.handle);
    }

    long getHandle() {
        return handle;
    }

    /**
     * The disposed and zero checks skip the release for empty or already-finalized wrappers.
     * Zeroing afterwards makes any later checkNotDisposed call throw.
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
            throw new IllegalStateException("VideoCompileParam is dead object");
        }
    }

    /**
     * Hands the JSON text to the native object behind this handle; parsing and the handling of bad
     * input are done in native code.
     */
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

    /**
     * Static and not tied to a handle, so it runs without any liveness check.
     */
    public static native VideoCompileParam[] listFromJson(String json);

    public static native String listToJson(VideoCompileParam[] list);

    /**
     * Each accessor from here on does one liveness check and then one native call with the handle.
     * Nothing is cached in Java, so every read goes back to the native object.
     */
    public String getAudioFilePath() {
        checkNotDisposed();
        return getAudioFilePathNative(handle);
    }

    public void setAudioFilePath(String audioFilePath) {
        checkNotDisposed();
        setAudioFilePathNative(handle, audioFilePath);
    }

    public long getBps() {
        checkNotDisposed();
        return getBpsNative(handle);
    }

    public void setBps(long bps) {
        checkNotDisposed();
        setBpsNative(handle, bps);
    }

    public String getCompileJsonStr() {
        checkNotDisposed();
        return getCompileJsonStrNative(handle);
    }

    public void setCompileJsonStr(String compileJsonStr) {
        checkNotDisposed();
        setCompileJsonStrNative(handle, compileJsonStr);
    }

    public String getEncodeProfile() {
        checkNotDisposed();
        return getEncodeProfileNative(handle);
    }

    public void setEncodeProfile(String encodeProfile) {
        checkNotDisposed();
        setEncodeProfileNative(handle, encodeProfile);
    }

    public long getFps() {
        checkNotDisposed();
        return getFpsNative(handle);
    }

    public void setFps(long fps) {
        checkNotDisposed();
        setFpsNative(handle, fps);
    }

    public long getGopSize() {
        checkNotDisposed();
        return getGopSizeNative(handle);
    }

    public void setGopSize(long gopSize) {
        checkNotDisposed();
        setGopSizeNative(handle, gopSize);
    }

    public long getHeight() {
        checkNotDisposed();
        return getHeightNative(handle);
    }

    public void setHeight(long height) {
        checkNotDisposed();
        setHeightNative(handle, height);
    }

    public boolean isAudioOnly() {
        checkNotDisposed();
        return getIsAudioOnlyNative(handle);
    }

    public void setAudioOnly(boolean isAudioOnly) {
        checkNotDisposed();
        setIsAudioOnlyNative(handle, isAudioOnly);
    }

    public boolean getSupportHwEncoder() {
        checkNotDisposed();
        return getSupportHwEncoderNative(handle);
    }

    public void setSupportHwEncoder(boolean supportHwEncoder) {
        checkNotDisposed();
        setSupportHwEncoderNative(handle, supportHwEncoder);
    }

    public long getWidth() {
        checkNotDisposed();
        return getWidthNative(handle);
    }

    public void setWidth(long width) {
        checkNotDisposed();
        setWidthNative(handle, width);
    }

    /**
     * These static natives take a raw handle and skip checkNotDisposed, so code calling them
     * directly must pass a live, nonzero handle itself.
     */
    public static native String getAudioFilePathNative(long handle);

    public static native void setAudioFilePathNative(long handle, String audioFilePath);

    public static native long getBpsNative(long handle);

    public static native void setBpsNative(long handle, long bps);

    public static native String getCompileJsonStrNative(long handle);

    public static native void setCompileJsonStrNative(long handle, String compileJsonStr);

    public static native String getEncodeProfileNative(long handle);

    public static native void setEncodeProfileNative(long handle, String encodeProfile);

    public static native long getFpsNative(long handle);

    public static native void setFpsNative(long handle, long fps);

    public static native long getGopSizeNative(long handle);

    public static native void setGopSizeNative(long handle, long gopSize);

    public static native long getHeightNative(long handle);

    public static native void setHeightNative(long handle, long height);

    public static native boolean getIsAudioOnlyNative(long handle);

    public static native void setIsAudioOnlyNative(long handle, boolean isAudioOnly);

    public static native boolean getSupportHwEncoderNative(long handle);

    public static native void setSupportHwEncoderNative(long handle, boolean supportHwEncoder);

    public static native long getWidthNative(long handle);

    public static native void setWidthNative(long handle, long width);

}
