/*
 * Wraps a natively allocated video material record behind Java getters and setters, each
 * forwarding the stored native pointer to a matching TalneNorJNI call that reads or writes one
 * field. The pointer and an ownership flag are the only Java-side state. Construction either
 * allocates a fresh native record or adopts an existing pointer, and delete releases an owned
 * record at most once, with finalize calling delete when the wrapper is collected.
 */
package com.bytedance.ies.nle.editor_jni;

public class VideoMaterial {
	/**
	 * Address of the native record; it becomes 0 once delete has run.
	 */
	private transient long swigCPtr;
	/**
	 * True when this wrapper must free the native record; wrappers built with false never free it.
	 */
	protected transient boolean swigCMemOwn;

	protected VideoMaterial(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	/**
	 * Lets other wrappers in the package hand this record to native code; a null wrapper maps to
	 * the 0 pointer.
	 */
	protected static long getCPtr(VideoMaterial obj) {
		return obj==null?0L:obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		this.delete();
	}

	/**
	 * Synchronized so two threads cannot both see a live owned pointer and free it twice.
	 */
	public synchronized void delete() {
		long ptr=this.swigCPtr;
		if(ptr!=0L) {
			if(this.swigCMemOwn) {
				// Ownership is cleared before the native free, so a later call from finalize or
				// another caller skips the free.
				this.swigCMemOwn=false;
				TalneNorJNI.delete_VideoMaterial(ptr);
			}
			// The pointer is zeroed even when it is not owned, detaching the wrapper from memory
			// it does not manage.
			this.swigCPtr=0L;
		}
	}

	/**
	 * Allocates a new native record and takes ownership of it, so delete or finalization will free
	 * it.
	 */
	public VideoMaterial() {
		this(TalneNorJNI.new_VideoMaterial(),true);
	}

	/**
	 * All getters and setters below pass the current pointer plus the wrapper itself to the native
	 * call and add no logic of their own.
	 */
	public boolean getIsMutable() {
		return TalneNorJNI.VideoMaterial_getIsMutable(swigCPtr,this);
	}

	public boolean getIsReverse() {
		return TalneNorJNI.VideoMaterial_getIsReverse(swigCPtr,this);
	}

	public boolean getIsSubVideo() {
		return TalneNorJNI.VideoMaterial_getIsSubVideo(swigCPtr,this);
	}

	public float getCropScale() {
		return TalneNorJNI.VideoMaterial_getCropScale(swigCPtr,this);
	}

	public float getCropXLeft() {
		return TalneNorJNI.VideoMaterial_getCropXLeft(swigCPtr,this);
	}

	public float getCropXRight() {
		return TalneNorJNI.VideoMaterial_getCropXRight(swigCPtr,this);
	}

	public float getCropYLower() {
		return TalneNorJNI.VideoMaterial_getCropYLower(swigCPtr,this);
	}

	public float getCropYUpper() {
		return TalneNorJNI.VideoMaterial_getCropYUpper(swigCPtr,this);
	}

	public int getCartoonType() {
		return TalneNorJNI.VideoMaterial_getCartoonType(swigCPtr,this);
	}

	public int getWidth() {
		return TalneNorJNI.VideoMaterial_getWidth(swigCPtr,this);
	}

	public int getHeight() {
		return TalneNorJNI.VideoMaterial_getHeight(swigCPtr,this);
	}

	public long getSourceStartTime() {
		return TalneNorJNI.VideoMaterial_getSourceStartTime(swigCPtr,this);
	}

	public long getTargetStartTime() {
		return TalneNorJNI.VideoMaterial_getTargetStartTime(swigCPtr,this);
	}

	public long getDuration() {
		return TalneNorJNI.VideoMaterial_getDuration(swigCPtr,this);
	}

	public long getSourceDuration() {
		return TalneNorJNI.VideoMaterial_getSourceDuration(swigCPtr,this);
	}

	public String getMaterialId() {
		return TalneNorJNI.VideoMaterial_getMaterialId(swigCPtr,this);
	}

	public String getNLESlotId() {
		return TalneNorJNI.VideoMaterial_getNLESlotId(swigCPtr,this);
	}

	public String getAlignMode() {
		return TalneNorJNI.VideoMaterial_getAlignMode(swigCPtr,this);
	}

	public String getPath() {
		return TalneNorJNI.VideoMaterial_getPath(swigCPtr,this);
	}

	public String getType() {
		return TalneNorJNI.VideoMaterial_getType(swigCPtr,this);
	}

	/**
	 * Setters write straight through to the native record; nothing is cached in Java, so a later
	 * getter reads back the native value.
	 */
	public void setIsMutable(boolean value) {
		TalneNorJNI.VideoMaterial_setIsMutable(swigCPtr,this,value);
	}

	public void setIsReverse(boolean value) {
		TalneNorJNI.VideoMaterial_setIsReverse(swigCPtr,this,value);
	}

	public void setIsSubVideo(boolean value) {
		TalneNorJNI.VideoMaterial_setIsSubVideo(swigCPtr,this,value);
	}

	public void setCropScale(float value) {
		TalneNorJNI.VideoMaterial_setCropScale(swigCPtr,this,value);
	}

	public void setCropXLeft(float value) {
		TalneNorJNI.VideoMaterial_setCropXLeft(swigCPtr,this,value);
	}

	public void setCropXRight(float value) {
		TalneNorJNI.VideoMaterial_setCropXRight(swigCPtr,this,value);
	}

	public void setCropYUpper(float value) {
		TalneNorJNI.VideoMaterial_setCropYUpper(swigCPtr,this,value);
	}

	public void setCropYLower(float value) {
		TalneNorJNI.VideoMaterial_setCropYLower(swigCPtr,this,value);
	}

	public void setCartoonType(int value) {
		TalneNorJNI.VideoMaterial_setCartoonType(swigCPtr,this,value);
	}

	public void setWidth(int value) {
		TalneNorJNI.VideoMaterial_setWidth(swigCPtr,this,value);
	}

	public void setHeight(int value) {
		TalneNorJNI.VideoMaterial_setHeight(swigCPtr,this,value);
	}

	/**
	 * Time and duration values pass through as longs unchanged; this class does no unit
	 * conversion.
	 */
	public void setSourceStartTime(long value) {
		TalneNorJNI.VideoMaterial_setSourceStartTime(swigCPtr,this,value);
	}

	public void setTargetStartTime(long value) {
		TalneNorJNI.VideoMaterial_setTargetStartTime(swigCPtr,this,value);
	}

	public void setDuration(long value) {
		TalneNorJNI.VideoMaterial_setDuration(swigCPtr,this,value);
	}

	public void setSourceDuration(long value) {
		TalneNorJNI.VideoMaterial_setSourceDuration(swigCPtr,this,value);
	}

	public void setMaterialId(String value) {
		TalneNorJNI.VideoMaterial_setMaterialId(swigCPtr,this,value);
	}

	public void setNLESlotId(String value) {
		TalneNorJNI.VideoMaterial_setNLESlotId(swigCPtr,this,value);
	}

	public void setAlignMode(String value) {
		TalneNorJNI.VideoMaterial_setAlignMode(swigCPtr,this,value);
	}

	public void setPath(String value) {
		TalneNorJNI.VideoMaterial_setPath(swigCPtr,this,value);
	}

	public void setType(String value) {
		TalneNorJNI.VideoMaterial_setType(swigCPtr,this,value);
	}

}
