/*
 * Wraps a native audio segment object for Java callers, forwarding every property read, write and
 * query over JNI with the native handle in swigCPtr plus the wrapper itself. The class sits on top
 * of NLESegment: construction hands an upcast handle to the base, and delete releases this level's
 * handle before delegating to the base, so one call tears down both. Fade lengths, volume, clip
 * bounds, speed, repeat count, pitch keeping and the changer come as has/set/get groups. Curve
 * speed points can be edited one at a time or replaced as a whole vector. Getters that return
 * wrapped nodes yield null when the native side hands back a zero handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAudio extends NLESegment {
  /**
   * Records whether this level must free its native handle; delete clears it before the native
   * free, so the handle is released at most once.
   */
  private transient boolean swigCMemOwnDerived;
  /**
   * Native handle for this object as an audio segment; it is zero once delete has run, and the
   * forwarding methods then pass zero to the native side.
   */
  private transient long swigCPtr;

  /**
   * The base class always receives ownership true for the upcast handle, whatever cMemoryOwn says;
   * only this level's flag follows the argument.
   */
  protected NLESegmentAudio(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAudio_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so null can be passed through to native calls without a check at
   * the call site.
   */
  protected static long getCPtr(NLESegmentAudio obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Also passes the flag to the base class, so both levels change ownership together.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  /**
   * Runs delete when the wrapper is finalized; because delete zeroes the handle, an earlier
   * explicit delete makes this a no-op for this level.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize running at the same time cannot both free the handle.
   * The derived handle is freed only if it is owned, and the pointer is zeroed either way.
   * super.delete runs every time, even when this level was already cleared.
   */
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwnDerived) {
          swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLESegmentAudio(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  /**
   * A zero result from the native cast yields null; any other handle becomes a new owning wrapper.
   */
  public static NLESegmentAudio dynamicCast(NLENode object) {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_dynamicCast(NLENode.getCPtr(object), object);
    return (cPtr == 0) ? null : new NLESegmentAudio(cPtr, true);
  }

  /**
   * The copy comes back typed as a plain NLENode, so callers who want audio segment methods must
   * pass it through dynamicCast; a zero handle from the native copy gives null.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * Each property below forwards straight to the native object with no checking on the Java side,
   * and the wrapper keeps no copy of any value.
   */
  public boolean hasFadeInLength() {
    return NLEEditorJniJNI.NLESegmentAudio_hasFadeInLength(swigCPtr, this);
  }

  public void setFadeInLength(long fadeInLength) {
    NLEEditorJniJNI.NLESegmentAudio_setFadeInLength(swigCPtr, this, fadeInLength);
  }

  public long getFadeInLength() {
    return NLEEditorJniJNI.NLESegmentAudio_getFadeInLength(swigCPtr, this);
  }

  public boolean hasFadeOutLength() {
    return NLEEditorJniJNI.NLESegmentAudio_hasFadeOutLength(swigCPtr, this);
  }

  public void setFadeOutLength(long fadeOutLength) {
    NLEEditorJniJNI.NLESegmentAudio_setFadeOutLength(swigCPtr, this, fadeOutLength);
  }

  public long getFadeOutLength() {
    return NLEEditorJniJNI.NLESegmentAudio_getFadeOutLength(swigCPtr, this);
  }

  public boolean hasVolume() {
    return NLEEditorJniJNI.NLESegmentAudio_hasVolume(swigCPtr, this);
  }

  public void setVolume(float volume) {
    NLEEditorJniJNI.NLESegmentAudio_setVolume(swigCPtr, this, volume);
  }

  public float getVolume() {
    return NLEEditorJniJNI.NLESegmentAudio_getVolume(swigCPtr, this);
  }

  public boolean hasTimeClipStart() {
    return NLEEditorJniJNI.NLESegmentAudio_hasTimeClipStart(swigCPtr, this);
  }

  public void setTimeClipStart(long timeClipStart) {
    NLEEditorJniJNI.NLESegmentAudio_setTimeClipStart(swigCPtr, this, timeClipStart);
  }

  public long getTimeClipStart() {
    return NLEEditorJniJNI.NLESegmentAudio_getTimeClipStart(swigCPtr, this);
  }

  public boolean hasTimeClipEnd() {
    return NLEEditorJniJNI.NLESegmentAudio_hasTimeClipEnd(swigCPtr, this);
  }

  public void setTimeClipEnd(long timeClipEnd) {
    NLEEditorJniJNI.NLESegmentAudio_setTimeClipEnd(swigCPtr, this, timeClipEnd);
  }

  public long getTimeClipEnd() {
    return NLEEditorJniJNI.NLESegmentAudio_getTimeClipEnd(swigCPtr, this);
  }

  public boolean hasCurveSpeedType() {
    return NLEEditorJniJNI.NLESegmentAudio_hasCurveSpeedType(swigCPtr, this);
  }

  /**
   * curveSpeedType.swigValue() is evaluated before the native call, so a null argument throws
   * NullPointerException and nothing is set.
   */
  public void setCurveSpeedType(NLECurveSpeedType curveSpeedType) {
    NLEEditorJniJNI.NLESegmentAudio_setCurveSpeedType(swigCPtr, this, curveSpeedType.swigValue());
  }

  /**
   * The native integer is mapped back to an enum constant through swigToEnum.
   */
  public NLECurveSpeedType getCurveSpeedType() {
    return NLECurveSpeedType.swigToEnum(NLEEditorJniJNI.NLESegmentAudio_getCurveSpeedType(swigCPtr, this));
  }

  /**
   * Passes the beam's native handle along with its wrapper; NLECurveActionBeam.getCPtr decides
   * what a null argument becomes.
   */
  public void setCurveActionBeam(NLECurveActionBeam action_beam) {
    NLEEditorJniJNI.NLESegmentAudio_setCurveActionBeam(swigCPtr, this, NLECurveActionBeam.getCPtr(action_beam), action_beam);
  }

  /**
   * Builds a new owning wrapper on every call, so two calls give distinct Java objects; it returns
   * null when the native handle is zero.
   */
  public NLECurveActionBeam getCurveActionBeam() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_getCurveActionBeam(swigCPtr, this);
    return (cPtr == 0) ? null : new NLECurveActionBeam(cPtr, true);
  }

  public boolean hasSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_hasSpeed(swigCPtr, this);
  }

  public void setSpeed(float speed) {
    NLEEditorJniJNI.NLESegmentAudio_setSpeed(swigCPtr, this, speed);
  }

  public float getSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_getSpeed(swigCPtr, this);
  }

  public void addCurveSpeedPoint(NLEPoint point) {
    NLEEditorJniJNI.NLESegmentAudio_addCurveSpeedPoint(swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  /**
   * Returns the native side's boolean result directly.
   */
  public boolean removeCurveSpeedPoint(NLEPoint point) {
    return NLEEditorJniJNI.NLESegmentAudio_removeCurveSpeedPoint(swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  public void clearCurveSpeedPoint() {
    NLEEditorJniJNI.NLESegmentAudio_clearCurveSpeedPoint(swigCPtr, this);
  }

  /**
   * Unlike the handle-returning getters, this never returns null: the result is always wrapped,
   * with ownership, in a new VecNLEPointSPtr.
   */
  public VecNLEPointSPtr getCurveSpeedPoints() {
    return new VecNLEPointSPtr(NLEEditorJniJNI.NLESegmentAudio_getCurveSpeedPoints(swigCPtr, this), true);
  }

  /**
   * The Seg point methods mirror the curve speed point methods above but call their own separate
   * native entry points.
   */
  public void addSegCurveSpeedPoint(NLEPoint point) {
    NLEEditorJniJNI.NLESegmentAudio_addSegCurveSpeedPoint(swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  public boolean removeSegCurveSpeedPoint(NLEPoint point) {
    return NLEEditorJniJNI.NLESegmentAudio_removeSegCurveSpeedPoint(swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  public void clearSegCurveSpeedPoint() {
    NLEEditorJniJNI.NLESegmentAudio_clearSegCurveSpeedPoint(swigCPtr, this);
  }

  public VecNLEPointSPtr getSegCurveSpeedPoints() {
    return new VecNLEPointSPtr(NLEEditorJniJNI.NLESegmentAudio_getSegCurveSpeedPoints(swigCPtr, this), true);
  }

  /**
   * Read from the native side on every call rather than held in a Java constant.
   */
  public static int getREPEAT_NORMAL() {
    return NLEEditorJniJNI.NLESegmentAudio_REPEAT_NORMAL_get();
  }

  public static int getREPEAT_INFINITE() {
    return NLEEditorJniJNI.NLESegmentAudio_REPEAT_INFINITE_get();
  }

  public boolean hasRepeatCount() {
    return NLEEditorJniJNI.NLESegmentAudio_hasRepeatCount(swigCPtr, this);
  }

  public void setRepeatCount(int repeatCount) {
    NLEEditorJniJNI.NLESegmentAudio_setRepeatCount(swigCPtr, this, repeatCount);
  }

  public int getRepeatCount() {
    return NLEEditorJniJNI.NLESegmentAudio_getRepeatCount(swigCPtr, this);
  }

  public boolean hasKeepTone() {
    return NLEEditorJniJNI.NLESegmentAudio_hasKeepTone(swigCPtr, this);
  }

  public void setKeepTone(boolean keepTone) {
    NLEEditorJniJNI.NLESegmentAudio_setKeepTone(swigCPtr, this, keepTone);
  }

  public boolean getKeepTone() {
    return NLEEditorJniJNI.NLESegmentAudio_getKeepTone(swigCPtr, this);
  }

  public boolean hasChanger() {
    return NLEEditorJniJNI.NLESegmentAudio_hasChanger(swigCPtr, this);
  }

  /**
   * changer.swigValue() runs before the native call, so a null changer throws
   * NullPointerException.
   */
  public void setChanger(NLEAudioChanger changer) {
    NLEEditorJniJNI.NLESegmentAudio_setChanger(swigCPtr, this, changer.swigValue());
  }

  public NLEAudioChanger getChanger() {
    return NLEAudioChanger.swigToEnum(NLEEditorJniJNI.NLESegmentAudio_getChanger(swigCPtr, this));
  }

  /**
   * The setters pass the resource wrapper and its handle, and the matching getters wrap any
   * non-zero handle in a new owning NLEResourceAV.
   */
  public void setAVFile(NLEResourceAV node) {
    NLEEditorJniJNI.NLESegmentAudio_setAVFile(swigCPtr, this, NLEResourceAV.getCPtr(node), node);
  }

  public NLEResourceAV getAVFile() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_getAVFile(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceAV(cPtr, true);
  }

  public void setReversedAVFile(NLEResourceAV node) {
    NLEEditorJniJNI.NLESegmentAudio_setReversedAVFile(swigCPtr, this, NLEResourceAV.getCPtr(node), node);
  }

  public NLEResourceAV getReversedAVFile() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_getReversedAVFile(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceAV(cPtr, true);
  }

  public void setAbsSpeed(float abs_speed) {
    NLEEditorJniJNI.NLESegmentAudio_setAbsSpeed(swigCPtr, this, abs_speed);
  }

  public float getAbsSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_getAbsSpeed(swigCPtr, this);
  }

  public void setRewind(boolean rewind) {
    NLEEditorJniJNI.NLESegmentAudio_setRewind(swigCPtr, this, rewind);
  }

  public boolean getRewind() {
    return NLEEditorJniJNI.NLESegmentAudio_getRewind(swigCPtr, this);
  }

  /**
   * Both averages come straight from the native object and are not stored on the Java side.
   */
  public double getCurveAveSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_getCurveAveSpeed(swigCPtr, this);
  }

  public double getActionBeamAvgSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_getActionBeamAvgSpeed(swigCPtr, this);
  }

  /**
   * Forwards to its own native entry point; like the other vector getters, it always returns a new
   * owning wrapper.
   */
  public VecNLEPointSPtr getSeqCurveSpeedPoints() {
    return new VecNLEPointSPtr(NLEEditorJniJNI.NLESegmentAudio_getSeqCurveSpeedPoints(swigCPtr, this), true);
  }

  /**
   * Whole-vector setters pass the vector's handle and wrapper to native code in one call, instead
   * of adding one point at a time.
   */
  public void setSegCurveSpeedPoints(VecNLEPointSPtr value) {
    NLEEditorJniJNI.NLESegmentAudio_setSegCurveSpeedPoints(swigCPtr, this, VecNLEPointSPtr.getCPtr(value), value);
  }

  public void setCurveSpeedPoints(VecNLEPointSPtr value) {
    NLEEditorJniJNI.NLESegmentAudio_setCurveSpeedPoints(swigCPtr, this, VecNLEPointSPtr.getCPtr(value), value);
  }

  public void setCurveActionBeamPoints(VecNLEPointSPtr points) {
    NLEEditorJniJNI.NLESegmentAudio_setCurveActionBeamPoints(swigCPtr, this, VecNLEPointSPtr.getCPtr(points), points);
  }

  /**
   * getResource and getPlayResource each return a new owning NLEResourceNode, or null when the
   * native handle is zero.
   */
  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  /**
   * The duration getters are separate native calls returning long values, and the Java side
   * derives nothing from them.
   */
  public long getDurationWithoutCurveSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_getDurationWithoutCurveSpeed(swigCPtr, this);
  }

  public long getRawDuration() {
    return NLEEditorJniJNI.NLESegmentAudio_getRawDuration(swigCPtr, this);
  }

  public NLEResourceNode getPlayResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_getPlayResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public long getDuration() {
    return NLEEditorJniJNI.NLESegmentAudio_getDuration(swigCPtr, this);
  }

  /**
   * Returns the string the native side builds for this segment.
   */
  public String changerToEffectJson() {
    return NLEEditorJniJNI.NLESegmentAudio_changerToEffectJson(swigCPtr, this);
  }

  /**
   * Creates a fresh native audio segment and takes ownership of it, so delete or finalization
   * frees it.
   */
  public NLESegmentAudio() {
    this(NLEEditorJniJNI.new_NLESegmentAudio(), true);
  }

}
