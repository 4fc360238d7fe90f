package com.jalvetro.dexguard.rasp.callback;

/**
 * In DetectionReportImpl each query tests bits of one flag set, so one report can answer true to
 * several of these methods at once.
 */
public interface DetectionReport {

  /**
   * Returns the encoded debug information of this report.
   */
  long getDebugInfo();

  /**
   * Returns true if anything was tampered.
   */
  boolean isTampered();

  /**
   * Returns true if the application's APK file was modified.
   */
  boolean isApkFileTampered();

  /**
   * Returns true if any APK file resource was modified.
   */
  boolean isFileTampered();

  /**
   * Returns true if the application's APK signing certificate was modified.
   */
  boolean isCertificateTampered();

  /**
   * Returns true if the device is rooted.
   */
  boolean isDeviceRooted();

  /**
   * Returns true if a hooking framework is detected.
   */
  boolean isApplicationHooked();

  /**
   * Returns true if the app is marked as debuggable.
   */
  boolean isAppDebuggable();

  /**
   * Returns true if the app runs in an emulator.
   */
  boolean isRunningInEmulator();

  /**
   * Returns true if a debugger is attached.
   */
  boolean isDebuggerAttached();

  /**
   * Returns true if the app is running inside a virtual environment.
   */
  boolean isRunningInVirtualEnvironment();

  /**
   * Returns true if the app is signed with debug keys.
   */
  boolean isSignedWithDebugKeys();
}
