/*
 * Wraps a native composer filter that extends NLESegmentFilter with a list of node paths, a list
 * of string-float key/value pairs and a list of effect tags. Paths and tags are replaced as whole
 * VecString lists. Pairs are added or removed one at a time, or cleared together.
 * getEffectNodeKeyValuePairs returns the current pairs as a VecNLEStringFloatPairSPtr.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentComposerFilter extends NLESegmentFilter {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base filter gets the upcast handle and always owns it; this class's flag governs only the
   * derived handle.
   */
  protected NLESegmentComposerFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentComposerFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentComposerFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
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
        NLEEditorJniJNI.delete_NLESegmentComposerFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentComposerFilter dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentComposerFilter_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentComposerFilter(cPtr, true);
  }

  /**
   * Returns a plain NLENode; use dynamicCast to get the composer filter methods back on the copy.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentComposerFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasNodePaths() {
    return NLEEditorJniJNI.NLESegmentComposerFilter_hasNodePaths(swigCPtr, this);
  }

  public void setNodePaths(VecString paths) {
    NLEEditorJniJNI.NLESegmentComposerFilter_setNodePaths(swigCPtr, this, VecString.getCPtr(paths), paths);
  }

  public VecString getNodePaths() {
    return new VecString(NLEEditorJniJNI.NLESegmentComposerFilter_getNodePaths(swigCPtr, this), true);
  }

  public void addEffectNodeKeyValuePair(NLEStringFloatPair pair) {
    NLEEditorJniJNI.NLESegmentComposerFilter_addEffectNodeKeyValuePair(swigCPtr, this, NLEStringFloatPair.getCPtr(pair), pair);
  }

  public boolean removeEffectNodeKeyValuePair(NLEStringFloatPair pair) {
    return NLEEditorJniJNI.NLESegmentComposerFilter_removeEffectNodeKeyValuePair(swigCPtr, this, NLEStringFloatPair.getCPtr(pair), pair);
  }

  /**
   * Empties the whole pair list in one call, whereas remove takes one specific pair.
   */
  public void clearEffectNodeKeyValuePair() {
    NLEEditorJniJNI.NLESegmentComposerFilter_clearEffectNodeKeyValuePair(swigCPtr, this);
  }

  /**
   * Each call builds a new owning wrapper around the returned vector, so keep or delete it as a
   * separate object.
   */
  public VecNLEStringFloatPairSPtr getEffectNodeKeyValuePairs() {
    return new VecNLEStringFloatPairSPtr(NLEEditorJniJNI.NLESegmentComposerFilter_getEffectNodeKeyValuePairs(swigCPtr, this), true);
  }

  public boolean hasEffectTags() {
    return NLEEditorJniJNI.NLESegmentComposerFilter_hasEffectTags(swigCPtr, this);
  }

  /**
   * Tags are set only as a whole list; this class has no per-tag add or remove.
   */
  public void setEffectTags(VecString tags) {
    NLEEditorJniJNI.NLESegmentComposerFilter_setEffectTags(swigCPtr, this, VecString.getCPtr(tags), tags);
  }

  public VecString getEffectTags() {
    return new VecString(NLEEditorJniJNI.NLESegmentComposerFilter_getEffectTags(swigCPtr, this), true);
  }

  public NLESegmentComposerFilter() {
    this(NLEEditorJniJNI.new_NLESegmentComposerFilter(), true);
  }

}
