/*
 * Wraps a native vector of NLESegmentEffectSticker handles so it behaves as a java.util.List with
 * random access. Constructors either create a new owned native vector or adopt an existing
 * address. Every read or write then forwards swigCPtr and this object to an NLEEditorJniJNI call
 * via a private do* helper. The public overrides of add, remove and removeRange increment modCount
 * first, for AbstractList's fail-fast iterators. Elements come back as new owning wrappers, and
 * the vector is released once through delete() or finalize() when swigCMemOwn is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLESegmentEffectStickerSPtr extends AbstractList<NLESegmentEffectSticker> implements RandomAccess {
    /**
     * Whether this wrapper frees the native vector. delete() clears it before freeing, so the free
     * happens only once.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Creates an empty owned vector, reserves space for all array elements, then appends each in
     * order. A zero-length array just reserves 0 and adds nothing.
     */
    public VecNLESegmentEffectStickerSPtr(NLESegmentEffectSticker[] initialElements) {
        this();
        reserve(initialElements.length);

        for (NLESegmentEffectSticker element : initialElements) {
            add(element);
        }
    }

    public VecNLESegmentEffectStickerSPtr(Iterable<NLESegmentEffectSticker> initialElements) {
        this();
        for (NLESegmentEffectSticker element : initialElements) {
            add(element);
        }
    }

    @Override
    public NLESegmentEffectSticker get(int i) {
        return doGet(i);
    }
    @Override
    public NLESegmentEffectSticker set(int i, NLESegmentEffectSticker e) {
        return doSet(i, e);
    }
    /**
     * Always returns true, as List.add requires when the element is accepted. modCount grows by
     * one per call.
     */
    @Override
    public boolean add(NLESegmentEffectSticker e) {
        modCount++;
        doAdd(e);
        return true;
    }
    @Override
    public void add(int i, NLESegmentEffectSticker e) {
        modCount++;
        doAdd(i, e);
    }
    @Override
    public NLESegmentEffectSticker remove(int i) {
        modCount++;
        return doRemove(i);
    }
    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        modCount++;
        doRemoveRange(fromIndex, toIndex);
    }
    @Override
    public int size() {
        return doSize();
    }

    protected VecNLESegmentEffectStickerSPtr(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null wrapper maps to address 0, which native calls receive as a null vector.
     */
    protected static long getCPtr(VecNLESegmentEffectStickerSPtr obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so concurrent delete() or finalize() calls cannot both pass the ownership check
     * and free the vector twice. The address is zeroed in both the owning and the non-owning case.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecNLESegmentEffectStickerSPtr(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public VecNLESegmentEffectStickerSPtr() {
        this(NLEEditorJniJNI.new_VecNLESegmentEffectStickerSPtr__SWIG_0(), true);
    }

    /**
     * Copies through the native constructor using arg0's address. arg0 is passed too, so it stays
     * reachable until the copy finishes.
     */
    public VecNLESegmentEffectStickerSPtr(VecNLESegmentEffectStickerSPtr arg0) {
        this(NLEEditorJniJNI.new_VecNLESegmentEffectStickerSPtr__SWIG_1(getCPtr(arg0), arg0), true);
    }

    public long capacity() {
        return NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_reserve(swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_isEmpty(swigCPtr, this);
    }

    public void clear() {
        NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_clear(swigCPtr, this);
    }

    /**
     * Forwards count and the sticker's native address, taken via NLESegmentEffectSticker.getCPtr,
     * to the native constructor. The result is owned by this wrapper.
     */
    public VecNLESegmentEffectStickerSPtr(int count, NLESegmentEffectSticker value) {
        this(NLEEditorJniJNI.new_VecNLESegmentEffectStickerSPtr__SWIG_2(count, NLESegmentEffectSticker.getCPtr(value), value), true);
    }

    private int doSize() {
        return NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doSize(swigCPtr, this);
    }

    private void doAdd(NLESegmentEffectSticker x) {
        NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doAdd__SWIG_0(swigCPtr, this, NLESegmentEffectSticker.getCPtr(x), x);
    }

    private void doAdd(int index, NLESegmentEffectSticker x) {
        NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doAdd__SWIG_1(swigCPtr, this, index, NLESegmentEffectSticker.getCPtr(x), x);
    }

    /**
     * The removed element comes back as a new wrapper flagged as owning, or null when native
     * returns 0.
     */
    private NLESegmentEffectSticker doRemove(int index) {
        long cPtr = NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doRemove(swigCPtr, this, index);
        return (cPtr == 0) ? null : new NLESegmentEffectSticker(cPtr, true);
    }

    private NLESegmentEffectSticker doGet(int index) {
        long cPtr = NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doGet(swigCPtr, this, index);
        return (cPtr == 0) ? null : new NLESegmentEffectSticker(cPtr, true);
    }

    private NLESegmentEffectSticker doSet(int index, NLESegmentEffectSticker val) {
        long cPtr = NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doSet(swigCPtr, this, index, NLESegmentEffectSticker.getCPtr(val), val);
        return (cPtr == 0) ? null : new NLESegmentEffectSticker(cPtr, true);
    }

    private void doRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLESegmentEffectStickerSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }

}
