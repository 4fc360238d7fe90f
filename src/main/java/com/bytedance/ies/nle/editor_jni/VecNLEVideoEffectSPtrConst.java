/*
 * Exposes a native vector of video effects as a java.util.List backed by NLEEditorJniJNI, built
 * like VecNLEVideoEffectSPtr. The class name notwithstanding, add, set and remove all modify the
 * vector. Structural changes raise modCount before the matching private do* helper passes
 * addresses to native code. Returned element addresses are wrapped in new owning NLEVideoEffect
 * objects. Native memory is freed once by delete when swigCMemOwn is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLEVideoEffectSPtrConst extends AbstractList<NLEVideoEffect> implements RandomAccess {
   /**
    * Native vector address; delete resets it to 0.
    */
   private transient long swigCPtr;
   protected transient boolean swigCMemOwn;

   /**
    * Wraps an existing native address; cMemoryOwn tells delete whether to free it.
    */
   protected VecNLEVideoEffectSPtrConst(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VecNLEVideoEffectSPtrConst ptr) {
      return ptr == null ? 0L : ptr.swigCPtr;
   }

   /**
    * Delegates to delete, which does nothing if the vector was already released.
    */
   protected void finalize() {
      this.delete();
   }

   /**
    * Synchronized and idempotent: the owner flag and the address are both cleared so the native
    * free runs at most once.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            NLEEditorJniJNI.delete_VecNLEVideoEffectSPtrConst(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public VecNLEVideoEffectSPtrConst(NLEVideoEffect[] effects) {
      this();
      // The array length is reserved up front so the native storage grows once; a null array fails
      // with NullPointerException.
      this.reserve((long)effects.length);
      NLEVideoEffect[] array = effects;
      int length = effects.length;

      for(int index = 0; index < length; ++index) {
         NLEVideoEffect effect = array[index];
         this.add(effect);
      }

   }

   /**
    * Appends each element as the iterator yields it; the vector grows as needed because no size is
    * reserved.
    */
   public VecNLEVideoEffectSPtrConst(Iterable<NLEVideoEffect> iterable) {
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

   /**
    * modCount is left as is because a replacement does not change the size, so live iterators
    * remain valid.
    */
   public NLEVideoEffect set(int index, NLEVideoEffect effect) {
      return this.doSet(index, effect);
   }

   public boolean add(NLEVideoEffect effect) {
      ++this.modCount;
      this.doAdd(effect);
      return true;
   }

   public void add(int index, NLEVideoEffect effect) {
      ++this.modCount;
      this.doAdd(index, effect);
   }

   /**
    * The structural removal raises modCount; a native result address of 0 becomes null.
    */
   public NLEVideoEffect remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * AbstractList reaches this through subList(from, to).clear(); for example, (3, 5) removes
    * indices 3 and 4.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLEVideoEffectSPtrConst() {
      this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtrConst__SWIG_0(), true);
   }

   public VecNLEVideoEffectSPtrConst(VecNLEVideoEffectSPtrConst other) {
      this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtrConst__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_capacity(this.swigCPtr, this);
   }

   public void reserve(long count) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_reserve(this.swigCPtr, this, count);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_clear(this.swigCPtr, this);
   }

   /**
    * Builds a native vector of count entries made from effect; a null effect passes address 0.
    */
   public VecNLEVideoEffectSPtrConst(int count, NLEVideoEffect effect) {
      this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtrConst__SWIG_2(count, NLEVideoEffect.getCPtr(effect), effect), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLEVideoEffect effect) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doAdd__SWIG_0(this.swigCPtr, this, NLEVideoEffect.getCPtr(effect), effect);
   }

   private void doAdd(int index, NLEVideoEffect effect) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doAdd__SWIG_1(this.swigCPtr, this, index, NLEVideoEffect.getCPtr(effect), effect);
   }

   private NLEVideoEffect doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doRemove(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new NLEVideoEffect(cPtr, true);
   }

   private NLEVideoEffect doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doGet(this.swigCPtr, this, index);
      // Each call creates a distinct owning wrapper, so results must not be compared by identity.
      return cPtr == 0L ? null : new NLEVideoEffect(cPtr, true);
   }

   private NLEVideoEffect doSet(int index, NLEVideoEffect effect) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doSet(this.swigCPtr, this, index, NLEVideoEffect.getCPtr(effect), effect);
      return cPtr == 0L ? null : new NLEVideoEffect(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLEVideoEffectSPtrConst_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
