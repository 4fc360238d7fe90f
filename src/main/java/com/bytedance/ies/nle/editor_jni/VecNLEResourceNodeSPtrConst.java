/*
 * Lets Java code treat a native vector of NLEResourceNode handles as a List with random access.
 * Each List method ends in one NLEEditorJniJNI call through a private do* helper that passes the
 * stored swigCPtr address and this object. Structural edits (add, remove, removeRange) also raise
 * modCount for AbstractList's fail-fast iteration. Elements read back are wrapped in new owning
 * NLEResourceNode objects, and the vector itself is freed once, by delete() or finalize(), if this
 * wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEResourceNodeSPtrConst extends AbstractList<NLEResourceNode> implements RandomAccess {

    /**
     * Set by the public constructors. If it is false, delete() detaches from the native vector
     * without freeing it.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected VecNLEResourceNodeSPtrConst(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(VecNLEResourceNodeSPtrConst other) {
        return other != null ? other.swigCPtr : 0L;
    }

    /**
     * Runs delete() when the garbage collector finalizes this object. An explicit delete() earlier
     * frees the vector sooner and turns this into a no-op.
     */
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecNLEResourceNodeSPtrConst(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    @Override
    public NLEResourceNode get(int index) {
        return doGet(index);
    }

    /**
     * Replacing an element is not a structural change, so modCount stays the same. The previous
     * element comes back as a new owning wrapper, or null if native returns 0.
     */
    @Override
    public NLEResourceNode set(int index, NLEResourceNode e) {
        return doSet(index, e);
    }

    @Override
    public boolean add(NLEResourceNode e) {
        modCount++;
        doAdd(e);
        return true;
    };

    @Override
    public void add(int index, NLEResourceNode e) {
        modCount++;
        doAdd(index, e);
    }

    @Override
    public NLEResourceNode remove(int index) {
        modCount++;
        return doRemove(index);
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

    public VecNLEResourceNodeSPtrConst(NLEResourceNode[] initialElements) {
        this();
        // Reserving the full array length first lets the later adds fill existing capacity instead
        // of growing the native storage step by step.
        reserve(initialElements.length);

        for (NLEResourceNode element : initialElements) {
            add(element);
        }
    }

    /**
     * A general Iterable has no known size, so nothing is reserved. Elements are appended one at a
     * time, and iteration order becomes list order.
     */
    public VecNLEResourceNodeSPtrConst(Iterable<NLEResourceNode> initialElements) {
        this();
        for (NLEResourceNode element : initialElements) {
            add(element);
        }
    }


    public VecNLEResourceNodeSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtrConst__SWIG_0(), true);
    }

    /**
     * Builds a separate native vector from other's address. A null other passes address 0 to the
     * native constructor.
     */
    public VecNLEResourceNodeSPtrConst(VecNLEResourceNodeSPtrConst other) {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtrConst__SWIG_1(getCPtr(other), other), true);
    }

    public long capacity() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_reserve(swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_isEmpty(swigCPtr, this);
    }

    public void clear() {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_clear(swigCPtr, this);
    }

    public VecNLEResourceNodeSPtrConst(int count, NLEResourceNode node) {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtrConst__SWIG_2(count, NLEResourceNode.getCPtr(node), node), true);
    }

    private int doSize() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doSize(swigCPtr, this);
    }

    private void doAdd(NLEResourceNode node) {
        // The node itself rides along with its address, so it cannot be finalized while the native
        // append reads it.
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEResourceNode.getCPtr(node), node);
    }

    private void doAdd(int index, NLEResourceNode node) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, NLEResourceNode.getCPtr(node), node);
    }

    private NLEResourceNode doRemove(int index) {
        long cPtr = NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doRemove(swigCPtr, this, index);
        return cPtr != 0L ? new NLEResourceNode(cPtr, true) : null;
    }

    private NLEResourceNode doGet(int index) {
        long cPtr = NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doGet(swigCPtr, this, index);
        return cPtr != 0L ? new NLEResourceNode(cPtr, true) : null;
    }

    private NLEResourceNode doSet(int index, NLEResourceNode node) {
        long cPtr = NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doSet(swigCPtr, this, index, NLEResourceNode.getCPtr(node), node);
        return cPtr != 0L ? new NLEResourceNode(cPtr, true) : null;
    }

    private void doRemoveRange(int fromIndex, int toIndex) {
        // subList(a, b).clear() reaches this through AbstractList with the offset bounds, given in
        // List's half-open fromIndex..toIndex form.
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }

}
