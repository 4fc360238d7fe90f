/*
 * Asks RuntimeWrapper for a hook report. When the report's actual and expected values differ, it
 * packs the hook details into a DetectionReportJavaImpl and hands it first to the client callback
 * and then to the default callback. The four public methods differ only in the seed they pass on:
 * a given int, a string's length, or a random int. The last method also passes a flag of 1.
 * RuntimeWrapper keeps one cached report slot for all of them, so a call made within 2,000 ms of
 * the last real run gets that earlier report, and its own seed and flag are ignored.
 */
package com.jalvetro.dexguard.rasp.inject;

import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.HookReport;

/**
 * HookedChecks runs the hook detection and passes any detection to the client defined
 * callback and to the default callback.
 */
public class HookedChecks extends RuntimeInject {
    /**
     * Passes value on unchanged as the seed. When the report's two values match, nothing is
     * reported and no callback runs.
     */
    public void isApplicationHooked(int callbackNumber, int value) {

        // Within WAIT_TIME of the previous hook run this returns the cached report, so repeated
        // calls can report the same mismatch again.
        HookReport hookReportTerminated = RuntimeWrapper.isApplicationHooked(value);
        int expectedValue = hookReportTerminated.getExpectedValue();
        int actualValue = hookReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            // The list has six entries, always in this order: hooked class, method, signature,
            // library, then the results of write() and read(). Every overload builds it the same
            // way.
            List<String> stringList = new ArrayList<>();
            stringList.add(hookReportTerminated.getHookedClass());
            stringList.add(hookReportTerminated.getHookedMethod());
            stringList.add(hookReportTerminated.getHookedSignature());
            stringList.add(hookReportTerminated.getHookedLibrary());
            stringList.add(hookReportTerminated.write());
            stringList.add(hookReportTerminated.read());
            // Nothing here catches exceptions, so if Callback.callback throws, defaultCallback
            // below is never reached.
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 1, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }

    }

    public void isApplicationHooked(int callbackNumber, String uniqueHookId) {

        // A null id gives seed 0. Otherwise only the length counts, so "abc" and "xyz" both give
        // 3.
        int value = uniqueHookId == null ? 0 : uniqueHookId.length();

        HookReport hookReportTerminated = RuntimeWrapper.isApplicationHooked(value);
        int expectedValue = hookReportTerminated.getExpectedValue();
        int actualValue = hookReportTerminated.getActualValue();

        if (actualValue != expectedValue) {

            List<String> stringList = new ArrayList<>();
            stringList.add(hookReportTerminated.getHookedClass());
            stringList.add(hookReportTerminated.getHookedMethod());
            stringList.add(hookReportTerminated.getHookedSignature());
            stringList.add(hookReportTerminated.getHookedLibrary());
            stringList.add(hookReportTerminated.write());
            stringList.add(hookReportTerminated.read());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 1, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }

    }


    public void isApplicationHooked(int callbackNumber) {

        // nextInt(Integer.MAX_VALUE) yields 0 to 2,147,483,646, a fresh seed on each call, but it
        // is only used when the cached report has expired.
        int uniqueHookId = new Random().nextInt(Integer.MAX_VALUE);

        HookReport hookReportTerminated = RuntimeWrapper.isApplicationHooked(uniqueHookId);
        int expectedValue = hookReportTerminated.getExpectedValue();
        int actualValue = hookReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            List<String> stringList = new ArrayList<>();
            stringList.add(hookReportTerminated.getHookedClass());
            stringList.add(hookReportTerminated.getHookedMethod());
            stringList.add(hookReportTerminated.getHookedSignature());
            stringList.add(hookReportTerminated.getHookedLibrary());
            stringList.add(hookReportTerminated.write());
            stringList.add(hookReportTerminated.read());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, 1, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }

    }

    public void isApplicationHookedFast(int callbackNumber) {

        // unique is both the flag handed to the hook check and the third argument of the report,
        // so both are 1.
        int unique = 1;
        int uniqueHookId = new Random().nextInt(Integer.MAX_VALUE);

        // This calls the two-argument overload, which shares the HOOK_DETECTOR cache slot. If a
        // flag-0 run happened less than 2,000 ms ago, that report comes back and flag 1 is never
        // applied.
        HookReport hookReportTerminated = RuntimeWrapper.isApplicationHooked(uniqueHookId, unique);
        int expectedValue = hookReportTerminated.getExpectedValue();
        int actualValue = hookReportTerminated.getActualValue();

        if (actualValue != expectedValue) {
            List<String> stringList = new ArrayList<>();
            stringList.add(hookReportTerminated.getHookedClass());
            stringList.add(hookReportTerminated.getHookedMethod());
            stringList.add(hookReportTerminated.getHookedSignature());
            stringList.add(hookReportTerminated.getHookedLibrary());
            stringList.add(hookReportTerminated.write());
            stringList.add(hookReportTerminated.read());
            DetectionReportJavaImpl detectionReportJava = new DetectionReportJavaImpl(actualValue, expectedValue, unique, stringList);

            // Callback to the client defined callback
            Callback.callback(callbackNumber, detectionReportJava);

            // Callback to the default callback
            Callback.defaultCallback(callbackNumber, detectionReportJava);
        }

    }

}
