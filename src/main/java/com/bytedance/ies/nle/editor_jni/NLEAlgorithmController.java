/*
 * Wraps a native algorithm controller handle and forwards each call to NLEMediaPublicJniJNI,
 * passing the stored pointer together with this object, which keeps the wrapper reachable for the
 * length of the native call. No public constructor appears here, so instances come from the
 * protected constructor with a pointer and an ownership flag. Each int result is returned
 * unchanged from native code. delete releases the native object at most once, and only if this
 * wrapper owns it; after that, calls pass pointer 0.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEAlgorithmController {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    protected NLEAlgorithmController(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for a null wrapper, so callers can pass null through to native methods as address
     * 0.
     */
    protected static long getCPtr(NLEAlgorithmController obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwn = own;
    }

    /**
     * Runs delete when the collector reclaims the wrapper, so an owned native object is freed even
     * if delete was never called.
     */
    protected void finalize() {
        this.delete();
    }

    /**
     * The lock stops two threads, or a thread and the finalizer, from freeing the same object
     * twice. The flag is cleared before the native free and the pointer is zeroed after it, so
     * repeated calls do nothing.
     */
    public void delete() {
        synchronized(this) {
           if (this.swigCPtr != 0L) {
              if (this.swigCMemOwn) {
                 this.swigCMemOwn = false;
                 NLEMediaPublicJniJNI.delete_NLEAlgorithmController(this.swigCPtr);
              }

              this.swigCPtr = 0L;
           }
        }
     }

    public int initBingoAlgorithm() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_initBingoAlgorithm(this.swigCPtr, this);
     }

     public int updateAlgorithmFromNormal() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_updateAlgorithmFromNormal(this.swigCPtr, this);
     }

     /**
      * A null alPath is sent as pointer 0 through NLEAlgorithmPath.getCPtr.
      */
     public int setMusicAndResult(String musicPath, int beatsMinBySecond, int beatsMaxBySecond, NLEAlgorithmPath alPath) {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_setMusicAndResult(this.swigCPtr, this, musicPath, beatsMinBySecond, beatsMaxBySecond, NLEAlgorithmPath.getCPtr(alPath), alPath);
     }

    public int initSmartAlgorithm(long beatsMinBySecond, long beatsMaxBySecond, NLEAlgorithmPath alPath) {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_initSmartAlgorithm(this.swigCPtr, this, beatsMinBySecond, beatsMaxBySecond, NLEAlgorithmPath.getCPtr(alPath), alPath);
     }

    public int reInitSmartAlgorithmIfPossible() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_reInitSmartAlgorithmIfPossible(this.swigCPtr, this);
     }

     /**
      * The returned vector wrapper is built with ownership true, so its own delete or finalizer
      * frees the native vector, independent of this controller.
      */
     public VecNLEClipAlgorithmParam getAllVideoRangeData() {
        return new VecNLEClipAlgorithmParam(NLEMediaPublicJniJNI.NLEAlgorithmController_getAllVideoRangeData(this.swigCPtr, this), true);
     }

     public int setInterimScoresToFile(String filePath) {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_setInterimScoresToFile(this.swigCPtr, this, filePath);
     }

     public int checkScoresFile(String filePath) {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_checkScoresFile(this.swigCPtr, this, filePath);
     }

     public int genRandomSolve() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_genRandomSolve(this.swigCPtr, this);
     }

     public int cancelGenVideoFrame(int mCancelIntVal) {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_cancelGenVideoFrame(this.swigCPtr, this, mCancelIntVal);
     }

     public int genSmartCutting() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_genSmartCutting(this.swigCPtr, this);
     }

     public int removeAllVideoSound() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_removeAllVideoSound(this.swigCPtr, this);
     }

     public int restoreAllVideoSound() {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_restoreAllVideoSound(this.swigCPtr, this);
     }

     /**
      * A null cbWrapper is passed as pointer 0 through NLEAlgorithmCallbackWrapper.getCPtr.
      */
     public int beginGenVideoFrames(int resolution, NLEAlgorithmCallbackWrapper cbWrapper) {
        return NLEMediaPublicJniJNI.NLEAlgorithmController_beginGenVideoFrames(this.swigCPtr, this, resolution, NLEAlgorithmCallbackWrapper.getCPtr(cbWrapper), cbWrapper);
     }
}
