/*
 * Wraps a native auto-fill frame node that is also an NLETimeSpaceNode, keeping its own pointer
 * beside the upcast one held by the superclass. Construction gives the superclass the upcast
 * pointer with ownership true and records the caller's flag separately. delete releases this
 * class's handle first and then calls the superclass delete. Segments are attached and read back
 * as NLESegmentAutoFillFrame wrappers.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEAutoFillFrame extends NLETimeSpaceNode {
    private transient long swigCPtr;
    private transient boolean swigCMemOwnDerived;

    protected NLEAutoFillFrame(long cPtr, boolean cMemoryOwn) {
        // The superclass receives the base-typed pointer from the upcast call, while swigCPtr
        // keeps the derived pointer used by this class's methods.
        super(NLEEditorJniJNI.NLEAutoFillFrame_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(NLEAutoFillFrame obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    /**
     * Updates both the derived flag and the base flag so the two handles stay in step.
     */
    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
           if (this.swigCMemOwnDerived) {
              this.swigCMemOwnDerived = false;
              NLEEditorJniJNI.delete_NLEAutoFillFrame(this.swigCPtr);
           }

           this.swigCPtr = 0L;
        }

        super.delete();
     }

    /**
     * Returns null when native code yields pointer 0, as happens when the node cannot be cast.
     */
    public static NLEAutoFillFrame dynamicCast(NLENode node) {
        long cPtr = NLEEditorJniJNI.NLEAutoFillFrame_dynamicCast(NLENode.getCPtr(node), node);
        return cPtr == 0L ? null : new NLEAutoFillFrame(cPtr, true);
     }

     /**
      * The copy comes back typed as NLENode; passing it to dynamicCast gives an NLEAutoFillFrame
      * view of it.
      */
     public NLENode clone() {
        long cPtr = NLEEditorJniJNI.NLEAutoFillFrame_clone(this.swigCPtr, this);
        return cPtr == 0L ? null : new NLENode(cPtr, true);
     }

     public void setSegment(NLESegmentAutoFillFrame segment) {
        NLEEditorJniJNI.NLEAutoFillFrame_setSegment(this.swigCPtr, this, NLESegmentAutoFillFrame.getCPtr(segment), segment);
     }

     public NLESegmentAutoFillFrame getSegment() {
        long cPtr = NLEEditorJniJNI.NLEAutoFillFrame_getSegment(this.swigCPtr, this);
        return cPtr == 0L ? null : new NLESegmentAutoFillFrame(cPtr, true);
     }

    public NLEAutoFillFrame() {
        this(NLEEditorJniJNI.new_NLEAutoFillFrame(), true);
     }
}
