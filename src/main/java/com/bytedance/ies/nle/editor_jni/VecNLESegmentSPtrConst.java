/*
 * Wraps a sequence of NLESegment elements, held behind a long handle, so that it can be used
 * wherever a java.util List is expected. Reads, writes and size queries go through private do*
 * helpers that call NLEEditorJniJNI with the handle. Insertions and removals raise modCount first
 * so that fail-fast iteration from AbstractList keeps working. The handle is freed at most once,
 * through delete or finalize, and only when this instance owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLESegmentSPtrConst extends AbstractList<NLESegment> implements RandomAccess {
   /**
    * Owning instances free the handle in delete; a borrowed handle is only forgotten there.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   protected VecNLESegmentSPtrConst(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VecNLESegmentSPtrConst obj) {
      // Gives 0 for a null argument, the value the copy constructor forwards when it receives
      // null.
      return obj == null?0L:obj.swigCPtr;
   }

   /**
    * Ensures an owned handle is freed even when no caller invokes delete.
    */
   protected void finalize() {
      this.delete();
   }

   public void delete() {
      // The flag is cleared before delete_VecNLESegmentSPtrConst runs and the handle zeroed
      // afterwards, so a second call, from either finalize or code, does nothing.
      synchronized(this) {
         if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
               this.swigCMemOwn = false;
               NLEEditorJniJNI.delete_VecNLESegmentSPtrConst(this.swigCPtr);
            }

            this.swigCPtr = 0L;
         }

      }
   }

   public VecNLESegmentSPtrConst(NLESegment[] initialElements) {
      this();
      // Storage is reserved for the full array before the loop, so a five-element array gives
      // reserve(5) and then five appends.
      this.reserve((long)initialElements.length);
      NLESegment[] elements = initialElements;
      int length = initialElements.length;

      for(int i = 0; i < length; ++i) {
         NLESegment element = elements[i];
         this.add(element);
      }

   }

   public VecNLESegmentSPtrConst(Iterable<NLESegment> initialElements) {
      this();
      Iterator iterator = initialElements.iterator();

      // Elements are appended in iteration order without a prior reserve, because the count is not
      // known ahead.
      while(iterator.hasNext()) {
         NLESegment element = (NLESegment)iterator.next();
         this.add(element);
      }

   }

   public NLESegment get(int index) {
      return this.doGet(index);
   }

   /**
    * Not a structural change, so existing iterators stay valid and modCount is untouched.
    */
   public NLESegment set(int index, NLESegment e) {
      return this.doSet(index, e);
   }

   public boolean add(NLESegment e) {
      // Done first so that an iterator taken before this append fails on its next call.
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
    * Removes indexes fromIndex through toIndex minus one; AbstractList uses it for operations such
    * as clearing a subList.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLESegmentSPtrConst() {
      this(NLEEditorJniJNI.new_VecNLESegmentSPtrConst__SWIG_0(), true);
   }

   public VecNLESegmentSPtrConst(VecNLESegmentSPtrConst other) {
      this(NLEEditorJniJNI.new_VecNLESegmentSPtrConst__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLESegmentSPtrConst_capacity(this.swigCPtr, this);
   }

   public void reserve(long n) {
      NLEEditorJniJNI.VecNLESegmentSPtrConst_reserve(this.swigCPtr, this, n);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLESegmentSPtrConst_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLESegmentSPtrConst_clear(this.swigCPtr, this);
   }

   public VecNLESegmentSPtrConst(int count, NLESegment value) {
      // Creates count entries, all copies of value, where a null value is passed on as handle 0.
      this(NLEEditorJniJNI.new_VecNLESegmentSPtrConst__SWIG_2(count, NLESegment.getCPtr(value), value), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLESegmentSPtrConst_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLESegment x) {
      NLEEditorJniJNI.VecNLESegmentSPtrConst_doAdd__SWIG_0(this.swigCPtr, this, NLESegment.getCPtr(x), x);
   }

   private void doAdd(int index, NLESegment x) {
      NLEEditorJniJNI.VecNLESegmentSPtrConst_doAdd__SWIG_1(this.swigCPtr, this, index, NLESegment.getCPtr(x), x);
   }

   private NLESegment doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentSPtrConst_doRemove(this.swigCPtr, this, index);
      return cPtr == 0L?null:new NLESegment(cPtr, true);
   }

   private NLESegment doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentSPtrConst_doGet(this.swigCPtr, this, index);
      // Every access builds a new owning NLESegment around the returned handle, so identity
      // comparison between two reads of one index is false; a handle of 0 gives null.
      return cPtr == 0L?null:new NLESegment(cPtr, true);
   }

   private NLESegment doSet(int index, NLESegment val) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentSPtrConst_doSet(this.swigCPtr, this, index, NLESegment.getCPtr(val), val);
      return cPtr == 0L?null:new NLESegment(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLESegmentSPtrConst_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
