/*
 * Wraps a native pair holding two VecNLEPointSPtr values, reached only through the handle in
 * swigCPtr that every accessor passes to NLEEditorJniJNI. The public constructors allocate a new
 * native pair and mark this wrapper as its owner, so delete, called directly or from finalize,
 * frees it once. The getters return vector wrappers that view the pair's fields without owning
 * them.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairNLEPoint2NLEPoint {
  /**
   * True only while this wrapper must free the native pair; it is cleared before the native free,
   * so a second delete cannot free it again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PairNLEPoint2NLEPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PairNLEPoint2NLEPoint obj) {
    // A null wrapper maps to handle 0, which the native call receives in place of an object.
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
        NLEEditorJniJNI.delete_PairNLEPoint2NLEPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PairNLEPoint2NLEPoint() {
    this(NLEEditorJniJNI.new_PairNLEPoint2NLEPoint__SWIG_0(), true);
  }

  public PairNLEPoint2NLEPoint(VecNLEPointSPtr p1, VecNLEPointSPtr p2) {
    this(NLEEditorJniJNI.new_PairNLEPoint2NLEPoint__SWIG_1(VecNLEPointSPtr.getCPtr(p1), p1, VecNLEPointSPtr.getCPtr(p2), p2), true);
  }

  public PairNLEPoint2NLEPoint(PairNLEPoint2NLEPoint p) {
    this(NLEEditorJniJNI.new_PairNLEPoint2NLEPoint__SWIG_2(PairNLEPoint2NLEPoint.getCPtr(p), p), true);
  }

  public void setFirst(VecNLEPointSPtr value) {
    NLEEditorJniJNI.PairNLEPoint2NLEPoint_first_set(swigCPtr, this, VecNLEPointSPtr.getCPtr(value), value);
  }

  public VecNLEPointSPtr getFirst() {
    long cPtr = NLEEditorJniJNI.PairNLEPoint2NLEPoint_first_get(swigCPtr, this);
    // Handle 0 becomes null; any other handle is wrapped with ownership false, so deleting the
    // returned vector does not free the pair's field.
    return (cPtr == 0) ? null : new VecNLEPointSPtr(cPtr, false);
  }

  public void setSecond(VecNLEPointSPtr value) {
    NLEEditorJniJNI.PairNLEPoint2NLEPoint_second_set(swigCPtr, this, VecNLEPointSPtr.getCPtr(value), value);
  }

  public VecNLEPointSPtr getSecond() {
    long cPtr = NLEEditorJniJNI.PairNLEPoint2NLEPoint_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VecNLEPointSPtr(cPtr, false);
  }

}
