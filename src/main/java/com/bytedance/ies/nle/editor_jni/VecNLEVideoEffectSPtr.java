/*
 * Presents a native vector of video effects as a random-access java.util.List. The overridden List
 * methods delegate through private do* helpers to NLEEditorJniJNI, passing the vector address,
 * this wrapper and each element's address from NLEVideoEffect.getCPtr. Returned element addresses
 * become new owning NLEVideoEffect wrappers, or null for 0. The native vector is released by
 * delete, or by finalize through delete, and only when swigCMemOwn is true.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLEVideoEffectSPtr extends AbstractList<NLEVideoEffect> implements RandomAccess {
   /**
    * Native vector address; 0 marks a deleted or empty wrapper.
    */
   private transient long swigCPtr;
   /**
    * Owner flag checked by delete before it frees the native vector.
    */
   protected transient boolean swigCMemOwn;

   protected VecNLEVideoEffectSPtr(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * A null argument maps to address 0, which lets callers pass a missing list without a null
    * check.
    */
   protected static long getCPtr(VecNLEVideoEffectSPtr ptr) {
      return ptr == null ? 0L : ptr.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * The flag is cleared before the native free and the address is zeroed afterward, so any later
    * call skips both steps.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            NLEEditorJniJNI.delete_VecNLEVideoEffectSPtr(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public VecNLEVideoEffectSPtr(NLEVideoEffect[] effects) {
      this();
      // Calls reserve with the array length so the adds that follow need no regrowth; a null array
      // throws NullPointerException.
      this.reserve((long)effects.length);
      NLEVideoEffect[] array = effects;
      int length = effects.length;

      for(int index = 0; index < length; ++index) {
         NLEVideoEffect effect = array[index];
         this.add(effect);
      }

   }

   /**
    * Appends the elements one by one in iteration order, with no reserve because the count is not
    * known beforehand.
    */
   public VecNLEVideoEffectSPtr(Iterable<NLEVideoEffect> iterable) {
      this();
      Iterator<NLEVideoEffect> iterator = iterable.iterator();

      while(iterator.hasNext()) {
         NLEVideoEffect effect = iterator.next();
         this.add(effect);
      }

   }

   public NLEVideoEffect get(int index) {
      return this.doGet(index);
   }

   public NLEVideoEffect set(int index, NLEVideoEffect effect) {
      return this.doSet(index, effect);
   }

   /**
    * The modCount increment keeps AbstractList iterators fail-fast; the method returns true in
    * every case.
    */
   public boolean add(NLEVideoEffect effect) {
      ++this.modCount;
      this.doAdd(effect);
      return true;
   }

   public void add(int index, NLEVideoEffect effect) {
      ++this.modCount;
      this.doAdd(index, effect);
   }

   public NLEVideoEffect remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * A call such as subList(0, 2).clear() arrives as (0, 2), the half-open range over indices 0
    * and 1.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLEVideoEffectSPtr() {
      this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtr__SWIG_0(), true);
   }

   public VecNLEVideoEffectSPtr(VecNLEVideoEffectSPtr other) {
      this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtr__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLEVideoEffectSPtr_capacity(this.swigCPtr, this);
   }

   public void reserve(long count) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtr_reserve(this.swigCPtr, this, count);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLEVideoEffectSPtr_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLEVideoEffectSPtr_clear(this.swigCPtr, this);
   }

   /**
    * Fills a new native vector with count entries made from effect.
    */
   public VecNLEVideoEffectSPtr(int count, NLEVideoEffect effect) {
      this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtr__SWIG_2(count, NLEVideoEffect.getCPtr(effect), effect), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLEVideoEffectSPtr_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLEVideoEffect effect) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtr_doAdd__SWIG_0(this.swigCPtr, this, NLEVideoEffect.getCPtr(effect), effect);
   }

   private void doAdd(int index, NLEVideoEffect effect) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtr_doAdd__SWIG_1(this.swigCPtr, this, index, NLEVideoEffect.getCPtr(effect), effect);
   }

   private NLEVideoEffect doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoEffectSPtr_doRemove(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new NLEVideoEffect(cPtr, true);
   }

   private NLEVideoEffect doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoEffectSPtr_doGet(this.swigCPtr, this, index);
      // Returns null for address 0, or otherwise a new wrapper that owns the returned address.
      return cPtr == 0L ? null : new NLEVideoEffect(cPtr, true);
   }

   private NLEVideoEffect doSet(int index, NLEVideoEffect effect) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoEffectSPtr_doSet(this.swigCPtr, this, index, NLEVideoEffect.getCPtr(effect), effect);
      return cPtr == 0L ? null : new NLEVideoEffect(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtr_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
