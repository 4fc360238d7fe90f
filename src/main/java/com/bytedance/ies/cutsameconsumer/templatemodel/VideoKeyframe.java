/*
 * Wraps a native video keyframe as a subclass of Keyframe, holding per-frame visual and audio
 * values such as alpha, colour adjustments, position, scale, rotation, mask and volume. The object
 * keeps its own keyframeHandle beside the inherited nativePtr. It overrides getNativePtr,
 * checkNotDisposed, fromJson, toJsonString and finalize so that all of them work on
 * keyframeHandle. Every public accessor checks liveness and then makes one static native call with
 * keyframeHandle, with no value stored on the Java side. Handles come from nativeCreate or
 * nativeCopyHandler, and finalize releases keyframeHandle before running the base finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class VideoKeyframe extends Keyframe
{

    /**
     * Handle for this class's native object; zero marks an empty or finalized wrapper and makes
     * checkNotDisposed throw.
     */
    long keyframeHandle = 0;
    /**
     * Only finalize sets this true within this class, and checkNotDisposed reads this field rather
     * than any base-class state.
     */
    boolean disposed = false;
    /**
     * The base is built with 0 first; then the native keyframe is created here. keyframeHandle
     * gets the handle from nativeCreate, and nativePtr gets the separate handle that
     * nativeCopyHandler returns for it.
     */
    public VideoKeyframe() {
        super(0);
        // the base class keeps its own copy of the native handle
        this.keyframeHandle  = nativeCreate();
        this.nativePtr = nativeCopyHandler(this.keyframeHandle);
    }

    /**
     * The raw handle goes to the base first. On zero the constructor returns with keyframeHandle
     * still 0, so every checked accessor throws. Otherwise keyframeHandle is the handle that
     * nativeCopyHandler returns, not the argument.
     */
    VideoKeyframe(long nativeHandle) {
        super(nativeHandle);
        if (nativeHandle == 0) {
            return;
        }
        this.keyframeHandle = nativeCopyHandler(nativeHandle);

    }

    
    /**
     * Java requires super(other) as the first statement, so the liveness check on other runs only
     * after the base constructor. A dead source then aborts construction with
     * IllegalStateException.
     */
    public VideoKeyframe(VideoKeyframe other) {
        super(other);
        other.checkNotDisposed();
        this.disposed = other.disposed;
        this.keyframeHandle = nativeCopyHandler(other.keyframeHandle);
    }


    /**
     * Callers of getNativePtr receive keyframeHandle, not the handle stored in nativePtr.
     */
    @Override
    long getNativePtr() {
        return keyframeHandle;
    }

    /**
     * keyframeHandle is released at most once and zeroed before the base finalize runs.
     */
    @Override
    protected void finalize() throws Throwable {
        if (!disposed && keyframeHandle != 0) {
            nativeRelease(keyframeHandle);
        }
        disposed = true;
        keyframeHandle = 0;
        super.finalize();
    }

    /**
     * Checks only this class's fields, so a wrapper with a zero keyframeHandle counts as dead
     * whatever nativePtr holds.
     */
    @Override
    public void checkNotDisposed() {
        if (disposed || keyframeHandle == 0) {
            throw new IllegalStateException("VideoKeyframe is dead object");
        }
    }

    /**
     * Loads JSON into the native object behind keyframeHandle; parsing and error handling happen
     * in native code.
     */
    @Override
    public void fromJson(String json) {
        checkNotDisposed();
        this.fromJson(keyframeHandle, json);
    }

    @Override
    /*package*/ native void fromJson(long nativeHandle, String json);

    /*package*/ static native long nativeCreate();

    /*package*/ static native void nativeRelease(long nativeHandle);

    /*package*/ static native long nativeCopyHandler(long srcHandle);

    /**
     * Serializes through the package-private native toJson using keyframeHandle. The public method
     * here is named toJsonString, unlike the public toJson of the other wrappers in this package.
     */
    @Override
    public String toJsonString() {
        checkNotDisposed();
        return toJson(keyframeHandle);
    }

    @Override
    native String toJson(long nativeHandle);

    /**
     * The static list helpers need no handle, so they run without a liveness check.
     */
    public static native VideoKeyframe[] listFromJson(String json);

    public static native String listToJson(VideoKeyframe[] list);

    /**
     * Every getter and setter pair from here on has the same shape: checkNotDisposed, then one
     * native call on keyframeHandle. A dead wrapper therefore throws IllegalStateException before
     * native code ever sees a zero handle.
     */
    public double getAlpha() {
        checkNotDisposed();
        return getAlphaNative(keyframeHandle);
    }

    public void setAlpha(double alpha) {
        checkNotDisposed();
        setAlphaNative(keyframeHandle, alpha);
    }

    /**
     * Each call crosses into native code and nothing is cached. To use several values repeatedly,
     * read them once into locals.
     */
    public double getBrightnessValue() {
        checkNotDisposed();
        return getBrightnessValueNative(keyframeHandle);
    }

    public void setBrightnessValue(double brightnessValue) {
        checkNotDisposed();
        setBrightnessValueNative(keyframeHandle, brightnessValue);
    }

    public double getChromaIntensity() {
        checkNotDisposed();
        return getChromaIntensityNative(keyframeHandle);
    }

    public void setChromaIntensity(double chromaIntensity) {
        checkNotDisposed();
        setChromaIntensityNative(keyframeHandle, chromaIntensity);
    }

    public double getChromaShadow() {
        checkNotDisposed();
        return getChromaShadowNative(keyframeHandle);
    }

    public void setChromaShadow(double chromaShadow) {
        checkNotDisposed();
        setChromaShadowNative(keyframeHandle, chromaShadow);
    }

    public double getContrastValue() {
        checkNotDisposed();
        return getContrastValueNative(keyframeHandle);
    }

    public void setContrastValue(double contrastValue) {
        checkNotDisposed();
        setContrastValueNative(keyframeHandle, contrastValue);
    }

    public double getFadeValue() {
        checkNotDisposed();
        return getFadeValueNative(keyframeHandle);
    }

    public void setFadeValue(double fadeValue) {
        checkNotDisposed();
        setFadeValueNative(keyframeHandle, fadeValue);
    }

    public double getFilterValue() {
        checkNotDisposed();
        return getFilterValueNative(keyframeHandle);
    }

    public void setFilterValue(double filterValue) {
        checkNotDisposed();
        setFilterValueNative(keyframeHandle, filterValue);
    }

    public double getHighlightValue() {
        checkNotDisposed();
        return getHighlightValueNative(keyframeHandle);
    }

    public void setHighlightValue(double highlightValue) {
        checkNotDisposed();
        setHighlightValueNative(keyframeHandle, highlightValue);
    }

    public double getLastVolume() {
        checkNotDisposed();
        return getLastVolumeNative(keyframeHandle);
    }

    public void setLastVolume(double lastVolume) {
        checkNotDisposed();
        setLastVolumeNative(keyframeHandle, lastVolume);
    }

    public double getLightSensationValue() {
        checkNotDisposed();
        return getLightSensationValueNative(keyframeHandle);
    }

    public void setLightSensationValue(double lightSensationValue) {
        checkNotDisposed();
        setLightSensationValueNative(keyframeHandle, lightSensationValue);
    }

    /**
     * Returns the MaskConfig object that the native getter builds. This class keeps no reference
     * to it, nor to the argument passed to setMaskConfig.
     */
    public MaskConfig getMaskConfig() {
        checkNotDisposed();
        return getMaskConfigNative(keyframeHandle);
    }

    public void setMaskConfig(MaskConfig maskConfig) {
        checkNotDisposed();
        setMaskConfigNative(keyframeHandle, maskConfig);
    }

    public double getParticleValue() {
        checkNotDisposed();
        return getParticleValueNative(keyframeHandle);
    }

    public void setParticleValue(double particleValue) {
        checkNotDisposed();
        setParticleValueNative(keyframeHandle, particleValue);
    }

    /**
     * Position and scale travel as Point objects that are read or built by native code; no Point
     * is held in a Java field here.
     */
    public Point getPosition() {
        checkNotDisposed();
        return getPositionNative(keyframeHandle);
    }

    /**
     * The Point is passed straight through with no null check in Java, so native code decides what
     * a null argument does.
     */
    public void setPosition(Point position) {
        checkNotDisposed();
        setPositionNative(keyframeHandle, position);
    }

    public double getRotation() {
        checkNotDisposed();
        return getRotationNative(keyframeHandle);
    }

    public void setRotation(double rotation) {
        checkNotDisposed();
        setRotationNative(keyframeHandle, rotation);
    }

    public double getSaturationValue() {
        checkNotDisposed();
        return getSaturationValueNative(keyframeHandle);
    }

    public void setSaturationValue(double saturationValue) {
        checkNotDisposed();
        setSaturationValueNative(keyframeHandle, saturationValue);
    }

    public Point getScale() {
        checkNotDisposed();
        return getScaleNative(keyframeHandle);
    }

    public void setScale(Point scale) {
        checkNotDisposed();
        setScaleNative(keyframeHandle, scale);
    }

    public double getShadowValue() {
        checkNotDisposed();
        return getShadowValueNative(keyframeHandle);
    }

    public void setShadowValue(double shadowValue) {
        checkNotDisposed();
        setShadowValueNative(keyframeHandle, shadowValue);
    }

    public double getSharpenValue() {
        checkNotDisposed();
        return getSharpenValueNative(keyframeHandle);
    }

    public void setSharpenValue(double sharpenValue) {
        checkNotDisposed();
        setSharpenValueNative(keyframeHandle, sharpenValue);
    }

    public double getTemperatureValue() {
        checkNotDisposed();
        return getTemperatureValueNative(keyframeHandle);
    }

    public void setTemperatureValue(double temperatureValue) {
        checkNotDisposed();
        setTemperatureValueNative(keyframeHandle, temperatureValue);
    }

    public double getToneValue() {
        checkNotDisposed();
        return getToneValueNative(keyframeHandle);
    }

    public void setToneValue(double toneValue) {
        checkNotDisposed();
        setToneValueNative(keyframeHandle, toneValue);
    }

    public double getVignettingValue() {
        checkNotDisposed();
        return getVignettingValueNative(keyframeHandle);
    }

    public void setVignettingValue(double vignettingValue) {
        checkNotDisposed();
        setVignettingValueNative(keyframeHandle, vignettingValue);
    }

    public double getVolume() {
        checkNotDisposed();
        return getVolumeNative(keyframeHandle);
    }

    public void setVolume(double volume) {
        checkNotDisposed();
        setVolumeNative(keyframeHandle, volume);
    }

    /**
     * These public static natives take a raw handle and bypass checkNotDisposed. Code using them
     * directly must supply a live, nonzero handle itself, such as the value returned by
     * getNativePtr.
     */
    public static native double getAlphaNative(long handle);

    public static native void setAlphaNative(long handle, double alpha);

    public static native double getBrightnessValueNative(long handle);

    public static native void setBrightnessValueNative(long handle, double brightnessValue);

    public static native double getChromaIntensityNative(long handle);

    public static native void setChromaIntensityNative(long handle, double chromaIntensity);

    public static native double getChromaShadowNative(long handle);

    public static native void setChromaShadowNative(long handle, double chromaShadow);

    public static native double getContrastValueNative(long handle);

    public static native void setContrastValueNative(long handle, double contrastValue);

    public static native double getFadeValueNative(long handle);

    public static native void setFadeValueNative(long handle, double fadeValue);

    public static native double getFilterValueNative(long handle);

    public static native void setFilterValueNative(long handle, double filterValue);

    public static native double getHighlightValueNative(long handle);

    public static native void setHighlightValueNative(long handle, double highlightValue);

    public static native double getLastVolumeNative(long handle);

    public static native void setLastVolumeNative(long handle, double lastVolume);

    public static native double getLightSensationValueNative(long handle);

    public static native void setLightSensationValueNative(long handle, double lightSensationValue);

    /**
     * This native and the Point natives below pass MaskConfig and Point objects across the native
     * boundary instead of primitive values.
     */
    public static native MaskConfig getMaskConfigNative(long handle);

    public static native void setMaskConfigNative(long handle, MaskConfig maskConfig);

    public static native double getParticleValueNative(long handle);

    public static native void setParticleValueNative(long handle, double particleValue);

    public static native Point getPositionNative(long handle);

    public static native void setPositionNative(long handle, Point position);

    public static native double getRotationNative(long handle);

    public static native void setRotationNative(long handle, double rotation);

    public static native double getSaturationValueNative(long handle);

    public static native void setSaturationValueNative(long handle, double saturationValue);

    public static native Point getScaleNative(long handle);

    public static native void setScaleNative(long handle, Point scale);

    public static native double getShadowValueNative(long handle);

    public static native void setShadowValueNative(long handle, double shadowValue);

    public static native double getSharpenValueNative(long handle);

    public static native void setSharpenValueNative(long handle, double sharpenValue);

    public static native double getTemperatureValueNative(long handle);

    public static native void setTemperatureValueNative(long handle, double temperatureValue);

    public static native double getToneValueNative(long handle);

    public static native void setToneValueNative(long handle, double toneValue);

    public static native double getVignettingValueNative(long handle);

    public static native void setVignettingValueNative(long handle, double vignettingValue);

    public static native double getVolumeNative(long handle);

    public static native void setVolumeNative(long handle, double volume);

}
