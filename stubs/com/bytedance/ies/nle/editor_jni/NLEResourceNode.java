package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEResourceNode extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEResourceNode(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEResourceNode_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEResourceNode() {
    this(NLEEditorJniJNI.new_NLEResourceNode(), true);
  }

  public static long getCPtr(NLEResourceNode obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLEResourceNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEResourceNode dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEResourceNode_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public boolean hasResourceFile() {
    return NLEEditorJniJNI.NLEResourceNode_hasResourceFile(swigCPtr, this);
  }

  public void setResourceFile(String v) {
    NLEEditorJniJNI.NLEResourceNode_setResourceFile(swigCPtr, this, v);
  }

  public String getResourceFile() {
    return NLEEditorJniJNI.NLEResourceNode_getResourceFile(swigCPtr, this);
  }

  public boolean hasResourceId() {
    return NLEEditorJniJNI.NLEResourceNode_hasResourceId(swigCPtr, this);
  }

  public void setResourceId(String v) {
    NLEEditorJniJNI.NLEResourceNode_setResourceId(swigCPtr, this, v);
  }

  public String getResourceId() {
    return NLEEditorJniJNI.NLEResourceNode_getResourceId(swigCPtr, this);
  }

  public boolean hasResourceName() {
    return NLEEditorJniJNI.NLEResourceNode_hasResourceName(swigCPtr, this);
  }

  public void setResourceName(String v) {
    NLEEditorJniJNI.NLEResourceNode_setResourceName(swigCPtr, this, v);
  }

  public String getResourceName() {
    return NLEEditorJniJNI.NLEResourceNode_getResourceName(swigCPtr, this);
  }

  public boolean hasResourceType() {
    return NLEEditorJniJNI.NLEResourceNode_hasResourceType(swigCPtr, this);
  }

  public void setResourceType(NLEResType v) {
    NLEEditorJniJNI.NLEResourceNode_setResourceType(swigCPtr, this, v.swigValue());
  }

  public NLEResType getResourceType() {
    return NLEResType.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getResourceType(swigCPtr, this));
  }

  public boolean hasResourceTag() {
    return NLEEditorJniJNI.NLEResourceNode_hasResourceTag(swigCPtr, this);
  }

  public void setResourceTag(NLEResTag v) {
    NLEEditorJniJNI.NLEResourceNode_setResourceTag(swigCPtr, this, v.swigValue());
  }

  public NLEResTag getResourceTag() {
    return NLEResTag.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getResourceTag(swigCPtr, this));
  }

  public boolean hasDuration() {
    return NLEEditorJniJNI.NLEResourceNode_hasDuration(swigCPtr, this);
  }

  public void setDuration(long v) {
    NLEEditorJniJNI.NLEResourceNode_setDuration(swigCPtr, this, v);
  }

  public long getDuration() {
    return NLEEditorJniJNI.NLEResourceNode_getDuration(swigCPtr, this);
  }

  public boolean hasWidth() {
    return NLEEditorJniJNI.NLEResourceNode_hasWidth(swigCPtr, this);
  }

  public void setWidth(int v) {
    NLEEditorJniJNI.NLEResourceNode_setWidth(swigCPtr, this, v);
  }

  public int getWidth() {
    return NLEEditorJniJNI.NLEResourceNode_getWidth(swigCPtr, this);
  }

  public boolean hasHeight() {
    return NLEEditorJniJNI.NLEResourceNode_hasHeight(swigCPtr, this);
  }

  public void setHeight(int v) {
    NLEEditorJniJNI.NLEResourceNode_setHeight(swigCPtr, this, v);
  }

  public int getHeight() {
    return NLEEditorJniJNI.NLEResourceNode_getHeight(swigCPtr, this);
  }

  public boolean hasResourceTagName() {
    return NLEEditorJniJNI.NLEResourceNode_hasResourceTagName(swigCPtr, this);
  }

  public void setResourceTagName(String v) {
    NLEEditorJniJNI.NLEResourceNode_setResourceTagName(swigCPtr, this, v);
  }

  public String getResourceTagName() {
    return NLEEditorJniJNI.NLEResourceNode_getResourceTagName(swigCPtr, this);
  }

  public boolean hasFileInfo() {
    return NLEEditorJniJNI.NLEResourceNode_hasFileInfo(swigCPtr, this);
  }

  public void setFileInfo(String v) {
    NLEEditorJniJNI.NLEResourceNode_setFileInfo(swigCPtr, this, v);
  }

  public String getFileInfo() {
    return NLEEditorJniJNI.NLEResourceNode_getFileInfo(swigCPtr, this);
  }
}
