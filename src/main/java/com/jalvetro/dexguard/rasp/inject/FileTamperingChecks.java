/*
 * Runs file-integrity checks and reports each mismatch to registered callbacks. Every overload
 * resolves an application Context, either from the inherited stub_getBaseContext() or from the
 * caller, and returns silently if none exists. It then wraps the context in a new Dimension$Type.
 * That object is either passed to RuntimeWrapper.checkAllFiles or used directly through read(name,
 * int) for one or more paths, and each call yields a getMaxHeight report. When the report's two
 * ints differ, the overload sends a DetectionReportJavaImpl carrying one message to
 * Callback.callback and then to Callback.defaultCallback. The multi-file overloads chain the int
 * argument from one file's report into the next read.
 */
package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

import com.jalvetro.dexguard.rasp.callback.DetectionReportJavaImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Dimension$Type;
import unnamed.getMaxHeight;

/**
 * Each overload builds its own Dimension$Type, so no state is shared between calls on this object.
 * The reporting block is duplicated in every method, and a change to it must be made in each copy.
 */
public class FileTamperingChecks extends RuntimeInject {

    /**
     * Checks all files through RuntimeWrapper, using a fixed int argument of 0.
     */
    public void checkAllFiles(int callbackId) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        // The whole-file overloads that take no int pass 0.
        int uniqueArg = 0;
        // The data provider is passed in rather than the bare context, so RuntimeWrapper works
        // with the same Dimension$Type that single-file reads use.
        getMaxHeight report = RuntimeWrapper.checkAllFiles(dataProvider, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        // Equal values mean no mismatch, and the method returns without building any report.
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            // Unlike the emulator checks, a file report carries a single message, taken as-is from
            // AudioAttributesCompatParcelizer() with no wrapping or null handling.
            messages.add(report.AudioAttributesCompatParcelizer());
            // The detected value comes first and the expected value second, followed by the
            // constant 0x100 that every overload in this class passes.
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            // The specific callback runs before the default one, and both receive the same report
            // instance.
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Same as the no-argument form, but the caller's int goes to RuntimeWrapper unchanged.
     */
    public void checkAllFiles(int callbackId, int uniqueArg) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        getMaxHeight report = RuntimeWrapper.checkAllFiles(dataProvider, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Resolves the application context from the caller's Context and passes 0 as the int argument.
     */
    public void checkAllFiles(int callbackId, Context context) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        int uniqueArg = 0;
        getMaxHeight report = RuntimeWrapper.checkAllFiles(dataProvider, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Takes both the context and the int from the caller.
     */
    public void checkAllFiles(int callbackId, Context context, int uniqueArg) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        getMaxHeight report = RuntimeWrapper.checkAllFiles(dataProvider, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Checks each named file in order and may send one report per file, all under the same
     * callbackId.
     */
    public void checkFiles(int callbackId, String... fileNames) {

        // Reading length happens before the context check, so a null array throws
        // NullPointerException even when no context is available. An empty array starts at 0 and
        // the loop below never runs.
        int uniqueArg = fileNames.length;

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        // Every file is read even after an earlier one has reported, because a mismatch does not
        // stop the loop.
        for (String arg : fileNames) {
            getMaxHeight report = dataProvider.read(arg, uniqueArg);
            int original = report.AudioAttributesImplBaseParcelizer();
            int manipulated = report.AudioAttributesImplApi21Parcelizer();
            // Chaining makes each read depend on the one before it. For "a", "b" and "c", "a" is
            // read with 3; if its report's second value is 7, "b" is read with 7; and so on.
            // Reordering the names therefore changes the arguments each file sees.
            uniqueArg = manipulated; // the next file is read with this report's value
            if (manipulated != original) {
                List<String> messages = new ArrayList<>();
                messages.add(report.AudioAttributesCompatParcelizer());
                DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
                Callback.callback(callbackId, detectionReport);
                Callback.defaultCallback(callbackId, detectionReport);
            }
        }

    }

    /**
     * Derives the int from the name's length, so an 11-character name passes 11 and a null name
     * passes 0.
     */
    public void checkFile(int callbackId, String fileName) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        int uniqueArg = fileName != null ? fileName.length() : 0;

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        // The name is handed to read even when it is null; only the int derivation guards against
        // null.
        getMaxHeight report = dataProvider.read(fileName, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Reads one named file with a caller-chosen int.
     */
    public void checkFile(int callbackId, String fileName, int uniqueArg) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        getMaxHeight report = dataProvider.read(fileName, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Same chained loop as the stub-context form, but here the context check comes first, so a
     * null context returns before fileNames is touched.
     */
    public void checkFiles(int callbackId, Context context, String... fileNames) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // With a valid context, a null array throws NullPointerException at this point.
        int uniqueArg = fileNames.length;

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        for (String arg : fileNames) {
            getMaxHeight report = dataProvider.read(arg, uniqueArg);
            int original = report.AudioAttributesImplBaseParcelizer();
            int manipulated = report.AudioAttributesImplApi21Parcelizer();
            // As in the other varargs overload, the next file is read with this report's second
            // value instead of the array length.
            uniqueArg = manipulated; // the next file is read with this report's value
            if (manipulated != original) {
                List<String> messages = new ArrayList<>();
                messages.add(report.AudioAttributesCompatParcelizer());
                DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
                Callback.callback(callbackId, detectionReport);
                Callback.defaultCallback(callbackId, detectionReport);
            }
        }

    }

    /**
     * Unlike the stub-context checkFile(int, String), this form passes 0 rather than the name's
     * length.
     */
    public void checkFile(int callbackId, Context context, String fileName) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        int uniqueArg = 0;
        getMaxHeight report = dataProvider.read(fileName, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Takes the context, the name and the int all from the caller, and derives nothing itself.
     */
    public void checkFile(int callbackId, Context context, String fileName, int uniqueArg) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        getMaxHeight report = dataProvider.read(fileName, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Reads the file by its absolute path with an int of 0. A null file throws
     * NullPointerException only after the data provider has been built.
     */
    public void checkFile(int callbackId, File file) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        Dimension$Type dataProvider = new Dimension$Type(context);
        String tamperedAssetName = file.getAbsolutePath();

        // File-based overloads without an int pass 0, not the path's length.
        int uniqueArg = 0;

        // build a (possibly detailed) report and issue the callback
        getMaxHeight report = dataProvider.read(tamperedAssetName, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Passes the caller's int with the file's absolute path.
     */
    public void checkFile(int callbackId, File file, int uniqueArg) {

        Context context = stub_getBaseContext();
        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        // getAbsolutePath() resolves a relative File against the process working directory, so the
        // path read depends on where the File was created relative to.
        getMaxHeight report = dataProvider.read(file.getAbsolutePath(), uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Uses the caller's context and the file's absolute path with an int of 0; a null context
     * returns before file is dereferenced.
     */
    public void checkFile(int callbackId, Context context, File file) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        Dimension$Type dataProvider = new Dimension$Type(context);
        String tamperedAssetName = file.getAbsolutePath();

        int uniqueArg = 0;

        // build a (possibly detailed) report and issue the callback
        getMaxHeight report = dataProvider.read(tamperedAssetName, uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }

    /**
     * Takes the context, the file and the int all from the caller, and reads the file by its
     * absolute path.
     */
    public void checkFile(int callbackId, Context context, File file, int uniqueArg) {

        if (context != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            return;
        }

        // build a (possibly detailed) report and issue the callback
        Dimension$Type dataProvider = new Dimension$Type(context);
        getMaxHeight report = dataProvider.read(file.getAbsolutePath(), uniqueArg);
        int original = report.AudioAttributesImplBaseParcelizer();
        int manipulated = report.AudioAttributesImplApi21Parcelizer();
        if (manipulated != original) {
            List<String> messages = new ArrayList<>();
            messages.add(report.AudioAttributesCompatParcelizer());
            DetectionReportJavaImpl detectionReport = new DetectionReportJavaImpl(manipulated, original, 0x100, messages);
            Callback.callback(callbackId, detectionReport);
            Callback.defaultCallback(callbackId, detectionReport);
        }

    }
}
