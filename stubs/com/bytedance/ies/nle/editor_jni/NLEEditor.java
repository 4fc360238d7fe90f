/*
 * Editor handle whose model, history list, listeners and global extras sit in NLEStore under the
 * handle. Undo, redo, store, restore and trim forward to NLEEditorJniJNI, which in this stub keeps
 * the history as Java lists and model copies, so delete frees an NLEStore entry rather than native
 * memory.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEEditor {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLEEditor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEEditor() {
    this(NLEEditorJniJNI.new_NLEEditor(), true);
  }

  public static long getCPtr(NLEEditor obj) {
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
        NLEEditorJniJNI.delete_NLEEditor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLEEditor && NLEEditorJniJNI.NLEEditor_same(swigCPtr, ((NLEEditor) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLEEditor_hash(swigCPtr);
  }

  public void setModel(NLEModel v) {
    NLEEditorJniJNI.NLEEditor_setModel(swigCPtr, this, NLEModel.getCPtr(v), v);
  }

  public NLEModel getModel() {
    long c = NLEEditorJniJNI.NLEEditor_getModel(swigCPtr, this);
    return c == 0 ? null : new NLEModel(c, true);
  }

  public void commit() {
    NLEEditorJniJNI.NLEEditor_commit(swigCPtr, this);
  }

  public void done() {
    NLEEditorJniJNI.NLEEditor_done(swigCPtr, this);
  }

  public void done(String actionInfo) {
    NLEEditorJniJNI.NLEEditor_done__SWIG_1(swigCPtr, this, actionInfo);
  }

  public boolean undo() {
    return NLEEditorJniJNI.NLEEditor_undo(swigCPtr, this);
  }

  public boolean redo() {
    return NLEEditorJniJNI.NLEEditor_redo(swigCPtr, this);
  }

  public boolean canUndo() {
    return NLEEditorJniJNI.NLEEditor_canUndo(swigCPtr, this);
  }

  public boolean canRedo() {
    return NLEEditorJniJNI.NLEEditor_canRedo(swigCPtr, this);
  }

  public String store() {
    return NLEEditorJniJNI.NLEEditor_store(swigCPtr, this);
  }

  public boolean restore(String data) {
    return NLEEditorJniJNI.NLEEditor_restore(swigCPtr, this, data);
  }

  public void trim(long keepUndo, long keepRedo) {
    NLEEditorJniJNI.NLEEditor_trim(swigCPtr, this, keepUndo, keepRedo);
  }

  public void addConsumer(NLEEditorListener listener) {
    NLEEditorJniJNI.NLEEditor_addConsumer(swigCPtr, this, NLEEditorListener.getCPtr(listener), listener);
  }

  public void removeConsumer(NLEEditorListener listener) {
    NLEEditorJniJNI.NLEEditor_removeConsumer(swigCPtr, this, NLEEditorListener.getCPtr(listener), listener);
  }

  public VecNLEResourceNodeSPtr getAllResources() {
    long c = NLEEditorJniJNI.NLEEditor_getAllResources(swigCPtr, this);
    return c == 0 ? null : new VecNLEResourceNodeSPtr(c, true);
  }

  public String getGlobalExtra(String key) {
    return NLEEditorJniJNI.NLEEditor_getGlobalExtra(swigCPtr, this, key);
  }

  public void setGlobalExtra(String key, String value) {
    NLEEditorJniJNI.NLEEditor_setGlobalExtra(swigCPtr, this, key, value);
  }

  /** Makes the current model the current undo point. */
  public void resetHead() {
    NLEEditorJniJNI.NLEEditor_resetHead(swigCPtr, this);
  }
}
