/*
 * Exposes a sequence of NLESegment elements, kept behind a long handle, through the java.util List
 * interface. Each operation passes the handle to a matching static method on NLEEditorJniJNI, and
 * the Java side stores nothing but that handle and an ownership flag. Structural changes increment
 * modCount before delegating, which keeps AbstractList iterators fail-fast. Releasing the handle
 * happens once at most, through delete or finalize, and only for an owning instance.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLESegmentSPtr extends AbstractList<NLESegment> implements RandomAccess {
   /**
    * Decides whether delete must call delete_VecNLESegmentSPtr; the public constructors always set
    * it to true.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   protected VecNLESegmentSPtr(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VecNLESegmentSPtr obj) {
      // Returns 0 for null, so callers can pass a null vector without a null check.
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public void delete() {
      // The lock plus the zero check make delete idempotent: once the handle is 0, later calls
      // skip both the release and the reset.
      synchronized(this) {
         if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
               this.swigCMemOwn = false;
               NLEEditorJniJNI.delete_VecNLESegmentSPtr(this.swigCPtr);
            }

            this.swigCPtr = 0L;
         }

      }
   }

   public VecNLESegmentSPtr(NLESegment[] initialElements) {
      this();
      // Sizing the storage once to the array length avoids growth during the loop; an empty array
      // reserves 0 and adds nothing.
      this.reserve((long)initialElements.length);
      NLESegment[] elements = initialElements;
      int length = initialElements.length;

      for(int i = 0; i < length; ++i) {
         NLESegment element = elements[i];
         this.add(element);
      }

   }

   public VecNLESegmentSPtr(Iterable<NLESegment> initialElements) {
      this();
      Iterator iterator = initialElements.iterator();

      // No reserve is possible here because the Iterable's length is unknown until it is fully
      // walked.
      while(iterator.hasNext()) {
         NLESegment element = (NLESegment)iterator.next();
         this.add(element);
      }

   }

   public NLESegment get(int index) {
      return this.doGet(index);
   }

   public NLESegment set(int index, NLESegment e) {
      return this.doSet(index, e);
   }

   public boolean add(NLESegment e) {
      // Incrementing before the append means an open iterator will throw
      // ConcurrentModificationException on its next step.
      ++this.modCount;
      this.doAdd(e);
      return true;
   }

   public void add(int index, NLESegment e) {
      ++this.modCount;
      this.doAdd(index, e);
   }

   public NLESegment remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * Called by AbstractList helpers such as subList(...).clear(); removes the half-open range from
    * fromIndex to toIndex.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLESegmentSPtr() {
      this(NLEEditorJniJNI.new_VecNLESegmentSPtr__SWIG_0(), true);
   }

   public VecNLESegmentSPtr(VecNLESegmentSPtr other) {
      // A null other yields handle 0 through getCPtr and is still passed to the copy call.
      this(NLEEditorJniJNI.new_VecNLESegmentSPtr__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLESegmentSPtr_capacity(this.swigCPtr, this);
   }

   public void reserve(long n) {
      NLEEditorJniJNI.VecNLESegmentSPtr_reserve(this.swigCPtr, this, n);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLESegmentSPtr_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLESegmentSPtr_clear(this.swigCPtr, this);
   }

   public VecNLESegmentSPtr(int count, NLESegment value) {
      this(NLEEditorJniJNI.new_VecNLESegmentSPtr__SWIG_2(count, NLESegment.getCPtr(value), value), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLESegmentSPtr_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLESegment x) {
      NLEEditorJniJNI.VecNLESegmentSPtr_doAdd__SWIG_0(this.swigCPtr, this, NLESegment.getCPtr(x), x);
   }

   private void doAdd(int index, NLESegment x) {
      NLEEditorJniJNI.VecNLESegmentSPtr_doAdd__SWIG_1(this.swigCPtr, this, index, NLESegment.getCPtr(x), x);
   }

   private NLESegment doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentSPtr_doRemove(this.swigCPtr, this, index);
      // A nonzero handle gets a fresh NLESegment wrapper that owns it, so releasing that wrapper
      // does not touch this vector; 0 is returned as null.
      return cPtr == 0L?null:new NLESegment(cPtr, true);
   }

   private NLESegment doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentSPtr_doGet(this.swigCPtr, this, index);
      return cPtr == 0L?null:new NLESegment(cPtr, true);
   }

   private NLESegment doSet(int index, NLESegment val) {
      // Returns the element that was previously at index, wrapped the same way as doGet.
      long cPtr = NLEEditorJniJNI.VecNLESegmentSPtr_doSet(this.swigCPtr, this, index, NLESegment.getCPtr(val), val);
      return cPtr == 0L?null:new NLESegment(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLESegmentSPtr_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
