/*
 * Presents a native string set as a java.util.Set through AbstractSet, sending size, membership,
 * insertion, removal and clearing by handle to NLETemplateJNI. Iteration fetches native begin and
 * end iterators and steps the first until it matches the second. The bulk methods loop over their
 * argument and call the single-element methods, so each element costs one native call. An owning
 * wrapper frees the native set once in delete.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.NoSuchElementException;

public class SetString extends AbstractSet<String> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SetString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLETemplateJNI.delete_SetString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SetString(Collection<? extends String> initList) {
    // this() first allocates an owned, empty native set, so addAll has a handle to insert into;
    // each element then goes through add in turn.
    this();
    addAll(initList);
  }

  public int size() {
    return sizeImpl();
  }

  @Override
  public boolean addAll(Collection<?  extends String> c) {
    // modified is OR-ed with each add result, so it is true when at least one add reported a
    // change; an empty collection returns false.
    boolean modified = false;
    for (String e : c) {
      modified |= add(e);
    }
    return modified;
  }

  @Override
  public java.util.Iterator<String> iterator() {
    return new java.util.Iterator<String>() {
      // Anonymous classes cannot declare constructors, so init sets the fields right after
      // creation. Both native iterators are fetched once, fixing the end position when iteration
      // starts.
      private java.util.Iterator<String> init() {
        curr = begin();
        end = end();
        return this;
      }

      @Override
      public String next() {
        // hasNext is checked first, so reading past the end throws NoSuchElementException in Java
        // instead of reaching the native read.
        if (!this.hasNext()) {
          throw new NoSuchElementException();
        }
        String value = curr.derefUnchecked();
        curr.incrementUnchecked();
        return value;
      }

      @Override
      public boolean hasNext() {
        // Compares native positions, so iteration ends exactly when curr reaches the end fetched
        // in init.
        return curr.isNot(end);
      }

      private Iterator curr;
      private Iterator end;
    }.init();
  }


  @Override
  public boolean containsAll(Collection<?> c) {
    for (Object o : c) {
      // Stops at the first missing element; an empty c returns true.
      if (!this.contains(o)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean contains(Object o) {
    // Non-String arguments, null included, return false without any native call.
    if (!(o instanceof String)) {
      return false;
    }
    return containsImpl((String)o);
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    boolean modified = false;
    // remove is called for every element of c, even after an earlier one succeeds, because its
    // result is OR-ed in after the call.
    for (Object o : c) {
      modified |= remove(o);
    }
    return modified;
  }

  @Override
  public boolean remove(Object o) {
    if (!(o instanceof String)) {
      return false;
    }
    return removeImpl((String)o);
  }

  public SetString() {
    this(NLETemplateJNI.new_SetString__SWIG_0(), true);
  }

  public SetString(SetString other) {
    this(NLETemplateJNI.new_SetString__SWIG_1(SetString.getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return NLETemplateJNI.SetString_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLETemplateJNI.SetString_clear(swigCPtr, this);
  }

  private Iterator begin() {
    // Each call creates a new owned native iterator, which is released when its wrapper is deleted
    // or finalized.
    return new Iterator(NLETemplateJNI.SetString_begin(swigCPtr, this), true);
  }

  private Iterator end() {
    return new Iterator(NLETemplateJNI.SetString_end(swigCPtr, this), true);
  }

  @Override
  public boolean add(String value) {
    return NLETemplateJNI.SetString_add(swigCPtr, this, value);
  }

  private boolean containsImpl(String value) {
    return NLETemplateJNI.SetString_containsImpl(swigCPtr, this, value);
  }

  private boolean removeImpl(String value) {
    return NLETemplateJNI.SetString_removeImpl(swigCPtr, this, value);
  }

  private int sizeImpl() {
    return NLETemplateJNI.SetString_sizeImpl(swigCPtr, this);
  }

  private boolean hasNextImpl(Iterator iter) {
    return NLETemplateJNI.SetString_hasNextImpl(swigCPtr, this, Iterator.getCPtr(iter), iter);
  }

  /**
   * Wraps a native set iterator; its private operations are reached only from the anonymous
   * iterator returned by iterator().
   */
  protected static class Iterator {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLETemplateJNI.delete_SetString_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    private void incrementUnchecked() {
      NLETemplateJNI.SetString_Iterator_incrementUnchecked(swigCPtr, this);
    }

    private String derefUnchecked() {
      return NLETemplateJNI.SetString_Iterator_derefUnchecked(swigCPtr, this);
    }

    private boolean isNot(Iterator other) {
      return NLETemplateJNI.SetString_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }

  }

}
