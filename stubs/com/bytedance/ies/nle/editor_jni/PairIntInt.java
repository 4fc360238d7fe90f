package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class PairIntInt {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PairIntInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public PairIntInt() {
    this(NLEEditorJniJNI.new_PairIntInt(), true);
  }

  public PairIntInt(int first, int second) {
    this();
    setFirst(first);
    setSecond(second);
  }

  public static long getCPtr(PairIntInt obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_PairIntInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PairIntInt && NLEEditorJniJNI.PairIntInt_same(swigCPtr, ((PairIntInt) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.PairIntInt_hash(swigCPtr);
  }

  public boolean hasFirst() {
    return NLEEditorJniJNI.PairIntInt_hasFirst(swigCPtr, this);
  }

  public void setFirst(int v) {
    NLEEditorJniJNI.PairIntInt_setFirst(swigCPtr, this, v);
  }

  public int getFirst() {
    return NLEEditorJniJNI.PairIntInt_getFirst(swigCPtr, this);
  }

  public boolean hasSecond() {
    return NLEEditorJniJNI.PairIntInt_hasSecond(swigCPtr, this);
  }

  public void setSecond(int v) {
    NLEEditorJniJNI.PairIntInt_setSecond(swigCPtr, this, v);
  }

  public int getSecond() {
    return NLEEditorJniJNI.PairIntInt_getSecond(swigCPtr, this);
  }
}
