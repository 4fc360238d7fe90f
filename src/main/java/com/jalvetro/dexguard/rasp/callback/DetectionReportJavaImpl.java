/*
 * Report that also keeps the two raw ints a check compared and a list of threat details. Its base
 * debug value is the XOR of those ints moved into the upper 32 bits.
 */
package com.jalvetro.dexguard.rasp.callback;

import java.util.ArrayList;
import java.util.List;

public class DetectionReportJavaImpl extends DetectionReportImpl  {

  private final int OK;
  private final int originalDebugInfo;
  private final List<String> threatInfo;

  public DetectionReportJavaImpl(
          int OK,
          int originalDebugInfo,
          int detectionType) {
    // For 5 and 3 the XOR is 6, giving 6L << 32. The low 32 bits are always zero, and equal inputs
    // give 0.
    super(((long) (OK ^ originalDebugInfo)) << 32, detectionType);
    this.OK = OK;
    this.originalDebugInfo = originalDebugInfo;
    // Starts with an empty list, so this constructor never leaves getThreatInfo returning null.
    this.threatInfo = new ArrayList<>(0);
  }

  public DetectionReportJavaImpl(
          int OK,
          int originalDebugInfo,
          int detectionType,
          List<String> threatInfo) {
    super(((long) (OK ^ originalDebugInfo)) << 32, detectionType);
    this.OK = OK;
    this.originalDebugInfo = originalDebugInfo;
    // Keeps the caller's list object itself, so later changes to that list show through
    // getThreatInfo.
    this.threatInfo = threatInfo;
  }

  public int getOK() {
    return OK;
  }

  public int getOriginalDebugInfo() {
    return originalDebugInfo;
  }

  public List<String> getThreatInfo() {
    return threatInfo;
  }
}
