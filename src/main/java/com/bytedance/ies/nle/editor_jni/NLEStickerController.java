/*
 * Wraps a native sticker controller for Java callers. Each public method forwards its arguments,
 * along with the native address and the wrapper itself, to a static JNI entry point and returns
 * the result. Native struct results come back as owning Java wrappers, and native error codes come
 * back as NLEError constants. The address and the ownership flag are the only shared state; after
 * delete() the address is zero, and nothing in this class sets it again.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStickerController {
  /**
   * Address of the native controller; zero means there is none or it has already been released.
   */
  private transient long swigCPtr;
  /**
   * Whether this wrapper must free the native controller; delete() clears it before the native
   * free, so the free runs at most once.
   */
  private transient boolean swigCMemOwn;

  protected NLEStickerController(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Converts a wrapper into the raw address the JNI layer expects, mapping null to zero so callers
   * need no null check of their own.
   */
  protected static long getCPtr(NLEStickerController controller) {
    long l;
    if (controller == null) {
      l = 0L;
    } else {
      l = controller.swigCPtr;
    } 
    return l;
  }

  /**
   * Setting this to false makes delete() only forget the address and leave the native controller
   * alive, which lets another owner take it over.
   */
  protected void swigSetCMemOwn(boolean own) {
    this.swigCMemOwn = own;
  }

  /**
   * Runs delete() when the garbage collector finalizes the wrapper, so an owned controller is
   * freed even if no caller released it.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Holds the object lock, so two threads cannot both pass the zero check and free twice. The
   * first call frees an owned controller and zeroes the address; later calls find zero and do
   * nothing.
   */
  public void delete() {
    synchronized (this) {
      if (this.swigCPtr != 0L) {
        if (this.swigCMemOwn) {
          this.swigCMemOwn = false;
          NLEMediaPublicJniJNI.delete_NLEStickerController(this.swigCPtr);
        } 
        this.swigCPtr = 0L;
      } 
      return;
    } 
  }

  /**
   * Passes the native addresses of slot and rect next to the Java objects, so a null slot or rect
   * becomes address zero. The native int result is mapped back to an NLEError constant.
   */
  public NLEError getStickerBoundingBox(NLETrackSlot slot, NLERectF rect, boolean flag) {
    return NLEError.swigToEnum(NLEMediaPublicJniJNI.NLEStickerController_getStickerBoundingBox(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot, NLERectF.getCPtr(rect), rect, flag));
  }

  /**
   * Like every forwarding method here, this passes the wrapper with its address, which keeps the
   * wrapper reachable for the whole call so its finalizer cannot free the controller mid-call.
   */
  public boolean isInfoStickerAnimatable(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_isInfoStickerAnimatable(this.swigCPtr, this, stickerId);
  }

  public boolean getInfoStickerVisible(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerVisible(this.swigCPtr, this, stickerId);
  }

  public float getInfoStickerRotate(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerRotate(this.swigCPtr, this, stickerId);
  }

  public float getInfoStickerScale(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerScale(this.swigCPtr, this, stickerId);
  }

  public String getInfoStickerTemplateParams(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerTemplateParams(this.swigCPtr, this, stickerId);
  }

  /**
   * The rectangle wrapper is built with ownership true, so deleting or collecting it frees the
   * native rectangle returned by this call.
   */
  public NLERectF getInfoStickerBoundingBox(String stickerId, boolean flag) {
    return new NLERectF(NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerBoundingBox(this.swigCPtr, this, stickerId, flag), true);
  }

  /**
   * Same ownership rule as the bounding box: the new NLEPosition owns the native result.
   */
  public NLEPosition getSrtInfoStickerInitPosition(String stickerId) {
    return new NLEPosition(NLEMediaPublicJniJNI.NLEStickerController_getSrtInfoStickerInitPosition(this.swigCPtr, this, stickerId), true);
  }

  public int setInfoStickerRestoreMode(int mode) {
    return NLEMediaPublicJniJNI.NLEStickerController_setInfoStickerRestoreMode(this.swigCPtr, this, mode);
  }

  public int setSrtManipulateState(String stickerId, boolean state) {
    return NLEMediaPublicJniJNI.NLEStickerController_setSrtManipulateState(this.swigCPtr, this, stickerId, state);
  }

  public int beginInfoStickerPin(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_beginInfoStickerPin(this.swigCPtr, this, stickerId);
  }

  public int cancelInfoStickerPin(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_cancelInfoStickerPin(this.swigCPtr, this, stickerId);
  }

  public int getInfoStickerPinState(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerPinState(this.swigCPtr, this, stickerId);
  }

  public int startStickerAnimationPreview(long time, int mode) {
    return NLEMediaPublicJniJNI.NLEStickerController_startStickerAnimationPreview(this.swigCPtr, this, time, mode);
  }

  public int stopStickerAnimationPreview() {
    return NLEMediaPublicJniJNI.NLEStickerController_stopStickerAnimationPreview(this.swigCPtr, this);
  }

  public int enableStickerAnimationPreview(String stickerId, boolean enable) {
    return NLEMediaPublicJniJNI.NLEStickerController_enableStickerAnimationPreview(this.swigCPtr, this, stickerId, enable);
  }

  public boolean getStickerIsDynamic(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getStickerIsDynamic(this.swigCPtr, this, stickerId);
  }

  public int setInfoStickerTransform(String stickerId, float x, float y, float scale, float rotation, float alpha) {
    return NLEMediaPublicJniJNI.NLEStickerController_setInfoStickerTransform(this.swigCPtr, this, stickerId, x, y, scale, rotation, alpha);
  }

  /**
   * Only the callback's native address crosses into native code; a null callback passes zero.
   */
  public int setInfoStickerBufferCallback(NLEInfoStickerBufferCallbackWrapper callback) {
    return NLEMediaPublicJniJNI.NLEStickerController_setInfoStickerBufferCallback(this.swigCPtr, this, NLEInfoStickerBufferCallbackWrapper.getCPtr(callback), callback);
  }

  public byte[] getInfoStickerPinData(String stickerId) {
    return NLEMediaPublicJniJNI.NLEStickerController_getInfoStickerPinData(this.swigCPtr, this, stickerId);
  }
}
