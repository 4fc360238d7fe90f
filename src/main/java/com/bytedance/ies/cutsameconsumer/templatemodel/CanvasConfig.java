/*
 * Wraps a native object holding a canvas height and width as long values and a ratio as a String.
 * Unlike the keyframe wrappers it has no base class, and its validity check is named checkValid.
 * Each public accessor calls checkValid and then hands nativePtr to a static native getter or
 * setter. finalize releases the handle once and zeroes it.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class CanvasConfig {

    long nativePtr = 0;
    boolean disposed = false;

    /**
     * Stores nativeCopyHandler(ha) rather than ha; a zero ha leaves nativePtr at 0, so later calls
     * throw IllegalStateException.
     */
    CanvasConfig(long ha) {
        if (ha == 0)
            return;
        nativePtr = nativeCopyHandler(ha);
    }
    public CanvasConfig() {
        nativePtr = nativeCreate();
    }

    public CanvasConfig(CanvasConfig model) {
        // The check runs first, so a dead model throws before any handle is copied; after it,
        // disposed is false, and the new wrapper starts alive with the handle nativeCopyHandler
        // returns.
        model.checkValid();
        disposed = model.disposed;
        nativePtr = nativeCopyHandler(model.nativePtr);
    }

    static native long nativeCreate();

    static native long nativeCopyHandler(long nativePtr);

    static native void nativeRelease(long nativePtr);

    public static native CanvasConfig[] listFromJson(String json);

    public static native String listToJson(CanvasConfig[] modelList);

    long getNativePtr() {
        return nativePtr;
    }

    @Override
    protected void finalize() throws Throwable {
        // The release is skipped when already disposed or when no handle was ever bound; the
        // fields are reset either way, so a second finalize does nothing.
        if (!disposed && nativePtr != 0)
            nativeRelease(nativePtr);
        disposed = true;
        nativePtr = 0;
        super.finalize();
    }

    // check if this java wrapper corresponds to a valid native model.
    public void checkValid() {
        if (disposed || nativePtr == 0)
            throw new IllegalStateException(
                    "CanvasConfig is dead object");
    }

    native void fromJson(long nativePtr, String json);

    public void fromJson(String json) {
        checkValid();
        fromJson(nativePtr, json);
    }

    native String toJson(long nativePtr);

    /**
     * Both JSON methods check validity first and then call the native overload with this wrapper's
     * handle.
     */
    public String toJson() {
        checkValid();
        return toJson(nativePtr);
    }

    public long getHeight() {
        checkValid();
        return getHeightNative(nativePtr);
    }

    public void setHeight(long value) {
        checkValid();
        setHeightNative(nativePtr, value);
    }
    /**
     * The ratio goes to and from native code as a String; the shown code does not check its
     * format.
     */
    public String getRatio() {
        checkValid();
        return getRatioNative(nativePtr);
    }

    public void setRatio(String value) {
        checkValid();
        setRatioNative(nativePtr, value);
    }
    public long getWidth() {
        checkValid();
        return getWidthNative(nativePtr);
    }

    public void setWidth(long value) {
        checkValid();
        setWidthNative(nativePtr, value);
    }

    public static native long getHeightNative(long nativePtr);
    public static native String getRatioNative(long nativePtr);
    public static native long getWidthNative(long nativePtr);
    public static native void setHeightNative(long nativePtr, long value);
    public static native void setRatioNative(long nativePtr, String value);
    public static native void setWidthNative(long nativePtr, long value);
}
