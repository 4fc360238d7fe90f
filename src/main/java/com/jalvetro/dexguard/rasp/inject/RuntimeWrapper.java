package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import unnamed.ApkReport;
import unnamed.CertificateReport;
import unnamed.DebugReport;
import unnamed.EmulatorReport;
import unnamed.FileCheck;
import unnamed.FileReport;
import unnamed.HookReport;
import unnamed.RootReport;
import unnamed.ThreatReport;
import unnamed.VirtualEnvReport;

/**
 * RuntimeWrapper runs the specific checks and caches their reports.
 */
public class RuntimeWrapper {

    // Indices of the checks
    public static final int CERTIFICATE_CHECKER = 0;
    /**
     * Each index addresses lastRun, threatReportCache and sent, so it must stay between 0 and
     * numberOfChecks - 1.
     */
    public static final int DEBUG_DETECTOR_ISDEBUGGABLE = 1;
    public static final int DEBUG_DETECTOR_ISDEBUGGERCONNECTED = 2;
    public static final int DEBUG_DETECTOR_ISSIGNEDWITHDEBUGKEY = 3;
    public static final int EMULATOR_DETECTOR = 4;
    public static final int FILE_CHECKER = 5;
    public static final int HOOK_DETECTOR = 6;
    public static final int ROOT_DETECTOR = 7;
    public static final int ROOT_DETECTOR_FLAGS = 8;
    public static final int TAMPER_DETECTOR = 9;
    public static final int VIRTUAL_ENV_DETECTOR = 10;

    // Minimum time in milliseconds between two runs of the same check.
    static long WAIT_TIME = 2_000;

    // Time of the last run of each check.
    // -1 as value means that the check hasn't run yet.
    private static final int numberOfChecks = 11;
    /**
     * This literal must keep numberOfChecks entries. Adding a check means extending this array,
     * sent and the index constants.
     */
    private static final long[] lastRun = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    private static final ThreatReport[] threatReportCache = new ThreatReport[numberOfChecks];
    /**
     * These flags are read and set only through checkAndSetAlreadySent, and nothing here resets
     * them.
     */
    private static final boolean[] sent = {false, false, false, false, false, false, false, false, false, false, false};

    /**
     * lastRun is stamped only after the check returns and the cache is filled just after it. A
     * check that throws therefore leaves the slot unmarked and runs again on the next call. A
     * cached read ignores the seed passed now.
     */
    static CertificateReport checkCertificate(Context context, int randomValueForSeed) {
        CertificateReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(CERTIFICATE_CHECKER)) {
            result = (CertificateReport) threatReportCacheGet(CERTIFICATE_CHECKER);
        } else {
            result = unnamed.CertificateCheck.check(context, randomValueForSeed);
            // The stamp is taken after the run, so the wait counts from the end of the check, not
            // its start.
            lastRun[CERTIFICATE_CHECKER] = System.currentTimeMillis();
            threatReportCacheSet(CERTIFICATE_CHECKER, result);
        }

        return result;
    }

    static ApkReport checkApk(Context context, int randomValueForSeed) {
        ApkReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(TAMPER_DETECTOR)) {
            result = (ApkReport) threatReportCacheGet(TAMPER_DETECTOR);
        } else {
            result = unnamed.ApkCheck.check(context, randomValueForSeed);
            lastRun[TAMPER_DETECTOR] = System.currentTimeMillis();
            threatReportCacheSet(TAMPER_DETECTOR, result);
        }

        return result;
    }

    static DebugReport isDebuggable(Context context, int randomValueForSeed) {
        DebugReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(DEBUG_DETECTOR_ISDEBUGGABLE)) {
            result = (DebugReport) threatReportCacheGet(DEBUG_DETECTOR_ISDEBUGGABLE);
        } else {
            result = unnamed.DebugCheck.isDebuggable(context, randomValueForSeed);
            lastRun[DEBUG_DETECTOR_ISDEBUGGABLE] = System.currentTimeMillis();
            threatReportCacheSet(DEBUG_DETECTOR_ISDEBUGGABLE, result);
        }

        return result;
    }

    static DebugReport isDebuggerConnected(int randomValueForSeed) {
        DebugReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(DEBUG_DETECTOR_ISDEBUGGERCONNECTED)) {
            result = (DebugReport) threatReportCacheGet(DEBUG_DETECTOR_ISDEBUGGERCONNECTED);
        } else {
            result = unnamed.DebugCheck.isDebuggerConnected(randomValueForSeed);
            lastRun[DEBUG_DETECTOR_ISDEBUGGERCONNECTED] = System.currentTimeMillis();
            threatReportCacheSet(DEBUG_DETECTOR_ISDEBUGGERCONNECTED, result);
        }

        return result;
    }

    static DebugReport isSignedWithDebugKey(Context context, int randomValueForSeed) {
        DebugReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(DEBUG_DETECTOR_ISSIGNEDWITHDEBUGKEY)) {
            result = (DebugReport) threatReportCacheGet(DEBUG_DETECTOR_ISSIGNEDWITHDEBUGKEY);
        } else {
            result = unnamed.DebugCheck.isSignedWithDebugKey(context, randomValueForSeed);
            lastRun[DEBUG_DETECTOR_ISSIGNEDWITHDEBUGKEY] = System.currentTimeMillis();
            threatReportCacheSet(DEBUG_DETECTOR_ISSIGNEDWITHDEBUGKEY, result);
        }

        return result;
    }

    static EmulatorReport isRunningInEmulator(Context context, int randomValueForSeed) {
        EmulatorReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(EMULATOR_DETECTOR)) {
            result = (EmulatorReport) threatReportCacheGet(EMULATOR_DETECTOR);
        } else {
            // The emulator check always gets 0 as its third argument.
            result = unnamed.EmulatorCheck.check(context, randomValueForSeed, 0);
            lastRun[EMULATOR_DETECTOR] = System.currentTimeMillis();
            threatReportCacheSet(EMULATOR_DETECTOR, result);
        }

        return result;
    }

    static FileReport checkAllFiles(FileCheck fileChecker, int randomValueForSeed) {
        FileReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(FILE_CHECKER)) {
            result = (FileReport) threatReportCacheGet(FILE_CHECKER);
        } else {
            // The cache is keyed by index, not by fileChecker. Within WAIT_TIME, a different
            // FileCheck receives the previous checker's report.
            result = fileChecker.check(randomValueForSeed);
            lastRun[FILE_CHECKER] = System.currentTimeMillis();
            threatReportCacheSet(FILE_CHECKER, result);
        }

        return result;
    }

    /**
     * Both hook overloads share HOOK_DETECTOR's slot and timestamp. This one always passes flag 0.
     */
    static HookReport isApplicationHooked(int randomValueForSeed) {
        HookReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(HOOK_DETECTOR)) {
            result = (HookReport) threatReportCacheGet(HOOK_DETECTOR);
        } else {
            result = unnamed.HookCheck.check(randomValueForSeed, 0);
            lastRun[HOOK_DETECTOR] = System.currentTimeMillis();
            threatReportCacheSet(HOOK_DETECTOR, result);
        }

        return result;
    }

    static HookReport isApplicationHooked(int randomValueForSeed, int flag) {
        HookReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(HOOK_DETECTOR)) {
            result = (HookReport) threatReportCacheGet(HOOK_DETECTOR);
        } else {
            result = unnamed.HookCheck.check(randomValueForSeed, flag);
            lastRun[HOOK_DETECTOR] = System.currentTimeMillis();
            threatReportCacheSet(HOOK_DETECTOR, result);
        }

        return result;
    }

    static RootReport isDeviceRooted(Context context, int randomValueForSeed, int rootFlags) {
        RootReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(ROOT_DETECTOR)) {
            result = (RootReport) threatReportCacheGet(ROOT_DETECTOR);
        } else {
            result = unnamed.RootCheck.check(context, randomValueForSeed, rootFlags);
            lastRun[ROOT_DETECTOR] = System.currentTimeMillis();
            threatReportCacheSet(ROOT_DETECTOR, result);
        }

        return result;
    }

    /**
     * Delegates with rootFlags 0 and shares ROOT_DETECTOR's slot with the three-argument form.
     */
    static RootReport isDeviceRooted(Context context, int randomValueForSeed) {
        return isDeviceRooted(context, randomValueForSeed, 0);
    }

    static VirtualEnvReport isRunningInVirtualEnvironment(Context context, int randomValue) {
        VirtualEnvReport result;
        // Run the check again only if it is due, otherwise return the cached report.
        if (!shouldExecute(VIRTUAL_ENV_DETECTOR)) {
            result = (VirtualEnvReport) threatReportCacheGet(VIRTUAL_ENV_DETECTOR);
        } else {
            result = unnamed.VirtualEnvCheck.check(context, randomValue);
            lastRun[VIRTUAL_ENV_DETECTOR] = System.currentTimeMillis();
            threatReportCacheSet(VIRTUAL_ENV_DETECTOR, result);
        }

        return result;
    }

    /**
     * Returns the previous flag and then sets it: false on the first call for an index, true on
     * every later one. An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public static boolean checkAndSetAlreadySent(int i) {
        boolean temporary = sent[i];
        sent[i] = true;
        return temporary;
    }

/*
************************** PRIVATE METHODS **************************
*/

    private static void threatReportCacheSet(int id, ThreatReport threatReport) {
        threatReportCache[id] = threatReport;
    }

    private static ThreatReport threatReportCacheGet(int id) {
        return threatReportCache[id];
    }

    // A check always runs the first time; afterwards it reruns once WAIT_TIME has passed,
    // unless it is a one-time check.
    private static boolean shouldExecute(int id) {
        // && binds tighter than ||, so this reads lastRun == -1 || (time elapsed && !oneTime), and
        // a one-time check runs once per process. Example: with lastRun 10,000 and WAIT_TIME
        // 2,000, a rerun happens only once the clock passes 12,000; at exactly 12,000 the cache is
        // returned. This uses wall-clock time, so setting the clock back delays reruns.
        return lastRun[id] == -1 || lastRun[id] + WAIT_TIME < System.currentTimeMillis() && !isOneTime(id);
    }

    /**
     * These five checks are never rerun once they have completed.
     */
    private static boolean isOneTime(int id) {
        return (id == DEBUG_DETECTOR_ISDEBUGGABLE || id == DEBUG_DETECTOR_ISSIGNEDWITHDEBUGKEY ||
                id == EMULATOR_DETECTOR || id == ROOT_DETECTOR || id == VIRTUAL_ENV_DETECTOR);
    }

}
