/*
 * Exposes a native vector of NLEResourceNode handles through the java.util.List interface. Reads
 * and writes go through the private do* methods, and each one is a single NLEEditorJniJNI call on
 * the address held in swigCPtr. The public add, remove and removeRange overrides also increment
 * modCount, so AbstractList iterators and sublists notice structural changes. The native vector is
 * freed by delete() or finalize(), at most once and only when swigCMemOwn is true.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEResourceNodeSPtr extends AbstractList<NLEResourceNode> implements RandomAccess {

    /**
     * Raw address of the native vector; it is 0 after delete(). It is transient, so Java
     * serialization does not carry it.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    /**
     * Starts from an empty native vector, reserves room for every array element, then appends them
     * in array order.
     */
    public VecNLEResourceNodeSPtr(NLEResourceNode[] initialElements) {
        this();
        reserve(initialElements.length);

        for (NLEResourceNode element : initialElements) {
            add(element);
        }
    }

    public VecNLEResourceNodeSPtr(Iterable<NLEResourceNode> initialElements) {
        this();
        for (NLEResourceNode element : initialElements) {
            add(element);
        }
    }

    @Override
    public NLEResourceNode get(int i) {
        return doGet(i);
    }
    @Override
    public NLEResourceNode set(int i, NLEResourceNode e) {
        return doSet(i, e);
    }
    @Override
    public boolean add(NLEResourceNode e) {
        modCount++;
        doAdd(e);
        return true;
    }
    @Override
    public void add(int i, NLEResourceNode e) {
        modCount++;
        doAdd(i, e);
    }
    @Override
    public NLEResourceNode remove(int i) {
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

    /**
     * Wraps an existing native address. With cMemoryOwn false, delete() only forgets the address
     * and leaves freeing to the real owner.
     */
    protected VecNLEResourceNodeSPtr(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(VecNLEResourceNodeSPtr obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Ownership is dropped before the native delete runs, so a finalize() that comes later cannot
     * free the same memory twice.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecNLEResourceNodeSPtr(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public VecNLEResourceNodeSPtr() {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtr__SWIG_0(), true);
    }

    public VecNLEResourceNodeSPtr(VecNLEResourceNodeSPtr arg0) {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtr__SWIG_1(getCPtr(arg0), arg0), true);
    }

    public long capacity() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtr_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_reserve(swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtr_isEmpty(swigCPtr, this);
    }

    public void clear() {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_clear(swigCPtr, this);
    }

    /**
     * The element's address comes from NLEResourceNode.getCPtr. The element object is passed too,
     * so it stays reachable while native code reads it.
     */
    public VecNLEResourceNodeSPtr(int count, NLEResourceNode value) {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtr__SWIG_2(count, NLEResourceNode.getCPtr(value), value), true);
    }

    private int doSize() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtr_doSize(swigCPtr, this);
    }

    private void doAdd(NLEResourceNode x) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_doAdd__SWIG_0(swigCPtr, this, NLEResourceNode.getCPtr(x), x);
    }

    private void doAdd(int index, NLEResourceNode x) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_doAdd__SWIG_1(swigCPtr, this, index, NLEResourceNode.getCPtr(x), x);
    }

    private NLEResourceNode doRemove(int index) {
        long cPtr = NLEEditorJniJNI.VecNLEResourceNodeSPtr_doRemove(swigCPtr, this, index);
        // A native result of 0 yields null. A nonzero address yields a fresh NLEResourceNode
        // marked as owning that handle, which makes releasing it that wrapper's job.
        return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
    }

    private NLEResourceNode doGet(int index) {
        long cPtr = NLEEditorJniJNI.VecNLEResourceNodeSPtr_doGet(swigCPtr, this, index);
        return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
    }

    private NLEResourceNode doSet(int index, NLEResourceNode val) {
        long cPtr = NLEEditorJniJNI.VecNLEResourceNodeSPtr_doSet(swigCPtr, this, index, NLEResourceNode.getCPtr(val), val);
        return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
    }

    private void doRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }

}
