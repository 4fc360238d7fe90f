/*
 * Wraps a native pair of two numbers, carried in Java as long values and read or written by handle
 * through NLEEditorJniJNI. The public constructors build an owned native pair, which delete frees
 * once.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairUIntUInt {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PairUIntUInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PairUIntUInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_PairUIntUInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PairUIntUInt() {
    this(NLEEditorJniJNI.new_PairUIntUInt__SWIG_0(), true);
  }

  public PairUIntUInt(long p1, long p2) {
    // No range check happens in Java; p1 and p2 reach the native constructor unchanged.
    this(NLEEditorJniJNI.new_PairUIntUInt__SWIG_1(p1, p2), true);
  }

  public PairUIntUInt(PairUIntUInt p) {
    // Builds a separate, owned native pair from p's handle; a null p passes handle 0 to the native
    // call.
    this(NLEEditorJniJNI.new_PairUIntUInt__SWIG_2(PairUIntUInt.getCPtr(p), p), true);
  }

  public void setFirst(long value) {
    NLEEditorJniJNI.PairUIntUInt_first_set(swigCPtr, this, value);
  }

  public long getFirst() {
    // Nothing is cached in Java; each call reads the native field.
    return NLEEditorJniJNI.PairUIntUInt_first_get(swigCPtr, this);
  }

  public void setSecond(long value) {
    NLEEditorJniJNI.PairUIntUInt_second_set(swigCPtr, this, value);
  }

  public long getSecond() {
    return NLEEditorJniJNI.PairUIntUInt_second_get(swigCPtr, this);
  }

}
