/*
 * Runs the virtual environment check through RuntimeWrapper. When the report's actual and expected
 * values differ, it builds a DetectionReportJavaImpl holding the environment name and detail and
 * passes it to the client callback, then to the default callback. Each method first needs a
 * non-null application context, taken from its argument or from stub_getBaseContext, and otherwise
 * returns without checking. The overloads differ in the seed: a given int, a string's length, or
 * the number of files the app holds. RuntimeWrapper runs this check only once and serves the
 * cached report afterwards, so seeds from later calls are ignored.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.VirtualEnvReport;

/**
 * VirtualEnvChecks runs the virtual environment detection and passes any detection to the
 * client defined callback and to the default callback.
 */
public class VirtualEnvChecks extends RuntimeInject {

    /**
     * The seed is passed through unchanged.
     */
    public void isRunningInVirtualEnvironment(int callbackNumber, Context context, int randomValueForSeed) {

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        // Returning here also skips the wrapper, so a call without a context does not use up the
        // one-time check.
        if (applicationContext == null) return;

        // After the first run this returns the same cached report on every call. A detected
        // environment is therefore reported to both callbacks again on each later call.
        VirtualEnvReport virtualEnvReportTerminated = RuntimeWrapper.isRunningInVirtualEnvironment(applicationContext, randomValueForSeed);
        int expectedValue = virtualEnvReportTerminated.getExpectedValue();
        int actualValue = virtualEnvReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            // The list has two entries in a fixed order: the environment name, then its detail.
            // Every overload builds it the same way.
            List<String> stringList = new ArrayList<>();
            stringList.add(virtualEnvReportTerminated.getEnvironmentName());
            stringList.add(virtualEnvReportTerminated.getEnvironmentDetail());
            // The third argument is 32 in every method of this class. If Callback.callback throws,
            // nothing here catches it, and defaultCallback is skipped.
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 32, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isRunningInVirtualEnvironment(int callbackNumber, Context context, String randomValueForSeed) {

        // The length is taken before the context check. Null gives 0, and "abcd" gives 4.
        int value = randomValueForSeed == null ? 0 : randomValueForSeed.length();

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (applicationContext == null) return;

        VirtualEnvReport virtualEnvReportTerminated = RuntimeWrapper.isRunningInVirtualEnvironment(applicationContext, value);
        int expectedValue = virtualEnvReportTerminated.getExpectedValue();
        int actualValue = virtualEnvReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            List<String> stringList = new ArrayList<>();
            stringList.add(virtualEnvReportTerminated.getEnvironmentName());
            stringList.add(virtualEnvReportTerminated.getEnvironmentDetail());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 32, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isRunningInVirtualEnvironment(int callbackNumber, int randomValueForSeed) {

        // stub_getBaseContext returns null in RuntimeInject. Without an override, this method and
        // the single-argument one return at once.
        Context applicationContext = stub_getBaseContext();
        if (applicationContext != null) {
            applicationContext = applicationContext.getApplicationContext();
        }

        if (applicationContext == null) return;

        VirtualEnvReport virtualEnvReportTerminated = RuntimeWrapper.isRunningInVirtualEnvironment(applicationContext, randomValueForSeed);
        int expectedValue = virtualEnvReportTerminated.getExpectedValue();
        int actualValue = virtualEnvReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            List<String> stringList = new ArrayList<>();
            stringList.add(virtualEnvReportTerminated.getEnvironmentName());
            stringList.add(virtualEnvReportTerminated.getEnvironmentDetail());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 32, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isRunningInVirtualEnvironment(int callbackNumber, Context context) {

        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (applicationContext == null) return;

        // fileList() names the app's private files, so three files give seed 3 and none gives 0.
        // The count only matters on the first run of the check.
        int randomValueForSeed = applicationContext.fileList().length;

        VirtualEnvReport virtualEnvReportTerminated = RuntimeWrapper.isRunningInVirtualEnvironment(applicationContext, randomValueForSeed);
        int expectedValue = virtualEnvReportTerminated.getExpectedValue();
        int actualValue = virtualEnvReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            List<String> stringList = new ArrayList<>();
            stringList.add(virtualEnvReportTerminated.getEnvironmentName());
            stringList.add(virtualEnvReportTerminated.getEnvironmentDetail());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 32, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

    public void isRunningInVirtualEnvironment(int callbackNumber) {

        Context applicationContext = stub_getBaseContext();
        if (applicationContext != null) {
            applicationContext = applicationContext.getApplicationContext();
        }

        if (applicationContext == null) return;

        // Uses the same file-count seed as the two-argument form, but with the context from
        // stub_getBaseContext.
        int randomValueForSeed = applicationContext.fileList().length;

        VirtualEnvReport virtualEnvReportTerminated = RuntimeWrapper.isRunningInVirtualEnvironment(applicationContext, randomValueForSeed);
        int expectedValue = virtualEnvReportTerminated.getExpectedValue();
        int actualValue = virtualEnvReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            List<String> stringList = new ArrayList<>();
            stringList.add(virtualEnvReportTerminated.getEnvironmentName());
            stringList.add(virtualEnvReportTerminated.getEnvironmentDetail());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 32, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }
    }

}
