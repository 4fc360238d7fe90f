/*
 * Wraps a native clip object with alpha and rotation as doubles, a Flip value, and scale and
 * transform as Point values. Each accessor calls checkValid and then passes nativePtr to a static
 * native method. The Flip and Point objects are passed straight across the native boundary and not
 * converted in Java. As with the other wrappers, the copy constructor binds its own handle via
 * nativeCopyHandler, and finalize releases the handle at most once.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Clip {

    long nativePtr = 0;
    boolean disposed = false;

    /**
     * A zero ha leaves the clip without a native object, so every accessor throws; any other value
     * is replaced by the handle nativeCopyHandler returns.
     */
    Clip(long ha) {
        if (ha == 0)
            return;
        nativePtr = nativeCopyHandler(ha);
    }
    public Clip() {
        nativePtr = nativeCreate();
    }

    public Clip(Clip model) {
        // Checking the model first keeps nativeCopyHandler from being called with a released or
        // zero handle.
        model.checkValid();
        disposed = model.disposed;
        nativePtr = nativeCopyHandler(model.nativePtr);
    }

    static native long nativeCreate();

    static native long nativeCopyHandler(long nativePtr);

    static native void nativeRelease(long nativePtr);

    public static native Clip[] listFromJson(String json);

    public static native String listToJson(Clip[] modelList);

    long getNativePtr() {
        return nativePtr;
    }

    @Override
    protected void finalize() throws Throwable {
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
                    "Clip is dead object");
    }

    native void fromJson(long nativePtr, String json);

    public void fromJson(String json) {
        checkValid();
        fromJson(nativePtr, json);
    }

    native String toJson(long nativePtr);

    public String toJson() {
        checkValid();
        return toJson(nativePtr);
    }

    public double getAlpha() {
        checkValid();
        return getAlphaNative(nativePtr);
    }

    public void setAlpha(double value) {
        checkValid();
        setAlphaNative(nativePtr, value);
    }
    /**
     * The Flip object comes straight from native code; this class does not cache it, so each call
     * asks native code again.
     */
    public Flip getFlip() {
        checkValid();
        return getFlipNative(nativePtr);
    }

    public void setFlip(Flip value) {
        checkValid();
        setFlipNative(nativePtr, value);
    }
    public double getRotation() {
        checkValid();
        return getRotationNative(nativePtr);
    }

    public void setRotation(double value) {
        checkValid();
        setRotationNative(nativePtr, value);
    }
    /**
     * Scale and transform both use Point, so mixing up the two setters still compiles; the method
     * name is the only thing that tells them apart.
     */
    public Point getScale() {
        checkValid();
        return getScaleNative(nativePtr);
    }

    public void setScale(Point value) {
        checkValid();
        setScaleNative(nativePtr, value);
    }
    public Point getTransform() {
        checkValid();
        return getTransformNative(nativePtr);
    }

    public void setTransform(Point value) {
        checkValid();
        setTransformNative(nativePtr, value);
    }

    /**
     * Static and unchecked: they take any handle value, which is why the instance methods above
     * check validity before calling them.
     */
    public static native double getAlphaNative(long nativePtr);
    public static native Flip getFlipNative(long nativePtr);
    public static native double getRotationNative(long nativePtr);
    public static native Point getScaleNative(long nativePtr);
    public static native Point getTransformNative(long nativePtr);
    public static native void setAlphaNative(long nativePtr, double value);
    public static native void setFlipNative(long nativePtr, Flip value);
    public static native void setRotationNative(long nativePtr, double value);
    public static native void setScaleNative(long nativePtr, Point value);
    public static native void setTransformNative(long nativePtr, Point value);
}
