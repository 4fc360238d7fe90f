/*
 * Wraps a native keyframe object that holds twelve double parameters, brightness through
 * vignetting, and exposes them as Java getters and setters. Each wrapper keeps its own native
 * handle in nativePtr, while the base Keyframe holds a separate handle obtained from
 * nativeCopyHandler. Every public accessor calls checkNotDisposed first and then passes nativePtr
 * to a static native getter or setter. JSON conversion of one object or of an array is done in
 * native code. finalize releases this subclass's handle at most once and leaves the wrapper dead.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class AdjustKeyframe extends Keyframe {

    /**
     * Handle owned by this subclass, separate from the base class's own nativePtr field; zero
     * means there is no native object, and every accessor then throws.
     */
    long nativePtr = 0;
    /**
     * Set to true only by finalize; the copy constructor copies it, and after the validity check
     * it is always false there.
     */
    boolean disposed = false;

    /**
     * Used by package code to wrap an existing handle: the base gets ha as is, but this class
     * stores nativeCopyHandler(ha) and not ha itself. With ha equal to 0 the copy is skipped,
     * nativePtr stays 0, and the wrapper is dead from the start.
     */
    AdjustKeyframe(long ha) {
        super(ha);
        if (ha == 0)
            return;
        nativePtr = nativeCopyHandler(ha);
    }
    /**
     * The base is built with 0 first, because the native object does not exist until nativeCreate
     * runs; the base handle is then filled in from a copy of the new handle.
     */
    public AdjustKeyframe() {
        // init base and bind base handle.
        super(0);
        nativePtr = nativeCreate();
        super.nativePtr = nativeCopyHandler(nativePtr);
    }

    /**
     * super(model) runs before model.checkNotDisposed(), so a dead model throws only after the base
     * constructor has run. Once the check passes, disposed is false, so the copy starts alive with
     * its own handle.
     */
    public AdjustKeyframe(AdjustKeyframe model) {
        super(model);
        model.checkNotDisposed();
        disposed = model.disposed;
        // The copy keeps the handle returned by nativeCopyHandler, so its finalize releases that
        // value and not the model's nativePtr.
        nativePtr = nativeCopyHandler(model.nativePtr);
    }

    static native long nativeCreate();

    static native long nativeCopyHandler(long nativePtr);

    static native void nativeRelease(long nativePtr);

    /**
     * The array forms of JSON conversion are static and take no wrapper, so they need no validity
     * check.
     */
    public static native AdjustKeyframe[] listFromJson(String json);

    public static native String listToJson(AdjustKeyframe[] modelList);

    @Override
    long getNativePtr() {
        return nativePtr;
    }

    @Override
    protected void finalize() throws Throwable {
        // The disposed flag makes the release happen at most once. Afterwards the zero pointer and
        // the flag make checkNotDisposed throw.
        if (!disposed && nativePtr != 0)
            nativeRelease(nativePtr);
        disposed = true;
        nativePtr = 0;
        super.finalize();
    }

    // check if this java wrapper corresponds to a valid native model.
    @Override
    public void checkNotDisposed() {
        // Fails after finalize and for a wrapper built from a zero handle; every public instance
        // method below calls it before any native call.
        if (disposed || nativePtr == 0)
            throw new IllegalStateException(
                    "AdjustKeyframe is dead object");
    }

    @Override
    native void fromJson(long nativePtr, String json);

    @Override
    public void fromJson(String json) {
        checkNotDisposed();
        // The public overload only checks validity and forwards this wrapper's handle to the
        // native overload of the same name.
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
     * Each of the twelve getter/setter pairs below follows one pattern: check validity, then call
     * the matching static native method with nativePtr, so a dead wrapper throws
     * IllegalStateException before native code runs.
     */
    public double getBrightness() {
        checkNotDisposed();
        return getBrightnessValueNative(nativePtr);
    }

    public void setBrightness(double value) {
        checkNotDisposed();
        setBrightnessValueNative(nativePtr, value);
    }
    public double getContrast() {
        checkNotDisposed();
        return getContrastValueNative(nativePtr);
    }

    public void setContrast(double value) {
        checkNotDisposed();
        setContrastValueNative(nativePtr, value);
    }
    public double getFade() {
        checkNotDisposed();
        return getFadeValueNative(nativePtr);
    }

    public void setFade(double value) {
        checkNotDisposed();
        setFadeValueNative(nativePtr, value);
    }
    public double getHighlight() {
        checkNotDisposed();
        return getHighlightValueNative(nativePtr);
    }

    public void setHighlight(double value) {
        checkNotDisposed();
        setHighlightValueNative(nativePtr, value);
    }
    public double getLightSensation() {
        checkNotDisposed();
        return getLightSensationValueNative(nativePtr);
    }

    public void setLightSensation(double value) {
        checkNotDisposed();
        setLightSensationValueNative(nativePtr, value);
    }
    public double getParticle() {
        checkNotDisposed();
        return getParticleValueNative(nativePtr);
    }

    public void setParticle(double value) {
        checkNotDisposed();
        setParticleValueNative(nativePtr, value);
    }
    public double getSaturation() {
        checkNotDisposed();
        return getSaturationValueNative(nativePtr);
    }

    public void setSaturation(double value) {
        checkNotDisposed();
        setSaturationValueNative(nativePtr, value);
    }
    public double getShadow() {
        checkNotDisposed();
        return getShadowValueNative(nativePtr);
    }

    public void setShadow(double value) {
        checkNotDisposed();
        setShadowValueNative(nativePtr, value);
    }
    public double getSharpen() {
        checkNotDisposed();
        return getSharpenValueNative(nativePtr);
    }

    public void setSharpen(double value) {
        checkNotDisposed();
        setSharpenValueNative(nativePtr, value);
    }
    public double getTemperature() {
        checkNotDisposed();
        return getTemperatureValueNative(nativePtr);
    }

    public void setTemperature(double value) {
        checkNotDisposed();
        setTemperatureValueNative(nativePtr, value);
    }
    public double getTone() {
        checkNotDisposed();
        return getToneValueNative(nativePtr);
    }

    public void setTone(double value) {
        checkNotDisposed();
        setToneValueNative(nativePtr, value);
    }
    public double getVignetting() {
        checkNotDisposed();
        return getVignettingValueNative(nativePtr);
    }

    public void setVignetting(double value) {
        checkNotDisposed();
        setVignettingValueNative(nativePtr, value);
    }

    /**
     * These static natives take the handle as an argument and do no checks of their own; the
     * instance methods above are the checked entry points.
     */
    public static native double getBrightnessValueNative(long nativePtr);
    public static native double getContrastValueNative(long nativePtr);
    public static native double getFadeValueNative(long nativePtr);
    public static native double getHighlightValueNative(long nativePtr);
    public static native double getLightSensationValueNative(long nativePtr);
    public static native double getParticleValueNative(long nativePtr);
    public static native double getSaturationValueNative(long nativePtr);
    public static native double getShadowValueNative(long nativePtr);
    public static native double getSharpenValueNative(long nativePtr);
    public static native double getTemperatureValueNative(long nativePtr);
    public static native double getToneValueNative(long nativePtr);
    public static native double getVignettingValueNative(long nativePtr);
    public static native void setBrightnessValueNative(long nativePtr, double value);
    public static native void setContrastValueNative(long nativePtr, double value);
    public static native void setFadeValueNative(long nativePtr, double value);
    public static native void setHighlightValueNative(long nativePtr, double value);
    public static native void setLightSensationValueNative(long nativePtr, double value);
    public static native void setParticleValueNative(long nativePtr, double value);
    public static native void setSaturationValueNative(long nativePtr, double value);
    public static native void setShadowValueNative(long nativePtr, double value);
    public static native void setSharpenValueNative(long nativePtr, double value);
    public static native void setTemperatureValueNative(long nativePtr, double value);
    public static native void setToneValueNative(long nativePtr, double value);
    public static native void setVignettingValueNative(long nativePtr, double value);
}
