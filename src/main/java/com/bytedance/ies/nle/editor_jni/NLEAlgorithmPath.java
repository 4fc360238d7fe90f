/*
 * Holds algorithm path settings in a native struct. The public constructor allocates the struct
 * and owns it, and each getter and setter pair reads or writes one field through NLEMediaJniJNI
 * using the stored pointer. An instance is handed to NLEAlgorithmController methods, which read
 * its pointer through getCPtr. The int constants form a mode group and a beats-file group.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEAlgorithmPath {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    protected NLEAlgorithmPath(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Null maps to 0, which NLEAlgorithmController then sends when no path object is given.
     */
    protected static long getCPtr(NLEAlgorithmPath obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwn = own;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Frees the native struct only when this wrapper owns it; a wrapper built with ownership false
     * just drops its pointer. The lock and the zeroed pointer turn a second call, including one
     * from finalize, into a no-op.
     */
    public void delete() {
        synchronized(this) {
           if (this.swigCPtr != 0L) {
              if (this.swigCMemOwn) {
                 this.swigCMemOwn = false;
                 NLEMediaJniJNI.delete_NLEAlgorithmPath(this.swigCPtr);
              }

              this.swigCPtr = 0L;
           }
        }
     }

    /**
     * Allocates a new native struct and takes ownership, so delete or the finalizer releases it.
     */
    public NLEAlgorithmPath() {
        this(NLEMediaJniJNI.new_NLEAlgorithmPath(), true);
     }

     public void setMode(int value) {
        NLEMediaJniJNI.NLEAlgorithmPath_mode_set(this.swigCPtr, this, value);
     }

     public int getMode() {
        return NLEMediaJniJNI.NLEAlgorithmPath_mode_get(this.swigCPtr, this);
     }

     public void setType(int value) {
        NLEMediaJniJNI.NLEAlgorithmPath_type_set(this.swigCPtr, this, value);
     }

     public int getType() {
        return NLEMediaJniJNI.NLEAlgorithmPath_type_get(this.swigCPtr, this);
     }

     public void setPictureDuration(int value) {
        NLEMediaJniJNI.NLEAlgorithmPath_pictureDuration_set(this.swigCPtr, this, value);
     }

     public int getPictureDuration() {
        return NLEMediaJniJNI.NLEAlgorithmPath_pictureDuration_get(this.swigCPtr, this);
     }

     /**
      * Each path string is stored in the native struct, and the getter reads it back from there
      * rather than from a Java field, so the value lives only as long as that struct.
      */
     public void setBeatsPath(String value) {
        NLEMediaJniJNI.NLEAlgorithmPath_beatsPath_set(this.swigCPtr, this, value);
     }

     public String getBeatsPath() {
        return NLEMediaJniJNI.NLEAlgorithmPath_beatsPath_get(this.swigCPtr, this);
     }

     public void setDownBeatsPath(String value) {
        NLEMediaJniJNI.NLEAlgorithmPath_downBeatsPath_set(this.swigCPtr, this, value);
     }

     public String getDownBeatsPath() {
        return NLEMediaJniJNI.NLEAlgorithmPath_downBeatsPath_get(this.swigCPtr, this);
     }

     public void setNoStrengthBeatsPath(String value) {
        NLEMediaJniJNI.NLEAlgorithmPath_noStrengthBeatsPath_set(this.swigCPtr, this, value);
     }

     public String getNoStrengthBeatsPath() {
        return NLEMediaJniJNI.NLEAlgorithmPath_noStrengthBeatsPath_get(this.swigCPtr, this);
     }

     public void setOnlineBeatsPath(String value) {
        NLEMediaJniJNI.NLEAlgorithmPath_onlineBeatsPath_set(this.swigCPtr, this, value);
     }

     public String getOnlineBeatsPath() {
        return NLEMediaJniJNI.NLEAlgorithmPath_onlineBeatsPath_get(this.swigCPtr, this);
     }

     public void setManMadePath(String value) {
        NLEMediaJniJNI.NLEAlgorithmPath_manMadePath_set(this.swigCPtr, this, value);
     }

     public String getManMadePath() {
        return NLEMediaJniJNI.NLEAlgorithmPath_manMadePath_get(this.swigCPtr, this);
     }

     /**
      * INTMODE_ONSET and MODE_SUCCESSIVELY are 0 and 1 of one group, and the four BEATES_FILE
      * values 0 to 3 form another. The value 0 therefore appears in both groups, and its meaning
      * depends on which field receives it.
      */
     public static final int INTMODE_ONSET = 0;
     public static final int MODE_SUCCESSIVELY = 1;
     public static final int BEATES_FILE_DEFAULT = 0;
     public static final int BEATES_FILE_SERVER_C = 1;
     public static final int BEATES_FILE_BEATS_A0 = 2;
     public static final int BEATES_FILE_CUSTOM = 3;
}
