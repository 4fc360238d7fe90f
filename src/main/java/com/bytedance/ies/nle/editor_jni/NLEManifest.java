/*
 * Holds a native manifest object and exposes one static call, registerNLEModelClass(), that goes
 * straight to NLEEditorJniJNI without needing an instance.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEManifest {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NLEManifest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEManifest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native object, and zeroing the address makes any later
      // call a no-op.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEManifest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void registerNLEModelClass() {
   		NLEEditorJniJNI.NLEManifest_registerNLEModelClass();
  }

  public NLEManifest() { this(NLEEditorJniJNI.new_NLEManifest(), true); }

}
