/*
 * Presents a sequence of NLESegmentEffectSticker elements held behind a long handle as a standard
 * java.util List. Every read, write and size query is forwarded with that handle to a static
 * method on NLEEditorJniJNI, so the Java object keeps no elements of its own. Public List methods
 * delegate to private do* helpers, and the structural ones raise modCount first so that
 * AbstractList iterators can detect changes. The handle is released at most once, by delete or by
 * finalize, and only when this instance owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLESegmentEffectStickerSPtrConst extends AbstractList<NLESegmentEffectSticker> implements RandomAccess {
   /**
    * When true, delete hands the handle to delete_VecNLESegmentEffectStickerSPtrConst; an instance
    * built with false only borrows it and never releases it.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   protected VecNLESegmentEffectStickerSPtrConst(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VecNLESegmentEffectStickerSPtrConst obj) {
      // A null wrapper maps to handle 0, which is what the copy constructor passes on when given
      // null.
      return obj == null?0L:obj.swigCPtr;
   }

   /**
    * Lets garbage collection release an owned handle if delete was never called explicitly.
    */
   protected void finalize() {
      this.delete();
   }

   public void delete() {
      // Repeated calls are harmless: ownership is cleared before the release call and the handle
      // is zeroed afterwards, so a second delete finds 0 and does nothing.
      synchronized(this) {
         if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
               this.swigCMemOwn = false;
               NLEEditorJniJNI.delete_VecNLESegmentEffectStickerSPtrConst(this.swigCPtr);
            }

            this.swigCPtr = 0L;
         }

      }
   }

   /**
    * Reserves room for every element first and then appends them in order, so an array of three
    * gives reserve(3) followed by three add calls, each raising modCount.
    */
   public VecNLESegmentEffectStickerSPtrConst(NLESegmentEffectSticker[] initialElements) {
      this();
      this.reserve((long)initialElements.length);
      NLESegmentEffectSticker[] elements = initialElements;
      int length = initialElements.length;

      for(int i = 0; i < length; ++i) {
         NLESegmentEffectSticker element = elements[i];
         this.add(element);
      }

   }

   /**
    * An Iterable reports no size in advance, so nothing is reserved and storage grows as each
    * element is appended.
    */
   public VecNLESegmentEffectStickerSPtrConst(Iterable<NLESegmentEffectSticker> initialElements) {
      this();
      Iterator iterator = initialElements.iterator();

      while(iterator.hasNext()) {
         NLESegmentEffectSticker element = (NLESegmentEffectSticker)iterator.next();
         this.add(element);
      }

   }

   public NLESegmentEffectSticker get(int index) {
      return this.doGet(index);
   }

   /**
    * Replacing an element is not a structural change, so modCount is left alone here.
    */
   public NLESegmentEffectSticker set(int index, NLESegmentEffectSticker e) {
      return this.doSet(index, e);
   }

   public boolean add(NLESegmentEffectSticker e) {
      // Raised before the change so that any iterator created earlier fails on its next step
      // instead of reading a shifted sequence.
      ++this.modCount;
      this.doAdd(e);
      return true;
   }

   public void add(int index, NLESegmentEffectSticker e) {
      ++this.modCount;
      this.doAdd(index, e);
   }

   public NLESegmentEffectSticker remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * AbstractList reaches this, for example, when clear is called on a subList view; indexes from
    * fromIndex up to but not including toIndex are removed.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLESegmentEffectStickerSPtrConst() {
      this(NLEEditorJniJNI.new_VecNLESegmentEffectStickerSPtrConst__SWIG_0(), true);
   }

   public VecNLESegmentEffectStickerSPtrConst(VecNLESegmentEffectStickerSPtrConst other) {
      this(NLEEditorJniJNI.new_VecNLESegmentEffectStickerSPtrConst__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_capacity(this.swigCPtr, this);
   }

   public void reserve(long n) {
      NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_reserve(this.swigCPtr, this, n);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_clear(this.swigCPtr, this);
   }

   public VecNLESegmentEffectStickerSPtrConst(int count, NLESegmentEffectSticker value) {
      // Builds count copies of value in one call, taking value's handle (0 when value is null).
      this(NLEEditorJniJNI.new_VecNLESegmentEffectStickerSPtrConst__SWIG_2(count, NLESegmentEffectSticker.getCPtr(value), value), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLESegmentEffectSticker x) {
      NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doAdd__SWIG_0(this.swigCPtr, this, NLESegmentEffectSticker.getCPtr(x), x);
   }

   private void doAdd(int index, NLESegmentEffectSticker x) {
      NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doAdd__SWIG_1(this.swigCPtr, this, index, NLESegmentEffectSticker.getCPtr(x), x);
   }

   private NLESegmentEffectSticker doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doRemove(this.swigCPtr, this, index);
      return cPtr == 0L?null:new NLESegmentEffectSticker(cPtr, true);
   }

   private NLESegmentEffectSticker doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doGet(this.swigCPtr, this, index);
      // Each call wraps the returned handle in a new owning NLESegmentEffectSticker, so two get
      // calls on one index yield distinct Java objects; a handle of 0 becomes null.
      return cPtr == 0L?null:new NLESegmentEffectSticker(cPtr, true);
   }

   private NLESegmentEffectSticker doSet(int index, NLESegmentEffectSticker val) {
      long cPtr = NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doSet(this.swigCPtr, this, index, NLESegmentEffectSticker.getCPtr(val), val);
      return cPtr == 0L?null:new NLESegmentEffectSticker(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLESegmentEffectStickerSPtrConst_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
