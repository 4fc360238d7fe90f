/*
 * Report that passes an int debug value and a detection mask unchanged to the shared base class.
 */
package com.jalvetro.dexguard.rasp.callback;

public class DetectionReportBitGuardImpl extends DetectionReportImpl {

  public DetectionReportBitGuardImpl(int debugInfo, int detectionType) {
    super(debugInfo, detectionType);
  }

}
