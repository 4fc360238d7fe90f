/*
 * Wraps a native time effect segment whose own setting is a numeric effect type, alongside a
 * resource type read through getType. It extends NLESegment with its own native address and
 * ownership flag, and it frees through delete and finalize like the other segment wrappers. The
 * int constants name type codes for callers, but the Java code never checks a value against them.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTimeEffect extends NLESegment {
	/**
	 * TIME_SLOW and TIME_REPEAT_COUNT both equal 3, so a stored code of 3 matches either name.
	 * TIME_SLOW_SPEED is a double and cannot go to setTimeEffectType without a cast.
	 */
	public static final int TIME_NORMAL = 0;
	public static final int TIME_REPEAT = 2;
	public static final int TIME_REPEAT_COUNT = 3;
	public static final double TIME_SLOW_SPEED = 0.5d;
	public static final int TIME_REWIND = 1;
	public static final int TIME_SLOW = 3;
	private transient long swigCPtr;
	private transient boolean swigCMemOwnDerived;

	/**
	 * The base always gets ownership true; only this class's flag takes cMemoryOwn.
	 */
	protected NLESegmentTimeEffect(long cPtr, boolean cMemoryOwn) {
		super(NLEEditorJniJNI.NLESegmentTimeEffect_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NLESegmentTimeEffect effect) {
		return effect == null ? 0 : effect.swigCPtr;
	}

	protected void swigSetCMemOwn(boolean own) {
		swigCMemOwnDerived = own;
		super.swigSetCMemOwn(own);
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The native free happens once while owned; NLESegment.delete runs on every call.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				swigCMemOwnDerived = false;
				NLEEditorJniJNI.delete_NLESegmentTimeEffect(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public static NLESegmentTimeEffect dynamicCast(NLENode node) {
		long cPtr = NLEEditorJniJNI.NLESegmentTimeEffect_dynamicCast(NLENode.getCPtr(node), node);
		return cPtr == 0 ? null : new NLESegmentTimeEffect(cPtr, true);
	}

	public NLENode clone() {
		long cPtr = NLEEditorJniJNI.NLESegmentTimeEffect_clone(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLENode(cPtr, true);
	}

	public boolean hasTimeEffectType() {
		return NLEEditorJniJNI.NLESegmentTimeEffect_hasTimeEffectType(this.swigCPtr, this);
	}

	/**
	 * The parameter is a long, so the int constants widen with no cast, and no range check happens
	 * here.
	 */
	public void setTimeEffectType(long type) {
		NLEEditorJniJNI.NLESegmentTimeEffect_setTimeEffectType(this.swigCPtr, this, type);
	}

	public long getTimeEffectType() {
		return NLEEditorJniJNI.NLESegmentTimeEffect_getTimeEffectType(this.swigCPtr, this);
	}

	public NLEResType getType() {
		return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegmentTimeEffect_getType(this.swigCPtr, this));
	}

	public NLESegmentTimeEffect() {
		this(NLEEditorJniJNI.new_NLESegmentTimeEffect(), true);
	}
}
