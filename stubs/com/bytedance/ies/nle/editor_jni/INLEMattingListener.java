package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public interface INLEMattingListener {
  void onMattingStartedCallback();
  void onMattingDoneCallback(float aveCost);
  void onMattingProgressCallback(String slotUUid, float slotMattingProgress, float projectMattingProgress, boolean isNeedRefresh);
  void onMattingErrorCallback(int error, String slotUUid);
  static long getCPtr(INLEMattingListener l) {
    return NLEStore.ref(l);
  }
}
