/*
 * Two overloads ask RuntimeWrapper.isDebuggerConnected whether a debugger is attached, with no
 * context needed. When the result's two ints differ, they build a DEBUGGER_ATTACHED report whose
 * threat list holds the result's AudioAttributesCompatParcelizer() string. They then pass it to
 * Callback.callback and then Callback.defaultCallback.
 */
package com.jalvetro.dexguard.rasp.inject;

import com.jalvetro.dexguard.rasp.callback.DetectionReportConstants;
import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.fillMetrics;

public class DebuggerConnectedChecks extends RuntimeInject {
  /* callback_start_debugger_connected */
  public void isDebuggerConnected(int value) {
    // Passes 0 where the other overload passes expectedPort.
    fillMetrics result = RuntimeWrapper.isDebuggerConnected(0);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      // A new one-element list for each report, so reports never share a threat list.
      List<String> threatInfo = new ArrayList<>();
      threatInfo.add(result.AudioAttributesCompatParcelizer());
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.DEBUGGER_ATTACHED,
                      threatInfo);
      Callback.callback(value, detectionReport);
      Callback.defaultCallback(value, detectionReport);
    }
  }

  public void isDebuggerConnected(int value, int expectedPort) {
    // The caller's expectedPort goes to the check unchanged.
    fillMetrics result = RuntimeWrapper.isDebuggerConnected(expectedPort);
    int originalDebugInfo = result.AudioAttributesImplBaseParcelizer();
    int OK = result.AudioAttributesImplApi21Parcelizer();
    if (OK != originalDebugInfo) {
      List<String> threatInfo = new ArrayList<>();
      // Holds the single string taken from this result.
      threatInfo.add(result.AudioAttributesCompatParcelizer());
      DetectionReportJavaImpl detectionReport =
              new DetectionReportJavaImpl(OK,
                      originalDebugInfo,
                      DetectionReportConstants.DEBUGGER_ATTACHED,
                      threatInfo);
      Callback.callback(value, detectionReport);
      // Runs after Callback.callback, with the same value and report.
      Callback.defaultCallback(value, detectionReport);
    }
  }
  /* callback_end_debugger_connected */
}
