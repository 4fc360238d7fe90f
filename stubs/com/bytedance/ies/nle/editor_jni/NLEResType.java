package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEResType {
  NONE(0),
  VIDEO(1),
  AUDIO(2),
  IMAGE(3),
  TEXT_STICKER(4),
  INFO_STICKER(5),
  IMAGE_STICKER(6),
  EMOJI_STICKER(7),
  ANIMATION_STICKER(8),
  ANIMATION_VIDEO(9),
  EFFECT(10),
  FILTER(11),
  ADJUST(12),
  BEAUTY(13),
  COMPOSER(14),
  TRANSITION(15),
  MASK(16),
  FONT(17),
  FLOWER(18),
  BUBBLE(19),
  TEXT_TEMPLATE(20),
  SOUND(21),
  RECORD(22),
  CHROMA(23),
  ALGORITHM_AUDIO(24),
  AUTO_FILL_FRAME(25),
  MV(26),
  TIME_EFFECT(27),
  GIF(28);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEResType swigToEnum(int swigValue) {
    for (NLEResType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEResType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEResType(int swigValue) {
    this.swigValue = swigValue;
  }
}
