/*
 * Wraps a native track object: every method forwards to a static call on NLEEditorJniJNI, passing
 * this level's native pointer together with the wrapper itself. The wrapper keeps its own pointer
 * and ownership flag beside those of NLETimeSpaceNode, which the constructor gives an upcast of
 * the same pointer. delete releases this level first and then the parent level, and finalize runs
 * the same path when the object is collected. Objects returned from native calls come back in new
 * owning wrappers, or as null when the native pointer is zero.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrack extends NLETimeSpaceNode {
    /**
     * Tells delete whether this level must free swigCPtr. It is kept apart from the parent's flag,
     * which the constructor always sets to true.
     */
    private transient boolean swigCMemOwnDerived;
    /**
     * Native pointer for this class's view of the object. It is zero after delete, so later delete
     * calls do nothing at this level.
     */
    private transient long swigCPtr;

    protected NLETrack(long cPtr, boolean cMemoryOwn) {
        // The parent gets an upcast of cPtr and always owns it. Only this level's ownership
        // follows cMemoryOwn.
        super(NLEEditorJniJNI.NLETrack_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Sets this level's flag and passes the same value to the parent, so both levels agree on who
     * frees native memory.
     */
    @Override
    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    /**
     * Gives 0 for a null track, so callers such as isTimelineChange can pass null without a
     * NullPointerException here.
     */
    protected static long getCPtr(NLETrack track) {
        return track == null ? 0 : track.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        // The flag is cleared before the native delete so a second call cannot free twice. The
        // pointer is zeroed even when this level never owned it. The parent's delete always runs
        // last, so the parent's upcast handle outlives this level's. The method is synchronized,
        // so finalize and an explicit call cannot interleave.
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwnDerived) {
                this.swigCMemOwnDerived = false;
                NLEEditorJniJNI.delete_NLETrack(cPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public static NLETrack dynamicCast(NLENode node) {
        // Returns null when the native cast yields 0. Otherwise it builds a new owning wrapper,
        // distinct from the node passed in.
        long cPtr = NLEEditorJniJNI.NLETrack_dynamicCast(NLENode.getCPtr(node), node);
        return cPtr == 0 ? null : new NLETrack(cPtr, true);
    }

    @Override
    public NLENode clone() {
        // The copy is wrapped as a plain NLENode, so track methods need dynamicCast on the result.
        // Returns null when the native clone yields 0.
        long cPtr = NLEEditorJniJNI.NLETrack_clone(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLENode(cPtr, true);
    }

    public boolean hasMainTrack() {
        return NLEEditorJniJNI.NLETrack_hasMainTrack(this.swigCPtr, this);
    }

    public void setMainTrack(boolean mainTrack) {
        NLEEditorJniJNI.NLETrack_setMainTrack(this.swigCPtr, this, mainTrack);
    }

    public boolean getMainTrack() {
        return NLEEditorJniJNI.NLETrack_getMainTrack(this.swigCPtr, this);
    }

    public boolean hasVolume() {
        return NLEEditorJniJNI.NLETrack_hasVolume(this.swigCPtr, this);
    }

    public void setVolume(float f) {
        NLEEditorJniJNI.NLETrack_setVolume(this.swigCPtr, this, f);
    }

    public float getVolume() {
        return NLEEditorJniJNI.NLETrack_getVolume(this.swigCPtr, this);
    }

    /**
     * Filters, video effects, slots and keyframe slots each follow the same add, remove, clear and
     * get pattern. A null argument is sent as pointer 0, and remove hands back the native boolean.
     */
    public void addFilter(NLEFilter filter) {
        NLEEditorJniJNI.NLETrack_addFilter(this.swigCPtr, this, NLEFilter.getCPtr(filter), filter);
    }

    public boolean removeFilter(NLEFilter filter) {
        return NLEEditorJniJNI.NLETrack_removeFilter(this.swigCPtr, this, NLEFilter.getCPtr(filter), filter);
    }

    public void clearFilter() {
        NLEEditorJniJNI.NLETrack_clearFilter(this.swigCPtr, this);
    }

    public VecNLEFilterSPtr getFilters() {
        // Each call builds a new owning vector wrapper from the native result, so this getter
        // never returns null.
        return new VecNLEFilterSPtr(NLEEditorJniJNI.NLETrack_getFilters(this.swigCPtr, this), true);
    }

    public void addVideoEffect(NLETrackSlot slot) {
        NLEEditorJniJNI.NLETrack_addVideoEffect(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public boolean removeVideoEffect(NLETrackSlot slot) {
        return NLEEditorJniJNI.NLETrack_removeVideoEffect(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public void clearVideoEffect() {
        NLEEditorJniJNI.NLETrack_clearVideoEffect(this.swigCPtr, this);
    }

    public VecNLETrackSlotSPtr getVideoEffects() {
        return new VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrack_getVideoEffects(this.swigCPtr, this), true);
    }

    public void setTimeEffect(NLETimeEffect timeEffect) {
        NLEEditorJniJNI.NLETrack_setTimeEffect(this.swigCPtr, this, NLETimeEffect.getCPtr(timeEffect), timeEffect);
    }

    public NLETimeEffect getTimeEffect() {
        // Returns null when no pointer comes back. Otherwise each call creates a fresh owning
        // wrapper, so two calls give two distinct Java objects.
        long cPtr = NLEEditorJniJNI.NLETrack_getTimeEffect(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLETimeEffect(cPtr, true);
    }

    public void setCherEffect(NLECherEffect cherEffect) {
        NLEEditorJniJNI.NLETrack_setCherEffect(this.swigCPtr, this, NLECherEffect.getCPtr(cherEffect), cherEffect);
    }

    public NLECherEffect getCherEffect() {
        long cPtr = NLEEditorJniJNI.NLETrack_getCherEffect(this.swigCPtr, this);
        return cPtr == 0 ? null : new NLECherEffect(cPtr, true);
    }

    public void addSlot(NLETrackSlot slot) {
        NLEEditorJniJNI.NLETrack_addSlot(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public boolean removeSlot(NLETrackSlot slot) {
        return NLEEditorJniJNI.NLETrack_removeSlot(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public void clearSlot() {
        NLEEditorJniJNI.NLETrack_clearSlot(this.swigCPtr, this);
    }

    public VecNLETrackSlotSPtr getSlots() {
        return new VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrack_getSlots(this.swigCPtr, this), true);
    }

    public void addKeyframeSlot(NLETrackSlot slot) {
        NLEEditorJniJNI.NLETrack_addKeyframeSlot(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public boolean removeKeyframeSlot(NLETrackSlot slot) {
        return NLEEditorJniJNI.NLETrack_removeKeyframeSlot(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public void clearKeyframeSlot() {
        NLEEditorJniJNI.NLETrack_clearKeyframeSlot(this.swigCPtr, this);
    }

    public VecNLETrackSlotSPtr getKeyframeSlots() {
        return new VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrack_getKeyframeSlots(this.swigCPtr, this), true);
    }

    public void updateRelativeSizeWhileGlobalCanvasChanged(float f, float f2) {
        // These canvas methods compute nothing in Java; their float arguments and results pass
        // through unchanged.
        NLEEditorJniJNI.NLETrack_updateRelativeSizeWhileGlobalCanvasChanged(this.swigCPtr, this, f, f2);
    }

    public float getEffectScale(float f, float f2) {
        return NLEEditorJniJNI.NLETrack_getEffectScale(this.swigCPtr, this, f, f2);
    }

    public float getVideoScaleAfterFixCenter(float f, float f2) {
        return NLEEditorJniJNI.NLETrack_getVideoScaleAfterFixCenter(this.swigCPtr, this, f, f2);
    }

    public float getOriginalCanvasRatio(float f) {
        return NLEEditorJniJNI.NLETrack_getOriginalCanvasRatio(this.swigCPtr, this, f);
    }

    public NLEFilter getFilterByName(String str) {
        long cPtr = NLEEditorJniJNI.NLETrack_getFilterByName(this.swigCPtr, this, str);
        return cPtr == 0 ? null : new NLEFilter(cPtr, true);
    }

    public NLEFilter removeFilterByName(String str) {
        // Unlike removeFilter, this returns the filter that the native call hands back, in a new
        // owning wrapper, or null when that pointer is 0.
        long cPtr = NLEEditorJniJNI.NLETrack_removeFilterByName(this.swigCPtr, this, str);
        return cPtr == 0 ? null : new NLEFilter(cPtr, true);
    }

    public PairNLEPoint2NLEPoint splitSegCurvePointInSlot(long time, NLETrackSlot slot) {
        // Both curve-split variants and splitInSpecificSlot take a time and a slot, and a null
        // slot is sent as 0. The pair wrapper is always created, so the result is never null.
        return new PairNLEPoint2NLEPoint(NLEEditorJniJNI.NLETrack_splitSegCurvePointInSlot(this.swigCPtr, this, time, NLETrackSlot.getCPtr(slot), slot), true);
    }

    public PairNLEPoint2NLEPoint splitSeqCurvePointInSlot(long time, NLETrackSlot slot) {
        return new PairNLEPoint2NLEPoint(NLEEditorJniJNI.NLETrack_splitSeqCurvePointInSlot(this.swigCPtr, this, time, NLETrackSlot.getCPtr(slot), slot), true);
    }

    public PairSlotSlot splitInSpecificSlot(long time, NLETrackSlot slot) {
        return new PairSlotSlot(NLEEditorJniJNI.NLETrack_splitInSpecificSlot(this.swigCPtr, this, time, NLETrackSlot.getCPtr(slot), slot), true);
    }

    public PairSlotSlot splitGetBackSlotPair(long time) {
        // Splits by time alone. The pair wrapper is built whatever the native result is.
        return new PairSlotSlot(NLEEditorJniJNI.NLETrack_splitGetBackSlotPair(this.swigCPtr, this, time), true);
    }

    public NLETrackSlot split(long time) {
        // Returns null when the native split yields 0, otherwise a new owning slot wrapper.
        long cPtr = NLEEditorJniJNI.NLETrack_split(this.swigCPtr, this, time);
        return cPtr == 0 ? null : new NLETrackSlot(cPtr, true);
    }

    public boolean moveSlotToIndex(NLETrackSlot slot, int i) {
        // The two overloads map to separate native entry points: this one takes the slot object,
        // the next one takes two integer positions.
        return NLEEditorJniJNI.NLETrack_moveSlotToIndex__SWIG_0(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot, i);
    }

    public boolean moveSlotToIndex(int i, int i2) {
        return NLEEditorJniJNI.NLETrack_moveSlotToIndex__SWIG_1(this.swigCPtr, this, i, i2);
    }

    public long getMinStart() {
        return NLEEditorJniJNI.NLETrack_getMinStart(this.swigCPtr, this);
    }

    public long getMaxEnd() {
        return NLEEditorJniJNI.NLETrack_getMaxEnd(this.swigCPtr, this);
    }

    public long getMaxEndExcludeDisabledNode(boolean flag) {
        return NLEEditorJniJNI.NLETrack_getMaxEndExcludeDisabledNode(this.swigCPtr, this, flag);
    }

    @Override
    public long getMeasuredEndTime() {
        // Replaces the parent's measured end time with the track's own native call.
        return NLEEditorJniJNI.NLETrack_getMeasuredEndTime(this.swigCPtr, this);
    }

    public NLEResType getResourceType() {
        // The native integer is turned back into an enum constant through swigToEnum.
        return NLEResType.swigToEnum(NLEEditorJniJNI.NLETrack_getResourceType(this.swigCPtr, this));
    }

    public NLETrackType getTrackType() {
        return NLETrackType.swigToEnum(NLEEditorJniJNI.NLETrack_getTrackType(this.swigCPtr, this));
    }

    public NLETrackType getExtraTrackType() {
        return NLETrackType.swigToEnum(NLEEditorJniJNI.NLETrack_getExtraTrackType(this.swigCPtr, this));
    }

    public void setExtraTrackType(NLETrackType type) {
        // type.swigValue() dereferences type, so a null argument throws NullPointerException
        // before any native call.
        NLEEditorJniJNI.NLETrack_setExtraTrackType(this.swigCPtr, this, type.swigValue());
    }

    public void addSlotAtStart(NLETrackSlot slot) {
        NLEEditorJniJNI.NLETrack_addSlotAtStart(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public void addSlotAtEnd(NLETrackSlot slot) {
        NLEEditorJniJNI.NLETrack_addSlotAtEnd(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public void addSlotAtIndex(NLETrackSlot slot, int i) {
        NLEEditorJniJNI.NLETrack_addSlotAtIndex__SWIG_0(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot, i);
    }

    public void addSlotAtIndex(NLETrackSlot slot, int i, boolean flag) {
        // This overload sends an extra flag to a separate native entry point from the two-argument
        // form.
        NLEEditorJniJNI.NLETrack_addSlotAtIndex__SWIG_1(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot, i, flag);
    }

    public void addSlotAfterSlot(NLETrackSlot slot, NLETrackSlot otherSlot) {
        NLEEditorJniJNI.NLETrack_addSlotAfterSlot(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot, NLETrackSlot.getCPtr(otherSlot), otherSlot);
    }

    public NLETrackSlot getSlotByIndex(int i) {
        // Returns null for a zero native result. Lookups by index and by time each build a new
        // owning wrapper per call.
        long cPtr = NLEEditorJniJNI.NLETrack_getSlotByIndex(this.swigCPtr, this, i);
        return cPtr == 0 ? null : new NLETrackSlot(cPtr, true);
    }

    public NLETrackSlot getSlotByTime(long time) {
        long cPtr = NLEEditorJniJNI.NLETrack_getSlotByTime(this.swigCPtr, this, time);
        return cPtr == 0 ? null : new NLETrackSlot(cPtr, true);
    }

    public int getSlotIndex(NLETrackSlot slot) {
        return NLEEditorJniJNI.NLETrack_getSlotIndex(this.swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    }

    public VecNLETrackSlotSPtr getSortedSlots() {
        return new VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrack_getSortedSlots(this.swigCPtr, this), true);
    }

    public void timeSort() {
        NLEEditorJniJNI.NLETrack_timeSort(this.swigCPtr, this);
    }

    public void setAudioEnable(boolean enable) {
        NLEEditorJniJNI.NLETrack_setAudioEnable(this.swigCPtr, this, enable);
    }

    public boolean isAudioEnable() {
        return NLEEditorJniJNI.NLETrack_isAudioEnable(this.swigCPtr, this);
    }

    public boolean isTimelineChange(NLETrack track) {
        // A null track is sent as pointer 0 through getCPtr.
        return NLEEditorJniJNI.NLETrack_isTimelineChange(this.swigCPtr, this, getCPtr(track), track);
    }

    public NLETrack() {
        // Creates a new native track that both this level and the parent level own.
        this(NLEEditorJniJNI.new_NLETrack(), true);
    }
}
