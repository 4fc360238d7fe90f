/*
 * Single-bit flags, each a distinct power of two from 1 to 512, that are ORed into a detection
 * mask and tested one at a time by the report classes.
 */
package com.jalvetro.dexguard.rasp.callback;

public final class DetectionReportConstants {

  public static final int HOOKED = 1;
  public static final int ROOTED = 1 << 1;
  public static final int DEBUGGABLE = 1 << 2;
  public static final int EMULATOR = 1 << 3;
  public static final int DEBUGGER_ATTACHED = 1 << 4;
  public static final int VIRTUAL_ENVIRONMENT = 1 << 5;

  public static final int CERTIFICATE_TAMPERED = 1 << 6;
  public static final int APK_TAMPERED = 1 << 7;
  public static final int FILES_TAMPERED = 1 << 8;

  public static final int SIGNED_WITH_DEBUG_KEYS = 1 << 9;

}
