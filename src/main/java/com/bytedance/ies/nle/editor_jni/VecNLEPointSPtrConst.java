/*
 * Presents a native vector of NLEPoint handles as a java.util.List, so ordinary collection code
 * can read and edit it. The object keeps the native address in swigCPtr, and every list operation
 * forwards that address and this object to a matching NLEEditorJniJNI call. The private do*
 * helpers do that forwarding, and the public overrides add modCount bookkeeping on top. Native
 * memory is released at most once, by delete() or finalize(), and only while swigCMemOwn is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEPointSPtrConst extends AbstractList<NLEPoint> implements RandomAccess {

    /**
     * True when this wrapper must free the native vector. The public constructors set it; the
     * protected constructor lets a caller wrap an address that stays owned elsewhere.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected VecNLEPointSPtrConst(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for a null argument, so native calls receive a null address rather than failing in
     * Java.
     */
    protected static long getCPtr(VecNLEPointSPtrConst other) {
        return other != null ? other.swigCPtr : 0L;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Clears ownership before the native free and zeroes the address afterward, so a second call
     * or a later finalize() does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecNLEPointSPtrConst(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    @Override
    public NLEPoint set(int index, NLEPoint e) {
        return doSet(index, e);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLEPointSPtrConst_isEmpty(swigCPtr, this);
    }

    @Override
    public NLEPoint get(int index) {
        return doGet(index);
    };

    @Override
    public boolean add(NLEPoint e) {
        // Each structural change bumps modCount, so iterators from AbstractList fail fast if the
        // list changes under them. set() is not structural and leaves it alone.
        modCount++;
        doAdd(e);
        return true;
    };

    @Override
    public int size() {
        return doSize();
    };

    @Override
    public NLEPoint remove(int index) {
        modCount++;
        return doRemove(index);
    };

    @Override
    public void add(int index, NLEPoint e) {
        modCount++;
        doAdd(index, e);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        modCount++;
        doRemoveRange(fromIndex, toIndex);
    }

    public VecNLEPointSPtrConst(NLEPoint[] initialElements) {
        this();
        // The array length is known up front, so capacity is reserved before the adds. A null
        // array throws at initialElements.length.
        reserve(initialElements.length);

        for (NLEPoint element : initialElements) {
            add(element);
        }
    }

    public VecNLEPointSPtrConst(Iterable<NLEPoint> initialElements) {
        this();
        for (NLEPoint element : initialElements) {
            add(element);
        }
    }

    public VecNLEPointSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLEPointSPtrConst__SWIG_0(), true);
    }

    public VecNLEPointSPtrConst(VecNLEPointSPtrConst other) {
        // Passing other with its address keeps that wrapper reachable during the native copy, so
        // its finalizer cannot free the source mid-call.
        this(NLEEditorJniJNI.new_VecNLEPointSPtrConst__SWIG_1(getCPtr(other), other), true);
    }

    public long capacity() {
        return NLEEditorJniJNI.VecNLEPointSPtrConst_capacity(swigCPtr, this);
    }

    public void reserve(long n) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_reserve(swigCPtr, this, n);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLEPointSPtrConst_clear(swigCPtr, this);
    }

    public VecNLEPointSPtrConst(int count, NLEPoint point) {
        this(NLEEditorJniJNI.new_VecNLEPointSPtrConst__SWIG_2(count, NLEPoint.getCPtr(point), point), true);
    }

    private int doSize() {
        return NLEEditorJniJNI.VecNLEPointSPtrConst_doSize(swigCPtr, this);
    }

    private void doAdd(NLEPoint point) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEPoint.getCPtr(point), point);
    }

    private void doAdd(int index, NLEPoint point) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, NLEPoint.getCPtr(point), point);
    }

    private NLEPoint doRemove(int index) {
        long cPtr = NLEEditorJniJNI.VecNLEPointSPtrConst_doRemove(swigCPtr, this, index);
        return cPtr != 0L ? new NLEPoint(cPtr, true) : null;
    }

    private NLEPoint doGet(int index) {
        // A zero address becomes null. Any other result is wrapped in a new NLEPoint flagged as
        // owning, so each get() returns a distinct Java object.
        long cPtr = NLEEditorJniJNI.VecNLEPointSPtrConst_doGet(swigCPtr, this, index);
        return cPtr != 0L ? new NLEPoint(cPtr, true) : null;
    }

    private NLEPoint doSet(int index, NLEPoint point) {
        long cPtr = NLEEditorJniJNI.VecNLEPointSPtrConst_doSet(swigCPtr, this, index, NLEPoint.getCPtr(point), point);
        return cPtr != 0L ? new NLEPoint(cPtr, true) : null;
    }

    private void doRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }


}
