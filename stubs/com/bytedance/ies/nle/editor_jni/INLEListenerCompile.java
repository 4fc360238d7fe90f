package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers: the outcome of a compile (export) of a model.
 */
public interface INLEListenerCompile {
  void onCompileProgress(float progress);

  void onCompileError(int error, int ext, float extraValue, String message);

  void onCompileDone();
}
