/*
 * Wraps a native template-info node so that Java can read and write its template id, tag,
 * description, title, cover model, cover resource, config and list of mutable mapping nodes. Each
 * accessor passes the held pointer to a static NLETemplateJNI call. The object keeps its own
 * pointer and ownership flag alongside the ones held by NLENode, and delete clears both levels.
 * Object values come back as new wrappers that own their native handle, and store and restore move
 * the whole node to and from a JSON string.
 */
package com.bytedance.ies.nle.editor_jni;

public class TemplateInfo extends NLENode {
  private transient long swigCPtr;
  /**
   * Ownership of the derived object, kept separate from the flag NLENode holds for the upcast
   * pointer.
   */
  private transient boolean swigCMemOwnDerived;

  protected TemplateInfo(long cPtr, boolean cMemoryOwn) {
    // The base always receives the pointer converted to the NLENode view and always owns it; only
    // the derived flag follows cMemoryOwn.
    super(NLETemplateJNI.TemplateInfo_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TemplateInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Keeps both ownership flags in step, so giving ownership away stops both this class and NLENode
   * from releasing the handle.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwnDerived) {
          swigCMemOwnDerived = false;
          NLETemplateJNI.delete_TemplateInfo(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  /**
   * A zero result means obj is not of this type and gives null; a successful cast gets a new
   * owning wrapper.
   */
  public static TemplateInfo dynamicCast(NLENode obj) {
    long cPtr = NLETemplateJNI.TemplateInfo_dynamicCast(NLENode.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new TemplateInfo(cPtr, true);
  }

  /**
   * The copy is wrapped as a plain NLENode, so it must go through dynamicCast before TemplateInfo
   * methods can be used on it.
   */
  public NLENode clone() {
    long cPtr = NLETemplateJNI.TemplateInfo_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasTemplateId() {
    return NLETemplateJNI.TemplateInfo_hasTemplateId(swigCPtr, this);
  }

  public void setTemplateId(String templateId_) {
    NLETemplateJNI.TemplateInfo_setTemplateId(swigCPtr, this, templateId_);
  }

  public String getTemplateId() {
    return NLETemplateJNI.TemplateInfo_getTemplateId(swigCPtr, this);
  }

  public boolean hasTag() {
    return NLETemplateJNI.TemplateInfo_hasTag(swigCPtr, this);
  }

  public void setTag(String tag_) {
    NLETemplateJNI.TemplateInfo_setTag(swigCPtr, this, tag_);
  }

  public String getTag() {
    return NLETemplateJNI.TemplateInfo_getTag(swigCPtr, this);
  }

  public void setCoverModel(NLEVideoFrameModel coverModel_) {
    NLETemplateJNI.TemplateInfo_setCoverModel(swigCPtr, this, NLEVideoFrameModel.getCPtr(coverModel_), coverModel_);
  }

  public NLEVideoFrameModel getCoverModel() {
    long cPtr = NLETemplateJNI.TemplateInfo_getCoverModel(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEVideoFrameModel(cPtr, true);
  }

  public boolean hasDesc() {
    return NLETemplateJNI.TemplateInfo_hasDesc(swigCPtr, this);
  }

  public void setDesc(String desc) {
    NLETemplateJNI.TemplateInfo_setDesc(swigCPtr, this, desc);
  }

  public String getDesc() {
    return NLETemplateJNI.TemplateInfo_getDesc(swigCPtr, this);
  }

  public boolean hasTitle() {
    return NLETemplateJNI.TemplateInfo_hasTitle(swigCPtr, this);
  }

  public void setTitle(String title) {
    NLETemplateJNI.TemplateInfo_setTitle(swigCPtr, this, title);
  }

  public String getTitle() {
    return NLETemplateJNI.TemplateInfo_getTitle(swigCPtr, this);
  }

  public void setConfig(TemplateConfig config_) {
    NLETemplateJNI.TemplateInfo_setConfig(swigCPtr, this, TemplateConfig.getCPtr(config_), config_);
  }

  public TemplateConfig getConfig() {
    long cPtr = NLETemplateJNI.TemplateInfo_getConfig(swigCPtr, this);
    return (cPtr == 0) ? null : new TemplateConfig(cPtr, true);
  }

  public void addMutableItems(NLEMappingNode node) {
    NLETemplateJNI.TemplateInfo_addMutableItems(swigCPtr, this, NLEMappingNode.getCPtr(node), node);
  }

  public boolean removeMutableItems(NLEMappingNode node) {
    return NLETemplateJNI.TemplateInfo_removeMutableItems(swigCPtr, this, NLEMappingNode.getCPtr(node), node);
  }

  public void clearMutableItems() {
    NLETemplateJNI.TemplateInfo_clearMutableItems(swigCPtr, this);
  }

  /**
   * Unlike the other object getters, this one has no zero check and always returns a new owning
   * wrapper.
   */
  public VecNLEMappingNode getMutableItemss() {
    return new VecNLEMappingNode(NLETemplateJNI.TemplateInfo_getMutableItemss(swigCPtr, this), true);
  }

  public TemplateInfo() {
    this(NLETemplateJNI.new_TemplateInfo(), true);
  }

  public String store() {
    return NLETemplateJNI.TemplateInfo_store(swigCPtr, this);
  }

  /**
   * Takes the JSON that store produces and gives null when the native parse returns a zero
   * pointer.
   */
  public static TemplateInfo restore(String json) {
    long cPtr = NLETemplateJNI.TemplateInfo_restore(json);
    return (cPtr == 0) ? null : new TemplateInfo(cPtr, true);
  }

  public void setCoverRes(NLEResourceNode value) {
    NLETemplateJNI.TemplateInfo_setCoverRes(swigCPtr, this, NLEResourceNode.getCPtr(value), value);
  }

  public NLEResourceNode getCoverRes() {
    long cPtr = NLETemplateJNI.TemplateInfo_getCoverRes(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

}
