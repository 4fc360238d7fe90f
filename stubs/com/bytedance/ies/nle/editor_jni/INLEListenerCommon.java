package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers: the player's event callback (an event type, its extra code, the play
 * position in seconds and a message).
 */
public interface INLEListenerCommon {
  void onCallback(int type, int ext, float position, String msg);
}
