/*
 * Backs the media-library natives with the NLEStore model. Each vector type's methods work on the
 * Java list that NLEStore.items gives for the pointer, so indexing, adding and removing follow
 * that list's behaviour.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the native methods of the NLE media library (compile and encode settings) (not served by any
 * registry). Each method works on the in-memory model in NLEStore under its SWIG name: getX, setX,
 * hasX, addX, removeX, clearX reach the property or list X of the object the pointer holds. Entry points
 * of the rendering and media engine do nothing here and report that no engine is present.
 */
public class NLEMediaJniJNI {
  public static String NLEAlgorithmPath_beatsPath_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.s(a0, "beatsPath");
  }

  public static void NLEAlgorithmPath_beatsPath_set(long a0, NLEAlgorithmPath a1, String a2) {
    NLEStore.set(a0, "beatsPath", a2);
  }

  public static String NLEAlgorithmPath_downBeatsPath_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.s(a0, "downBeatsPath");
  }

  public static void NLEAlgorithmPath_downBeatsPath_set(long a0, NLEAlgorithmPath a1, String a2) {
    NLEStore.set(a0, "downBeatsPath", a2);
  }

  public static String NLEAlgorithmPath_manMadePath_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.s(a0, "manMadePath");
  }

  public static void NLEAlgorithmPath_manMadePath_set(long a0, NLEAlgorithmPath a1, String a2) {
    NLEStore.set(a0, "manMadePath", a2);
  }

  public static int NLEAlgorithmPath_mode_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.i(a0, "mode");
  }

  public static void NLEAlgorithmPath_mode_set(long a0, NLEAlgorithmPath a1, int a2) {
    NLEStore.set(a0, "mode", a2);
  }

  public static String NLEAlgorithmPath_noStrengthBeatsPath_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.s(a0, "noStrengthBeatsPath");
  }

  public static void NLEAlgorithmPath_noStrengthBeatsPath_set(long a0, NLEAlgorithmPath a1, String a2) {
    NLEStore.set(a0, "noStrengthBeatsPath", a2);
  }

  public static String NLEAlgorithmPath_onlineBeatsPath_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.s(a0, "onlineBeatsPath");
  }

  public static void NLEAlgorithmPath_onlineBeatsPath_set(long a0, NLEAlgorithmPath a1, String a2) {
    NLEStore.set(a0, "onlineBeatsPath", a2);
  }

  public static int NLEAlgorithmPath_pictureDuration_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.i(a0, "pictureDuration");
  }

  public static void NLEAlgorithmPath_pictureDuration_set(long a0, NLEAlgorithmPath a1, int a2) {
    NLEStore.set(a0, "pictureDuration", a2);
  }

  public static int NLEAlgorithmPath_type_get(long a0, NLEAlgorithmPath a1) {
    return NLEStore.i(a0, "type");
  }

  public static void NLEAlgorithmPath_type_set(long a0, NLEAlgorithmPath a1, int a2) {
    NLEStore.set(a0, "type", a2);
  }

  public static boolean NLEAudioCompileEncodeSettings_enableHwBufferEncode_get(long a0, NLEAudioCompileEncodeSettings a1) {
    return NLEStore.b(a0, "enableHwBufferEncode");
  }

  public static void NLEAudioCompileEncodeSettings_enableHwBufferEncode_set(long a0, NLEAudioCompileEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableHwBufferEncode", a2);
  }

  public static boolean NLEAudioCompileEncodeSettings_isSupportHWEncoder_get(long a0, NLEAudioCompileEncodeSettings a1) {
    return NLEStore.b(a0, "isSupportHWEncoder");
  }

  public static void NLEAudioCompileEncodeSettings_isSupportHWEncoder_set(long a0, NLEAudioCompileEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "isSupportHWEncoder", a2);
  }

  public static long NLEAudioCompileEncodeSettings_mHWEncodeSetting_get(long a0, NLEAudioCompileEncodeSettings a1) {
    return NLEStore.o(a0, "mHWEncodeSetting");
  }

  public static void NLEAudioCompileEncodeSettings_mHWEncodeSetting_set(long a0, NLEAudioCompileEncodeSettings a1, long a2, NLEAudioHWEncodeSettings a3) {
    NLEStore.so(a0, "mHWEncodeSetting", a2);
  }

  public static long NLEAudioCompileEncodeSettings_mSWEncodeSetting_get(long a0, NLEAudioCompileEncodeSettings a1) {
    return NLEStore.o(a0, "mSWEncodeSetting");
  }

  public static void NLEAudioCompileEncodeSettings_mSWEncodeSetting_set(long a0, NLEAudioCompileEncodeSettings a1, long a2, NLEAudioSWEncodeSettings a3) {
    NLEStore.so(a0, "mSWEncodeSetting", a2);
  }

  public static boolean NLEAudioCompileEncodeSettings_useHWEncoder_get(long a0, NLEAudioCompileEncodeSettings a1) {
    return NLEStore.b(a0, "useHWEncoder");
  }

  public static void NLEAudioCompileEncodeSettings_useHWEncoder_set(long a0, NLEAudioCompileEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "useHWEncoder", a2);
  }

  public static long NLEAudioHWEncodeSettings_mBitrate_get(long a0, NLEAudioHWEncodeSettings a1) {
    return NLEStore.l(a0, "mBitrate");
  }

  public static void NLEAudioHWEncodeSettings_mBitrate_set(long a0, NLEAudioHWEncodeSettings a1, long a2) {
    NLEStore.set(a0, "mBitrate", a2);
  }

  public static long NLEAudioSWEncodeSettings_mBitrate_get(long a0, NLEAudioSWEncodeSettings a1) {
    return NLEStore.l(a0, "mBitrate");
  }

  public static void NLEAudioSWEncodeSettings_mBitrate_set(long a0, NLEAudioSWEncodeSettings a1, long a2) {
    NLEStore.set(a0, "mBitrate", a2);
  }

  public static int NLEMVResourceBean_clipIndex_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.i(a0, "clipIndex");
  }

  public static void NLEMVResourceBean_clipIndex_set(long a0, NLEMVResourceBean a1, int a2) {
    NLEStore.set(a0, "clipIndex", a2);
  }

  public static String NLEMVResourceBean_content_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.s(a0, "content");
  }

  public static void NLEMVResourceBean_content_set(long a0, NLEMVResourceBean a1, String a2) {
    NLEStore.set(a0, "content", a2);
  }

  public static int NLEMVResourceBean_isLoop_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.i(a0, "isLoop");
  }

  public static void NLEMVResourceBean_isLoop_set(long a0, NLEMVResourceBean a1, int a2) {
    NLEStore.set(a0, "isLoop", a2);
  }

  public static boolean NLEMVResourceBean_isMute_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.b(a0, "isMute");
  }

  public static void NLEMVResourceBean_isMute_set(long a0, NLEMVResourceBean a1, boolean a2) {
    NLEStore.set(a0, "isMute", a2);
  }

  public static int NLEMVResourceBean_rid_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.i(a0, "rid");
  }

  public static void NLEMVResourceBean_rid_set(long a0, NLEMVResourceBean a1, int a2) {
    NLEStore.set(a0, "rid", a2);
  }

  public static long NLEMVResourceBean_seqIn_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.l(a0, "seqIn");
  }

  public static void NLEMVResourceBean_seqIn_set(long a0, NLEMVResourceBean a1, long a2) {
    NLEStore.set(a0, "seqIn", a2);
  }

  public static long NLEMVResourceBean_seqOut_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.l(a0, "seqOut");
  }

  public static void NLEMVResourceBean_seqOut_set(long a0, NLEMVResourceBean a1, long a2) {
    NLEStore.set(a0, "seqOut", a2);
  }

  public static int NLEMVResourceBean_trackIndex_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.i(a0, "trackIndex");
  }

  public static void NLEMVResourceBean_trackIndex_set(long a0, NLEMVResourceBean a1, int a2) {
    NLEStore.set(a0, "trackIndex", a2);
  }

  public static long NLEMVResourceBean_trimIn_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.l(a0, "trimIn");
  }

  public static void NLEMVResourceBean_trimIn_set(long a0, NLEMVResourceBean a1, long a2) {
    NLEStore.set(a0, "trimIn", a2);
  }

  public static long NLEMVResourceBean_trimOut_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.l(a0, "trimOut");
  }

  public static void NLEMVResourceBean_trimOut_set(long a0, NLEMVResourceBean a1, long a2) {
    NLEStore.set(a0, "trimOut", a2);
  }

  public static String NLEMVResourceBean_type_get(long a0, NLEMVResourceBean a1) {
    return NLEStore.s(a0, "type");
  }

  public static void NLEMVResourceBean_type_set(long a0, NLEMVResourceBean a1, String a2) {
    NLEStore.set(a0, "type", a2);
  }

  public static boolean NLEMediaABConfig_enableRebuildModelWhenMainTrackChange_get(long a0, NLEMediaABConfig a1) {
    return NLEStore.b(a0, "enableRebuildModelWhenMainTrackChange");
  }

  public static void NLEMediaABConfig_enableRebuildModelWhenMainTrackChange_set(long a0, NLEMediaABConfig a1, boolean a2) {
    NLEStore.set(a0, "enableRebuildModelWhenMainTrackChange", a2);
  }

  public static boolean NLEMediaABConfig_enableSyncModelInAudio_get(long a0, NLEMediaABConfig a1) {
    return NLEStore.b(a0, "enableSyncModelInAudio");
  }

  public static void NLEMediaABConfig_enableSyncModelInAudio_set(long a0, NLEMediaABConfig a1, boolean a2) {
    NLEStore.set(a0, "enableSyncModelInAudio", a2);
  }

  public static boolean NLEMediaABConfig_forCanvasMode_get(long a0, NLEMediaABConfig a1) {
    return NLEStore.b(a0, "forCanvasMode");
  }

  public static void NLEMediaABConfig_forCanvasMode_set(long a0, NLEMediaABConfig a1, boolean a2) {
    NLEStore.set(a0, "forCanvasMode", a2);
  }

  public static long NLEMediaAudioInfo_channelSize_get(long a0, NLEMediaAudioInfo a1) {
    return NLEStore.l(a0, "channelSize");
  }

  public static void NLEMediaAudioInfo_channelSize_set(long a0, NLEMediaAudioInfo a1, long a2) {
    NLEStore.set(a0, "channelSize", a2);
  }

  public static long NLEMediaAudioInfo_duration_get(long a0, NLEMediaAudioInfo a1) {
    return NLEStore.l(a0, "duration");
  }

  public static void NLEMediaAudioInfo_duration_set(long a0, NLEMediaAudioInfo a1, long a2) {
    NLEStore.set(a0, "duration", a2);
  }

  public static long NLEMediaAudioInfo_sampleFormat_get(long a0, NLEMediaAudioInfo a1) {
    return NLEStore.l(a0, "sampleFormat");
  }

  public static void NLEMediaAudioInfo_sampleFormat_set(long a0, NLEMediaAudioInfo a1, long a2) {
    NLEStore.set(a0, "sampleFormat", a2);
  }

  public static long NLEMediaAudioInfo_sampleRate_get(long a0, NLEMediaAudioInfo a1) {
    return NLEStore.l(a0, "sampleRate");
  }

  public static void NLEMediaAudioInfo_sampleRate_set(long a0, NLEMediaAudioInfo a1, long a2) {
    NLEStore.set(a0, "sampleRate", a2);
  }

  public static boolean NLEVideoCompileEncodeSettings_enableHwBufferEncode_get(long a0, NLEVideoCompileEncodeSettings a1) {
    return NLEStore.b(a0, "enableHwBufferEncode");
  }

  public static void NLEVideoCompileEncodeSettings_enableHwBufferEncode_set(long a0, NLEVideoCompileEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableHwBufferEncode", a2);
  }

  public static boolean NLEVideoCompileEncodeSettings_isSupportHWEncoder_get(long a0, NLEVideoCompileEncodeSettings a1) {
    return NLEStore.b(a0, "isSupportHWEncoder");
  }

  public static void NLEVideoCompileEncodeSettings_isSupportHWEncoder_set(long a0, NLEVideoCompileEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "isSupportHWEncoder", a2);
  }

  public static long NLEVideoCompileEncodeSettings_mHWEncodeSetting_get(long a0, NLEVideoCompileEncodeSettings a1) {
    return NLEStore.o(a0, "mHWEncodeSetting");
  }

  public static void NLEVideoCompileEncodeSettings_mHWEncodeSetting_set(long a0, NLEVideoCompileEncodeSettings a1, long a2, NLEVideoHWEncodeSettings a3) {
    NLEStore.so(a0, "mHWEncodeSetting", a2);
  }

  public static long NLEVideoCompileEncodeSettings_mSWEncodeSetting_get(long a0, NLEVideoCompileEncodeSettings a1) {
    return NLEStore.o(a0, "mSWEncodeSetting");
  }

  public static void NLEVideoCompileEncodeSettings_mSWEncodeSetting_set(long a0, NLEVideoCompileEncodeSettings a1, long a2, NLEVideoSWEncodeSettings a3) {
    NLEStore.so(a0, "mSWEncodeSetting", a2);
  }

  public static boolean NLEVideoCompileEncodeSettings_useHWEncoder_get(long a0, NLEVideoCompileEncodeSettings a1) {
    return NLEStore.b(a0, "useHWEncoder");
  }

  public static void NLEVideoCompileEncodeSettings_useHWEncoder_set(long a0, NLEVideoCompileEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "useHWEncoder", a2);
  }

  public static int NLEVideoEncodeSettings_bitrateMode_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "bitrateMode");
  }

  public static void NLEVideoEncodeSettings_bitrateMode_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "bitrateMode", a2);
  }

  public static String NLEVideoEncodeSettings_bitrateSettings_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.s(a0, "bitrateSettings");
  }

  public static void NLEVideoEncodeSettings_bitrateSettings_set(long a0, NLEVideoEncodeSettings a1, String a2) {
    NLEStore.set(a0, "bitrateSettings", a2);
  }

  public static int NLEVideoEncodeSettings_bps_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "bps");
  }

  public static void NLEVideoEncodeSettings_bps_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "bps", a2);
  }

  public static int NLEVideoEncodeSettings_compileType_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "compileType");
  }

  public static void NLEVideoEncodeSettings_compileType_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "compileType", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableAvInterleave_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableAvInterleave");
  }

  public static void NLEVideoEncodeSettings_enableAvInterleave_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableAvInterleave", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableByteVCRemuxVideo_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableByteVCRemuxVideo");
  }

  public static void NLEVideoEncodeSettings_enableByteVCRemuxVideo_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableByteVCRemuxVideo", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableHwBufferEncode_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableHwBufferEncode");
  }

  public static void NLEVideoEncodeSettings_enableHwBufferEncode_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableHwBufferEncode", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableInterLeave_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableInterLeave");
  }

  public static void NLEVideoEncodeSettings_enableInterLeave_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableInterLeave", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableRemuxVideoForRotation_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableRemuxVideoForRotation");
  }

  public static void NLEVideoEncodeSettings_enableRemuxVideoForRotation_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableRemuxVideoForRotation", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableRemuxVideoForShoot_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableRemuxVideoForShoot");
  }

  public static void NLEVideoEncodeSettings_enableRemuxVideoForShoot_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableRemuxVideoForShoot", a2);
  }

  public static int NLEVideoEncodeSettings_enableRemuxVideoRes_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "enableRemuxVideoRes");
  }

  public static void NLEVideoEncodeSettings_enableRemuxVideoRes_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "enableRemuxVideoRes", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableRemuxVideo_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableRemuxVideo");
  }

  public static void NLEVideoEncodeSettings_enableRemuxVideo_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableRemuxVideo", a2);
  }

  public static boolean NLEVideoEncodeSettings_enableUploadingWhileCompile_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "enableUploadingWhileCompile");
  }

  public static void NLEVideoEncodeSettings_enableUploadingWhileCompile_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "enableUploadingWhileCompile", a2);
  }

  public static int NLEVideoEncodeSettings_encodeProfile_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "encodeProfile");
  }

  public static void NLEVideoEncodeSettings_encodeProfile_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "encodeProfile", a2);
  }

  public static int NLEVideoEncodeSettings_encodeStandard_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "encodeStandard");
  }

  public static void NLEVideoEncodeSettings_encodeStandard_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "encodeStandard", a2);
  }

  public static long NLEVideoEncodeSettings_endTime_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.l(a0, "endTime");
  }

  public static void NLEVideoEncodeSettings_endTime_set(long a0, NLEVideoEncodeSettings a1, long a2) {
    NLEStore.set(a0, "endTime", a2);
  }

  public static String NLEVideoEncodeSettings_externalSettingsJsonStr_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.s(a0, "externalSettingsJsonStr");
  }

  public static void NLEVideoEncodeSettings_externalSettingsJsonStr_set(long a0, NLEVideoEncodeSettings a1, String a2) {
    NLEStore.set(a0, "externalSettingsJsonStr", a2);
  }

  public static int NLEVideoEncodeSettings_fps_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "fps");
  }

  public static void NLEVideoEncodeSettings_fps_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "fps", a2);
  }

  public static int NLEVideoEncodeSettings_gopSize_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "gopSize");
  }

  public static void NLEVideoEncodeSettings_gopSize_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "gopSize", a2);
  }

  public static boolean NLEVideoEncodeSettings_hasBFrame_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "hasBFrame");
  }

  public static void NLEVideoEncodeSettings_hasBFrame_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "hasBFrame", a2);
  }

  public static boolean NLEVideoEncodeSettings_isAudioOnly_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "isAudioOnly");
  }

  public static void NLEVideoEncodeSettings_isAudioOnly_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "isAudioOnly", a2);
  }

  public static boolean NLEVideoEncodeSettings_isSupportHWEncoder_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "isSupportHWEncoder");
  }

  public static void NLEVideoEncodeSettings_isSupportHWEncoder_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "isSupportHWEncoder", a2);
  }

  public static long NLEVideoEncodeSettings_mAudioCompileEncodeSetting_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.o(a0, "mAudioCompileEncodeSetting");
  }

  public static void NLEVideoEncodeSettings_mAudioCompileEncodeSetting_set(long a0, NLEVideoEncodeSettings a1, long a2, NLEAudioCompileEncodeSettings a3) {
    NLEStore.so(a0, "mAudioCompileEncodeSetting", a2);
  }

  public static boolean NLEVideoEncodeSettings_mAudioOnly_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mAudioOnly");
  }

  public static void NLEVideoEncodeSettings_mAudioOnly_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mAudioOnly", a2);
  }

  public static boolean NLEVideoEncodeSettings_mAutoModifyResolution_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mAutoModifyResolution");
  }

  public static void NLEVideoEncodeSettings_mAutoModifyResolution_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mAutoModifyResolution", a2);
  }

  public static String NLEVideoEncodeSettings_mComment_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.s(a0, "mComment");
  }

  public static void NLEVideoEncodeSettings_mComment_set(long a0, NLEVideoEncodeSettings a1, String a2) {
    NLEStore.set(a0, "mComment", a2);
  }

  public static boolean NLEVideoEncodeSettings_mCompileSoftInfo_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mCompileSoftInfo");
  }

  public static void NLEVideoEncodeSettings_mCompileSoftInfo_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mCompileSoftInfo", a2);
  }

  public static String NLEVideoEncodeSettings_mDescription_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.s(a0, "mDescription");
  }

  public static void NLEVideoEncodeSettings_mDescription_set(long a0, NLEVideoEncodeSettings a1, String a2) {
    NLEStore.set(a0, "mDescription", a2);
  }

  public static long NLEVideoEncodeSettings_mKeyFramePoints_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.vec(a0, "mKeyFramePoints", "VecInt");
  }

  public static void NLEVideoEncodeSettings_mKeyFramePoints_set(long a0, NLEVideoEncodeSettings a1, long a2, VecInt a3) {
    NLEStore.setVec(a0, "mKeyFramePoints", a2);
  }

  public static boolean NLEVideoEncodeSettings_mOptRemuxWithCopy_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mOptRemuxWithCopy");
  }

  public static void NLEVideoEncodeSettings_mOptRemuxWithCopy_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mOptRemuxWithCopy", a2);
  }

  public static boolean NLEVideoEncodeSettings_mReEncodeOpt_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mReEncodeOpt");
  }

  public static void NLEVideoEncodeSettings_mReEncodeOpt_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mReEncodeOpt", a2);
  }

  public static boolean NLEVideoEncodeSettings_mRecordingMp4_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mRecordingMp4");
  }

  public static void NLEVideoEncodeSettings_mRecordingMp4_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mRecordingMp4", a2);
  }

  public static int NLEVideoEncodeSettings_mResolutionAlign_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "mResolutionAlign");
  }

  public static void NLEVideoEncodeSettings_mResolutionAlign_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "mResolutionAlign", a2);
  }

  public static boolean NLEVideoEncodeSettings_mTransitionKeyframeEnable_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.b(a0, "mTransitionKeyframeEnable");
  }

  public static void NLEVideoEncodeSettings_mTransitionKeyframeEnable_set(long a0, NLEVideoEncodeSettings a1, boolean a2) {
    NLEStore.set(a0, "mTransitionKeyframeEnable", a2);
  }

  public static long NLEVideoEncodeSettings_mVideoCompileEncodeSetting_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.o(a0, "mVideoCompileEncodeSetting");
  }

  public static void NLEVideoEncodeSettings_mVideoCompileEncodeSetting_set(long a0, NLEVideoEncodeSettings a1, long a2, NLEVideoCompileEncodeSettings a3) {
    NLEStore.so(a0, "mVideoCompileEncodeSetting", a2);
  }

  public static long NLEVideoEncodeSettings_mVideoWatermarkCompileEncodeSetting_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.o(a0, "mVideoWatermarkCompileEncodeSetting");
  }

  public static void NLEVideoEncodeSettings_mVideoWatermarkCompileEncodeSetting_set(long a0, NLEVideoEncodeSettings a1, long a2, NLEVideoCompileEncodeSettings a3) {
    NLEStore.so(a0, "mVideoWatermarkCompileEncodeSetting", a2);
  }

  public static long NLEVideoEncodeSettings_mWatermarkParam_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.o(a0, "mWatermarkParam");
  }

  public static void NLEVideoEncodeSettings_mWatermarkParam_set(long a0, NLEVideoEncodeSettings a1, long a2, NLEWatermarkParam a3) {
    NLEStore.so(a0, "mWatermarkParam", a2);
  }

  public static long NLEVideoEncodeSettings_outputSize_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.o(a0, "outputSize");
  }

  public static void NLEVideoEncodeSettings_outputSize_set(long a0, NLEVideoEncodeSettings a1, long a2, PairIntInt a3) {
    NLEStore.so(a0, "outputSize", a2);
  }

  public static int NLEVideoEncodeSettings_resizeMode_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "resizeMode");
  }

  public static void NLEVideoEncodeSettings_resizeMode_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "resizeMode", a2);
  }

  public static float NLEVideoEncodeSettings_resizeX_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.f(a0, "resizeX");
  }

  public static void NLEVideoEncodeSettings_resizeX_set(long a0, NLEVideoEncodeSettings a1, float a2) {
    NLEStore.set(a0, "resizeX", a2);
  }

  public static float NLEVideoEncodeSettings_resizeY_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.f(a0, "resizeY");
  }

  public static void NLEVideoEncodeSettings_resizeY_set(long a0, NLEVideoEncodeSettings a1, float a2) {
    NLEStore.set(a0, "resizeY", a2);
  }

  public static int NLEVideoEncodeSettings_rotate_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "rotate");
  }

  public static void NLEVideoEncodeSettings_rotate_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "rotate", a2);
  }

  public static int NLEVideoEncodeSettings_sourceType_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "sourceType");
  }

  public static void NLEVideoEncodeSettings_sourceType_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "sourceType", a2);
  }

  public static float NLEVideoEncodeSettings_speed_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.f(a0, "speed");
  }

  public static void NLEVideoEncodeSettings_speed_set(long a0, NLEVideoEncodeSettings a1, float a2) {
    NLEStore.set(a0, "speed", a2);
  }

  public static long NLEVideoEncodeSettings_startOffset_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.l(a0, "startOffset");
  }

  public static void NLEVideoEncodeSettings_startOffset_set(long a0, NLEVideoEncodeSettings a1, long a2) {
    NLEStore.set(a0, "startOffset", a2);
  }

  public static long NLEVideoEncodeSettings_startTime_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.l(a0, "startTime");
  }

  public static void NLEVideoEncodeSettings_startTime_set(long a0, NLEVideoEncodeSettings a1, long a2) {
    NLEStore.set(a0, "startTime", a2);
  }

  public static int NLEVideoEncodeSettings_swCRF_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "swCRF");
  }

  public static void NLEVideoEncodeSettings_swCRF_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "swCRF", a2);
  }

  public static long NLEVideoEncodeSettings_swMaxrate_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.l(a0, "swMaxrate");
  }

  public static void NLEVideoEncodeSettings_swMaxrate_set(long a0, NLEVideoEncodeSettings a1, long a2) {
    NLEStore.set(a0, "swMaxrate", a2);
  }

  public static int NLEVideoEncodeSettings_swPreset_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "swPreset");
  }

  public static void NLEVideoEncodeSettings_swPreset_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "swPreset", a2);
  }

  public static float NLEVideoEncodeSettings_swQPOffset_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.f(a0, "swQPOffset");
  }

  public static void NLEVideoEncodeSettings_swQPOffset_set(long a0, NLEVideoEncodeSettings a1, float a2) {
    NLEStore.set(a0, "swQPOffset", a2);
  }

  public static int NLEVideoEncodeSettings_swQP_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.i(a0, "swQP");
  }

  public static void NLEVideoEncodeSettings_swQP_set(long a0, NLEVideoEncodeSettings a1, int a2) {
    NLEStore.set(a0, "swQP", a2);
  }

  public static long NLEVideoEncodeSettings_watermarkSize_get(long a0, NLEVideoEncodeSettings a1) {
    return NLEStore.o(a0, "watermarkSize");
  }

  public static void NLEVideoEncodeSettings_watermarkSize_set(long a0, NLEVideoEncodeSettings a1, long a2, PairIntInt a3) {
    NLEStore.so(a0, "watermarkSize", a2);
  }

  /**
   * Returns the element count, so capacity always equals size in this stub. The real SWIG
   * std::vector wrapper reports std::vector capacity, which can exceed size after growth or
   * reserve.
   */
  public static long VecNLEClipAlgorithmParam_capacity(long a0, VecNLEClipAlgorithmParam a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEClipAlgorithmParam_clear(long a0, VecNLEClipAlgorithmParam a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEClipAlgorithmParam_doAdd__SWIG_0(long a0, VecNLEClipAlgorithmParam a1, long a2, NLEClipAlgorithmParam a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEClipAlgorithmParam_doAdd__SWIG_1(long a0, VecNLEClipAlgorithmParam a1, int a2, long a3, NLEClipAlgorithmParam a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEClipAlgorithmParam_doGet(long a0, VecNLEClipAlgorithmParam a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEClipAlgorithmParam_doRemove(long a0, VecNLEClipAlgorithmParam a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEClipAlgorithmParam_doRemoveRange(long a0, VecNLEClipAlgorithmParam a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEClipAlgorithmParam_doSet(long a0, VecNLEClipAlgorithmParam a1, int a2, long a3, NLEClipAlgorithmParam a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEClipAlgorithmParam_doSize(long a0, VecNLEClipAlgorithmParam a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEClipAlgorithmParam_isEmpty(long a0, VecNLEClipAlgorithmParam a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body: reserving does nothing in this stub. In the real wrapper, std::vector::reserve
   * preallocates room for at least a2 elements.
   */
  public static void VecNLEClipAlgorithmParam_reserve(long a0, VecNLEClipAlgorithmParam a1, long a2) {
  }

  /**
   * Returns the element count, so capacity always equals size here, unlike std::vector capacity in
   * the real wrapper, which can be larger.
   */
  public static long VecNLEWatermarkEntity_capacity(long a0, VecNLEWatermarkEntity a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEWatermarkEntity_clear(long a0, VecNLEWatermarkEntity a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEWatermarkEntity_doAdd__SWIG_0(long a0, VecNLEWatermarkEntity a1, long a2, NLEWatermarkEntity a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEWatermarkEntity_doAdd__SWIG_1(long a0, VecNLEWatermarkEntity a1, int a2, long a3, NLEWatermarkEntity a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEWatermarkEntity_doGet(long a0, VecNLEWatermarkEntity a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEWatermarkEntity_doRemove(long a0, VecNLEWatermarkEntity a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEWatermarkEntity_doRemoveRange(long a0, VecNLEWatermarkEntity a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEWatermarkEntity_doSet(long a0, VecNLEWatermarkEntity a1, int a2, long a3, NLEWatermarkEntity a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEWatermarkEntity_doSize(long a0, VecNLEWatermarkEntity a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEWatermarkEntity_isEmpty(long a0, VecNLEWatermarkEntity a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body: this stub ignores a2, whereas the real std::vector::reserve preallocates that
   * capacity.
   */
  public static void VecNLEWatermarkEntity_reserve(long a0, VecNLEWatermarkEntity a1, long a2) {
  }

  public static void delete_NLEAlgorithmPath(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEAudioCompileEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEAudioHWEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEAudioSWEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMVResourceBean(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMediaABConfig(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMediaAudioInfo(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoCompileEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEClipAlgorithmParam(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEWatermarkEntity(long a0) {
    NLEStore.delete(a0);
  }

  public static long new_NLEAlgorithmPath() {
    return NLEStore.create("NLEAlgorithmPath");
  }

  public static long new_NLEAudioCompileEncodeSettings() {
    return NLEStore.create("NLEAudioCompileEncodeSettings");
  }

  public static long new_NLEAudioHWEncodeSettings() {
    return NLEStore.create("NLEAudioHWEncodeSettings");
  }

  public static long new_NLEAudioSWEncodeSettings() {
    return NLEStore.create("NLEAudioSWEncodeSettings");
  }

  public static long new_NLEMVResourceBean() {
    return NLEStore.create("NLEMVResourceBean");
  }

  public static long new_NLEMediaABConfig() {
    return NLEStore.create("NLEMediaABConfig");
  }

  public static long new_NLEMediaAudioInfo() {
    return NLEStore.create("NLEMediaAudioInfo");
  }

  public static long new_NLEVideoCompileEncodeSettings() {
    return NLEStore.create("NLEVideoCompileEncodeSettings");
  }

  public static long new_NLEVideoEncodeSettings() {
    return NLEStore.create("NLEVideoEncodeSettings");
  }

  public static long new_VecNLEClipAlgorithmParam__SWIG_0() {
    return NLEStore.newVec("VecNLEClipAlgorithmParam", 0);
  }

  public static long new_VecNLEClipAlgorithmParam__SWIG_1(long a0, VecNLEClipAlgorithmParam a1) {
    return NLEStore.newVec("VecNLEClipAlgorithmParam", a0);
  }

  public static long new_VecNLEClipAlgorithmParam__SWIG_2(int a0, long a1, NLEClipAlgorithmParam a2) {
    return NLEStore.newVec("VecNLEClipAlgorithmParam", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEWatermarkEntity__SWIG_0() {
    return NLEStore.newVec("VecNLEWatermarkEntity", 0);
  }

  public static long new_VecNLEWatermarkEntity__SWIG_1(long a0, VecNLEWatermarkEntity a1) {
    return NLEStore.newVec("VecNLEWatermarkEntity", a0);
  }

  public static long new_VecNLEWatermarkEntity__SWIG_2(int a0, long a1, NLEWatermarkEntity a2) {
    return NLEStore.newVec("VecNLEWatermarkEntity", a0, NLEStore.obj(a1));
  }
}
