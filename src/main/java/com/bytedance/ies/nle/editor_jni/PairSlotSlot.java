/*
 * Wraps a native pair of two NLETrackSlot values through the handle in swigCPtr, with every
 * accessor routed through NLEEditorJniJNI. Wrappers made by the public constructors own the native
 * pair and release it once in delete. Unlike the point-vector pair, the getters here hand back
 * NLETrackSlot wrappers created with the ownership flag set.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairSlotSlot {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PairSlotSlot(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PairSlotSlot obj) {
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
        // Runs only while ownership is held, and the flag is cleared just before it. Because
        // delete is synchronized, a repeated or concurrent call cannot free the pair twice.
        NLEEditorJniJNI.delete_PairSlotSlot(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PairSlotSlot() {
    this(NLEEditorJniJNI.new_PairSlotSlot__SWIG_0(), true);
  }

  public PairSlotSlot(NLETrackSlot p1, NLETrackSlot p2) {
    this(NLEEditorJniJNI.new_PairSlotSlot__SWIG_1(NLETrackSlot.getCPtr(p1), p1, NLETrackSlot.getCPtr(p2), p2), true);
  }

  public PairSlotSlot(PairSlotSlot p) {
    this(NLEEditorJniJNI.new_PairSlotSlot__SWIG_2(PairSlotSlot.getCPtr(p), p), true);
  }

  public void setFirst(NLETrackSlot value) {
    NLEEditorJniJNI.PairSlotSlot_first_set(swigCPtr, this, NLETrackSlot.getCPtr(value), value);
  }

  public NLETrackSlot getFirst() {
    long cPtr = NLEEditorJniJNI.PairSlotSlot_first_get(swigCPtr, this);
    // Handle 0 maps to null; any other handle is passed to the NLETrackSlot constructor with true
    // as the ownership flag.
    return (cPtr == 0) ? null : new NLETrackSlot(cPtr, true);
  }

  public void setSecond(NLETrackSlot value) {
    NLEEditorJniJNI.PairSlotSlot_second_set(swigCPtr, this, NLETrackSlot.getCPtr(value), value);
  }

  public NLETrackSlot getSecond() {
    long cPtr = NLEEditorJniJNI.PairSlotSlot_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new NLETrackSlot(cPtr, true);
  }

}
