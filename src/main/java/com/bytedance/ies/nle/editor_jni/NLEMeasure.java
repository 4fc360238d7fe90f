/*
 * Exposes a single static native call, performMeasure(), that runs on a given NLETimeSpaceNode;
 * instances carry nothing beyond the native object they may own.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMeasure {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NLEMeasure(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMeasure obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEMeasure(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void performMeasure(NLETimeSpaceNode node) {
    // No instance is involved: only the node's address and wrapper are passed, and a null node
    // arrives as address 0.
    NLEEditorJniJNI.NLEMeasure_performMeasure(NLETimeSpaceNode.getCPtr(node), node);
  }

  public NLEMeasure() { this(NLEEditorJniJNI.new_NLEMeasure(), true); }

}
