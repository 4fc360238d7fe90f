/*
 * Exposes a native vector of video animations as a mutable java.util.List, with the vector's
 * address held in swigCPtr. Each public List method raises modCount where needed and calls a
 * private do* helper, and that helper calls NLEEditorJniJNI with the vector address, this wrapper
 * and, for elements, the element's own address. Elements that come back as addresses are wrapped
 * in new NLEVideoAnimation objects. delete or finalize frees the vector once, and only when
 * swigCMemOwn is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class VecNLEVideoAnimationSPtr extends AbstractList<NLEVideoAnimation> implements RandomAccess {
   /**
    * Address of the native vector; it becomes 0 after delete, and getCPtr returns 0 for a null
    * wrapper.
    */
   private transient long swigCPtr;
   /**
    * When true, delete must free the native vector; every public constructor creates a new vector
    * and passes true here.
    */
   protected transient boolean swigCMemOwn;

   protected VecNLEVideoAnimationSPtr(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VecNLEVideoAnimationSPtr ptr) {
      return ptr == null ? 0L : ptr.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Clearing the owner flag before the native free and then zeroing the address makes repeat
    * calls, including the one from finalize, do nothing.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            NLEEditorJniJNI.delete_VecNLEVideoAnimationSPtr(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Reserving the full length first lets the native storage be sized once before the adds; a null
    * array throws NullPointerException when its length is read.
    */
   public VecNLEVideoAnimationSPtr(NLEVideoAnimation[] animations) {
      this();
      this.reserve((long)animations.length);
      NLEVideoAnimation[] array = animations;
      int length = animations.length;

      for(int index = 0; index < length; ++index) {
         NLEVideoAnimation animation = array[index];
         this.add(animation);
      }

   }

   /**
    * This constructor does not reserve, because an Iterable does not report its size in advance.
    */
   public VecNLEVideoAnimationSPtr(Iterable<NLEVideoAnimation> iterable) {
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

   public NLEVideoAnimation set(int index, NLEVideoAnimation animation) {
      return this.doSet(index, animation);
   }

   /**
    * Raising modCount makes AbstractList iterators fail fast after this change; it returns true in
    * every case, as the Collection contract requires.
    */
   public boolean add(NLEVideoAnimation animation) {
      ++this.modCount;
      this.doAdd(animation);
      return true;
   }

   public void add(int index, NLEVideoAnimation animation) {
      ++this.modCount;
      this.doAdd(index, animation);
   }

   public NLEVideoAnimation remove(int index) {
      ++this.modCount;
      return this.doRemove(index);
   }

   /**
    * AbstractList reaches this through subList(from, to).clear(); subList(1, 3).clear() arrives as
    * (1, 3), the half-open range over indices 1 and 2.
    */
   protected void removeRange(int fromIndex, int toIndex) {
      ++this.modCount;
      this.doRemoveRange(fromIndex, toIndex);
   }

   public int size() {
      return this.doSize();
   }

   public VecNLEVideoAnimationSPtr() {
      this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtr__SWIG_0(), true);
   }

   public VecNLEVideoAnimationSPtr(VecNLEVideoAnimationSPtr other) {
      this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtr__SWIG_1(getCPtr(other), other), true);
   }

   public long capacity() {
      return NLEEditorJniJNI.VecNLEVideoAnimationSPtr_capacity(this.swigCPtr, this);
   }

   public void reserve(long count) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtr_reserve(this.swigCPtr, this, count);
   }

   public boolean isEmpty() {
      return NLEEditorJniJNI.VecNLEVideoAnimationSPtr_isEmpty(this.swigCPtr, this);
   }

   public void clear() {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtr_clear(this.swigCPtr, this);
   }

   /**
    * Builds a native vector holding count entries made from the given animation.
    */
   public VecNLEVideoAnimationSPtr(int count, NLEVideoAnimation animation) {
      this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtr__SWIG_2(count, NLEVideoAnimation.getCPtr(animation), animation), true);
   }

   private int doSize() {
      return NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doSize(this.swigCPtr, this);
   }

   private void doAdd(NLEVideoAnimation animation) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doAdd__SWIG_0(this.swigCPtr, this, NLEVideoAnimation.getCPtr(animation), animation);
   }

   private void doAdd(int index, NLEVideoAnimation animation) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doAdd__SWIG_1(this.swigCPtr, this, index, NLEVideoAnimation.getCPtr(animation), animation);
   }

   private NLEVideoAnimation doRemove(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doRemove(this.swigCPtr, this, index);
      // An address of 0 maps to null; any other address gets a new wrapper that owns it, so two
      // removes or gets never share a Java object.
      return cPtr == 0L ? null : new NLEVideoAnimation(cPtr, true);
   }

   private NLEVideoAnimation doGet(int index) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doGet(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new NLEVideoAnimation(cPtr, true);
   }

   private NLEVideoAnimation doSet(int index, NLEVideoAnimation animation) {
      long cPtr = NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doSet(this.swigCPtr, this, index, NLEVideoAnimation.getCPtr(animation), animation);
      return cPtr == 0L ? null : new NLEVideoAnimation(cPtr, true);
   }

   private void doRemoveRange(int fromIndex, int toIndex) {
      NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doRemoveRange(this.swigCPtr, this, fromIndex, toIndex);
   }
}
