/*
 * Wraps a native mapping node under NLENode, keeping its own address and ownership flag next to
 * the base class's. Its string fields come as has/set/get triples forwarded to NLETemplateJNI, so
 * hasX() can be checked before getX() is read. Deleting releases the derived handle first and then
 * the base handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMappingNode extends NLENode {
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  protected NLEMappingNode(long cPtr, boolean cMemoryOwn) {
    // The base wrapper receives an upcast address and is always told it owns it, whatever
    // cMemoryOwn says, so releasing the base never depends on this class's flag.
    super(NLETemplateJNI.NLEMappingNode_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMappingNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    // Ownership changes are mirrored into the base so both handles agree on who frees.
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLETemplateJNI.delete_NLEMappingNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this wrapper held no address, so the base handle is still released.
    super.delete();
  }

  public static NLEMappingNode dynamicCast(NLENode o) {
    long cPtr = NLETemplateJNI.NLEMappingNode_dynamicCast(NLENode.getCPtr(o), o);
    // A failed cast returns address 0 and becomes null; a match yields a new wrapper that owns the
    // result.
    return (cPtr == 0) ? null : new NLEMappingNode(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLETemplateJNI.NLEMappingNode_clone(swigCPtr, this);
    // The copy comes back wrapped as a plain NLENode, so callers need dynamicCast() to reach the
    // mapping accessors.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasKeyClassName() {
    return NLETemplateJNI.NLEMappingNode_hasKeyClassName(swigCPtr, this);
  }

  public void setKeyClassName(String value) {
    NLETemplateJNI.NLEMappingNode_setKeyClassName(swigCPtr, this, value);
  }

  public String getKeyClassName() {
    return NLETemplateJNI.NLEMappingNode_getKeyClassName(swigCPtr, this);
  }

  public boolean hasKeyUUID() {
    return NLETemplateJNI.NLEMappingNode_hasKeyUUID(swigCPtr, this);
  }

  public void setKeyUUID(String value) {
    NLETemplateJNI.NLEMappingNode_setKeyUUID(swigCPtr, this, value);
  }

  public String getKeyUUID() {
    return NLETemplateJNI.NLEMappingNode_getKeyUUID(swigCPtr, this);
  }

  public boolean hasReproductionID() {
    return NLETemplateJNI.NLEMappingNode_hasReproductionID(swigCPtr, this);
  }

  public void setReproductionID(String value) {
    NLETemplateJNI.NLEMappingNode_setReproductionID(swigCPtr, this, value);
  }

  public String getReproductionID() {
    return NLETemplateJNI.NLEMappingNode_getReproductionID(swigCPtr, this);
  }

  public NLEMappingNode() {
    this(NLETemplateJNI.new_NLEMappingNode(), true);
  }

}
