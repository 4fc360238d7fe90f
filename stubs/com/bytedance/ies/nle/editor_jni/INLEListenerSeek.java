package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers: the player reports a finished seek with its result code.
 */
public interface INLEListenerSeek {
  void onSeekDone(int ret);
}
