/*
 * Re-exports key constants from JsStringHeader under one interface, so implementers can use them
 * by their short names.
 */
package unnamed;

public interface ImageKeys {
    setOnTouchImageViewListener INDEX_OF_KEYFRAME = JsStringHeader.INDEX_OF_KEYFRAME;
    setOnTouchImageViewListener DST_DURATION = JsStringHeader.DST_DURATION;
    setOnTouchImageViewListener WATERMARK_PARAM1 = JsStringHeader.WATERMARK_PARAM1;
    setOnTouchImageViewListener SCHEDULE_IMPL = JsStringHeader.SCHEDULE_IMPL;
    setOnTouchImageViewListener ACCESS_DEFAULT_ALPHA = JsStringHeader.ACCESS_DEFAULT_ALPHA;
    setOnTouchImageViewListener SEPARATORS_STATE = JsStringHeader.SEPARATORS_STATE;
    setOnTouchImageViewListener KEY_C = JsStringHeader.KEY_C;
    setOnTouchImageViewListener KEY_F = JsStringHeader.KEY_F;
    setOnTouchImageViewListener KEY_A = JsStringHeader.KEY_A;
    setOnTouchImageViewListener KEY_D = JsStringHeader.KEY_D;
    setOnTouchImageViewListener KEY_E = JsStringHeader.KEY_E;
    setOnTouchImageViewListener SERIALIZATION = JsStringHeader.SERIALIZATION;
    setOnTouchImageViewListener FIELD_ERROR_COLOR = JsStringHeader.FIELD_ERROR_COLOR;
    /**
     * Unlike the others, KEY_48 is built when the interface is initialized, from
     * JsStringHeader.ROOT with the argument "48", and is not copied from a ready constant.
     */
    setOnTouchImageViewListener KEY_48 = JsStringHeader.ROOT.getJSHierarchy("48");
}
