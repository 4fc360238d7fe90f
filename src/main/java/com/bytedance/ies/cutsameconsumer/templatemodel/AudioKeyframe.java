/*
 * Wraps a native keyframe that holds one double, the volume, using the same handle scheme as the
 * other keyframe wrappers. The subclass owns nativePtr, the base Keyframe gets its own copied
 * handle, every public method checks validity before calling native code, and finalize releases
 * the subclass handle once.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class AudioKeyframe extends Keyframe {

    long nativePtr = 0;
    boolean disposed = false;

    /**
     * Gets its own handle from nativeCopyHandler(ha) instead of storing ha; a zero ha leaves
     * nativePtr at 0, so the wrapper throws on first use.
     */
    AudioKeyframe(long ha) {
        super(ha);
        if (ha == 0)
            return;
        nativePtr = nativeCopyHandler(ha);
    }
    public AudioKeyframe() {
        // init base and bind base handle.
        super(0);
        nativePtr = nativeCreate();
        // The base was built with 0, so its handle can only be set here, after nativeCreate has
        // produced the object.
        super.nativePtr = nativeCopyHandler(nativePtr);
    }

    public AudioKeyframe(AudioKeyframe model) {
        super(model);
        model.checkNotDisposed();
        disposed = model.disposed;
        // The copy holds the handle returned by nativeCopyHandler, and its finalize releases that
        // value and not the model's.
        nativePtr = nativeCopyHandler(model.nativePtr);
    }

    static native long nativeCreate();

    static native long nativeCopyHandler(long nativePtr);

    static native void nativeRelease(long nativePtr);

    public static native AudioKeyframe[] listFromJson(String json);

    public static native String listToJson(AudioKeyframe[] modelList);

    @Override
    long getNativePtr() {
        return nativePtr;
    }

    @Override
    protected void finalize() throws Throwable {
        // The check on disposed keeps the release to at most one call; zeroing the fields
        // afterwards makes checkNotDisposed throw.
        if (!disposed && nativePtr != 0)
            nativeRelease(nativePtr);
        disposed = true;
        nativePtr = 0;
        super.finalize();
    }

    // check if this java wrapper corresponds to a valid native model.
    @Override
    public void checkNotDisposed() {
        if (disposed || nativePtr == 0)
            throw new IllegalStateException(
                    "AudioKeyframe is dead object");
    }

    @Override
    native void fromJson(long nativePtr, String json);

    @Override
    public void fromJson(String json) {
        checkNotDisposed();
        fromJson(nativePtr, json);
    }

    @Override
    native String toJson(long nativePtr);

    @Override
    public String toJsonString() {
        checkNotDisposed();
        return toJson(nativePtr);
    }

    /**
     * Volume is read and written only through the static natives with this wrapper's handle, after
     * the validity check.
     */
    public double getVolume() {
        checkNotDisposed();
        return getVolumeNative(nativePtr);
    }

    public void setVolume(double value) {
        checkNotDisposed();
        setVolumeNative(nativePtr, value);
    }

    public static native double getVolumeNative(long nativePtr);
    public static native void setVolumeNative(long nativePtr, double value);
}
