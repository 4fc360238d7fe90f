/*
 * Runs the root check through RuntimeWrapper. When the report's actual and expected values differ,
 * it wraps them in a DetectionReportJavaImpl and passes it first to the client callback, then to
 * the default callback. Each public method first resolves an application context, either from its
 * argument or from stub_getBaseContext, and returns silently if there is none. The overloads
 * differ only in the seed and root flags they pass on. RuntimeWrapper treats the root check as
 * one-time, so only the first call that reaches it runs the check, and every later call gets that
 * cached report, whatever seed and flags it passes.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import unnamed.ThreatReport;

/**
 * RootedChecks runs the root detection and passes any detection to the client defined
 * callback and to the default callback.
 */
public class RootedChecks extends RuntimeInject {

    /**
     * unique is passed to RuntimeWrapper as rootFlags. The seed is the string's length, or 0 for
     * null.
     */
    public void isDeviceRooted(int callbackNumber, Context context, String randomValueForSeed, int unique) {

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }

        // A null context, or a null application context, ends the call with no check and no
        // callback. The wrapper is not called, so the one-time check stays unused.
        if (applicationContext == null) return;

        // Only the length matters, not the characters: "seed-42" gives 7.
        int value = randomValueForSeed == null ? 0 : randomValueForSeed.length();

        // The mismatch test below runs on every call, so a cached report with a mismatch fires
        // both callbacks again each time.
        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, value, unique);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            // Unlike the hook and virtual environment reports, root reports carry no detail list.
            // The third argument is 2 in every overload of this class.
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isDeviceRooted(int callbackNumber, Context context, int randomIntForSeed) {

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }

        if (applicationContext == null) return;

        // Uses the given seed with root flags 0, through the two-argument wrapper.
        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, randomIntForSeed);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isDeviceRooted(int callbackNumber, Context context) {

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }

        if (applicationContext == null) return;

        // getFreeSpace returns a long, and the cast keeps only its low 32 bits. So 5,000,000,000
        // free bytes become 705,032,704, and larger values can turn negative.
        int randomValueForSeed = (int) applicationContext.getCacheDir().getFreeSpace();
        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, randomValueForSeed);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    /**
     * commonRootFlag only takes effect if this call is the first to reach the root check. After
     * that, the cached report is returned.
     */
    public void isDeviceRooted(int callbackNumber, Context context, int randomIntForSeed, int commonRootFlag) {

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }

        if (applicationContext == null) return;

        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, randomIntForSeed, commonRootFlag);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isDeviceRooted(int callbackNumber, int randomIntForSeed) {

        // stub_getBaseContext returns null in RuntimeInject. Unless a subclass overrides it, this
        // overload and the two below return before any check.
        Context applicationContext = stub_getBaseContext();
        if (applicationContext != null) {
            applicationContext = applicationContext.getApplicationContext();
        }

        if (applicationContext == null) return;

        // No flags are given here, so RuntimeWrapper uses rootFlags 0
        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, randomIntForSeed);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    /**
     * Works like the four-argument form that takes a context, except the context comes from
     * stub_getBaseContext.
     */
    public void isDeviceRooted(int callbackNumber, int randomIntForSeed, int commonRootFlag) {

        Context applicationContext = stub_getBaseContext();
        if (applicationContext != null) {
            applicationContext = applicationContext.getApplicationContext();
        }

        if (applicationContext == null) return;

        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, randomIntForSeed, commonRootFlag);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isDeviceRooted(int callbackNumber) {

        Context applicationContext = stub_getBaseContext();
        if (applicationContext != null) {
            applicationContext = applicationContext.getApplicationContext();
        }

        if (applicationContext == null) return;

        // Uses the same truncating cast as above, and the seed only matters if the root check has
        // not run yet.
        int randomValueForSeed = (int) applicationContext.getCacheDir().getFreeSpace();
        ThreatReport rootReportTerminated = RuntimeWrapper.isDeviceRooted(applicationContext, randomValueForSeed);
        int expectedValue = rootReportTerminated.getExpectedValue();
        int actualValue = rootReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 2);
            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);

        }
    }
}
