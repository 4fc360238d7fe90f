/*
 * Wraps a native text sticker: a sticker segment with text content, a text style and effect JSON
 * strings going in and out. Like the other sticker wrappers, it keeps its own native address and
 * ownership flag beside those of NLESegmentSticker and forwards each call to NLEEditorJniJNI. Two
 * public constructors create the native object, one with no arguments and one from a string.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTextSticker extends NLESegmentSticker {
	private transient long swigCPtr;
	private transient boolean swigCMemOwnDerived;

	/**
	 * The base gets the upcast address and ownership true; this level's flag alone takes
	 * cMemoryOwn.
	 */
	protected NLESegmentTextSticker(long cPtr, boolean cMemoryOwn) {
		super(NLEEditorJniJNI.NLESegmentTextSticker_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NLESegmentTextSticker sticker) {
		return sticker == null ? 0 : sticker.swigCPtr;
	}

	protected void swigSetCMemOwn(boolean own) {
		swigCMemOwnDerived = own;
		super.swigSetCMemOwn(own);
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the text-sticker native object once while owned, zeroes the address, then lets
	 * NLESegmentSticker and NLESegment release their parts.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				swigCMemOwnDerived = false;
				NLEEditorJniJNI.delete_NLESegmentTextSticker(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * A native result of 0 yields null instead of a wrapper around a zero address.
	 */
	public static NLESegmentTextSticker dynamicCast(NLENode node) {
		long cPtr = NLEEditorJniJNI.NLESegmentTextSticker_dynamicCast(NLENode.getCPtr(node), node);
		return cPtr == 0 ? null : new NLESegmentTextSticker(cPtr, true);
	}

	/**
	 * Returned as NLENode, so dynamicCast is needed to reach text methods.
	 */
	public NLENode clone() {
		long cPtr = NLEEditorJniJNI.NLESegmentTextSticker_clone(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLENode(cPtr, true);
	}

	public boolean hasContent() {
		return NLEEditorJniJNI.NLESegmentTextSticker_hasContent(this.swigCPtr, this);
	}

	public void setContent(String str) {
		NLEEditorJniJNI.NLESegmentTextSticker_setContent(this.swigCPtr, this, str);
	}

	public String getContent() {
		return NLEEditorJniJNI.NLESegmentTextSticker_getContent(this.swigCPtr, this);
	}

	public void setStyle(NLEStyText style) {
		NLEEditorJniJNI.NLESegmentTextSticker_setStyle(this.swigCPtr, this, NLEStyText.getCPtr(style), style);
	}

	public NLEStyText getStyle() {
		long cPtr = NLEEditorJniJNI.NLESegmentTextSticker_getStyle(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEStyText(cPtr, true);
	}

	public NLESegmentTextSticker() {
		this(NLEEditorJniJNI.new_NLESegmentTextSticker__SWIG_0(), true);
	}

	/**
	 * A separate native constructor builds the object from str.
	 */
	public NLESegmentTextSticker(String str) {
		this(NLEEditorJniJNI.new_NLESegmentTextSticker__SWIG_1(str), true);
	}

	/**
	 * The JSON string is passed straight through; Java does no parsing in either this setter or
	 * toEffectJson.
	 */
	public void setEffectSDKJsonString(String str) {
		NLEEditorJniJNI.NLESegmentTextSticker_setEffectSDKJsonString(this.swigCPtr, this, str);
	}

	public String toEffectJson() {
		return NLEEditorJniJNI.NLESegmentTextSticker_toEffectJson(this.swigCPtr, this);
	}

	/**
	 * The native integer result is mapped to an NLEResType constant by swigToEnum.
	 */
	public NLEResType getType() {
		return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegmentTextSticker_getType(this.swigCPtr, this));
	}
}
