package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public interface NLEEditorListener {
  void onChanged();
  static long getCPtr(NLEEditorListener l) {
    return NLEStore.ref(l);
  }
}
