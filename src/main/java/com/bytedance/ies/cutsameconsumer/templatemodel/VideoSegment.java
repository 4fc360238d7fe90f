/*
 * Wraps a native segment record that lives outside the Java heap and is reached only through the
 * long stored in nativeHandle. A constructor obtains that handle from nativeCreate or
 * nativeCopyHandler. Every public accessor first calls checkNotReleased and then passes the handle
 * to a static native function that reads or writes one field. JSON text can be loaded into, or
 * produced from, one instance or a whole array. finalize returns the handle to native code once,
 * after which any accessor on the instance throws IllegalStateException.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

/**
 * Instances share no state with each other; each one holds its own handle, and native memory is
 * freed only from finalize, so it lives as long as the garbage collector keeps the wrapper.
 */
public class VideoSegment {
    /**
     * Zero means no native object is attached; checkNotReleased treats zero as dead, so accessors
     * never pass zero to native code.
     */
    long            nativeHandle = 0;
    /**
     * Set to true only inside finalize, at the same moment the handle is cleared to zero.
     */
    boolean           released     = false;

    /**
     * Allocates a fresh native record, so a default-constructed instance is immediately usable by
     * every accessor.
     */
    public VideoSegment() {
        this.nativeHandle = nativeCreate();
    }

    /**
     * Package-private entry for a handle received from native code. A zero argument returns early
     * and leaves nativeHandle at zero, so the first accessor call throws. A nonzero argument goes
     * through nativeCopyHandler, and the returned handle, not the argument, is stored and later
     * released by this instance's finalize.
     */
    VideoSegment(long handle) {
        if (handle == 0) {
            return;
        }
        this.nativeHandle = nativeCopyHandler(handle);
    }

    /**
     * checkNotReleased runs before anything is read, so a dead source throws here; as a result the
     * copied released flag is always false in practice.
     */
    public VideoSegment(VideoSegment other) {
        other.checkNotReleased();
        this.released = other.released;
        this.nativeHandle = nativeCopyHandler(other.nativeHandle);
    }

    /**
     * Returns the raw value with no liveness check, so callers can receive zero from an instance
     * built with a zero handle or already finalized.
     */
    long getNativeHandle() {
        return this.nativeHandle;
    }

    /**
     * The guard makes release happen at most once: after the first pass released is true and the
     * handle is zero, so a repeated call skips nativeRelease.
     */
    @Override
    protected void finalize() throws Throwable {
        if (!this.released && this.nativeHandle != 0 ) {
            nativeRelease(this.nativeHandle);
        }
        this.released    = true;
        this.nativeHandle = 0;
        super.finalize();
    }

    /**
     * Both conditions count as dead; for example an instance built through the package-private
     * constructor with handle 0 fails here even though released is still false.
     */
    public void checkNotReleased() {
        if (this.released || this.nativeHandle == 0) {
            throw new IllegalStateException("VideoSegment is dead object");
        }
    }

    /**
     * Overwrites this instance's native fields from the JSON text by calling the two-argument
     * native overload with the live handle.
     */
    public void fromJson(String json) {
        this.checkNotReleased();
        this.fromJson(this.nativeHandle, json);
    }

    /**
     * The native overload serializes the record behind the current handle, so the result reflects
     * every setter call made so far.
     */
    public String toJson() {
        this.checkNotReleased();
        return this.toJson(this.nativeHandle);
    }

    /**
     * Each getter and setter from here on follows the same two steps: reject a dead instance, then
     * forward nativeHandle as the first argument of the matching static native function.
     */
    public long getAiMatting() {
        this.checkNotReleased();
        return getAiMattingNative(this.nativeHandle);
        
    }

    public void setAiMatting(long aiMatting) {
        this.checkNotReleased();
        setAiMattingNative(this.nativeHandle, aiMatting);
    }

    public String getAlignMode() {
        this.checkNotReleased();
        return getAlignModeNative(this.nativeHandle);
        
    }

    public void setAlignMode(String alignMode) {
        this.checkNotReleased();
        setAlignModeNative(this.nativeHandle, alignMode);
    }

    public String getBlendPath() {
        this.checkNotReleased();
        return getBlendPathNative(this.nativeHandle);
        
    }

    public void setBlendPath(String blendPath) {
        this.checkNotReleased();
        setBlendPathNative(this.nativeHandle, blendPath);
    }

    public long getCartoonType() {
        this.checkNotReleased();
        return getCartoonTypeNative(this.nativeHandle);
        
    }

    public void setCartoonType(long cartoonType) {
        this.checkNotReleased();
        setCartoonTypeNative(this.nativeHandle, cartoonType);
    }

    /**
     * The Clip object is whatever the native getter builds; this wrapper neither caches nor
     * validates it.
     */
    public Clip getClip() {
        this.checkNotReleased();
        return getClipNative(this.nativeHandle);
        
    }

    /**
     * The Clip argument is handed straight to native code without a null check on the Java side.
     */
    public void setClip(Clip clip) {
        this.checkNotReleased();
        setClipNative(this.nativeHandle, clip);
    }

    public Crop getCrop() {
        this.checkNotReleased();
        return getCropNative(this.nativeHandle);
        
    }

    public void setCrop(Crop crop) {
        this.checkNotReleased();
        setCropNative(this.nativeHandle, crop);
    }

    public double getCropScale() {
        this.checkNotReleased();
        return getCropScaleNative(this.nativeHandle);
        
    }

    public void setCropScale(double cropScale) {
        this.checkNotReleased();
        setCropScaleNative(this.nativeHandle, cropScale);
    }

    public long getDuration() {
        this.checkNotReleased();
        return getDurationNative(this.nativeHandle);
        
    }

    public void setDuration(long duration) {
        this.checkNotReleased();
        setDurationNative(this.nativeHandle, duration);
    }

    /**
     * The array comes back directly from native code; this method adds no copying of its own.
     */
    public String[] getFrames() {
        this.checkNotReleased();
        return getFramesNative(this.nativeHandle);
        
    }

    public void setFrames(String[] frames) {
        this.checkNotReleased();
        setFramesNative(this.nativeHandle, frames);
    }

    public String getGameplayAlgorithm() {
        this.checkNotReleased();
        return getGameplayAlgorithmNative(this.nativeHandle);
        
    }

    public void setGameplayAlgorithm(String gameplayAlgorithm) {
        this.checkNotReleased();
        setGameplayAlgorithmNative(this.nativeHandle, gameplayAlgorithm);
    }

    public long getHeight() {
        this.checkNotReleased();
        return getHeightNative(this.nativeHandle);
        
    }

    public void setHeight(long height) {
        this.checkNotReleased();
        setHeightNative(this.nativeHandle, height);
    }

    public String getId() {
        this.checkNotReleased();
        return getIdNative(this.nativeHandle);
        
    }

    public void setId(String id) {
        this.checkNotReleased();
        setIdNative(this.nativeHandle, id);
    }

    /**
     * Boolean fields use is-prefixed getters but still forward to the getIs...Native functions.
     */
    public boolean isCartoon() {
        this.checkNotReleased();
        return getIsCartoonNative(this.nativeHandle);
        
    }

    public void setIsCartoon(boolean isCartoon) {
        this.checkNotReleased();
        setIsCartoonNative(this.nativeHandle, isCartoon);
    }

    public boolean isMutable() {
        this.checkNotReleased();
        return getIsMutableNative(this.nativeHandle);
        
    }

    public void setIsMutable(boolean isMutable) {
        this.checkNotReleased();
        setIsMutableNative(this.nativeHandle, isMutable);
    }

    public boolean isReverse() {
        this.checkNotReleased();
        return getIsReverseNative(this.nativeHandle);
        
    }

    public void setIsReverse(boolean isReverse) {
        this.checkNotReleased();
        setIsReverseNative(this.nativeHandle, isReverse);
    }

    public boolean isSubVideo() {
        this.checkNotReleased();
        return getIsSubVideoNative(this.nativeHandle);
        
    }

    public void setIsSubVideo(boolean isSubVideo) {
        this.checkNotReleased();
        setIsSubVideoNative(this.nativeHandle, isSubVideo);
    }

    public String getMaterialId() {
        this.checkNotReleased();
        return getMaterialIdNative(this.nativeHandle);
        
    }

    public void setMaterialId(String materialId) {
        this.checkNotReleased();
        setMaterialIdNative(this.nativeHandle, materialId);
    }

    public String getOriginPath() {
        this.checkNotReleased();
        return getOriginPathNative(this.nativeHandle);
        
    }

    public void setOriginPath(String originPath) {
        this.checkNotReleased();
        setOriginPathNative(this.nativeHandle, originPath);
    }

    public String getPath() {
        this.checkNotReleased();
        return getPathNative(this.nativeHandle);
        
    }

    public void setPath(String path) {
        this.checkNotReleased();
        setPathNative(this.nativeHandle, path);
    }

    public String getRelationVideoGroup() {
        this.checkNotReleased();
        return getRelationVideoGroupNative(this.nativeHandle);
        
    }

    public void setRelationVideoGroup(String relationVideoGroup) {
        this.checkNotReleased();
        setRelationVideoGroupNative(this.nativeHandle, relationVideoGroup);
    }

    public long getSourceStartTime() {
        this.checkNotReleased();
        return getSourceStartTimeNative(this.nativeHandle);
        
    }

    public void setSourceStartTime(long sourceStartTime) {
        this.checkNotReleased();
        setSourceStartTimeNative(this.nativeHandle, sourceStartTime);
    }

    /**
     * Target start and end times are stored as independent fields; neither setter checks the one
     * against the other.
     */
    public long getTargetStartTime() {
        this.checkNotReleased();
        return getTargetStartTimeNative(this.nativeHandle);
        
    }

    public void setTargetStartTime(long targetStartTime) {
        this.checkNotReleased();
        setTargetStartTimeNative(this.nativeHandle, targetStartTime);
    }

    public long getTargetEndTime() {
        this.checkNotReleased();
        return getTargetEndTimeNative(this.nativeHandle);
        
    }

    public void setTargetEndTime(long targetEndTime) {
        this.checkNotReleased();
        setTargetEndTimeNative(this.nativeHandle, targetEndTime);
    }

    public String getType() {
        this.checkNotReleased();
        return getTypeNative(this.nativeHandle);
        
    }

    public void setType(String type) {
        this.checkNotReleased();
        setTypeNative(this.nativeHandle, type);
    }

    public double getVolume() {
        this.checkNotReleased();
        return getVolumeNative(this.nativeHandle);
        
    }

    public void setVolume(double volume) {
        this.checkNotReleased();
        setVolumeNative(this.nativeHandle, volume);
    }

    public long getWidth() {
        this.checkNotReleased();
        return getWidthNative(this.nativeHandle);
        
    }

    public void setWidth(long width) {
        this.checkNotReleased();
        setWidthNative(this.nativeHandle, width);
    }

    /**
     * Instance native methods, but they still take the handle explicitly rather than reading the
     * field themselves.
     */
    native String toJson(long handle);
    native void fromJson(long handle, String json);
    /**
     * Static, so a whole array of segments can be produced from JSON without first constructing an
     * instance.
     */
    public static native VideoSegment[] listFromJson(String json);
    /**
     * Serializes an array of wrappers; the elements are passed as they are, without
     * checkNotReleased on each one.
     */
    public static native String listToJson(VideoSegment[] segments);
    /**
     * Supplies the handle used by the public no-argument constructor.
     */
    static native long nativeCreate();
    /**
     * Returns the handle that the handle-taking and copy constructors store.
     */
    static native long nativeCopyHandler(long handler);
    /**
     * Called only from finalize, and only for a nonzero handle that has not been released.
     */
    static native void nativeRelease(long handle);

    /**
     * In every accessor pair the first parameter, whatever it is named, receives the wrapper's
     * nativeHandle and the second carries the new value.
     */
    public static native long getAiMattingNative(long aiMatting);
    public static native void setAiMattingNative(long aiMatting, long value);

    public static native String getAlignModeNative(long alignMode);
    public static native void setAlignModeNative(long alignMode, String value);

    public static native String getBlendPathNative(long blendPath);
    public static native void setBlendPathNative(long blendPath, String value);

    public static native long getCartoonTypeNative(long cartoonType);
    public static native void setCartoonTypeNative(long cartoonType, long value);

    public static native Clip getClipNative(long clip);
    public static native void setClipNative(long clip, Clip value);

    public static native Crop getCropNative(long crop);
    public static native void setCropNative(long crop, Crop value);

    public static native double getCropScaleNative(long cropScale);
    public static native void setCropScaleNative(long cropScale, double value);

    public static native long getDurationNative(long duration);
    public static native void setDurationNative(long duration, long value);

    /**
     * The array getter and setter move the whole String[] at once rather than individual frames.
     */
    public static native String[] getFramesNative(long frames);
    public static native void setFramesNative(long frames, String[] value);

    public static native String getGameplayAlgorithmNative(long gameplayAlgorithm);
    public static native void setGameplayAlgorithmNative(long gameplayAlgorithm, String value);

    public static native long getHeightNative(long height);
    public static native void setHeightNative(long height, long value);

    public static native String getIdNative(long id);
    public static native void setIdNative(long id, String value);

    public static native boolean getIsCartoonNative(long isCartoon);
    public static native void setIsCartoonNative(long isCartoon, boolean value);

    public static native boolean getIsMutableNative(long isMutable);
    public static native void setIsMutableNative(long isMutable, boolean value);

    public static native boolean getIsReverseNative(long isReverse);
    public static native void setIsReverseNative(long isReverse, boolean value);

    public static native boolean getIsSubVideoNative(long isSubVideo);
    public static native void setIsSubVideoNative(long isSubVideo, boolean value);

    public static native String getMaterialIdNative(long materialId);
    public static native void setMaterialIdNative(long materialId, String value);

    public static native String getOriginPathNative(long originPath);
    public static native void setOriginPathNative(long originPath, String value);

    public static native String getPathNative(long path);
    public static native void setPathNative(long path, String value);

    public static native String getRelationVideoGroupNative(long relationVideoGroup);
    public static native void setRelationVideoGroupNative(long relationVideoGroup, String value);

    /**
     * Source start time is a separate field from the target times below, and no Java code relates
     * their values.
     */
    public static native long getSourceStartTimeNative(long sourceStartTime);
    public static native void setSourceStartTimeNative(long sourceStartTime, long value);

    public static native long getTargetStartTimeNative(long targetStartTime);
    public static native void setTargetStartTimeNative(long targetStartTime, long value);

    public static native long getTargetEndTimeNative(long targetEndTime);
    public static native void setTargetEndTimeNative(long targetEndTime, long value);

    public static native String getTypeNative(long type);
    public static native void setTypeNative(long type, String value);

    public static native double getVolumeNative(long volume);
    public static native void setVolumeNative(long volume, double value);

    /**
     * Width and height are plain long fields with no range check on the Java side.
     */
    public static native long getWidthNative(long width);
    public static native void setWidthNative(long width, long value);

}
