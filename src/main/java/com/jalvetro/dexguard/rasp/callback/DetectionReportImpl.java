/*
 * Base report holding a debug value and an int detection mask, where each flag query tests one bit
 * of that mask. Subclasses only decide how the two stored values are built.
 */
package com.jalvetro.dexguard.rasp.callback;

public abstract class DetectionReportImpl implements DetectionReport {

  private final long debugInfo;
  /**
   * Bit mask of DetectionReportConstants flags, where several may be set at once, e.g. ROOTED |
   * EMULATOR = 2 | 8 = 10.
   */
  private final int detectionType;

  protected DetectionReportImpl(long debugInfo, int detectionType) {
    this.debugInfo = debugInfo;
    this.detectionType = detectionType;
  }

  /** Returns true if the test bit is set */
  private boolean is(int test) {
    // Any overlap counts. For mask 0x180 and APK_TAMPERED 0x80 the AND is 0x80, so the result is
    // true, and a mask of 0 makes every query false.
    return (test & detectionType) != 0;
  }

  @Override
  public long getDebugInfo() {
    return debugInfo;
  }

  @Override
  public boolean isApplicationHooked() {
    return is(DetectionReportConstants.HOOKED);
  }

  @Override
  public boolean isDeviceRooted() {
    return is(DetectionReportConstants.ROOTED);
  }

  @Override
  public boolean isAppDebuggable() {
    return is(DetectionReportConstants.DEBUGGABLE);
  }

  @Override
  public boolean isRunningInEmulator() {
    return is(DetectionReportConstants.EMULATOR);
  }

  @Override
  public boolean isDebuggerAttached() {
    return is(DetectionReportConstants.DEBUGGER_ATTACHED);
  }

  @Override
  public boolean isRunningInVirtualEnvironment() {
    return is(DetectionReportConstants.VIRTUAL_ENVIRONMENT);
  }

  @Override
  public boolean isTampered() {
    // Combines only the certificate, APK and file bits, not debug-key signing. A mask of 0x100
    // (files) alone makes this true.
    return isApkFileTampered() || isFileTampered() || isCertificateTampered();
  }

  @Override
  public boolean isApkFileTampered() {
    return is(DetectionReportConstants.APK_TAMPERED);
  }

  @Override
  public boolean isFileTampered() {
    return is(DetectionReportConstants.FILES_TAMPERED);
  }

  @Override
  public boolean isCertificateTampered() {
    return is(DetectionReportConstants.CERTIFICATE_TAMPERED);
  }

  @Override
  public boolean isSignedWithDebugKeys() {
    return is(DetectionReportConstants.SIGNED_WITH_DEBUG_KEYS);
  }

}
