/*
 * Wraps a native styled-text node so Java code can read and change its text-style settings, such
 * as size, colours, shadow, outline, spacing, background, fonts and truncation. Every property
 * call forwards to a matching NLEEditorJniJNI entry, passing the held native pointer together with
 * this wrapper. Most properties come as a has/set/get group, and most colours can be set either as
 * one packed long or as a VecFloat vector. The constructor gives the base NLENode an upcast
 * pointer and keeps the derived pointer here, so both must be released together through delete,
 * which finalize also reaches. Getters that return objects wrap the returned native handle in a
 * new Java wrapper each time and flag it as owner.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyText extends NLENode {
	/**
	 * Native address of the derived styled-text object; every instance call passes it, and delete
	 * sets it to 0 so a second release finds nothing to free.
	 */
	private transient long swigCPtr;
	/**
	 * Whether this wrapper must free the derived native object, kept apart from the ownership flag
	 * that NLENode holds for its own handle.
	 */
	private transient boolean swigCMemOwnDerived;

	protected NLEStyText(long cPtr, boolean cMemoryOwn) {
		// The base wrapper receives the upcast pointer with ownership fixed to true, while the
		// derived flag below records the caller's cMemoryOwn, so the two handles can differ in
		// ownership until swigSetCMemOwn aligns them.
		super(NLEEditorJniJNI.NLEStyText_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps a null wrapper to 0, which lets callers hand a missing object to a native call as a
	 * zero pointer instead of throwing a NullPointerException.
	 */
	protected static long getCPtr(NLEStyText obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Sets ownership on both the derived flag and the base flag, so one call keeps the two handles
	 * in agreement; for example, passing false before giving the object to native code stops
	 * either level from freeing it here.
	 */
	protected void swigSetCMemOwn(boolean own) {
		swigCMemOwnDerived = own;
		super.swigSetCMemOwn(own);
	}

	/**
	 * Runs delete when the garbage collector finalizes this wrapper; because delete sets swigCPtr
	 * to 0, an object already deleted by hand is not freed twice.
	 */
	@Override
	protected void finalize() {
		delete();
	}

	@Override
	public void delete() {
		// Locking on this stops a manual delete and finalize on another thread from both seeing a
		// non-zero pointer and both freeing it.
		synchronized (this) {
			if (swigCPtr != 0) {
				// Clearing the flag before the native delete means that even re-entry cannot call
				// delete_NLEStyText twice on one pointer.
				if (swigCMemOwnDerived) {
					swigCMemOwnDerived = false;
					NLEEditorJniJNI.delete_NLEStyText(swigCPtr);
				}
				// The pointer is set to 0 even when this wrapper is not the owner, so a wrapper
				// that does not own the object detaches without freeing it.
				swigCPtr = 0;
			}
			// The base handle is released after the derived one, and this call is reached on every
			// delete, even when swigCPtr was already 0, leaving the base to guard its own state.
			super.delete();
		}
	}

	/**
	 * Asks the native side whether the given node is a styled-text node; a 0 result becomes null,
	 * and any other result becomes a new owning NLEStyText wrapper around a separate native
	 * handle.
	 */
	public static NLEStyText dynamicCast(NLENode node) {
		long cPtr = NLEEditorJniJNI.NLEStyText_dynamicCast(NLENode.getCPtr(node), node);
		return (cPtr == 0) ? null : new NLEStyText(cPtr, true);
	}

	/**
	 * The copy comes back typed only as NLENode, so a caller who needs the styled-text methods on
	 * the copy must pass it through dynamicCast; a 0 result yields null.
	 */
	public NLENode clone() {
		long cPtr = NLEEditorJniJNI.NLEStyText_clone(swigCPtr, this);
		return (cPtr == 0) ? null : new NLENode(cPtr, true);
	}

	/**
	 * Converts a colour vector into the packed long form that the setColor-style methods take; the
	 * VecFloat is passed both as its pointer and as the object itself, which keeps it reachable
	 * while the native call runs.
	 */
	public static long RGBA2ARGB(VecFloat rgba) {
		return NLEEditorJniJNI.NLEStyText_RGBA2ARGB(VecFloat.getCPtr(rgba), rgba);
	}

	/**
	 * The reverse of RGBA2ARGB: it builds a new owning VecFloat from a packed long, so the caller
	 * should delete it, or let it be finalized, to release the native vector.
	 */
	public static VecFloat ARGB2RGBA(long argb) {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_ARGB2RGBA(argb), true);
	}

	/**
	 * Formats a colour vector as a hex string natively; a null vector is passed through
	 * VecFloat.getCPtr as pointer 0.
	 */
	public static String rgbaArray2hex(VecFloat rgba) {
		return NLEEditorJniJNI.NLEStyText_rgbaArray2hex(VecFloat.getCPtr(rgba), rgba);
	}

	public static String rgbaArray2RgbHex(VecFloat rgba) {
		return NLEEditorJniJNI.NLEStyText_rgbaArray2RgbHex(VecFloat.getCPtr(rgba), rgba);
	}

	/**
	 * Formats a packed long colour as a hex string, so it accepts the same values that
	 * getTextColor and the other long colour getters return.
	 */
	public static String argb2hex(long argb) {
		return NLEEditorJniJNI.NLEStyText_argb2hex(argb);
	}

	public boolean hasFontSize() {
		return NLEEditorJniJNI.NLEStyText_hasFontSize(swigCPtr, this);
	}

	/**
	 * The size is a long on the Java side.
	 */
	public void setFontSize(long value) {
		NLEEditorJniJNI.NLEStyText_setFontSize(swigCPtr, this, value);
	}

	public long getFontSize() {
		return NLEEditorJniJNI.NLEStyText_getFontSize(swigCPtr, this);
	}

	public boolean hasBackground() {
		return NLEEditorJniJNI.NLEStyText_hasBackground(swigCPtr, this);
	}

	public void setBackground(boolean value) {
		NLEEditorJniJNI.NLEStyText_setBackground(swigCPtr, this, value);
	}

	public boolean getBackground() {
		return NLEEditorJniJNI.NLEStyText_getBackground(swigCPtr, this);
	}

	public boolean hasBackgroundColor() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundColor(swigCPtr, this);
	}

	/**
	 * Takes the packed long form; setBackgroundColorVector below sets the same property from a
	 * VecFloat instead, and RGBA2ARGB converts between the two forms.
	 */
	public void setBackgroundColor(long value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundColor(swigCPtr, this, value);
	}

	public long getBackgroundColor() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundColor(swigCPtr, this);
	}

	public void setBackgroundColorVector(VecFloat color) {
		NLEEditorJniJNI.NLEStyText_setBackgroundColorVector(swigCPtr, this, VecFloat.getCPtr(color), color);
	}

	/**
	 * Each call returns a new VecFloat wrapper flagged as owner, so repeated calls give distinct
	 * Java objects that must each be released.
	 */
	public VecFloat getBackgroundColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getBackgroundColorVector(swigCPtr, this), true);
	}

	public boolean hasTextColor() {
		return NLEEditorJniJNI.NLEStyText_hasTextColor(swigCPtr, this);
	}

	public void setTextColor(long value) {
		NLEEditorJniJNI.NLEStyText_setTextColor(swigCPtr, this, value);
	}

	public long getTextColor() {
		return NLEEditorJniJNI.NLEStyText_getTextColor(swigCPtr, this);
	}

	public void setTextColorVector(VecFloat color) {
		NLEEditorJniJNI.NLEStyText_setTextColorVector(swigCPtr, this, VecFloat.getCPtr(color), color);
	}

	public VecFloat getTextColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getTextColorVector(swigCPtr, this), true);
	}

	public boolean hasTypeSettingKind() {
		return NLEEditorJniJNI.NLEStyText_hasTypeSettingKind(swigCPtr, this);
	}

	/**
	 * Expects TypeSettingKind_Horizontal (0) or TypeSettingKind_Vertical (1) from the constants at
	 * the end of this class.
	 */
	public void setTypeSettingKind(int value) {
		NLEEditorJniJNI.NLEStyText_setTypeSettingKind(swigCPtr, this, value);
	}

	public int getTypeSettingKind() {
		return NLEEditorJniJNI.NLEStyText_getTypeSettingKind(swigCPtr, this);
	}

	public boolean hasAlignType() {
		return NLEEditorJniJNI.NLEStyText_hasAlignType(swigCPtr, this);
	}

	/**
	 * Expects one of the AlignType constants; for example, setAlignType(AlignType_CENTER) passes 1
	 * and setAlignType(AlignType_BOTTOM) passes 4.
	 */
	public void setAlignType(int value) {
		NLEEditorJniJNI.NLEStyText_setAlignType(swigCPtr, this, value);
	}

	public int getAlignType() {
		return NLEEditorJniJNI.NLEStyText_getAlignType(swigCPtr, this);
	}

	public boolean hasShadow() {
		return NLEEditorJniJNI.NLEStyText_hasShadow(swigCPtr, this);
	}

	/**
	 * Stores only the on/off switch; colour, smoothing and offsets are separate properties with
	 * their own has methods.
	 */
	public void setShadow(boolean value) {
		NLEEditorJniJNI.NLEStyText_setShadow(swigCPtr, this, value);
	}

	public boolean getShadow() {
		return NLEEditorJniJNI.NLEStyText_getShadow(swigCPtr, this);
	}

	public boolean hasShadowColor() {
		return NLEEditorJniJNI.NLEStyText_hasShadowColor(swigCPtr, this);
	}

	public void setShadowColor(long value) {
		NLEEditorJniJNI.NLEStyText_setShadowColor(swigCPtr, this, value);
	}

	public long getShadowColor() {
		return NLEEditorJniJNI.NLEStyText_getShadowColor(swigCPtr, this);
	}

	public void setShadowColorVector(VecFloat color) {
		NLEEditorJniJNI.NLEStyText_setShadowColorVector(swigCPtr, this, VecFloat.getCPtr(color), color);
	}

	public VecFloat getShadowColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getShadowColorVector(swigCPtr, this), true);
	}

	public boolean hasShadowSmoothing() {
		return NLEEditorJniJNI.NLEStyText_hasShadowSmoothing(swigCPtr, this);
	}

	public void setShadowSmoothing(float value) {
		NLEEditorJniJNI.NLEStyText_setShadowSmoothing(swigCPtr, this, value);
	}

	public float getShadowSmoothing() {
		return NLEEditorJniJNI.NLEStyText_getShadowSmoothing(swigCPtr, this);
	}

	public boolean hasShadowOffsetX() {
		return NLEEditorJniJNI.NLEStyText_hasShadowOffsetX(swigCPtr, this);
	}

	public void setShadowOffsetX(float value) {
		NLEEditorJniJNI.NLEStyText_setShadowOffsetX(swigCPtr, this, value);
	}

	public float getShadowOffsetX() {
		return NLEEditorJniJNI.NLEStyText_getShadowOffsetX(swigCPtr, this);
	}

	public boolean hasShadowOffsetY() {
		return NLEEditorJniJNI.NLEStyText_hasShadowOffsetY(swigCPtr, this);
	}

	public void setShadowOffsetY(float value) {
		NLEEditorJniJNI.NLEStyText_setShadowOffsetY(swigCPtr, this, value);
	}

	public float getShadowOffsetY() {
		return NLEEditorJniJNI.NLEStyText_getShadowOffsetY(swigCPtr, this);
	}

	public boolean hasBold() {
		return NLEEditorJniJNI.NLEStyText_hasBold(swigCPtr, this);
	}

	public void setBold(boolean value) {
		NLEEditorJniJNI.NLEStyText_setBold(swigCPtr, this, value);
	}

	public boolean getBold() {
		return NLEEditorJniJNI.NLEStyText_getBold(swigCPtr, this);
	}

	public boolean hasBoldWidth() {
		return NLEEditorJniJNI.NLEStyText_hasBoldWidth(swigCPtr, this);
	}

	public void setBoldWidth(float value) {
		NLEEditorJniJNI.NLEStyText_setBoldWidth(swigCPtr, this, value);
	}

	public float getBoldWidth() {
		return NLEEditorJniJNI.NLEStyText_getBoldWidth(swigCPtr, this);
	}

	public boolean hasItalicDegree() {
		return NLEEditorJniJNI.NLEStyText_hasItalicDegree(swigCPtr, this);
	}

	/**
	 * Unlike the other shaping values, the italic degree is a long rather than a float.
	 */
	public void setItalicDegree(long value) {
		NLEEditorJniJNI.NLEStyText_setItalicDegree(swigCPtr, this, value);
	}

	public long getItalicDegree() {
		return NLEEditorJniJNI.NLEStyText_getItalicDegree(swigCPtr, this);
	}

	public boolean hasUnderline() {
		return NLEEditorJniJNI.NLEStyText_hasUnderline(swigCPtr, this);
	}

	public void setUnderline(boolean value) {
		NLEEditorJniJNI.NLEStyText_setUnderline(swigCPtr, this, value);
	}

	public boolean getUnderline() {
		return NLEEditorJniJNI.NLEStyText_getUnderline(swigCPtr, this);
	}

	public boolean hasUnderlineWidth() {
		return NLEEditorJniJNI.NLEStyText_hasUnderlineWidth(swigCPtr, this);
	}

	public void setUnderlineWidth(float value) {
		NLEEditorJniJNI.NLEStyText_setUnderlineWidth(swigCPtr, this, value);
	}

	public float getUnderlineWidth() {
		return NLEEditorJniJNI.NLEStyText_getUnderlineWidth(swigCPtr, this);
	}

	public boolean hasUnderlineOffset() {
		return NLEEditorJniJNI.NLEStyText_hasUnderlineOffset(swigCPtr, this);
	}

	public void setUnderlineOffset(float value) {
		NLEEditorJniJNI.NLEStyText_setUnderlineOffset(swigCPtr, this, value);
	}

	public float getUnderlineOffset() {
		return NLEEditorJniJNI.NLEStyText_getUnderlineOffset(swigCPtr, this);
	}

	public boolean hasLineGap() {
		return NLEEditorJniJNI.NLEStyText_hasLineGap(swigCPtr, this);
	}

	public void setLineGap(float value) {
		NLEEditorJniJNI.NLEStyText_setLineGap(swigCPtr, this, value);
	}

	public float getLineGap() {
		return NLEEditorJniJNI.NLEStyText_getLineGap(swigCPtr, this);
	}

	public boolean hasCharSpacing() {
		return NLEEditorJniJNI.NLEStyText_hasCharSpacing(swigCPtr, this);
	}

	public void setCharSpacing(float value) {
		NLEEditorJniJNI.NLEStyText_setCharSpacing(swigCPtr, this, value);
	}

	public float getCharSpacing() {
		return NLEEditorJniJNI.NLEStyText_getCharSpacing(swigCPtr, this);
	}

	public boolean hasInnerPadding() {
		return NLEEditorJniJNI.NLEStyText_hasInnerPadding(swigCPtr, this);
	}

	public void setInnerPadding(float value) {
		NLEEditorJniJNI.NLEStyText_setInnerPadding(swigCPtr, this, value);
	}

	public float getInnerPadding() {
		return NLEEditorJniJNI.NLEStyText_getInnerPadding(swigCPtr, this);
	}

	public boolean hasLineMaxWidth() {
		return NLEEditorJniJNI.NLEStyText_hasLineMaxWidth(swigCPtr, this);
	}

	public void setLineMaxWidth(float value) {
		NLEEditorJniJNI.NLEStyText_setLineMaxWidth(swigCPtr, this, value);
	}

	public float getLineMaxWidth() {
		return NLEEditorJniJNI.NLEStyText_getLineMaxWidth(swigCPtr, this);
	}

	public boolean hasOutline() {
		return NLEEditorJniJNI.NLEStyText_hasOutline(swigCPtr, this);
	}

	public void setOutline(boolean value) {
		NLEEditorJniJNI.NLEStyText_setOutline(swigCPtr, this, value);
	}

	public boolean getOutline() {
		return NLEEditorJniJNI.NLEStyText_getOutline(swigCPtr, this);
	}

	public boolean hasOutlineWidth() {
		return NLEEditorJniJNI.NLEStyText_hasOutlineWidth(swigCPtr, this);
	}

	public void setOutlineWidth(float value) {
		NLEEditorJniJNI.NLEStyText_setOutlineWidth(swigCPtr, this, value);
	}

	public float getOutlineWidth() {
		return NLEEditorJniJNI.NLEStyText_getOutlineWidth(swigCPtr, this);
	}

	public boolean hasOutlineColor() {
		return NLEEditorJniJNI.NLEStyText_hasOutlineColor(swigCPtr, this);
	}

	public void setOutlineColor(long value) {
		NLEEditorJniJNI.NLEStyText_setOutlineColor(swigCPtr, this, value);
	}

	public long getOutlineColor() {
		return NLEEditorJniJNI.NLEStyText_getOutlineColor(swigCPtr, this);
	}

	/**
	 * Sets the same outline colour as setOutlineColor, but from a vector; the wrapper is passed
	 * with its pointer, so it stays reachable for the call.
	 */
	public void setOutlineColorVector(VecFloat clr) {
		NLEEditorJniJNI.NLEStyText_setOutlineColorVector(swigCPtr, this, VecFloat.getCPtr(clr), clr);
	}

	public VecFloat getOutlineColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getOutlineColorVector(swigCPtr, this), true);
	}

	/**
	 * A null font is passed as pointer 0, and what the native side does with that is decided
	 * there.
	 */
	public void setFont(NLEResourceNode font) {
		NLEEditorJniJNI.NLEStyText_setFont(swigCPtr, this, NLEResourceNode.getCPtr(font), font);
	}

	/**
	 * A 0 pointer from the native side means no font is set and gives null; otherwise each call
	 * wraps the result in a fresh owning NLEResourceNode, so identity comparison between two calls
	 * is always false.
	 */
	public NLEResourceNode getFont() {
		long cPtr = NLEEditorJniJNI.NLEStyText_getFont(swigCPtr, this);
		return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
	}

	public void setFallbackFont(NLEResourceNode font) {
		NLEEditorJniJNI.NLEStyText_setFallbackFont(swigCPtr, this, NLEResourceNode.getCPtr(font), font);
	}

	public NLEResourceNode getFallbackFont() {
		long cPtr = NLEEditorJniJNI.NLEStyText_getFallbackFont(swigCPtr, this);
		return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
	}

	/**
	 * Adds to a fallback list that is kept apart from the single fallback font set by
	 * setFallbackFont.
	 */
	public void addFallbackFontList(NLEResourceNode font) {
		NLEEditorJniJNI.NLEStyText_addFallbackFontList(swigCPtr, this, NLEResourceNode.getCPtr(font), font);
	}

	/**
	 * Returns the native result as the answer to whether the given font was removed from the
	 * fallback list.
	 */
	public boolean removeFallbackFontList(NLEResourceNode font) {
		return NLEEditorJniJNI.NLEStyText_removeFallbackFontList(swigCPtr, this, NLEResourceNode.getCPtr(font), font);
	}

	public void clearFallbackFontList() {
		NLEEditorJniJNI.NLEStyText_clearFallbackFontList(swigCPtr, this);
	}

	/**
	 * Returns a new owning vector wrapper over the fallback font list each time it is called.
	 */
	public VecNLEResourceNodeSPtr getFallbackFontLists() {
		return new VecNLEResourceNodeSPtr(NLEEditorJniJNI.NLEStyText_getFallbackFontLists(swigCPtr, this), true);
	}

	public void setShape(NLEResourceNode shape) {
		NLEEditorJniJNI.NLEStyText_setShape(swigCPtr, this, NLEResourceNode.getCPtr(shape), shape);
	}

	/**
	 * Uses the same 0-to-null rule as getFont.
	 */
	public NLEResourceNode getShape() {
		long cPtr = NLEEditorJniJNI.NLEStyText_getShape(swigCPtr, this);
		return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
	}

	public boolean hasShapeFlipX() {
		return NLEEditorJniJNI.NLEStyText_hasShapeFlipX(swigCPtr, this);
	}

	public void setShapeFlipX(boolean value) {
		NLEEditorJniJNI.NLEStyText_setShapeFlipX(swigCPtr, this, value);
	}

	public boolean getShapeFlipX() {
		return NLEEditorJniJNI.NLEStyText_getShapeFlipX(swigCPtr, this);
	}

	public boolean hasShapeFlipY() {
		return NLEEditorJniJNI.NLEStyText_hasShapeFlipY(swigCPtr, this);
	}

	public void setShapeFlipY(boolean value) {
		NLEEditorJniJNI.NLEStyText_setShapeFlipY(swigCPtr, this, value);
	}

	public boolean getShapeFlipY() {
		return NLEEditorJniJNI.NLEStyText_getShapeFlipY(swigCPtr, this);
	}

	public boolean hasKTVColor() {
		return NLEEditorJniJNI.NLEStyText_hasKTVColor(swigCPtr, this);
	}

	/**
	 * Takes the packed long colour form, like the other KTV colour setters.
	 */
	public void setKTVColor(long value) {
		NLEEditorJniJNI.NLEStyText_setKTVColor(swigCPtr, this, value);
	}

	public long getKTVColor() {
		return NLEEditorJniJNI.NLEStyText_getKTVColor(swigCPtr, this);
	}

	public void setKTVColorVector(VecFloat color) {
		NLEEditorJniJNI.NLEStyText_setKTVColorVector(swigCPtr, this, VecFloat.getCPtr(color), color);
	}

	public VecFloat getKTVColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getKTVColorVector(swigCPtr, this), true);
	}

	public boolean hasKTVOutlineColor() {
		return NLEEditorJniJNI.NLEStyText_hasKTVOutlineColor(swigCPtr, this);
	}

	public void setKTVOutlineColor(long value) {
		NLEEditorJniJNI.NLEStyText_setKTVOutlineColor(swigCPtr, this, value);
	}

	public long getKTVOutlineColor() {
		return NLEEditorJniJNI.NLEStyText_getKTVOutlineColor(swigCPtr, this);
	}

	public void setKTVOutlineColorVector(VecFloat color) {
		NLEEditorJniJNI.NLEStyText_setKTVOutlineColorVector(swigCPtr, this, VecFloat.getCPtr(color), color);
	}

	public VecFloat getKTVOutlineColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getKTVOutlineColorVector(swigCPtr, this), true);
	}

	public boolean hasKTVShadowColor() {
		return NLEEditorJniJNI.NLEStyText_hasKTVShadowColor(swigCPtr, this);
	}

	public void setKTVShadowColor(long value) {
		NLEEditorJniJNI.NLEStyText_setKTVShadowColor(swigCPtr, this, value);
	}

	public long getKTVShadowColor() {
		return NLEEditorJniJNI.NLEStyText_getKTVShadowColor(swigCPtr, this);
	}

	public void setKTVShadowColorVector(VecFloat color) {
		NLEEditorJniJNI.NLEStyText_setKTVShadowColorVector(swigCPtr, this, VecFloat.getCPtr(color), color);
	}

	public VecFloat getKTVShadowColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getKTVShadowColorVector(swigCPtr, this), true);
	}

	public void setFlower(NLEResourceNode flower) {
		NLEEditorJniJNI.NLEStyText_setFlower(swigCPtr, this, NLEResourceNode.getCPtr(flower), flower);
	}

	/**
	 * Returns null when the native side gives pointer 0; otherwise each call wraps the result in a
	 * fresh owning NLEResourceNode.
	 */
	public NLEResourceNode getFlower() {
		long cPtr = NLEEditorJniJNI.NLEStyText_getFlower(swigCPtr, this);
		return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
	}

	public boolean hasUseFlowerDefaultColor() {
		return NLEEditorJniJNI.NLEStyText_hasUseFlowerDefaultColor(swigCPtr, this);
	}

	public void setUseFlowerDefaultColor(boolean value) {
		NLEEditorJniJNI.NLEStyText_setUseFlowerDefaultColor(swigCPtr, this, value);
	}

	public boolean getUseFlowerDefaultColor() {
		return NLEEditorJniJNI.NLEStyText_getUseFlowerDefaultColor(swigCPtr, this);
	}

	/**
	 * Despite the name, this takes a colour vector rather than a boolean, while
	 * setUseFlowerDefaultColor above takes the boolean.
	 */
	public void setUseFlowerDefaultColorVector(VecFloat defaultColor) {
		NLEEditorJniJNI.NLEStyText_setUseFlowerDefaultColorVector(swigCPtr, this, VecFloat.getCPtr(defaultColor), defaultColor);
	}

	public VecFloat getUseFlowerDefaultColorVector() {
		return new VecFloat(NLEEditorJniJNI.NLEStyText_getUseFlowerDefaultColorVector(swigCPtr, this), true);
	}

	public boolean hasOneLineTruncated() {
		return NLEEditorJniJNI.NLEStyText_hasOneLineTruncated(swigCPtr, this);
	}

	public void setOneLineTruncated(boolean value) {
		NLEEditorJniJNI.NLEStyText_setOneLineTruncated(swigCPtr, this, value);
	}

	public boolean getOneLineTruncated() {
		return NLEEditorJniJNI.NLEStyText_getOneLineTruncated(swigCPtr, this);
	}

	public boolean hasTruncatedPostfix() {
		return NLEEditorJniJNI.NLEStyText_hasTruncatedPostfix(swigCPtr, this);
	}

	/**
	 * The postfix string is handed to native code unchanged; how it handles null is not decided
	 * here.
	 */
	public void setTruncatedPostfix(String value) {
		NLEEditorJniJNI.NLEStyText_setTruncatedPostfix(swigCPtr, this, value);
	}

	public String getTruncatedPostfix() {
		return NLEEditorJniJNI.NLEStyText_getTruncatedPostfix(swigCPtr, this);
	}

	public boolean hasBackgroundRoundCorner() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundRoundCorner(swigCPtr, this);
	}

	public void setBackgroundRoundCorner(boolean value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundRoundCorner(swigCPtr, this, value);
	}

	public boolean getBackgroundRoundCorner() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundRoundCorner(swigCPtr, this);
	}

	public boolean hasBackgroundRoundRadius() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundRoundRadius(swigCPtr, this);
	}

	/**
	 * Radius, scale, width, height and both offsets of the background are separate float
	 * properties, each with its own has check.
	 */
	public void setBackgroundRoundRadius(float value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundRoundRadius(swigCPtr, this, value);
	}

	public float getBackgroundRoundRadius() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundRoundRadius(swigCPtr, this);
	}

	public boolean hasBackgroundRoundRadiusScale() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundRoundRadiusScale(swigCPtr, this);
	}

	public void setBackgroundRoundRadiusScale(float value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundRoundRadiusScale(swigCPtr, this, value);
	}

	public float getBackgroundRoundRadiusScale() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundRoundRadiusScale(swigCPtr, this);
	}

	public boolean hasBackgroundWidth() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundWidth(swigCPtr, this);
	}

	public void setBackgroundWidth(float value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundWidth(swigCPtr, this, value);
	}

	public float getBackgroundWidth() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundWidth(swigCPtr, this);
	}

	public boolean hasBackgroundHeight() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundHeight(swigCPtr, this);
	}

	public void setBackgroundHeight(float value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundHeight(swigCPtr, this, value);
	}

	public float getBackgroundHeight() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundHeight(swigCPtr, this);
	}

	public boolean hasBackgroundVerticalOffset() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundVerticalOffset(swigCPtr, this);
	}

	public void setBackgroundVerticalOffset(float value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundVerticalOffset(swigCPtr, this, value);
	}

	public float getBackgroundVerticalOffset() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundVerticalOffset(swigCPtr, this);
	}

	public boolean hasBackgroundHorizontalOffset() {
		return NLEEditorJniJNI.NLEStyText_hasBackgroundHorizontalOffset(swigCPtr, this);
	}

	public void setBackgroundHorizontalOffset(float value) {
		NLEEditorJniJNI.NLEStyText_setBackgroundHorizontalOffset(swigCPtr, this, value);
	}

	public float getBackgroundHorizontalOffset() {
		return NLEEditorJniJNI.NLEStyText_getBackgroundHorizontalOffset(swigCPtr, this);
	}

	/**
	 * Creates a new native styled-text object, which this wrapper owns and frees on delete.
	 */
	public NLEStyText() {
		this(NLEEditorJniJNI.new_NLEStyText__SWIG_0(), true);
	}

	/**
	 * Like the no-argument constructor, but the native object is created from the given uuid
	 * string.
	 */
	public NLEStyText(String uuid) {
		this(NLEEditorJniJNI.new_NLEStyText__SWIG_1(uuid), true);
	}

	/**
	 * Serializes the current style natively into a JSON string.
	 */
	public String toEffectJsonString() {
		return NLEEditorJniJNI.NLEStyText_toEffectJsonString(swigCPtr, this);
	}

	/**
	 * Layout values for setTypeSettingKind; 0 selects horizontal and the next constant selects
	 * vertical.
	 */
	public final static int TypeSettingKind_Horizontal = 0;

	public final static int TypeSettingKind_Vertical = 1;

	/**
	 * Values for setAlignType, numbered from 0 to 4 through to AlignType_BOTTOM.
	 */
	public final static int AlignType_LEFT = 0;

	public final static int AlignType_CENTER = 1;

	public final static int AlignType_RIGHT = 2;

	public final static int AlignType_TOP = 3;

	public final static int AlignType_BOTTOM = 4;

}
