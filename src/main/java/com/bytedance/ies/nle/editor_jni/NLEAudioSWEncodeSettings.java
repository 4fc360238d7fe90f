/*
 * Wraps a native software audio encode settings struct holding one bitrate value, which is read
 * and written through NLEMediaJniJNI. The public constructor allocates and owns a new struct,
 * while wrappers returned by NLEAudioCompileEncodeSettings are built without ownership.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEAudioSWEncodeSettings {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;
    protected NLEAudioSWEncodeSettings(long cPtr, boolean cMemoryOwn) {
       this.swigCMemOwn = cMemoryOwn;
       this.swigCPtr = cPtr;
    }

    protected static long getCPtr(NLEAudioSWEncodeSettings obj) {
       return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
       this.delete();
    }

    /**
     * Frees the struct only when owned; a non-owning wrapper just zeroes its pointer, and a second
     * call does nothing.
     */
    public void delete() {
       synchronized(this) {
          if (this.swigCPtr != 0L) {
             if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEMediaJniJNI.delete_NLEAudioSWEncodeSettings(this.swigCPtr);
             }

             this.swigCPtr = 0L;
          }
       }

    }

    public void setMBitrate(long value) {
       NLEMediaJniJNI.NLEAudioSWEncodeSettings_mBitrate_set(this.swigCPtr, this, value);
    }

    public long getMBitrate() {
       return NLEMediaJniJNI.NLEAudioSWEncodeSettings_mBitrate_get(this.swigCPtr, this);
    }

    public NLEAudioSWEncodeSettings() {
       this(NLEMediaJniJNI.new_NLEAudioSWEncodeSettings(), true);
    }

}
