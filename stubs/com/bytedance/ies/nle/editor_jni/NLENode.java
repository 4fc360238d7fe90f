package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLENode {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLENode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLENode() {
    this(NLEEditorJniJNI.new_NLENode(), true);
  }

  public static long getCPtr(NLENode obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLENode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLENode && NLEEditorJniJNI.NLENode_same(swigCPtr, ((NLENode) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLENode_hash(swigCPtr);
  }

  public long getId() {
    return NLEEditorJniJNI.NLENode_getId(swigCPtr, this);
  }

  public String getUUID() {
    return NLEEditorJniJNI.NLENode_getUUID(swigCPtr, this);
  }

  public void setUUID(String uuid) {
    NLEEditorJniJNI.NLENode_setUUID(swigCPtr, this, uuid);
  }

  public String getName() {
    return NLEEditorJniJNI.NLENode_getName(swigCPtr, this);
  }

  public void setName(String name) {
    NLEEditorJniJNI.NLENode_setName(swigCPtr, this, name);
  }

  public String getExtra(String key) {
    return NLEEditorJniJNI.NLENode_getExtra(swigCPtr, this, key);
  }

  public void setExtra(String key, String value) {
    NLEEditorJniJNI.NLENode_setExtra(swigCPtr, this, key, value);
  }

  public boolean hasExtra(String key) {
    return NLEEditorJniJNI.NLENode_hasExtra(swigCPtr, this, key);
  }

  public void removeExtraWithKey(String key) {
    NLEEditorJniJNI.NLENode_removeExtraWithKey(swigCPtr, this, key);
  }

  public void clearExtra() {
    NLEEditorJniJNI.NLENode_clearExtra(swigCPtr, this);
  }

  public String getTransientExtra(String key) {
    return NLEEditorJniJNI.NLENode_getTransientExtra(swigCPtr, this, key);
  }

  public void setTransientExtra(String key, String value) {
    NLEEditorJniJNI.NLENode_setTransientExtra(swigCPtr, this, key, value);
  }

  public boolean hasTransientExtra(String key) {
    return NLEEditorJniJNI.NLENode_hasTransientExtra(swigCPtr, this, key);
  }

  public NLENode deepClone() {
    long c = NLEEditorJniJNI.NLENode_deepClone(swigCPtr, this);
    return c == 0 ? null : new NLENode(c, true);
  }

  /** Makes target a copy of this node (deep: its child nodes copied too). */
  public void cloneToNode(NLENode target, boolean deep) {
    NLEEditorJniJNI.NLENode_cloneToNode(swigCPtr, this, getCPtr(target), target, deep);
  }

  public NLENode clone() {
    long c = NLEEditorJniJNI.NLENode_clone(swigCPtr, this);
    return c == 0 ? null : new NLENode(c, true);
  }

  public NLEClassType getClassType() {
    return NLEClassType.swigToEnum(NLEEditorJniJNI.NLENode_getClassType(swigCPtr, this));
  }

  public String toJsonString() {
    return NLEEditorJniJNI.NLENode_toJsonString(swigCPtr, this);
  }

  public boolean isEqual(NLENode other) {
    return NLEEditorJniJNI.NLENode_isEqual(swigCPtr, this, NLENode.getCPtr(other), other);
  }

  public String getStringId() {
    return NLEEditorJniJNI.NLENode_getStringId(swigCPtr, this);
  }
}
