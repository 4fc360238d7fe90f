/*
 * Runs an emulator check and reports a positive result to registered callbacks, through five
 * overloads that follow the same steps. Each overload resolves an application Context, either from
 * the inherited stub_getBaseContext() or from a caller-supplied Context, and returns silently if
 * none is available. It then derives one int argument and passes it with the context to
 * RuntimeWrapper.isRunningInEmulator. The returned report exposes two ints, and only when they
 * differ does the overload build a two-entry message list and a DetectionReportJavaImpl. It hands
 * that report first to Callback.callback and then to Callback.defaultCallback.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;
import android.os.Bundle;

import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.getDesignInformation;

/**
 * The overloads differ only in where the context and the int argument come from; the report
 * handling after the RuntimeWrapper call is identical in all of them, so a change to one copy has
 * to be repeated in the others.
 */
public class EmulatorChecks extends RuntimeInject {

    /**
     * The int argument is the bundle's describeContents() value, or the length of the context's
     * fileList() when the bundle is null.
     */
    public void isRunningInEmulator(int callbackId, Bundle bundle) {

        Context context = stub_getBaseContext();
        // Reducing to the application context keeps the detection from holding an Activity-level
        // context. A null from either stub_getBaseContext() or getApplicationContext() ends the
        // call with no callback.
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // without a bundle, fall back to the number of files in the app's private files directory
        int uniqueArg = bundle != null ? bundle.describeContents() : context.fileList().length;

        // build a (possibly detailed) report and issue the callback
        getDesignInformation report = RuntimeWrapper.isRunningInEmulator(context, uniqueArg);
        // The two values read from the report decide whether anything is reported at all; equal
        // values mean the check raised nothing.
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        // A detection yields exactly two messages, in a fixed order: the first is built from
        // RemoteActionCompatParcelizer() and the second from write().
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            String indicators = "";
            // A null collection is treated like an empty one. Elements are joined with ", " and no
            // trailing separator, so a collection of "a" and "b" becomes "a, b", and an empty or
            // null one becomes "".
            if (report.RemoteActionCompatParcelizer() != null) {
                Iterator<String> iterator = report.RemoteActionCompatParcelizer().iterator();
                while (iterator.hasNext()) {
                    indicators += iterator.next();
                    if (iterator.hasNext())
                        indicators += ", ";
                }
            }
            // The parentheses are added even when the text is empty, so the first message is "()"
            // when the collection is empty or null.
            messages.add("(" + indicators + ")");
            String sensor_details = "";
            if (report.write() != null) {
                Iterator<String> iterator = report.write().iterator();
                while (iterator.hasNext()) {
                    sensor_details += iterator.next();
                    if (iterator.hasNext())
                        sensor_details += ", ";
                }
            }
            // Same wrapping as the first message, so this entry is "()" when write() is null or
            // empty.
            messages.add("(" + sensor_details + ")");
            // The detected value comes first and the expected value second, followed by the
            // constant 0x8 that every overload in this class passes.
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x8, messages);
            // The same report object is delivered twice, first for this callbackId and then to the
            // default handler. Both calls run even if the first one has already handled it.
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Uses the number of entries in the context's fileList() as the int argument; a fresh install
     * with no private files passes 0.
     */
    public void isRunningInEmulator(int callbackId) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // we need some value to call the detection, use the number of files in the app's private files directory
        int uniqueArg = context.fileList().length;

        // build a (possibly detailed) report and issue the callback
        getDesignInformation report = RuntimeWrapper.isRunningInEmulator(context, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            String indicators = "";
            if (report.RemoteActionCompatParcelizer() != null) {
                Iterator<String> iterator = report.RemoteActionCompatParcelizer().iterator();
                while (iterator.hasNext()) {
                    indicators += iterator.next();
                    if (iterator.hasNext())
                        indicators += ", ";
                }
            }
            messages.add("(" + indicators + ")");
            String sensor_details = "";
            if (report.write() != null) {
                Iterator<String> iterator = report.write().iterator();
                while (iterator.hasNext()) {
                    sensor_details += iterator.next();
                    if (iterator.hasNext())
                        sensor_details += ", ";
                }
            }
            messages.add("(" + sensor_details + ")");
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x8, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Passes the caller's int to the detection unchanged.
     */
    public void isRunningInEmulator(int callbackId, int uniqueArg) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        getDesignInformation report = RuntimeWrapper.isRunningInEmulator(context, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            String indicators = "";
            if (report.RemoteActionCompatParcelizer() != null) {
                Iterator<String> iterator = report.RemoteActionCompatParcelizer().iterator();
                while (iterator.hasNext()) {
                    indicators += iterator.next();
                    if (iterator.hasNext())
                        indicators += ", ";
                }
            }
            messages.add("(" + indicators + ")");
            String sensor_details = "";
            if (report.write() != null) {
                Iterator<String> iterator = report.write().iterator();
                while (iterator.hasNext()) {
                    sensor_details += iterator.next();
                    if (iterator.hasNext())
                        sensor_details += ", ";
                }
            }
            messages.add("(" + sensor_details + ")");
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x8, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Takes the context from the caller instead of stub_getBaseContext(). A null argument returns
     * before any detection runs.
     */
    public void isRunningInEmulator(int callbackId, Context context, int uniqueArg) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        getDesignInformation report = RuntimeWrapper.isRunningInEmulator(context, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            String indicators = "";
            if (report.RemoteActionCompatParcelizer() != null) {
                Iterator<String> iterator = report.RemoteActionCompatParcelizer().iterator();
                while (iterator.hasNext()) {
                    indicators += iterator.next();
                    if (iterator.hasNext())
                        indicators += ", ";
                }
            }
            messages.add("(" + indicators + ")");
            String sensor_details = "";
            if (report.write() != null) {
                Iterator<String> iterator = report.write().iterator();
                while (iterator.hasNext()) {
                    sensor_details += iterator.next();
                    if (iterator.hasNext())
                        sensor_details += ", ";
                }
            }
            messages.add("(" + sensor_details + ")");
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x8, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Converts the string to an int by its length, so "abc" passes 3, and both null and "" pass 0.
     */
    public void isRunningInEmulator(int callbackId, Context context, String uniqueArg) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // the string's length serves as the argument of the detection
        int count = uniqueArg != null ? uniqueArg.length() : 0;

        // build a (possibly detailed) report and issue the callback
        getDesignInformation report = RuntimeWrapper.isRunningInEmulator(context, count);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            String indicators = "";
            if (report.RemoteActionCompatParcelizer() != null) {
                Iterator<String> iterator = report.RemoteActionCompatParcelizer().iterator();
                while (iterator.hasNext()) {
                    indicators += iterator.next();
                    if (iterator.hasNext())
                        indicators += ", ";
                }
            }
            messages.add("(" + indicators + ")");
            String sensor_details = "";
            if (report.write() != null) {
                Iterator<String> iterator = report.write().iterator();
                while (iterator.hasNext()) {
                    sensor_details += iterator.next();
                    if (iterator.hasNext())
                        sensor_details += ", ";
                }
            }
            messages.add("(" + sensor_details + ")");
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x8, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

}
