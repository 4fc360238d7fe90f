/*
 * Java handle for a native canvas-style node that holds a canvas type, a fill color, gradient
 * start and end colors, an image resource, a blur radius, antialiasing, and border color and
 * width. Every field except the image has has/set/get methods forwarded to JNI with the node's
 * native address; the image has only set and get. It pairs its own native address with an upcast
 * base address held in NLENode, and releases them in that order.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyCanvas extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base part always owns its upcast address; cMemoryOwn applies only to the derived address.
   */
  protected NLEStyCanvas(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStyCanvas_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwnDerived = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEStyCanvas canvas) {
    long l;
    if (canvas == null) {
      l = 0L;
    } else {
      l = canvas.swigCPtr;
    } 
    return l;
  }

  /**
   * Propagates the flag to NLENode so both addresses share one ownership state.
   */
  protected void swigSetCMemOwn(boolean own) {
    this.swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases the derived address first if owned, then delegates to NLENode.delete()
   * unconditionally; repeated calls are no-ops for this part.
   */
  public void delete() {
    synchronized (this) {
      if (this.swigCPtr != 0L) {
        if (this.swigCMemOwnDerived) {
          this.swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLEStyCanvas(this.swigCPtr);
        } 
        this.swigCPtr = 0L;
      } 
      super.delete();
      return;
    } 
  }

  /**
   * Yields null when the native cast returns zero, and otherwise a new owning canvas wrapper.
   */
  public static NLEStyCanvas dynamicCast(NLENode node) {
    long l = NLEEditorJniJNI.NLEStyCanvas_dynamicCast(NLENode.getCPtr(node), node);
    NLEStyCanvas canvas;
    if (l == 0L) {
      canvas = null;
    } else {
      canvas = new NLEStyCanvas(l, true);
    } 
    return canvas;
  }

  /**
   * Returns the copy as a base NLENode, not as NLEStyCanvas.
   */
  public NLENode clone() {
    long l = NLEEditorJniJNI.NLEStyCanvas_clone(this.swigCPtr, this);
    NLENode sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLENode(l, true);
    } 
    return sharedPtr;
  }

  public boolean hasType() {
    return NLEEditorJniJNI.NLEStyCanvas_hasType(this.swigCPtr, this);
  }

  /**
   * Sends the enum's native integer from swigValue(); a null type throws NullPointerException
   * before any native call is made.
   */
  public void setType(NLECanvasType type) {
    NLEEditorJniJNI.NLEStyCanvas_setType(this.swigCPtr, this, type.swigValue());
  }

  /**
   * Maps the native integer back through NLECanvasType.swigToEnum.
   */
  public NLECanvasType getType() {
    return NLECanvasType.swigToEnum(NLEEditorJniJNI.NLEStyCanvas_getType(this.swigCPtr, this));
  }

  public boolean hasColor() {
    return NLEEditorJniJNI.NLEStyCanvas_hasColor(this.swigCPtr, this);
  }

  /**
   * Colors, like the border width, pass through this wrapper as Java long values without
   * conversion.
   */
  public void setColor(long color) {
    NLEEditorJniJNI.NLEStyCanvas_setColor(this.swigCPtr, this, color);
  }

  public long getColor() {
    return NLEEditorJniJNI.NLEStyCanvas_getColor(this.swigCPtr, this);
  }

  /**
   * Only the resource's native address is passed, and null becomes zero.
   */
  public void setImage(NLEResourceNode image) {
    NLEEditorJniJNI.NLEStyCanvas_setImage(this.swigCPtr, this, NLEResourceNode.getCPtr(image), image);
  }

  /**
   * Each call wraps the returned address in a new owning NLEResourceNode, so two calls give two
   * distinct Java objects. It returns null when the native getter returns zero.
   */
  public NLEResourceNode getImage() {
    long l = NLEEditorJniJNI.NLEStyCanvas_getImage(this.swigCPtr, this);
    NLEResourceNode sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLEResourceNode(l, true);
    } 
    return sharedPtr;
  }

  public boolean hasBlurRadius() {
    return NLEEditorJniJNI.NLEStyCanvas_hasBlurRadius(this.swigCPtr, this);
  }

  public void setBlurRadius(float radius) {
    NLEEditorJniJNI.NLEStyCanvas_setBlurRadius(this.swigCPtr, this, radius);
  }

  public float getBlurRadius() {
    return NLEEditorJniJNI.NLEStyCanvas_getBlurRadius(this.swigCPtr, this);
  }

  public boolean hasStartColor() {
    return NLEEditorJniJNI.NLEStyCanvas_hasStartColor(this.swigCPtr, this);
  }

  public void setStartColor(long color) {
    NLEEditorJniJNI.NLEStyCanvas_setStartColor(this.swigCPtr, this, color);
  }

  public long getStartColor() {
    return NLEEditorJniJNI.NLEStyCanvas_getStartColor(this.swigCPtr, this);
  }

  public boolean hasEndColor() {
    return NLEEditorJniJNI.NLEStyCanvas_hasEndColor(this.swigCPtr, this);
  }

  public void setEndColor(long color) {
    NLEEditorJniJNI.NLEStyCanvas_setEndColor(this.swigCPtr, this, color);
  }

  public long getEndColor() {
    return NLEEditorJniJNI.NLEStyCanvas_getEndColor(this.swigCPtr, this);
  }

  public boolean hasAntialiasing() {
    return NLEEditorJniJNI.NLEStyCanvas_hasAntialiasing(this.swigCPtr, this);
  }

  public void setAntialiasing(boolean antialiasing) {
    NLEEditorJniJNI.NLEStyCanvas_setAntialiasing(this.swigCPtr, this, antialiasing);
  }

  public boolean getAntialiasing() {
    return NLEEditorJniJNI.NLEStyCanvas_getAntialiasing(this.swigCPtr, this);
  }

  public boolean hasBorderColor() {
    return NLEEditorJniJNI.NLEStyCanvas_hasBorderColor(this.swigCPtr, this);
  }

  public void setBorderColor(long color) {
    NLEEditorJniJNI.NLEStyCanvas_setBorderColor(this.swigCPtr, this, color);
  }

  public long getBorderColor() {
    return NLEEditorJniJNI.NLEStyCanvas_getBorderColor(this.swigCPtr, this);
  }

  public boolean hasBorderWidth() {
    return NLEEditorJniJNI.NLEStyCanvas_hasBorderWidth(this.swigCPtr, this);
  }

  public void setBorderWidth(long width) {
    NLEEditorJniJNI.NLEStyCanvas_setBorderWidth(this.swigCPtr, this, width);
  }

  public long getBorderWidth() {
    return NLEEditorJniJNI.NLEStyCanvas_getBorderWidth(this.swigCPtr, this);
  }

  public NLEStyCanvas() {
    this(NLEEditorJniJNI.new_NLEStyCanvas(), true);
  }
}
