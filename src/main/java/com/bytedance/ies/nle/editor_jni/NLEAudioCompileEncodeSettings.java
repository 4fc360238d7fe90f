/*
 * Wraps a native audio encode settings struct. The public constructor allocates the struct and
 * owns it, and the accessors read or write its three flags and two nested setting objects through
 * NLEMediaJniJNI. The nested hardware and software settings are set by passing their pointers.
 * Reading them back yields wrappers built without ownership, so deleting those wrappers never
 * frees the native data they point to.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEAudioCompileEncodeSettings {
    private transient boolean swigCMemOwn;
    private transient long swigCPtr;
    protected NLEAudioCompileEncodeSettings(long cPtr, boolean cMemoryOwn) {
       this.swigCMemOwn = cMemoryOwn;
       this.swigCPtr = cPtr;
    }

    protected static long getCPtr(NLEAudioCompileEncodeSettings obj) {
       return obj == null ? 0L : obj.swigCPtr;
    }

    protected void swigSetCMemOwn(boolean own) {
       this.swigCMemOwn = own;
    }

    protected void finalize() {
       this.delete();
    }

    /**
     * Frees the native struct once, and only if owned. The pointer is zeroed afterward, so later
     * calls, including the finalizer, do nothing.
     */
    public void delete() {
       synchronized(this) {
          if (this.swigCPtr != 0L) {
             if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEMediaJniJNI.delete_NLEAudioCompileEncodeSettings(this.swigCPtr);
             }

             this.swigCPtr = 0L;
          }
       }

    }

    public NLEAudioCompileEncodeSettings() {
       this(NLEMediaJniJNI.new_NLEAudioCompileEncodeSettings(), true);
    }

    public void setUseHWEncoder(boolean value) {
       NLEMediaJniJNI.NLEAudioCompileEncodeSettings_useHWEncoder_set(this.swigCPtr, this, value);
    }

    public boolean getUseHWEncoder() {
       return NLEMediaJniJNI.NLEAudioCompileEncodeSettings_useHWEncoder_get(this.swigCPtr, this);
    }

    public void setEnableHwBufferEncode(boolean value) {
       NLEMediaJniJNI.NLEAudioCompileEncodeSettings_enableHwBufferEncode_set(this.swigCPtr, this, value);
    }

    public boolean getEnableHwBufferEncode() {
       return NLEMediaJniJNI.NLEAudioCompileEncodeSettings_enableHwBufferEncode_get(this.swigCPtr, this);
    }

    public void setIsSupportHWEncoder(boolean value) {
       NLEMediaJniJNI.NLEAudioCompileEncodeSettings_isSupportHWEncoder_set(this.swigCPtr, this, value);
    }

    public boolean getIsSupportHWEncoder() {
       return NLEMediaJniJNI.NLEAudioCompileEncodeSettings_isSupportHWEncoder_get(this.swigCPtr, this);
    }

    /**
     * A null value is passed as pointer 0 through getCPtr.
     */
    public void setMHWEncodeSetting(NLEAudioHWEncodeSettings value) {
       NLEMediaJniJNI.NLEAudioCompileEncodeSettings_mHWEncodeSetting_set(this.swigCPtr, this, NLEAudioHWEncodeSettings.getCPtr(value), value);
    }

    /**
     * Returns null when native code reports pointer 0. Otherwise it returns a non-owning wrapper,
     * so calling delete on it only clears that wrapper's own pointer.
     */
    public NLEAudioHWEncodeSettings getMHWEncodeSetting() {
       long cPtr = NLEMediaJniJNI.NLEAudioCompileEncodeSettings_mHWEncodeSetting_get(this.swigCPtr, this);
       return cPtr == 0L ? null : new NLEAudioHWEncodeSettings(cPtr, false);
    }

    public void setMSWEncodeSetting(NLEAudioSWEncodeSettings value) {
       NLEMediaJniJNI.NLEAudioCompileEncodeSettings_mSWEncodeSetting_set(this.swigCPtr, this, NLEAudioSWEncodeSettings.getCPtr(value), value);
    }

    /**
     * Works like the hardware getter: it returns null for 0, and otherwise a wrapper with
     * ownership false.
     */
    public NLEAudioSWEncodeSettings getMSWEncodeSetting() {
       long cPtr = NLEMediaJniJNI.NLEAudioCompileEncodeSettings_mSWEncodeSetting_get(this.swigCPtr, this);
       return cPtr == 0L ? null : new NLEAudioSWEncodeSettings(cPtr, false);
    }
}
