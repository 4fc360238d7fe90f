/*
 * Wraps a native video encode settings object behind a Java handle, keeping no property values on
 * the Java side. Each getter and setter passes the stored native address and the wrapper itself to
 * a matching static method on NLEMediaJniJNI. Enum properties cross as ints through swigValue()
 * and swigToEnum, while numbers, booleans and strings pass straight through. Nested struct
 * properties cross as their own native addresses. Lifetime rests on two fields: the address, which
 * delete() zeroes, and an ownership flag that decides whether delete() or finalization frees the
 * native memory.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoEncodeSettings {
  /**
   * Address of the native settings object, where zero means none is attached, either because zero
   * was wrapped or because delete() has run. transient keeps it out of Java serialization, since a
   * raw address means nothing in another process.
   */
  private transient long swigCPtr;
  /**
   * delete() frees the native object only while this is true; it is set from the constructor
   * argument and changed by swigSetCMemOwn.
   */
  private transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without copying anything. Passing false makes a view whose
   * deletion frees nothing, which is how the struct getters in this class expose their nested
   * fields.
   */
  protected NLEVideoEncodeSettings(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Lets setters elsewhere hand this object to native code. A null argument yields address 0
   * instead of throwing, so a setter taking this type can pass a zero pointer on to native code.
   */
  protected static long getCPtr(NLEVideoEncodeSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Changes who frees the native object. Clearing it before another native owner takes the address
   * stops this wrapper from later freeing memory that the new owner also frees.
   */
  protected void swigSetCMemOwn(boolean value) {
    this.swigCMemOwn = value;
  }

  /**
   * Frees an owned native object when the wrapper is collected. Because delete() zeroes the
   * address, an explicit delete() followed by finalization frees the memory only once.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * synchronized so that two threads, or a thread and the finalizer, cannot both see a nonzero
   * owned address and free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so the object is already marked as not owned
        // by the time the native delete runs.
        swigCMemOwn = false;
        NLEMediaJniJNI.delete_NLEVideoEncodeSettings(swigCPtr);
      }
      // The address is zeroed even for non-owning views. Afterwards getCPtr returns 0, and the
      // accessors, which do not check the address, pass 0 to native code instead of a stale
      // address.
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native object and takes ownership, so this wrapper's delete() or
   * finalization is what frees it.
   */
  public NLEVideoEncodeSettings() {
    this(NLEMediaJniJNI.new_NLEVideoEncodeSettings(), true);
  }

  /**
   * value.swigValue() runs before the native call, so a null enum throws NullPointerException and
   * leaves the native field unchanged; every enum setter below behaves the same way.
   */
  public void setCompileType(NLE_COMPILE_TYPE value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_compileType_set(swigCPtr, this, value.swigValue());
  }

  public NLE_COMPILE_TYPE getCompileType() {
    // swigToEnum maps the native int back to a constant, inverting the swigValue() used by the
    // setter.
    return NLE_COMPILE_TYPE.swigToEnum(NLEMediaJniJNI.NLEVideoEncodeSettings_compileType_get(swigCPtr, this));
  }

  public void setSourceType(NLE_VIDEO_SOURCE_TYPE value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_sourceType_set(swigCPtr, this, value.swigValue());
  }

  public NLE_VIDEO_SOURCE_TYPE getSourceType() {
    return NLE_VIDEO_SOURCE_TYPE.swigToEnum(NLEMediaJniJNI.NLEVideoEncodeSettings_sourceType_get(swigCPtr, this));
  }

  /**
   * No range check happens in Java; the int is forwarded exactly as given.
   */
  public void setRotate(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_rotate_set(swigCPtr, this, value);
  }

  public int getRotate() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_rotate_get(swigCPtr, this);
  }

  public void setResizeMode(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_resizeMode_set(swigCPtr, this, value);
  }

  public int getResizeMode() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_resizeMode_get(swigCPtr, this);
  }

  /**
   * resizeX and resizeY are floats, unlike the int resizeMode, and are forwarded unchanged.
   */
  public void setResizeX(float value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_resizeX_set(swigCPtr, this, value);
  }

  public float getResizeX() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_resizeX_get(swigCPtr, this);
  }

  public void setResizeY(float value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_resizeY_set(swigCPtr, this, value);
  }

  public float getResizeY() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_resizeY_get(swigCPtr, this);
  }

  public void setSpeed(float value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_speed_set(swigCPtr, this, value);
  }

  public float getSpeed() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_speed_get(swigCPtr, this);
  }

  /**
   * Both the address and the wrapper are passed. A null value becomes address 0 through getCPtr.
   * Passing the Java object as an argument keeps it reachable, so it cannot be finalized while the
   * native call reads it.
   */
  public void setOutputSize(PairIntInt value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_outputSize_set(swigCPtr, this, PairIntInt.getCPtr(value), value);
  }

  public PairIntInt getOutputSize() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_outputSize_get(swigCPtr, this);
    // The result is a view on the field inside this native object, not a copy. It is null only
    // when the native accessor returns address 0.
    return (cPtr == 0) ? null : new PairIntInt(cPtr, false);
  }

  /**
   * Uses the same address-plus-wrapper convention as setOutputSize.
   */
  public void setWatermarkSize(PairIntInt value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_watermarkSize_set(swigCPtr, this, PairIntInt.getCPtr(value), value);
  }

  public PairIntInt getWatermarkSize() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_watermarkSize_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PairIntInt(cPtr, false);
  }

  /**
   * The JSON text is forwarded as an opaque string; nothing on the Java side parses or validates
   * it.
   */
  public void setExternalSettingsJsonStr(String value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_externalSettingsJsonStr_set(swigCPtr, this, value);
  }

  public String getExternalSettingsJsonStr() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_externalSettingsJsonStr_get(swigCPtr, this);
  }

  public void setBitrateMode(NLE_ENCODE_BITRATE_MODE value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_bitrateMode_set(swigCPtr, this, value.swigValue());
  }

  public NLE_ENCODE_BITRATE_MODE getBitrateMode() {
    return NLE_ENCODE_BITRATE_MODE.swigToEnum(NLEMediaJniJNI.NLEVideoEncodeSettings_bitrateMode_get(swigCPtr, this));
  }

  /**
   * bps is a Java int, so nothing above 2147483647 can be set here, whereas swMaxrate takes a
   * long.
   */
  public void setBps(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_bps_set(swigCPtr, this, value);
  }

  public int getBps() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_bps_get(swigCPtr, this);
  }

  public void setSwCRF(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_swCRF_set(swigCPtr, this, value);
  }

  public int getSwCRF() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_swCRF_get(swigCPtr, this);
  }

  /**
   * The offset is a float while swQP is an int; each goes through its own native accessor.
   */
  public void setSwQPOffset(float value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_swQPOffset_set(swigCPtr, this, value);
  }

  public float getSwQPOffset() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_swQPOffset_get(swigCPtr, this);
  }

  public void setSwQP(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_swQP_set(swigCPtr, this, value);
  }

  public int getSwQP() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_swQP_get(swigCPtr, this);
  }

  public void setFps(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_fps_set(swigCPtr, this, value);
  }

  public int getFps() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_fps_get(swigCPtr, this);
  }

  /**
   * Forwarded unchecked, like fps; zero or negative values are not rejected on the Java side.
   */
  public void setGopSize(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_gopSize_set(swigCPtr, this, value);
  }

  public int getGopSize() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_gopSize_get(swigCPtr, this);
  }

  public void setSwPreset(NLE_ENCODE_PRESET value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_swPreset_set(swigCPtr, this, value.swigValue());
  }

  public NLE_ENCODE_PRESET getSwPreset() {
    return NLE_ENCODE_PRESET.swigToEnum(NLEMediaJniJNI.NLEVideoEncodeSettings_swPreset_get(swigCPtr, this));
  }

  public void setEncodeStandard(NLE_ENCODE_STANDARD value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_encodeStandard_set(swigCPtr, this, value.swigValue());
  }

  public NLE_ENCODE_STANDARD getEncodeStandard() {
    return NLE_ENCODE_STANDARD.swigToEnum(NLEMediaJniJNI.NLEVideoEncodeSettings_encodeStandard_get(swigCPtr, this));
  }

  public void setEncodeProfile(NLE_ENCODE_PROFILE value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_encodeProfile_set(swigCPtr, this, value.swigValue());
  }

  public NLE_ENCODE_PROFILE getEncodeProfile() {
    return NLE_ENCODE_PROFILE.swigToEnum(NLEMediaJniJNI.NLEVideoEncodeSettings_encodeProfile_get(swigCPtr, this));
  }

  /**
   * Takes a long, giving a wider range than the int bps field.
   */
  public void setSwMaxrate(long value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_swMaxrate_set(swigCPtr, this, value);
  }

  public long getSwMaxrate() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_swMaxrate_get(swigCPtr, this);
  }

  /**
   * A boolean stored natively; nothing in this class checks that a hardware encoder is present.
   */
  public void setIsSupportHWEncoder(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_isSupportHWEncoder_set(swigCPtr, this, value);
  }

  public boolean getIsSupportHWEncoder() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_isSupportHWEncoder_get(swigCPtr, this);
  }

  public void setEnableHwBufferEncode(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableHwBufferEncode_set(swigCPtr, this, value);
  }

  public boolean getEnableHwBufferEncode() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableHwBufferEncode_get(swigCPtr, this);
  }

  /**
   * Each remux flag below has its own native accessor, so setting one leaves the others as they
   * were.
   */
  public void setEnableByteVCRemuxVideo(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableByteVCRemuxVideo_set(swigCPtr, this, value);
  }

  public boolean getEnableByteVCRemuxVideo() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableByteVCRemuxVideo_get(swigCPtr, this);
  }

  public void setEnableRemuxVideo(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideo_set(swigCPtr, this, value);
  }

  public boolean getEnableRemuxVideo() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideo_get(swigCPtr, this);
  }

  public void setEnableRemuxVideoForRotation(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideoForRotation_set(swigCPtr, this, value);
  }

  public boolean getEnableRemuxVideoForRotation() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideoForRotation_get(swigCPtr, this);
  }

  public void setEnableRemuxVideoForShoot(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideoForShoot_set(swigCPtr, this, value);
  }

  public boolean getEnableRemuxVideoForShoot() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideoForShoot_get(swigCPtr, this);
  }

  /**
   * Takes an int rather than a boolean like the neighbouring remux flags.
   */
  public void setEnableRemuxVideoRes(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideoRes_set(swigCPtr, this, value);
  }

  public int getEnableRemuxVideoRes() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableRemuxVideoRes_get(swigCPtr, this);
  }

  public void setEnableInterLeave(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableInterLeave_set(swigCPtr, this, value);
  }

  public boolean getEnableInterLeave() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableInterLeave_get(swigCPtr, this);
  }

  public void setHasBFrame(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_hasBFrame_set(swigCPtr, this, value);
  }

  public boolean getHasBFrame() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_hasBFrame_get(swigCPtr, this);
  }

  /**
   * A null value passes address 0 through NLEWatermarkParam.getCPtr, and passing the wrapper keeps
   * it reachable during the call.
   */
  public void setMWatermarkParam(NLEWatermarkParam value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mWatermarkParam_set(swigCPtr, this, NLEWatermarkParam.getCPtr(value), value);
  }

  /**
   * Like the PairIntInt and VecInt getters, this returns a non-owning view into this object's own
   * field. Deleting the view frees nothing, and it must not be used after this object is deleted.
   */
  public NLEWatermarkParam getMWatermarkParam() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_mWatermarkParam_get(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEWatermarkParam(cPtr, false);
  }

  /**
   * Same type as the plain video compile setting below, but a separate native field with its own
   * accessors.
   */
  public void setMVideoWatermarkCompileEncodeSetting(NLEVideoCompileEncodeSettings value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mVideoWatermarkCompileEncodeSetting_set(swigCPtr, this, NLEVideoCompileEncodeSettings.getCPtr(value), value);
  }

  public NLEVideoCompileEncodeSettings getMVideoWatermarkCompileEncodeSetting() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_mVideoWatermarkCompileEncodeSetting_get(swigCPtr, this);
    // Non-owning view, as in getMWatermarkParam(): deleting or finalizing the result frees
    // nothing.
    return (cPtr == 0) ? null : new NLEVideoCompileEncodeSettings(cPtr, false);
  }

  /**
   * Uses the same address-plus-wrapper convention as the watermark compile setting setter above.
   */
  public void setMVideoCompileEncodeSetting(NLEVideoCompileEncodeSettings value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mVideoCompileEncodeSetting_set(swigCPtr, this, NLEVideoCompileEncodeSettings.getCPtr(value), value);
  }

  public NLEVideoCompileEncodeSettings getMVideoCompileEncodeSetting() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_mVideoCompileEncodeSetting_get(swigCPtr, this);
    // Non-owning view. Each call yields a separate wrapper that never frees that pointer.
    return (cPtr == 0) ? null : new NLEVideoCompileEncodeSettings(cPtr, false);
  }

  /**
   * The audio counterpart of the video compile setting, with the same passing convention.
   */
  public void setMAudioCompileEncodeSetting(NLEAudioCompileEncodeSettings value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mAudioCompileEncodeSetting_set(swigCPtr, this, NLEAudioCompileEncodeSettings.getCPtr(value), value);
  }

  public NLEAudioCompileEncodeSettings getMAudioCompileEncodeSetting() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_mAudioCompileEncodeSetting_get(swigCPtr, this);
    // Non-owning view, like the video compile settings getters above.
    return (cPtr == 0) ? null : new NLEAudioCompileEncodeSettings(cPtr, false);
  }

  public void setMOptRemuxWithCopy(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mOptRemuxWithCopy_set(swigCPtr, this, value);
  }

  public boolean getMOptRemuxWithCopy() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mOptRemuxWithCopy_get(swigCPtr, this);
  }

  /**
   * Description and comment are forwarded as plain strings with no length or content check in
   * Java.
   */
  public void setMDescription(String value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mDescription_set(swigCPtr, this, value);
  }

  public String getMDescription() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mDescription_get(swigCPtr, this);
  }

  public void setMComment(String value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mComment_set(swigCPtr, this, value);
  }

  public String getMComment() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mComment_get(swigCPtr, this);
  }

  public void setMCompileSoftInfo(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mCompileSoftInfo_set(swigCPtr, this, value);
  }

  public boolean getMCompileSoftInfo() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mCompileSoftInfo_get(swigCPtr, this);
  }

  public void setMRecordingMp4(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mRecordingMp4_set(swigCPtr, this, value);
  }

  public boolean getMRecordingMp4() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mRecordingMp4_get(swigCPtr, this);
  }

  public void setMTransitionKeyframeEnable(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mTransitionKeyframeEnable_set(swigCPtr, this, value);
  }

  public boolean getMTransitionKeyframeEnable() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mTransitionKeyframeEnable_get(swigCPtr, this);
  }

  public void setMReEncodeOpt(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mReEncodeOpt_set(swigCPtr, this, value);
  }

  public boolean getMReEncodeOpt() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mReEncodeOpt_get(swigCPtr, this);
  }

  /**
   * An int forwarded unchecked; any alignment rule is applied outside this class, if at all.
   */
  public void setMResolutionAlign(int value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mResolutionAlign_set(swigCPtr, this, value);
  }

  public int getMResolutionAlign() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mResolutionAlign_get(swigCPtr, this);
  }

  /**
   * The vector goes across by address, and a null value becomes address 0 through VecInt.getCPtr.
   */
  public void setMKeyFramePoints(VecInt value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mKeyFramePoints_set(swigCPtr, this, VecInt.getCPtr(value), value);
  }

  public VecInt getMKeyFramePoints() {
    long cPtr = NLEMediaJniJNI.NLEVideoEncodeSettings_mKeyFramePoints_get(swigCPtr, this);
    // The result is a view on the native vector held in this object, and it is null only for
    // address 0.
    return (cPtr == 0) ? null : new VecInt(cPtr, false);
  }

  /**
   * mAudioOnly and isAudioOnly use different native accessors, so setting one here does not change
   * the other.
   */
  public void setMAudioOnly(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mAudioOnly_set(swigCPtr, this, value);
  }

  public boolean getMAudioOnly() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mAudioOnly_get(swigCPtr, this);
  }

  public void setMAutoModifyResolution(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_mAutoModifyResolution_set(swigCPtr, this, value);
  }

  public boolean getMAutoModifyResolution() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_mAutoModifyResolution_get(swigCPtr, this);
  }

  /**
   * Forwarded as an opaque string, like the external settings JSON.
   */
  public void setBitrateSettings(String value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_bitrateSettings_set(swigCPtr, this, value);
  }

  public String getBitrateSettings() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_bitrateSettings_get(swigCPtr, this);
  }

  public void setEnableUploadingWhileCompile(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableUploadingWhileCompile_set(swigCPtr, this, value);
  }

  public boolean getEnableUploadingWhileCompile() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableUploadingWhileCompile_get(swigCPtr, this);
  }

  /**
   * The start time, end time and start offset are longs, and Java does not check that start
   * precedes end.
   */
  public void setStartTime(long value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_startTime_set(swigCPtr, this, value);
  }

  public long getStartTime() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_startTime_get(swigCPtr, this);
  }

  public void setEndTime(long value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_endTime_set(swigCPtr, this, value);
  }

  public long getEndTime() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_endTime_get(swigCPtr, this);
  }

  public void setStartOffset(long value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_startOffset_set(swigCPtr, this, value);
  }

  public long getStartOffset() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_startOffset_get(swigCPtr, this);
  }

  /**
   * Separate from mAudioOnly above; callers relying on both must set both.
   */
  public void setIsAudioOnly(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_isAudioOnly_set(swigCPtr, this, value);
  }

  public boolean getIsAudioOnly() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_isAudioOnly_get(swigCPtr, this);
  }

  /**
   * Separate from enableInterLeave; the two flags go through distinct native accessors.
   */
  public void setEnableAvInterleave(boolean value) {
    NLEMediaJniJNI.NLEVideoEncodeSettings_enableAvInterleave_set(swigCPtr, this, value);
  }

  public boolean getEnableAvInterleave() {
    return NLEMediaJniJNI.NLEVideoEncodeSettings_enableAvInterleave_get(swigCPtr, this);
  }

}
