/*
 * Adds MV settings to the track wrapper: an MV resource node, an algorithm resource node, a
 * connected audio slot name, extra params, a resolution, custom width and height, a single-video
 * flag and a list of masks. Each accessor forwards to NLEEditorJniJNI with this level's native
 * pointer and the wrapper itself. The constructor gives NLETrack an upcast pointer it always owns,
 * and delete frees this level first, then NLETrack's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrackMV extends NLETrack {
    /**
     * Shadows NLETrack's private ownership flag and pointer, so this level frees only its own
     * handle.
     */
    private transient boolean swigCMemOwnDerived;
    private transient long swigCPtr;

    protected NLETrackMV(long cPtr, boolean cMemoryOwn) {
        super(NLEEditorJniJNI.NLETrackMV_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    @Override
    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    protected static long getCPtr(NLETrackMV mv) {
        return mv == null ? 0 : mv.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        // The flag is cleared before the native delete and the pointer is zeroed, so a repeated
        // call or finalize cannot free this level twice. super.delete then runs regardless.
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwnDerived) {
                this.swigCMemOwnDerived = false;
                NLEEditorJniJNI.delete_NLETrackMV(cPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public static NLETrackMV dynamicCast(NLENode node) {
        // Returns null when the native cast yields 0, otherwise a new owning wrapper distinct from
        // node.
        long cPtr = NLEEditorJniJNI.NLETrackMV_dynamicCast(NLENode.getCPtr(node), node);
        return cPtr == 0 ? null : new NLETrackMV(cPtr, true);
    }

    @Override
    public NLENode clone() {
        // Wrapped as a plain NLENode, so MV accessors need dynamicCast on the copy.
        long cPtr = NLEEditorJniJNI.NLETrackMV_clone(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLENode(cPtr, true);
    }

    public void setMV(NLEResourceNode node) {
        // The resource node is passed by pointer, and a null node is sent as 0.
        NLEEditorJniJNI.NLETrackMV_setMV(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
    }

    public NLEResourceNode getMV() {
        // Returns null when no pointer comes back. Otherwise each call creates a fresh owning
        // wrapper, so two calls yield distinct Java objects.
        long cPtr = NLEEditorJniJNI.NLETrackMV_getMV(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
    }

    public boolean hasSingleVideo() {
        return NLEEditorJniJNI.NLETrackMV_hasSingleVideo(this.swigCPtr, this);
    }

    public void setSingleVideo(boolean singleVideo) {
        NLEEditorJniJNI.NLETrackMV_setSingleVideo(this.swigCPtr, this, singleVideo);
    }

    public boolean getSingleVideo() {
        return NLEEditorJniJNI.NLETrackMV_getSingleVideo(this.swigCPtr, this);
    }

    public boolean hasMVResolution() {
        return NLEEditorJniJNI.NLETrackMV_hasMVResolution(this.swigCPtr, this);
    }

    public void setMVResolution(int i) {
        NLEEditorJniJNI.NLETrackMV_setMVResolution(this.swigCPtr, this, i);
    }

    public int getMVResolution() {
        return NLEEditorJniJNI.NLETrackMV_getMVResolution(this.swigCPtr, this);
    }

    public void setAlgorithm(NLEResourceNode node) {
        NLEEditorJniJNI.NLETrackMV_setAlgorithm(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
    }

    public NLEResourceNode getAlgorithm() {
        long cPtr = NLEEditorJniJNI.NLETrackMV_getAlgorithm(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
    }

    public boolean hasAlgorithmConnectedAudioSlotName() {
        return NLEEditorJniJNI.NLETrackMV_hasAlgorithmConnectedAudioSlotName(this.swigCPtr, this);
    }

    public void setAlgorithmConnectedAudioSlotName(String str) {
        NLEEditorJniJNI.NLETrackMV_setAlgorithmConnectedAudioSlotName(this.swigCPtr, this, str);
    }

    public String getAlgorithmConnectedAudioSlotName() {
        return NLEEditorJniJNI.NLETrackMV_getAlgorithmConnectedAudioSlotName(this.swigCPtr, this);
    }

    public void addMask(NLEMVExternalAlgorithmResult result) {
        // Masks follow the add, remove, clear and get pattern. removeMask hands back the native
        // boolean, and getMasks always returns a new owning vector wrapper, never null.
        NLEEditorJniJNI.NLETrackMV_addMask(this.swigCPtr, this, NLEMVExternalAlgorithmResult.getCPtr(result), result);
    }

    public boolean removeMask(NLEMVExternalAlgorithmResult result) {
        return NLEEditorJniJNI.NLETrackMV_removeMask(this.swigCPtr, this, NLEMVExternalAlgorithmResult.getCPtr(result), result);
    }

    public void clearMask() {
        NLEEditorJniJNI.NLETrackMV_clearMask(this.swigCPtr, this);
    }

    public VecNLEMVExternalAlgorithmResultSPtr getMasks() {
        return new VecNLEMVExternalAlgorithmResultSPtr(NLEEditorJniJNI.NLETrackMV_getMasks(this.swigCPtr, this), true);
    }

    public boolean hasExtraParams() {
        return NLEEditorJniJNI.NLETrackMV_hasExtraParams(this.swigCPtr, this);
    }

    public void setExtraParams(String str) {
        NLEEditorJniJNI.NLETrackMV_setExtraParams(this.swigCPtr, this, str);
    }

    public String getExtraParams() {
        return NLEEditorJniJNI.NLETrackMV_getExtraParams(this.swigCPtr, this);
    }

    public boolean hasCustomWidth() {
        return NLEEditorJniJNI.NLETrackMV_hasCustomWidth(this.swigCPtr, this);
    }

    public void setCustomWidth(int i) {
        NLEEditorJniJNI.NLETrackMV_setCustomWidth(this.swigCPtr, this, i);
    }

    public int getCustomWidth() {
        return NLEEditorJniJNI.NLETrackMV_getCustomWidth(this.swigCPtr, this);
    }

    public boolean hasCustomHeight() {
        return NLEEditorJniJNI.NLETrackMV_hasCustomHeight(this.swigCPtr, this);
    }

    public void setCustomHeight(int i) {
        NLEEditorJniJNI.NLETrackMV_setCustomHeight(this.swigCPtr, this, i);
    }

    public int getCustomHeight() {
        return NLEEditorJniJNI.NLETrackMV_getCustomHeight(this.swigCPtr, this);
    }

    public NLETrackMV() {
        // Creates a new native MV track that this level owns; NLETrack always owns its upcast
        // handle.
        this(NLEEditorJniJNI.new_NLETrackMV(), true);
    }
}
