/*
 * Java handle for a native node that holds a string "first" and a float "second", each with
 * has/set/get methods forwarded to JNI. It keeps two native addresses: its own, and a base-class
 * address obtained by upcasting and held by NLENode. For that reason delete() releases the derived
 * part first and then the base part.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStringFloatPair extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base NLENode is always built owning its upcast address; cMemoryOwn governs only this
   * class's own address.
   */
  protected NLEStringFloatPair(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStringFloatPair_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwnDerived = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEStringFloatPair pair) {
    long l;
    if (pair == null) {
      l = 0L;
    } else {
      l = pair.swigCPtr;
    } 
    return l;
  }

  /**
   * Keeps the derived and base ownership flags in step, so releasing ownership affects both
   * addresses.
   */
  protected void swigSetCMemOwn(boolean own) {
    this.swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the owned derived address once and zeroes it, then always calls the base delete, even if
   * this part was already released.
   */
  public void delete() {
    synchronized (this) {
      if (this.swigCPtr != 0L) {
        if (this.swigCMemOwnDerived) {
          this.swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLEStringFloatPair(this.swigCPtr);
        } 
        this.swigCPtr = 0L;
      } 
      super.delete();
      return;
    } 
  }

  /**
   * Returns null when the native cast returns zero; otherwise it returns a new wrapper that owns
   * the cast result.
   */
  public static NLEStringFloatPair dynamicCast(NLENode node) {
    long l = NLEEditorJniJNI.NLEStringFloatPair_dynamicCast(NLENode.getCPtr(node), node);
    NLEStringFloatPair pair;
    if (l == 0L) {
      pair = null;
    } else {
      pair = new NLEStringFloatPair(l, true);
    } 
    return pair;
  }

  /**
   * The copy comes back typed as a plain NLENode; pass it to dynamicCast to obtain a pair view.
   */
  public NLENode clone() {
    long l = NLEEditorJniJNI.NLEStringFloatPair_clone(this.swigCPtr, this);
    NLENode sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLENode(l, true);
    } 
    return sharedPtr;
  }

  public boolean hasFirst() {
    return NLEEditorJniJNI.NLEStringFloatPair_hasFirst(this.swigCPtr, this);
  }

  public void setFirst(String first) {
    NLEEditorJniJNI.NLEStringFloatPair_setFirst(this.swigCPtr, this, first);
  }

  public String getFirst() {
    return NLEEditorJniJNI.NLEStringFloatPair_getFirst(this.swigCPtr, this);
  }

  public boolean hasSecond() {
    return NLEEditorJniJNI.NLEStringFloatPair_hasSecond(this.swigCPtr, this);
  }

  public void setSecond(float second) {
    NLEEditorJniJNI.NLEStringFloatPair_setSecond(this.swigCPtr, this, second);
  }

  public float getSecond() {
    return NLEEditorJniJNI.NLEStringFloatPair_getSecond(this.swigCPtr, this);
  }

  public NLEStringFloatPair() {
    this(NLEEditorJniJNI.new_NLEStringFloatPair(), true);
  }
}
