/*
 * Makes a sequence of NLEStringFloatPair elements, kept behind a long handle, usable as a standard
 * java.util List with indexed access. All element operations pass the handle to static methods on
 * NLEEditorJniJNI, so the Java object stores no element data. Public List methods route through
 * private do* helpers, and insertions and removals increment modCount first to keep AbstractList
 * iteration fail-fast. An owning instance releases the handle exactly once, through delete or
 * finalize, after which the handle is 0.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLEStringFloatPairSPtr extends AbstractList<NLEStringFloatPair> implements RandomAccess {
   /**
    * Set from the constructor argument; only when true does delete call
    * delete_VecNLEStringFloatPairSPtr.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   protected VecNLEStringFloatPairSPtr(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VecNLEStringFloatPairSPtr obj) {
      // Yields 0 for null so that a missing vector can still be passed as a handle.
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      // Releases an owned handle when the collector reclaims the wrapper, if delete has not
      // already done so.
      this.delete();
   }

   public void delete() {
      // Serialized on this object; clearing ownership before the release call and zeroing the
      // handle afterwards mean a later delete or finalize skips the release.
      synchronized(this) {
         if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
               this.swigCMemOwn = false;
               NLEEditorJniJNI.delete_VecNLEStringFloatPairSPtr(this.swigCPtr);
            }

            this.swigCPtr = 0L;
         }

      }
   }

   public VecNLEStringFloatPairSPtr(NLEStringFloatPair[] initialElements) {
      this();
      // Reserving the array length first lets all appends fit without growth; two pairs give
      // reserve(2) and then two add calls.
      this.reserve((long)initialElements.length);
      NLEStringFloatPair[] elements = initialElements;
      int length = initialElements.length;

      for(int i = 0; i < length; ++i) {
         NLEStringFloatPair element = elements[i];
         this.add(element);
      }

   }

   public VecNLEStringFloatPairSPtr(Iterable<NLEStringFloatPair> initialElements) {
      this();
      Iterator iterator = initialElements.iterator();

      // Each element is appended in iteration order; no reserve is made since an Iterable exposes
      // no length.
      while(iterator.hasNext()) {
         NLEStringFloatPair element = (NLEStringFloatPair)iterator.next();
         this.add(element);
      }

   }

   public NLEStringFloatPair get(int index) {
      return this.doGet(index);
   }

   /**
    * Swaps the element at index and returns the previous one, without raising modCount because the
    * size stays the same.
    */
   public NLEStringFloatPair set(int index, NLEStringFloatPair e) {
      return this.doSet(index, e);
   }

   public boolean add(NLEStringFloatPair e) {
      // Bumped ahead of the append so iterators created earlier detect the change on their next
      // step.
      ++this.modCount;
      this.doAdd(e);
      return true;
   }

   public void add(int index, NLEStringFloatPair e) {
      ++this.modCount;
      this.doAdd(index, e);
   }

   public NLEStringFloatPair remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * Invoked by AbstractList, for example through subList(...).clear(), with fromIndex inclusive
    * and toIndex exclusive.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLEStringFloatPairSPtr() {
      this(NLEEditorJniJNI.new_VecNLEStringFloatPairSPtr__SWIG_0(), true);
   }

   public VecNLEStringFloatPairSPtr(VecNLEStringFloatPairSPtr other) {
      this(NLEEditorJniJNI.new_VecNLEStringFloatPairSPtr__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLEStringFloatPairSPtr_capacity(this.swigCPtr, this);
   }

   public void reserve(long n) {
      NLEEditorJniJNI.VecNLEStringFloatPairSPtr_reserve(this.swigCPtr, this, n);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLEStringFloatPairSPtr_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLEStringFloatPairSPtr_clear(this.swigCPtr, this);
   }

   public VecNLEStringFloatPairSPtr(int count, NLEStringFloatPair value) {
      // Builds count copies of value in a single call; a null value is forwarded as handle 0.
      this(NLEEditorJniJNI.new_VecNLEStringFloatPairSPtr__SWIG_2(count, NLEStringFloatPair.getCPtr(value), value), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLEStringFloatPair x) {
      NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doAdd__SWIG_0(this.swigCPtr, this, NLEStringFloatPair.getCPtr(x), x);
   }

   private void doAdd(int index, NLEStringFloatPair x) {
      NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doAdd__SWIG_1(this.swigCPtr, this, index, NLEStringFloatPair.getCPtr(x), x);
   }

   private NLEStringFloatPair doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doRemove(this.swigCPtr, this, index);
      // A nonzero handle is wrapped in a new owning NLEStringFloatPair, so each removal returns a
      // distinct Java object; 0 turns into null.
      return cPtr == 0L?null:new NLEStringFloatPair(cPtr, true);
   }

   private NLEStringFloatPair doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doGet(this.swigCPtr, this, index);
      return cPtr == 0L?null:new NLEStringFloatPair(cPtr, true);
   }

   private NLEStringFloatPair doSet(int index, NLEStringFloatPair val) {
      long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doSet(this.swigCPtr, this, index, NLEStringFloatPair.getCPtr(val), val);
      // Wraps the replaced element the same way, giving null when the returned handle is 0.
      return cPtr == 0L?null:new NLEStringFloatPair(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
