package com.bytedance.ies.nle.editor_jni;

import android.graphics.Bitmap;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers (unnamed.PreviewController): the media session's player, positions in
 * microseconds. The engine is not built, so nothing implements it.
 */
public interface INLEMediaSession {
  void play();

  void pause();

  boolean isPlaying();

  /** Seeks, then plays if play is set; the listener gets the seek's result code. */
  void seek(long positionUs, boolean play, INLEListenerSeek listener);

  long getCurrentPosition();

  long getDuration();

  /** The frame shown at the position. */
  Bitmap getDisplayImage();

  void addListener(INLEListenerCommon listener);

  void removeListener(INLEListenerCommon listener);
}
