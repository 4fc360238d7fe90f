/*
 * Wraps a native text template segment that holds a list of font resources, a list of fallback
 * font resources, a list of text clips and an effect SDK file resource. It extends NLESegment
 * directly, keeping its own native address and ownership flag, and each add, remove, clear and get
 * forwards to NLEEditorJniJNI with this wrapper's address. List getters build a new owning vector
 * wrapper on each call; single-object getters return null when the native side reports address 0.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTextTemplate extends NLESegment {
	private transient long swigCPtr;
	private transient boolean swigCMemOwnDerived;

	/**
	 * The upcast address goes to NLESegment with ownership true; this class's own flag follows
	 * cMemoryOwn.
	 */
	protected NLESegmentTextTemplate(long cPtr, boolean cMemoryOwn) {
		super(NLEEditorJniJNI.NLESegmentTextTemplate_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NLESegmentTextTemplate template) {
		return template == null ? 0 : template.swigCPtr;
	}

	protected void swigSetCMemOwn(boolean own) {
		swigCMemOwnDerived = own;
		super.swigSetCMemOwn(own);
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The native template is freed at most once: the flag is cleared first and swigCPtr is zeroed
	 * after, then NLESegment.delete always runs.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				swigCMemOwnDerived = false;
				NLEEditorJniJNI.delete_NLESegmentTextTemplate(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Returns null when the native cast reports 0.
	 */
	public static NLESegmentTextTemplate dynamicCast(NLENode node) {
		long cPtr = NLEEditorJniJNI.NLESegmentTextTemplate_dynamicCast(NLENode.getCPtr(node), node);
		return cPtr == 0 ? null : new NLESegmentTextTemplate(cPtr, true);
	}

	/**
	 * The copy is typed as NLENode; use dynamicCast to get template methods back.
	 */
	public NLENode clone() {
		long cPtr = NLEEditorJniJNI.NLESegmentTextTemplate_clone(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLENode(cPtr, true);
	}

	/**
	 * Passes both the node's native address and the Java node to the native add.
	 */
	public void addFont(NLEResourceNode node) {
		NLEEditorJniJNI.NLESegmentTextTemplate_addFont(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	/**
	 * The boolean is the native call's result, returned unchanged.
	 */
	public boolean removeFont(NLEResourceNode node) {
		return NLEEditorJniJNI.NLESegmentTextTemplate_removeFont(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	public void clearFont() {
		NLEEditorJniJNI.NLESegmentTextTemplate_clearFont(this.swigCPtr, this);
	}

	/**
	 * Each call wraps the native list in a new owning vector, with no zero check.
	 */
	public VecNLEResourceNodeSPtr getFonts() {
		return new VecNLEResourceNodeSPtr(NLEEditorJniJNI.NLESegmentTextTemplate_getFonts(this.swigCPtr, this), true);
	}

	/**
	 * Text clips go through their own add, remove, clear and get calls, separate from the font
	 * lists.
	 */
	public void addTextClip(NLETextTemplateClip clip) {
		NLEEditorJniJNI.NLESegmentTextTemplate_addTextClip(this.swigCPtr, this, NLETextTemplateClip.getCPtr(clip), clip);
	}

	public boolean removeTextClip(NLETextTemplateClip clip) {
		return NLEEditorJniJNI.NLESegmentTextTemplate_removeTextClip(this.swigCPtr, this, NLETextTemplateClip.getCPtr(clip), clip);
	}

	public void clearTextClip() {
		NLEEditorJniJNI.NLESegmentTextTemplate_clearTextClip(this.swigCPtr, this);
	}

	public VecNLETextTemplateClipSPtr getTextClips() {
		return new VecNLETextTemplateClipSPtr(NLEEditorJniJNI.NLESegmentTextTemplate_getTextClips(this.swigCPtr, this), true);
	}

	public void setEffectSDKFile(NLEResourceNode node) {
		NLEEditorJniJNI.NLESegmentTextTemplate_setEffectSDKFile(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	public NLEResourceNode getEffectSDKFile() {
		long cPtr = NLEEditorJniJNI.NLESegmentTextTemplate_getEffectSDKFile(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
	}

	/**
	 * Fallback fonts use a separate set of native calls from addFont and getFonts.
	 */
	public void addFallbackFontList(NLEResourceNode node) {
		NLEEditorJniJNI.NLESegmentTextTemplate_addFallbackFontList(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	public boolean removeFallbackFontList(NLEResourceNode node) {
		return NLEEditorJniJNI.NLESegmentTextTemplate_removeFallbackFontList(this.swigCPtr, this, NLEResourceNode.getCPtr(node), node);
	}

	public void clearFallbackFontList() {
		NLEEditorJniJNI.NLESegmentTextTemplate_clearFallbackFontList(this.swigCPtr, this);
	}

	public VecNLEResourceNodeSPtr getFallbackFontLists() {
		return new VecNLEResourceNodeSPtr(NLEEditorJniJNI.NLESegmentTextTemplate_getFallbackFontLists(this.swigCPtr, this), true);
	}

	/**
	 * Maps the native integer to an NLEResType through swigToEnum.
	 */
	public NLEResType getType() {
		return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegmentTextTemplate_getType(this.swigCPtr, this));
	}

	/**
	 * Wraps the reported resource address, or returns null when it is 0.
	 */
	public NLEResourceNode getResource() {
		long cPtr = NLEEditorJniJNI.NLESegmentTextTemplate_getResource(this.swigCPtr, this);
		return cPtr == 0 ? null : new NLEResourceNode(cPtr, true);
	}

	public NLESegmentTextTemplate() {
		this(NLEEditorJniJNI.new_NLESegmentTextTemplate(), true);
	}
}
