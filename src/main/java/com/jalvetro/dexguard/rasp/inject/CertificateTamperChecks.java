/*
 * Overloads that run RuntimeWrapper.checkCertificate on the application context. When the result's
 * two ints differ, they report CERTIFICATE_TAMPERED to Callback.callback and then
 * Callback.defaultCallback. The context comes from stub_getBaseContext() or from a passed Context,
 * and a missing one ends the call with no report. Depending on the overload, the check's second
 * argument is the app's private file count, a caller int or a string length. The value argument is
 * only forwarded to the callbacks.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import com.jalvetro.dexguard.rasp.callback.DetectionReportConstants;
import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import unnamed.getOptimizationLevel;

public class CertificateTamperChecks extends RuntimeInject {

  /* callback_start_certificate_tamper */
  public void checkCertificate(int value) {
    Context context = stub_getBaseContext();
    // A null base context or null application context ends the call before any check.
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Passes the count of names from fileList(), e.g. 3 for three private files.
    getOptimizationLevel result = RuntimeWrapper.checkCertificate(applicationContext, applicationContext.fileList().length);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    // Ints 4 and 1 give a report whose debug value is (4 ^ 1) << 32 = 5L << 32. Equal ints give
    // nothing.
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.CERTIFICATE_TAMPERED);
      Callback.callback(value, detectionReport);
      // The default callback runs second, after the specific one has received the same report.
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkCertificate(int value, Context context) {
    // Takes the passed context instead of stub_getBaseContext(), and null returns early.
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Same file-count argument as the one-argument overload.
    getOptimizationLevel result = RuntimeWrapper.checkCertificate(applicationContext, applicationContext.fileList().length);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.CERTIFICATE_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkCertificate(int value, int intVal) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // The caller's int goes to the check unchanged.
    getOptimizationLevel result = RuntimeWrapper.checkCertificate(applicationContext, intVal);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.CERTIFICATE_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkCertificate(int value, Context context, int intVal) {
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Caller context plus caller int, otherwise the same as the (int, int) overload.
    getOptimizationLevel result = RuntimeWrapper.checkCertificate(applicationContext, intVal);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.CERTIFICATE_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkCertificate(int value, Context context, String certVal) {
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Only the length is passed, and a null certVal counts as 0, the same as an empty string.
    getOptimizationLevel result = RuntimeWrapper.checkCertificate(applicationContext, certVal != null ? certVal.length() : 0);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.CERTIFICATE_TAMPERED);
      Callback.callback(value, detectionReport);
      // Runs after Callback.callback with the same value and report.
      Callback.defaultCallback(value, detectionReport);
    }
  }
  /* callback_end_certificate_tamper */
}
