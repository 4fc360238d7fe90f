/*
 * Wraps a native HSL filter segment behind a Java handle and extends the filter wrapper, so one
 * native object is reached through both this handle and the base class's handle. Each getter and
 * setter forwards the handle and this wrapper to a native call. Hue, lightness and saturation
 * travel as doubles, and the color type travels as its enum integer. Ownership of the native
 * object is tracked separately at each level and is released by delete, which can be called
 * directly or from finalize.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentHSLFilter extends NLESegmentFilter {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentHSLFilter(long cPtr, boolean cMemoryOwn) {
    // The base wrapper receives its own upcast handle and always owns it, while this level owns
    // the original pointer only when cMemoryOwn is true.
    super(NLEEditorJniJNI.NLESegmentHSLFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentHSLFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native delete and the pointer is zeroed afterwards,
    // so a second call (for example finalize after an explicit delete) frees nothing twice.
    // super.delete still runs on every call.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentHSLFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentHSLFilter dynamicCast(NLENode x) {
    long cPtr = NLEEditorJniJNI.NLESegmentHSLFilter_dynamicCast(NLENode.getCPtr(x), x);
    return (cPtr == 0) ? null : new NLESegmentHSLFilter(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentHSLFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasHue() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_hasHue(swigCPtr, this);
  }

  public void setHue(double hue) {
    NLEEditorJniJNI.NLESegmentHSLFilter_setHue(swigCPtr, this, hue);
  }

  public double getHue() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_getHue(swigCPtr, this);
  }

  public boolean hasLightness() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_hasLightness(swigCPtr, this);
  }

  public void setLightness(double lightness) {
    NLEEditorJniJNI.NLESegmentHSLFilter_setLightness(swigCPtr, this, lightness);
  }

  public double getLightness() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_getLightness(swigCPtr, this);
  }

  public boolean hasSaturation() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_hasSaturation(swigCPtr, this);
  }

  public void setSaturation(double saturation) {
    NLEEditorJniJNI.NLESegmentHSLFilter_setSaturation(swigCPtr, this, saturation);
  }

  public double getSaturation() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_getSaturation(swigCPtr, this);
  }

  public boolean hasColorType() {
    return NLEEditorJniJNI.NLESegmentHSLFilter_hasColorType(swigCPtr, this);
  }

  public void setColorType(NLEHSLColorType colorType) {
    // A null colorType throws NullPointerException here, before any native call is made.
    NLEEditorJniJNI.NLESegmentHSLFilter_setColorType(swigCPtr, this, colorType.swigValue());
  }

  public NLEHSLColorType getColorType() {
    return NLEHSLColorType.swigToEnum(NLEEditorJniJNI.NLESegmentHSLFilter_getColorType(swigCPtr, this));
  }

  public NLESegmentHSLFilter() {
    this(NLEEditorJniJNI.new_NLESegmentHSLFilter(), true);
  }

}
