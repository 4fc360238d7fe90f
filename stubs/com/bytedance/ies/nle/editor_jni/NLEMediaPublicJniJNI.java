package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the native methods of the NLE media-public library (algorithm, sticker and matting controllers) (not served by any
 * registry). Each method works on the in-memory model in NLEStore under its SWIG name: getX, setX,
 * hasX, addX, removeX, clearX reach the property or list X of the object the pointer holds. Entry points
 * of the rendering and media engine do nothing here and report that no engine is present.
 */
public class NLEMediaPublicJniJNI {
  public static int NLEAlgorithmController_beginGenVideoFrames(long a0, NLEAlgorithmController a1, int a2, long a3, NLEAlgorithmCallbackWrapper a4) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_cancelGenVideoFrame(long a0, NLEAlgorithmController a1, int a2) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_checkScoresFile(long a0, NLEAlgorithmController a1, String a2) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_genRandomSolve(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_genSmartCutting(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static long NLEAlgorithmController_getAllVideoRangeData(long a0, NLEAlgorithmController a1) {
    return 0;
  }

  public static int NLEAlgorithmController_initBingoAlgorithm(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_initSmartAlgorithm(long a0, NLEAlgorithmController a1, long a2, long a3, long a4, NLEAlgorithmPath a5) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_reInitSmartAlgorithmIfPossible(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_removeAllVideoSound(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_restoreAllVideoSound(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_setInterimScoresToFile(long a0, NLEAlgorithmController a1, String a2) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_setMusicAndResult(long a0, NLEAlgorithmController a1, String a2, int a3, int a4, long a5, NLEAlgorithmPath a6) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEAlgorithmController_updateAlgorithmFromNormal(long a0, NLEAlgorithmController a1) {
    return NLEStore.NO_ENGINE;
  }

  public static void NLEMattingRuntimeController_removeMattingListener(long a0, NLEMattingRuntimeController a1) {
  }

  public static void NLEMattingRuntimeController_setMattingListener(long a0, NLEMattingRuntimeController a1, long a2, INLEMattingListener a3) {
  }

  public static int NLEStickerController_beginInfoStickerPin(long a0, NLEStickerController a1, String a2) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_cancelInfoStickerPin(long a0, NLEStickerController a1, String a2) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_enableStickerAnimationPreview(long a0, NLEStickerController a1, String a2, boolean a3) {
    return NLEStore.NO_ENGINE;
  }

  public static long NLEStickerController_getInfoStickerBoundingBox(long a0, NLEStickerController a1, String a2, boolean a3) {
    return 0;
  }

  public static byte[] NLEStickerController_getInfoStickerPinData(long a0, NLEStickerController a1, String a2) {
    return new byte[0];
  }

  public static int NLEStickerController_getInfoStickerPinState(long a0, NLEStickerController a1, String a2) {
    return NLEStore.NO_ENGINE;
  }

  public static float NLEStickerController_getInfoStickerRotate(long a0, NLEStickerController a1, String a2) {
    return 0;
  }

  public static float NLEStickerController_getInfoStickerScale(long a0, NLEStickerController a1, String a2) {
    return 0;
  }

  public static String NLEStickerController_getInfoStickerTemplateParams(long a0, NLEStickerController a1, String a2) {
    return "";
  }

  public static boolean NLEStickerController_getInfoStickerVisible(long a0, NLEStickerController a1, String a2) {
    return false;
  }

  public static long NLEStickerController_getSrtInfoStickerInitPosition(long a0, NLEStickerController a1, String a2) {
    return 0;
  }

  public static int NLEStickerController_getStickerBoundingBox(long a0, NLEStickerController a1, long a2, NLETrackSlot a3, long a4, NLERectF a5, boolean a6) {
    return NLEStore.NO_ENGINE;
  }

  public static boolean NLEStickerController_getStickerIsDynamic(long a0, NLEStickerController a1, String a2) {
    return false;
  }

  public static boolean NLEStickerController_isInfoStickerAnimatable(long a0, NLEStickerController a1, String a2) {
    return false;
  }

  public static int NLEStickerController_setInfoStickerBufferCallback(long a0, NLEStickerController a1, long a2, NLEInfoStickerBufferCallbackWrapper a3) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_setInfoStickerRestoreMode(long a0, NLEStickerController a1, int a2) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_setInfoStickerTransform(long a0, NLEStickerController a1, String a2, float a3, float a4, float a5, float a6, float a7) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_setSrtManipulateState(long a0, NLEStickerController a1, String a2, boolean a3) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_startStickerAnimationPreview(long a0, NLEStickerController a1, long a2, int a3) {
    return NLEStore.NO_ENGINE;
  }

  public static int NLEStickerController_stopStickerAnimationPreview(long a0, NLEStickerController a1) {
    return NLEStore.NO_ENGINE;
  }

  /**
   * In the native library these SWIG member accessors write and read the fields of the SpeedConfig
   * object at the pointer, but here each setter ignores its value and each getter returns a fixed
   * NLEStore.NO_ENGINE or 0, so a mode, point list or repeat duration that is set is never read
   * back, even on an object made by new_SpeedConfig.
   */
  public static int SpeedConfig_mode_get(long a0, SpeedConfig a1) {
    return NLEStore.NO_ENGINE;
  }

  public static void SpeedConfig_mode_set(long a0, SpeedConfig a1, int a2) {
  }

  public static long SpeedConfig_points_get(long a0, SpeedConfig a1) {
    return 0;
  }

  public static void SpeedConfig_points_set(long a0, SpeedConfig a1, long a2, VecNLEPointSPtr a3) {
  }

  public static long SpeedConfig_repeat_duration_get(long a0, SpeedConfig a1) {
    return 0;
  }

  public static void SpeedConfig_repeat_duration_set(long a0, SpeedConfig a1, long a2) {
  }

  public static void delete_NLEAlgorithmController(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMattingRuntimeController(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStickerController(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_SpeedConfig(long a0) {
    NLEStore.delete(a0);
  }

  public static long new_SpeedConfig() {
    return NLEStore.create("SpeedConfig");
  }
}
