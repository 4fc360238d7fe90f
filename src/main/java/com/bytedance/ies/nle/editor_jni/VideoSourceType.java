/*
 * Maps the integer codes 1 and 2 to two video source kinds and back.
 */
package com.bytedance.ies.nle.editor_jni;

public enum VideoSourceType {
	MEDIA(1),CAMERA(2);

	public final int swigValue() {
		return swigValue;
	}

	public static VideoSourceType swigToEnum(int swigValue) {
		VideoSourceType[] swigValues=VideoSourceType.class.getEnumConstants();
		// The index fast path never matches here: code 1 finds CAMERA (2) at index 1, and index 2
		// is out of range, so both fall to the scan; any other code throws.
		if(swigValue<swigValues.length && swigValue>=0 && swigValues[swigValue].swigValue==swigValue)
			return swigValues[swigValue];
		for(VideoSourceType swigEnum:swigValues)
			if(swigEnum.swigValue==swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum "+VideoSourceType.class+" with value "+swigValue);
	}

	@SuppressWarnings("unused")
	private VideoSourceType() {
		this.swigValue=SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private VideoSourceType(int swigValue) {
		this.swigValue=swigValue;
		// Advances the shared counter so a constant declared without a code would take the next
		// one.
		SwigNext.next=swigValue+1;
	}

	@SuppressWarnings("unused")
	private VideoSourceType(VideoSourceType swigEnum) {
		this.swigValue=swigEnum.swigValue;
		SwigNext.next=this.swigValue+1;
	}

	private final int swigValue;

	private static class SwigNext {
		private static int next=0;

		private SwigNext() {}
	}
}
