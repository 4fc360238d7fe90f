/*
 * Wraps a native vector of video animations as a java.util.List through NLEEditorJniJNI, in the
 * same way as the non-Const list. Despite the class name, the shown methods add, set and remove
 * elements freely. Structural changes raise modCount before a private do* helper passes the vector
 * address, this wrapper and any element address to native code. Results come back as addresses and
 * are turned into new NLEVideoAnimation objects, or null for 0. Ownership of the vector is tracked
 * by swigCMemOwn, and delete frees it at most once.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLEVideoAnimationSPtrConst extends AbstractList<NLEVideoAnimation> implements RandomAccess {
   /**
    * Native vector address; it is set to 0 by delete.
    */
   private transient long swigCPtr;
   protected transient boolean swigCMemOwn;

   /**
    * Adopts an existing native address; cMemoryOwn decides whether delete will free it.
    */
   protected VecNLEVideoAnimationSPtrConst(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * Static, so a null wrapper yields address 0 instead of throwing.
    */
   protected static long getCPtr(VecNLEVideoAnimationSPtrConst ptr) {
      return ptr == null ? 0L : ptr.swigCPtr;
   }

   /**
    * Calls delete; because delete zeroes the address, an explicit earlier delete turns this call
    * into a no-op.
    */
   protected void finalize() {
      this.delete();
   }

   /**
    * Synchronized so that concurrent callers cannot both pass the owner check and free the vector
    * twice.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            NLEEditorJniJNI.delete_VecNLEVideoAnimationSPtrConst(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public VecNLEVideoAnimationSPtrConst(NLEVideoAnimation[] animations) {
      this();
      // Capacity is set once from the array length before the loop of single adds.
      this.reserve((long)animations.length);
      NLEVideoAnimation[] array = animations;
      int length = animations.length;

      for(int index = 0; index < length; ++index) {
         NLEVideoAnimation animation = array[index];
         this.add(animation);
      }

   }

   public VecNLEVideoAnimationSPtrConst(Iterable<NLEVideoAnimation> iterable) {
      this();
      Iterator<NLEVideoAnimation> iterator = iterable.iterator();

      while(iterator.hasNext()) {
         NLEVideoAnimation animation = iterator.next();
         this.add(animation);
      }

   }

   public NLEVideoAnimation get(int index) {
      return this.doGet(index);
   }

   /**
    * modCount is left unchanged because replacing an element is not a structural change under
    * AbstractList rules, so open iterators stay valid.
    */
   public NLEVideoAnimation set(int index, NLEVideoAnimation animation) {
      return this.doSet(index, animation);
   }

   public boolean add(NLEVideoAnimation animation) {
      ++this.modCount;
      this.doAdd(animation);
      return true;
   }

   /**
    * This is an insert at index, not a replace; modCount rises so that iterators fail fast.
    */
   public void add(int index, NLEVideoAnimation animation) {
      ++this.modCount;
      this.doAdd(index, animation);
   }

   public NLEVideoAnimation remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * subList(2, 4).clear() lands here as (2, 4), which covers indices 2 and 3 under the half-open
    * convention of AbstractList.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLEVideoAnimationSPtrConst() {
      this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtrConst__SWIG_0(), true);
   }

   public VecNLEVideoAnimationSPtrConst(VecNLEVideoAnimationSPtrConst other) {
      this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtrConst__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_capacity(this.swigCPtr, this);
   }

   public void reserve(long count) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_reserve(this.swigCPtr, this, count);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_clear(this.swigCPtr, this);
   }

   /**
    * Creates a native vector filled with count entries made from animation; a null animation
    * passes address 0.
    */
   public VecNLEVideoAnimationSPtrConst(int count, NLEVideoAnimation animation) {
      this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtrConst__SWIG_2(count, NLEVideoAnimation.getCPtr(animation), animation), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLEVideoAnimation animation) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doAdd__SWIG_0(this.swigCPtr, this, NLEVideoAnimation.getCPtr(animation), animation);
   }

   private void doAdd(int index, NLEVideoAnimation animation) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doAdd__SWIG_1(this.swigCPtr, this, index, NLEVideoAnimation.getCPtr(animation), animation);
   }

   private NLEVideoAnimation doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doRemove(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new NLEVideoAnimation(cPtr, true);
   }

   private NLEVideoAnimation doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doGet(this.swigCPtr, this, index);
      // Every get builds a fresh owning wrapper, so identity comparison between results of two
      // calls is false even for the same index.
      return cPtr == 0L ? null : new NLEVideoAnimation(cPtr, true);
   }

   private NLEVideoAnimation doSet(int index, NLEVideoAnimation animation) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doSet(this.swigCPtr, this, index, NLEVideoAnimation.getCPtr(animation), animation);
      return cPtr == 0L ? null : new NLEVideoAnimation(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
