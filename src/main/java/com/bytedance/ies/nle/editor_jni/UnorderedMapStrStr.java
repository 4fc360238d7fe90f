/*
 * Presents a native string-to-string hash map as a java.util.Map. Lookups, inserts and removals
 * all go through find, which returns a native iterator. That iterator is compared with a fresh end
 * iterator to tell a hit from a miss, and on a hit it reads, overwrites or erases the value.
 * entrySet walks from begin to end and copies each position into a Java HashSet. Every Iterator
 * wrapper owns its native handle and is released by its own delete or finalize.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UnorderedMapStrStr extends AbstractMap<String, String> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UnorderedMapStrStr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UnorderedMapStrStr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEEditorJniJNI.delete_UnorderedMapStrStr(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  public UnorderedMapStrStr() {
    this(NLEEditorJniJNI.new_UnorderedMapStrStr__SWIG_0(), true);
  }

  public UnorderedMapStrStr(UnorderedMapStrStr other) {
    this(NLEEditorJniJNI.new_UnorderedMapStrStr__SWIG_1(UnorderedMapStrStr.getCPtr(other), other), true);
  }

  public int size() {return sizeImpl();}

  public boolean isEmpty() {
    return NLEEditorJniJNI.UnorderedMapStrStr_isEmpty(swigCPtr, this);
  }

  /**
   * A non-String key can never be stored, so the method answers false without a native call.
   */
  public boolean containsKey(Object key) {
    if (!(key instanceof String)) return false;
    return containsImpl((String) key);
  }

  public String get(Object key) {
    if (!(key instanceof String)) return null;
    Iterator iter = find((String) key);
    if (iter.isNot(end())) {
      return iter.getValue();
    }
    return null;
  }

  /**
   * Example: with {"a"="1"}, put("a","2") finds a hit, rewrites the value through the iterator and
   * returns "1". put("b","3") gets the end iterator, inserts directly and returns null.
   */
  public String put(String key, String value) {
    Iterator iter = find(key);
    if (iter.isNot(end())) {
      String old = iter.getValue();
      iter.setValue(value);
      return old;
    } else {
      putUnchecked(key, value);
      return null;
    }
  }

  /**
   * The old value is read before removeUnchecked erases the entry at that iterator position.
   */
  public String remove(Object key) {
    if (!(key instanceof String)) return null;
    Iterator iter = find((String) key);
    if (iter.isNot(end())) {
      String old = iter.getValue();
      removeUnchecked(iter);
      return old;
    } else {
      return null;
    }
  }

  /**
   * Adding to or removing from the returned set leaves the native map unchanged. Each entry keeps
   * its own iterator, however, so getValue and setValue read and write the native map live.
   */
  public Set<java.util.Map.Entry<String, String>> entrySet() {
    Set<java.util.Map.Entry<String, String>> set = new HashSet<>();
    // end is fetched once before the loop rather than on every check. Each step creates a new
    // Iterator through getNextUnchecked.
    for (Iterator it = begin(), end = end(); it.isNot(end); it = it.getNextUnchecked()) {
      // The anonymous entry keeps Object's identity equals and hashCode, so every entry lands in
      // the HashSet as a distinct element.
      set.add(new java.util.Map.Entry<String, String>() {
        private Iterator iterator;
        private java.util.Map.Entry<String, String> init(Iterator iter) {
          iterator = iter;
          return this;
        }
        public String getKey() {
          return iterator.getKey();
        }
        public String getValue() {
          return iterator.getValue();
        }
        public String setValue(String value) {
          String old = iterator.getValue();
          iterator.setValue(value);
          return old;
        }
      }.init(it));
    }
    return set;
  }

  public void clear() {
    NLEEditorJniJNI.UnorderedMapStrStr_clear(swigCPtr, this);
  }

  private Iterator find(String key) {
    return new Iterator(NLEEditorJniJNI.UnorderedMapStrStr_find(swigCPtr, this, key), true);
  }

  private Iterator begin() {
    return new Iterator(NLEEditorJniJNI.UnorderedMapStrStr_begin(swigCPtr, this), true);
  }

  private Iterator end() {
    return new Iterator(NLEEditorJniJNI.UnorderedMapStrStr_end(swigCPtr, this), true);
  }

  private int sizeImpl() {
    return NLEEditorJniJNI.UnorderedMapStrStr_sizeImpl(swigCPtr, this);
  }

  private boolean containsImpl(String key) {
    return NLEEditorJniJNI.UnorderedMapStrStr_containsImpl(swigCPtr, this, key);
  }

  private void putUnchecked(String key, String value) {
    NLEEditorJniJNI.UnorderedMapStrStr_putUnchecked(swigCPtr, this, key, value);
  }

  private void removeUnchecked(Iterator it) {
    NLEEditorJniJNI.UnorderedMapStrStr_removeUnchecked(swigCPtr, this, Iterator.getCPtr(it), it);
  }

  

  /**
   * Owning wrapper around one native map position. Its private helpers are reachable from the
   * outer class because the class is nested.
   */
  protected static class Iterator {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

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

    public void delete() {
      synchronized (this) {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            NLEEditorJniJNI.delete_UnorderedMapStrStr_Iterator(swigCPtr);
          }
          swigCPtr = 0;
        }
      }
    }

    private Iterator getNextUnchecked() {
      return new Iterator(NLEEditorJniJNI.UnorderedMapStrStr_Iterator_getNextUnchecked(swigCPtr, this), true);
    }

    private boolean isNot(Iterator it) {
      return NLEEditorJniJNI.UnorderedMapStrStr_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(it), it);
    }

    private String getKey() {
      return NLEEditorJniJNI.UnorderedMapStrStr_Iterator_getKey(swigCPtr, this);
    }

    private String getValue() {
      return NLEEditorJniJNI.UnorderedMapStrStr_Iterator_getValue(swigCPtr, this);
    }

    private void setValue(String value) {
      NLEEditorJniJNI.UnorderedMapStrStr_Iterator_setValue(swigCPtr, this, value);
    }

  }

}
