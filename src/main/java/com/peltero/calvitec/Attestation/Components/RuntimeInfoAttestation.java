/*
 * Gathers runtime-environment evidence: debugger attachment, the ADB setting, root indicators,
 * hooking-framework traces, a scan of installed apps' signing certificates and the tracer state.
 * collect runs one private helper per check in a fixed order and stores each result under its own
 * key in the caller's evidences map. No helper keeps state between calls, so every call reads the
 * process files, package manager, settings or stack trace again. Emulator status comes from a new
 * EmulatorDectAttestation built on each collect call.
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.Utils;
import timber.log.Timber;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class RuntimeInfoAttestation extends AbstractAttestCollector {

    private final static Logger log = LoggerFactory.getLogger("AMS");

    /**
     * Runs each RootBeer check and stores its boolean under a readable key. If a put throws
     * JSONException, the remaining checks are skipped and the partly filled object is returned.
     */
    private JSONObject getRootStatus(Context context) {
        JSONObject RootBeerRes = new JSONObject();
        RootBeer rb = new RootBeer(context);

        try {
            RootBeerRes.put("Root Management Apps", rb.detectRootManagementApps());
            RootBeerRes.put("Potentially Dangerous Apps", rb.detectPotentiallyDangerousApps());
            RootBeerRes.put("Root Cloaking Apps", rb.detectRootCloakingApps());
            RootBeerRes.put("TestKeys", rb.detectTestKeys());
            RootBeerRes.put("BusyBoxBinary", rb.checkForBusyBoxBinary());
            RootBeerRes.put("SU Binary", rb.checkForSuBinary());
            RootBeerRes.put("2nd SU Binary check", rb.checkSuExists());
            RootBeerRes.put("For RW Paths", rb.checkForRWPaths());
            RootBeerRes.put("Dangerous Props", rb.checkForDangerousProps());
            RootBeerRes.put("Root via native check", rb.checkForRootNative());
            RootBeerRes.put("Magisk specific checks", rb.checkForMagiskBinary());
            // This flag comes from RootBeer's static Utils helper, not from the rb instance.
            RootBeerRes.put("SELinux status", Utils.isSelinuxFlagInEnabled());

        } catch (JSONException ignored) {
        }

        return RootBeerRes;
    }

    /**
     * Both values are newline-separated strings. Android's JSONObject.put removes the key when the
     * value is null, so "maps" is missing when the maps read failed.
     */
    private JSONObject getHookingFrameworks() {
        JSONObject res = new JSONObject();
        try {
            res.put("maps", hasHookingLibInMaps());
            res.put("StackTrace", getHookingFrameworksOnStackTrace());

        } catch (JSONException ignored) {
        }
        return res;
    }

    /**
     * Scans this process's memory map and keeps each line that contains any of three marker
     * substrings. A line matching two markers is appended twice. Returns "" when nothing matches
     * and null on any exception.
     */
    private String hasHookingLibInMaps() {
        String filename = null;
        BufferedReader reader = null;
        int pid = android.os.Process.myPid();
        StringBuilder builder = new StringBuilder();

        try {
            // For example, pid 12345 gives "/proc/12345/maps", which lists every file mapped into
            // the process.
            filename = "/proc/" + pid + "/maps";
            File f = new File(filename);
            reader = new BufferedReader(new FileReader(f));

            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("frida")) {
                    builder.append(line).append('\n');
                }
                if (line.contains("com.saurik.substrate")) {
                    builder.append(line).append('\n');
                }

                if (line.contains("XposedBridge.jar")) {
                    builder.append(line).append('\n');
                }
            }
            reader.close();
            return builder.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws and catches an exception only to capture the current call stack, then looks for
     * frames that injected frameworks leave behind.
     */
    private String getHookingFrameworksOnStackTrace() {
        StringBuilder hookingFrameworks = new StringBuilder();
        try {
            throw new Exception("blah");
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            int zygoteInitCount = 0;
            for (int i = 0; i < e.getStackTrace().length; i++) {
                // Frame 0 is this method and frame 1 is its caller. When frames 1 and 2 have the
                // same class and method, the caller appears twice in a row, which is taken as a
                // sign of an interposed hook. This test runs only when the stack has at least
                // three frames.
                if ((i == 2) && stackTraceElements[1].getClassName().equals(stackTraceElements[2].getClassName()) && stackTraceElements[1].getMethodName().equals(stackTraceElements[2].getMethodName())) {
                    hookingFrameworks.append("Frida").append('\n');
                }

                if (stackTraceElements[i].getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    // A normal stack holds ZygoteInit once. The == 2 test appends the marker
                    // exactly once, on the second occurrence, even if more follow.
                    if (zygoteInitCount == 2) {
                        hookingFrameworks.append("Substrate").append('\n');
                    }
                }

                // Each matching frame appends its own line, so one framework name can appear
                // several times in the result.
                if (stackTraceElements[i].getClassName().equals("com.saurik.substrate.MS$2") && stackTraceElements[i].getMethodName().equals("invoked")) {
                    hookingFrameworks.append("Substrate").append('\n');
                }

                if (stackTraceElements[i].getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElements[i].getMethodName().equals("main")) {
                    hookingFrameworks.append("Xposed").append('\n');
                }
                if (stackTraceElements[i].getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElements[i].getMethodName().equals("handleHookedMethod")) {
                    hookingFrameworks.append("Xposed").append('\n');
                }
            }
            return hookingFrameworks.toString();
        }
    }

    /**
     * Returns the package name of the first non-system app whose first signer certificate has the
     * subject fields CN=Android, OU=Android and O=Google Inc., a notBefore equal to notAfter, and
     * a notBefore in the future. Returns "N/A" when no app matches, "CertificateException" when
     * the certificate factory or parsing fails, and "Certificate" plus the message for any other
     * exception outside the inner try.
     */
    private String getMagiskHidePackageName(Context context) {
        // This flag choice must match the branch below. From API level 28 (P) signers are read
        // from signingInfo, and on older levels from the legacy signatures field.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(flags);
        String rv = "N/A";
        try {
            for (PackageInfo packageInfo : packageInfoList) {
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                }
                log.debug("getThirdPartyPackages: Package name=" + packageInfo.packageName);

                Signature[] signatures;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    signatures = packageInfo.signingInfo.getApkContentsSigners();
                } else {
                    signatures = packageInfo.signatures;
                }

                // Packages without a signer array are skipped instead of failing the whole scan.
                if (signatures == null) {
                    continue;
                }
                byte[] cert = signatures[0].toByteArray();
                InputStream input = new ByteArrayInputStream(cert);
                CertificateFactory cf = CertificateFactory.getInstance("X509");
                X509Certificate c = (X509Certificate) cf.generateCertificate(input);


                boolean isMagiskHideStyle = false;

                // An exception while reading the subject or the dates silently skips this package.
                try {
                    String subjectDn = c.getSubjectDN().getName();
                    // A real certificate has a validity window of nonzero length that has already
                    // started. A window of zero length that starts in the future cannot come from
                    // normal signing.
                    if (subjectDn.contains("CN=Android") && subjectDn.contains("OU=Android") && subjectDn.contains("O=Google Inc.") && c.getNotBefore().compareTo(c.getNotAfter()) == 0 && c.getNotBefore().after(new Date())) {
                        isMagiskHideStyle = true;
                    }

                    if (isMagiskHideStyle) {
                        rv = packageInfo.packageName;
                        break;
                    }

                } catch (Exception e) {
                }
            }
        } catch (CertificateException e) {
            return "CertificateException";
        } catch (Exception e) {
            return "Certificate" + e.getMessage();
        }
        log.debug("getMagiskHidePackageName(): found package name = " + rv);
        return rv;
    }

    /**
     * Turns the scan result into a boolean. "N/A" and "CertificateException" give false. Any other
     * string, including a matching package name or a "Certificate..." error text, gives true.
     * collect stores the raw string instead of calling this method.
     */
    private boolean isMagiskHide(Context context) {
        String packageName = getMagiskHidePackageName(context);
        log.debug("isMagiskHide() = " + packageName);
        if (packageName.equals("CertificateException")) {
            log.debug("isMagiskHide() = false");
            return false;
        }
        if (!packageName.equals("N/A")) {
            log.debug("isMagiskHide() = true");
            return true;
        } else {
            log.debug("isMagiskHide() = false");
            return false;
        }
    }

    private boolean isJdwpDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    private boolean isAdbEnabled(Context context) {
        // A setting that is missing counts as 0, and any positive value counts as enabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * Looks for the TracerPid line in /proc/self/status. For example, "TracerPid:\t4321" gives
     * substring(10) = "4321", so the result is true, while "TracerPid:\t0" gives false. Returns
     * false when the line is absent or reading fails.
     */
    private boolean hasTracerPid() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/status")), 1000);
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.length() > 9 && line.substring(0, 9).equalsIgnoreCase("TracerPid")) {
                    return Integer.decode(line.substring(10).trim()) > 0;
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    @Override
    public void collect(Context context, Map<String, Object> evidences) {
        // These keys form the shape of the evidence this collector contributes. Callers reading
        // the map depend on the key names.
        evidences.put("JdwpDebuggerConnected", isJdwpDebuggerConnected());
        Timber.d("add JdwpDebuggerConnected");
        evidences.put("AdbEnabled", isAdbEnabled(context));
        Timber.d("add AdbEnabled");
        evidences.put("RootStatus", getRootStatus(context));
        Timber.d("add RootStatus");
        evidences.put("HookingFrameworks", getHookingFrameworks());
        Timber.d("add HookingFrameworks");
        evidences.put("MagiskHide", getMagiskHidePackageName(context));
        Timber.d("add MagiskHide");
        evidences.put("Tracing", hasTracerPid());
        Timber.d("add Tracing");
        // Emulator detection is delegated, and unlike the other checks it is not followed by a log
        // line.
        evidences.put("EmulatorStatus", new EmulatorDectAttestation().getEmulatorStatus(context));
    }
}
