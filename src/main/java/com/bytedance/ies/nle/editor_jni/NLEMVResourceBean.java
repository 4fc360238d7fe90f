/*
 * Wraps a native resource record, reached through the address in swigCPtr, so every getter and
 * setter forwards to a static NLEMediaJniJNI call that reads or writes one field on the native
 * side. Whether this wrapper frees that record is kept in swigCMemOwn, and delete(), run by hand
 * or from finalize(), releases it at most once. After delete() the address is 0, so the accessors
 * should not be used afterwards.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMVResourceBean {
  /**
   * When true, delete() frees the native record; the public constructor sets it, and so does any
   * caller passing cMemoryOwn true.
   */
  private transient boolean swigCMemOwn;
  /**
   * Native address of the record; 0 means none was given or it has already been released.
   */
  private transient long swigCPtr;

  protected NLEMVResourceBean(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMVResourceBean obj) {
    // A null wrapper maps to address 0, so native calls receive 0 instead of a
    // NullPointerException being raised here.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native delete and the address zeroed after it, so a second
    // call, such as finalize() after an explicit delete(), does nothing; synchronized keeps two
    // threads from freeing the same record twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEMediaJniJNI.delete_NLEMVResourceBean(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NLEMVResourceBean() {
    // Allocates a fresh native record and takes ownership of it, so delete() or finalize() will
    // free it.
    this(NLEMediaJniJNI.new_NLEMVResourceBean(), true);
  }

  public void setTrimIn(long value) {
    // Passing this alongside the address keeps the wrapper reachable for the whole native call, so
    // finalize() cannot free the record midway.
    NLEMediaJniJNI.NLEMVResourceBean_trimIn_set(swigCPtr, this, value);
  }

  public long getTrimIn() {
    return NLEMediaJniJNI.NLEMVResourceBean_trimIn_get(swigCPtr, this);
  }

  public void setTrimOut(long value) {
    NLEMediaJniJNI.NLEMVResourceBean_trimOut_set(swigCPtr, this, value);
  }

  public long getTrimOut() {
    return NLEMediaJniJNI.NLEMVResourceBean_trimOut_get(swigCPtr, this);
  }

  public void setSeqIn(long value) {
    NLEMediaJniJNI.NLEMVResourceBean_seqIn_set(swigCPtr, this, value);
  }

  public long getSeqIn() {
    return NLEMediaJniJNI.NLEMVResourceBean_seqIn_get(swigCPtr, this);
  }

  public void setSeqOut(long value) {
    NLEMediaJniJNI.NLEMVResourceBean_seqOut_set(swigCPtr, this, value);
  }

  public long getSeqOut() {
    return NLEMediaJniJNI.NLEMVResourceBean_seqOut_get(swigCPtr, this);
  }

  public void setContent(String value) {
    NLEMediaJniJNI.NLEMVResourceBean_content_set(swigCPtr, this, value);
  }

  public String getContent() {
    return NLEMediaJniJNI.NLEMVResourceBean_content_get(swigCPtr, this);
  }

  public void setType(String value) {
    NLEMediaJniJNI.NLEMVResourceBean_type_set(swigCPtr, this, value);
  }

  public String getType() {
    return NLEMediaJniJNI.NLEMVResourceBean_type_get(swigCPtr, this);
  }

  public void setRid(int value) {
    NLEMediaJniJNI.NLEMVResourceBean_rid_set(swigCPtr, this, value);
  }

  public int getRid() {
    return NLEMediaJniJNI.NLEMVResourceBean_rid_get(swigCPtr, this);
  }

  public void setTrackIndex(int value) {
    NLEMediaJniJNI.NLEMVResourceBean_trackIndex_set(swigCPtr, this, value);
  }

  public int getTrackIndex() {
    return NLEMediaJniJNI.NLEMVResourceBean_trackIndex_get(swigCPtr, this);
  }

  public void setClipIndex(int value) {
    NLEMediaJniJNI.NLEMVResourceBean_clipIndex_set(swigCPtr, this, value);
  }

  public int getClipIndex() {
    return NLEMediaJniJNI.NLEMVResourceBean_clipIndex_get(swigCPtr, this);
  }

  public void setIsLoop(int value) {
    NLEMediaJniJNI.NLEMVResourceBean_isLoop_set(swigCPtr, this, value);
  }

  public int getIsLoop() {
    return NLEMediaJniJNI.NLEMVResourceBean_isLoop_get(swigCPtr, this);
  }

  public void setIsMute(boolean value) {
    NLEMediaJniJNI.NLEMVResourceBean_isMute_set(swigCPtr, this, value);
  }

  public boolean getIsMute() {
    return NLEMediaJniJNI.NLEMVResourceBean_isMute_get(swigCPtr, this);
  }

}
