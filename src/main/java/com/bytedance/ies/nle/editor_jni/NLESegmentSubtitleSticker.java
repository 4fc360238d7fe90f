/*
 * Wraps a native subtitle sticker. On top of the sticker fields it holds two resource nodes, an
 * SRT file and an effect SDK file, plus a text style, clip start and end times and a connected
 * audio slot UUID string. It sits on NLESegmentSticker in the same way that class sits on
 * NLESegment: each level keeps its own native address and ownership flag, and delete frees this
 * level first and then works up to the base. Every method forwards to NLEEditorJniJNI with this
 * wrapper's address, and object getters return null when the native side reports address 0.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentSubtitleSticker extends NLESegmentSticker {
	private transient long swigCPtr;
	private transient boolean swigCMemOwnDerived;

	/**
	 * The upcast address goes to NLESegmentSticker with ownership fixed at true; only this level's
	 * flag takes cMemoryOwn.
	 */
	protected NLESegmentSubtitleSticker(long cPtr, boolean cMemoryOwn) {
		super(NLEEditorJniJNI.NLESegmentSubtitleSticker_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NLESegmentSubtitleSticker sticker) {
		return sticker == null ? 0 : sticker.swigCPtr;
	}

	/**
	 * Keeps this level's flag in step with the whole chain, because super.swigSetCMemOwn passes it
	 * on up to NLESegment.
	 */
	protected void swigSetCMemOwn(boolean own) {
		swigCMemOwnDerived = own;
		super.swigSetCMemOwn(own);
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the subtitle-level native object only while owned, then super.delete handles the
	 * sticker and segment levels in turn. A second call finds swigCPtr at 0 and skips straight to
	 * super.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				swigCMemOwnDerived = false;
				NLEEditorJniJNI.delete_NLESegmentSubtitleSticker(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Returns null when the native cast gives 0; otherwise the result is wrapped as an owning
	 * subtitle sticker.
	 */
	public static NLESegmentSubtitleSticker dynamicCast(NLENode node) {
		long cPtr = NLEEditorJniJNI.NLESegmentSubtitleSticker_dynamicCast(NLENode.getCPtr(node), node);
		return cPtr == 0 ? null : new NLESegmentSubtitleSticker(cPtr, true);
	}

	/**
	 * The clone comes back typed as NLENode; pass it to dynamicCast to get subtitle methods.
	 */
	public NLENode clone() {
		long cPtr = NLEEditorJniJNI.NLESegmentSubtitleSticker_clone(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLENode(cPtr, true);
	}

	/**
	 * Both the resource node's native address and the Java node are passed to the native setter.
	 */
	public void setSRTFile(NLEResourceNode node) {
		NLEEditorJniJNI.NLESegmentSubtitleSticker_setSRTFile(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	public NLEResourceNode getSRTFile() {
		long cPtr = NLEEditorJniJNI.NLESegmentSubtitleSticker_getSRTFile(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
	}

	public void setEffectSDKFile(NLEResourceNode node) {
		NLEEditorJniJNI.NLESegmentSubtitleSticker_setEffectSDKFile(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	public NLEResourceNode getEffectSDKFile() {
		long cPtr = NLEEditorJniJNI.NLESegmentSubtitleSticker_getEffectSDKFile(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
	}

	public void setStyle(NLEStyText style) {
		NLEEditorJniJNI.NLESegmentSubtitleSticker_setStyle(this.swigCPtr, this, NLEStyText.getCPtr(style), style);
	}

	public NLEStyText getStyle() {
		long cPtr = NLEEditorJniJNI.NLESegmentSubtitleSticker_getStyle(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEStyText(cPtr, true);
	}

	/**
	 * The has, set and get calls for clip start and clip end forward the time as a long, with no
	 * range or ordering check on the Java side.
	 */
	public boolean hasTimeClipStart() {
		return NLEEditorJniJNI.NLESegmentSubtitleSticker_hasTimeClipStart(this.swigCPtr, this);
	}

	public void setTimeClipStart(long time) {
		NLEEditorJniJNI.NLESegmentSubtitleSticker_setTimeClipStart(this.swigCPtr, this, time);
	}

	public long getTimeClipStart() {
		return NLEEditorJniJNI.NLESegmentSubtitleSticker_getTimeClipStart(this.swigCPtr, this);
	}

	public boolean hasTimeClipEnd() {
		return NLEEditorJniJNI.NLESegmentSubtitleSticker_hasTimeClipEnd(this.swigCPtr, this);
	}

	public void setTimeClipEnd(long time) {
		NLEEditorJniJNI.NLESegmentSubtitleSticker_setTimeClipEnd(this.swigCPtr, this, time);
	}

	public long getTimeClipEnd() {
		return NLEEditorJniJNI.NLESegmentSubtitleSticker_getTimeClipEnd(this.swigCPtr, this);
	}

	public boolean hasConnectedAudioSlotUUID() {
		return NLEEditorJniJNI.NLESegmentSubtitleSticker_hasConnectedAudioSlotUUID(this.swigCPtr, this);
	}

	public void setConnectedAudioSlotUUID(String str) {
		NLEEditorJniJNI.NLESegmentSubtitleSticker_setConnectedAudioSlotUUID(this.swigCPtr, this, str);
	}

	public String getConnectedAudioSlotUUID() {
		return NLEEditorJniJNI.NLESegmentSubtitleSticker_getConnectedAudioSlotUUID(this.swigCPtr, this);
	}

	/**
	 * Wraps whatever resource address the native side reports, or returns null for 0.
	 */
	public NLEResourceNode getResource() {
		long cPtr = NLEEditorJniJNI.NLESegmentSubtitleSticker_getResource(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
	}

	public NLESegmentSubtitleSticker() {
		this(NLEEditorJniJNI.new_NLESegmentSubtitleSticker(), true);
	}
}
