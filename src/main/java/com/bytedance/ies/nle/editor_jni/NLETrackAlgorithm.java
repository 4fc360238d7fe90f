/*
 * Adds a video ratio to the track wrapper, forwarding each call to NLEEditorJniJNI with this
 * level's own native pointer. It stacks one more pointer and ownership flag on top of NLETrack's.
 * The constructor hands the parent an upcast pointer it always owns, delete frees this level
 * before NLETrack's, and finalize calls delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrackAlgorithm extends NLETrack {
    /**
     * Shadows NLETrack's private fields of the same names, so each level tracks ownership of its
     * own pointer.
     */
    private transient boolean swigCMemOwnDerived;
    private transient long swigCPtr;

    protected NLETrackAlgorithm(long cPtr, boolean cMemoryOwn) {
        super(NLEEditorJniJNI.NLETrackAlgorithm_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    @Override
    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    protected static long getCPtr(NLETrackAlgorithm algorithm) {
        return algorithm == null ? 0 : algorithm.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        // The flag is cleared before the native delete and the pointer is zeroed, so a repeated
        // call or a later finalize does nothing here before passing to NLETrack.
        if (cPtr != 0) {
            if (this.swigCMemOwnDerived) {
                this.swigCMemOwnDerived = false;
                NLEEditorJniJNI.delete_NLETrackAlgorithm(cPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public static NLETrackAlgorithm dynamicCast(NLENode node) {
        long cPtr = NLEEditorJniJNI.NLETrackAlgorithm_dynamicCast(NLENode.getCPtr(node), node);
        return cPtr == 0 ? null : new NLETrackAlgorithm(cPtr, true);
    }

    @Override
    public NLENode clone() {
        // The copy comes back as a plain NLENode, so dynamicCast is needed to reach getVideoRatio.
        long cPtr = NLEEditorJniJNI.NLETrackAlgorithm_clone(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLENode(cPtr, true);
    }

    public boolean hasVideoRatio() {
        return NLEEditorJniJNI.NLETrackAlgorithm_hasVideoRatio(this.swigCPtr, this);
    }

    public void setVideoRatio(float f) {
        NLEEditorJniJNI.NLETrackAlgorithm_setVideoRatio(this.swigCPtr, this, f);
    }

    public float getVideoRatio() {
        return NLEEditorJniJNI.NLETrackAlgorithm_getVideoRatio(this.swigCPtr, this);
    }

    public NLETrackAlgorithm() {
        this(NLEEditorJniJNI.new_NLETrackAlgorithm(), true);
    }
}
