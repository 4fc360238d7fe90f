/*
 * Overloads that ask RuntimeWrapper.checkApk about the APK. When the two ints in its result
 * differ, they build an APK_TAMPERED report and pass it to Callback.callback and then
 * Callback.defaultCallback. Each overload first needs a non-null application context, taken from a
 * supplied Context or from stub_getBaseContext() inherited from RuntimeInject, and returns
 * silently without one. The overloads differ only in where the context comes from and which int
 * goes to the check: the instance hash code, a caller int, the database count, a string length or
 * an array length. The value argument is only forwarded to both callbacks.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import com.jalvetro.dexguard.rasp.callback.DetectionReportConstants;
import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import unnamed.getOptimizationLevel;

public class ApkTamperChecks extends RuntimeInject {

  /* callback_start_apk_tamper */
  public void checkApk(int value) {
    // The base context and its application context may each be null, and either case ends the
    // check with no report.
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Passes this object's hashCode as the second argument, so the value can differ between
    // instances.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, this.hashCode());
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    // Equal ints mean nothing is reported. Ints 7 and 9 give a report whose debug value is (7 ^ 9)
    // << 32 = 14L << 32.
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      // The specific callback runs before the default one, and both receive the same report
      // object.
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkApk(int value, int intVal) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Same flow as the one-argument overload, except that the caller supplies the second int.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, intVal);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkApk(int value, Context context) {
    // Uses the passed context instead of stub_getBaseContext(). A null context, or one whose
    // getApplicationContext() is null, returns early.
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Passes the number of names in databaseList(), e.g. 2 when two databases are listed.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, applicationContext.databaseList().length);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkApk(int value, String cert) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Only the length of cert is passed, never its text, and a null cert counts as 0, the same as
    // an empty string.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, cert != null ? cert.length() : 0);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkApk(int value, Context context, String cert) {
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Same length rule as the String overload, but on the caller's context.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, cert != null ? cert.length() : 0);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkApk(int value, int[] intArray) {
    Context context = stub_getBaseContext();
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // A null array and an empty array both give 0.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, intArray != null ? intArray.length : 0);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void checkApk(int value, Context context, int intVal) {
    Context applicationContext = context != null ? context.getApplicationContext() : null;
    if (applicationContext == null) {
      return;
    }
    // Caller context plus caller int, otherwise the same path as the (int, int) overload.
    getOptimizationLevel result = RuntimeWrapper.checkApk(applicationContext, intVal);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.APK_TAMPERED);
      // Specific callback first, then the default one.
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }
  /* callback_end_apk_tamper */
}
