/*
 * Two families of overloads built on one flow. isDebuggable reports DEBUGGABLE and
 * isSignedWithDebugKey reports SIGNED_WITH_DEBUG_KEYS, each calling RuntimeWrapper and then
 * Callback.callback and Callback.defaultCallback when the result's two ints differ. Every overload
 * needs a non-null application context, taken from stub_getBaseContext() or a passed Context, and
 * returns with no report without one. Depending on the overload, the second int given to the check
 * is 0, the caller's val or a separate caller int.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import com.jalvetro.dexguard.rasp.callback.DetectionReportConstants;
import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import unnamed.getOptimizationLevel;

public class DebuggableChecks extends RuntimeInject{

  /* callback_start_debuggable */
  public void isDebuggable(int val) {
    Context context = stub_getBaseContext();
    // Either context step may yield null, which ends the check with no report.
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Sends a fixed 0, where the (int, int) overload sends dbgVal instead.
    getOptimizationLevel result = RuntimeWrapper.isDebuggable(applicationContext, 0);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    // Ints 2 and 2 give no report. Ints 2 and 6 give a report with debug value (2 ^ 6) << 32 = 4L
    // << 32.
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.DEBUGGABLE);
      // The same val goes to both callbacks, the specific one first.
      Callback.callback(val, detectionReport);
      Callback.defaultCallback(val, detectionReport);
    }
  }

  public void isDebuggable(int val, int dbgVal) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // The caller's dbgVal replaces the fixed 0 used by isDebuggable(int).
    getOptimizationLevel result = RuntimeWrapper.isDebuggable(applicationContext, dbgVal);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.DEBUGGABLE);
      Callback.callback(val, detectionReport);
      Callback.defaultCallback(val, detectionReport);
    }
  }

  public void isDebuggable(int val, Context context, int dbgVal) {
    // Uses the passed context instead of stub_getBaseContext(), and a null context returns early.
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Same argument as the (int, int) overload, on the caller's context.
    getOptimizationLevel result = RuntimeWrapper.isDebuggable(applicationContext, dbgVal);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.DEBUGGABLE);
      Callback.callback(val, detectionReport);
      Callback.defaultCallback(val, detectionReport);
    }
  }

  public void isSignedWithDebugKey(int val) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Here val is both the check's second argument and the callback argument, unlike
    // isDebuggable(int), which sends 0.
    getOptimizationLevel result = RuntimeWrapper.isSignedWithDebugKey(applicationContext, val);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    // A difference reports SIGNED_WITH_DEBUG_KEYS, a bit that isTampered() does not include.
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.SIGNED_WITH_DEBUG_KEYS);
      Callback.callback(val, detectionReport);
      Callback.defaultCallback(val, detectionReport);
    }
  }

  public void isSignedWithDebugKey(int val, int dbugCert) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // dbugCert, not val, goes to the check, while val still reaches both callbacks.
    getOptimizationLevel result = RuntimeWrapper.isSignedWithDebugKey(applicationContext, dbugCert);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.SIGNED_WITH_DEBUG_KEYS);
      Callback.callback(val, detectionReport);
      Callback.defaultCallback(val, detectionReport);
    }
  }

  public void isSignedWithDebugKey(int val, Context context, int dbugCert) {
    // A null passed context returns before any check.
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Caller context plus caller int, otherwise as in the (int, int) overload.
    getOptimizationLevel result = RuntimeWrapper.isSignedWithDebugKey(applicationContext, dbugCert);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.SIGNED_WITH_DEBUG_KEYS);
      Callback.callback(val, detectionReport);
      // Runs after Callback.callback with the same val and report.
      Callback.defaultCallback(val, detectionReport);
    }
  }
  /* callback_end_debuggable */
}
