/*
 * Wraps a native sticker segment for Java. Each instance keeps the native object's address in
 * swigCPtr, and every accessor forwards to a static NLEEditorJniJNI call, passing that address and
 * this wrapper. The constructor gives NLESegment the upcast address, so base-class calls reach the
 * same native object, while this class keeps its own ownership flag. delete frees the native
 * object at most once and then lets the base release its part; finalize calls delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentSticker extends NLESegment {
	private transient long swigCPtr;
	private transient boolean swigCMemOwnDerived;

	/**
	 * cPtr is converted to the base-class address before super runs. The base always receives true
	 * for ownership; only this class's own flag follows cMemoryOwn.
	 */
	protected NLESegmentSticker(long cPtr, boolean cMemoryOwn) {
		super(NLEEditorJniJNI.NLESegmentSticker_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null sticker becomes address 0, so callers can pass an absent sticker as a zero address.
	 */
	protected static long getCPtr(NLESegmentSticker sticker) {
		return sticker == null ? 0 : sticker.swigCPtr;
	}

	/**
	 * Sets this level's flag and the base flag to the same value, so a later delete at either
	 * level agrees on whether to free.
	 */
	protected void swigSetCMemOwn(boolean own) {
		swigCMemOwnDerived = own;
		super.swigSetCMemOwn(own);
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The flag is cleared before the native delete and swigCPtr is zeroed after it, so a repeat
	 * call, including one from finalize, skips the native free. synchronized keeps two threads
	 * from both seeing the flag set. super.delete runs every time, even when swigCPtr was already
	 * 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				swigCMemOwnDerived = false;
				NLEEditorJniJNI.delete_NLESegmentSticker(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * A native result of 0 means the node could not be cast and yields null; any other address is
	 * wrapped with ownership.
	 */
	public static NLESegmentSticker dynamicCast(NLENode node) {
		long cPtr = NLEEditorJniJNI.NLESegmentSticker_dynamicCast(NLENode.getCPtr(node), node);
		return cPtr == 0 ? null : new NLESegmentSticker(cPtr, true);
	}

	/**
	 * The copy comes back as a plain NLENode wrapper, so a caller needs dynamicCast to use sticker
	 * methods on it.
	 */
	public NLENode clone() {
		long cPtr = NLEEditorJniJNI.NLESegmentSticker_clone(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLENode(cPtr, true);
	}

	public boolean hasEffectInfo() {
		return NLEEditorJniJNI.NLESegmentSticker_hasEffectInfo(this.swigCPtr, this);
	}

	public void setEffectInfo(String str) {
		NLEEditorJniJNI.NLESegmentSticker_setEffectInfo(this.swigCPtr, this, str);
	}

	public String getEffectInfo() {
		return NLEEditorJniJNI.NLESegmentSticker_getEffectInfo(this.swigCPtr, this);
	}

	public boolean hasAlpha() {
		return NLEEditorJniJNI.NLESegmentSticker_hasAlpha(this.swigCPtr, this);
	}

	public void setAlpha(float f) {
		NLEEditorJniJNI.NLESegmentSticker_setAlpha(this.swigCPtr, this, f);
	}

	public float getAlpha() {
		return NLEEditorJniJNI.NLESegmentSticker_getAlpha(this.swigCPtr, this);
	}

	public void setAnimation(NLEStyStickerAnim anim) {
		NLEEditorJniJNI.NLESegmentSticker_setAnimation(this.swigCPtr, this, NLEStyStickerAnim.getCPtr(anim), anim);
	}

	public NLEStyStickerAnim getAnimation() {
		long cPtr = NLEEditorJniJNI.NLESegmentSticker_getAnimation(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEStyStickerAnim(cPtr, true);
	}

	public void addStickerAnimation(NLEStyStickerAnim anim) {
		NLEEditorJniJNI.NLESegmentSticker_addStickerAnimation(this.swigCPtr, this, NLEStyStickerAnim.getCPtr(anim), anim);
	}

	public boolean removeStickerAnimation(NLEStyStickerAnim anim) {
		return NLEEditorJniJNI.NLESegmentSticker_removeStickerAnimation(this.swigCPtr, this, NLEStyStickerAnim.getCPtr(anim), anim);
	}

	public void clearStickerAnimation() {
		NLEEditorJniJNI.NLESegmentSticker_clearStickerAnimation(this.swigCPtr, this);
	}

	/**
	 * The address is not checked for 0 here; each call wraps it in a new owning vector.
	 */
	public VecNLEStyStickerAnim getStickerAnimations() {
		return new VecNLEStyStickerAnim(NLEEditorJniJNI.NLESegmentSticker_getStickerAnimations(this.swigCPtr, this), true);
	}

	public void setInfoStringList(VecString vecString) {
		NLEEditorJniJNI.NLESegmentSticker_setInfoStringList(this.swigCPtr, this, VecString.getCPtr(vecString), vecString);
	}

	public VecString getInfoStringList() {
		return new VecString(NLEEditorJniJNI.NLESegmentSticker_getInfoStringList(this.swigCPtr, this), true);
	}

	public NLESegmentSticker() {
		this(NLEEditorJniJNI.new_NLESegmentSticker(), true);
	}
}
