/*
 * Runs an application signature check on a pool thread whenever DispatchEvent receives event 0, 2
 * or 3 after the SDK is initialized. The run method fetches the application context and passes it
 * to isApkRepacked. That method hashes each signing certificate with SHA-256, and
 * isAppCertDigestSha256Verified compares the digests against the allowed key hash value from
 * SdkContext. A failed match raises a ServiceEvent message with code 10014 and logs it. Failures
 * inside the check are logged and treated as not repackaged.
 */
package com.peltero.calvitec.Service.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.scottyab.rootbeer.RootBeer;
import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Service.GeneralRunService;
import com.peltero.calvitec.Service.ServiceEvent;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.ContextUtils;
import com.peltero.calvitec.Utils.CoreThreadPoolUtils;
import com.peltero.calvitec.Utils.GenericTools;
import timber.log.Timber;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import security.SecretHolder;

public class RuntimeSecurityService extends GeneralRunService implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(RuntimeSecurityService.class);
    private final SecretHolder secretHolder = new SecretHolder();

    @Override
    public void run() {
        log.debug("RuntimeSecurityService- Security test start");

        final Context context = ContextUtils.getApplicationContext();
        final boolean appRepackaged = isApkRepacked(context);

        if (appRepackaged) {
            ServiceEvent.createMessage(8, 10014, 10014L, "Application Signature Verification Fails");
            log.error("RuntimeService Detects {}", 10014L);
        }

        Timber.d("RuntimeSecurityService- Security Test Done");
    }


    private String getStackTrace(Exception e) {
        StringBuilder trace = new StringBuilder();
        StackTraceElement[] elements = e.getStackTrace();
        for (StackTraceElement element : elements) {

            trace.append(element.toString()).append("\n");
        }

        return trace.toString();
    }

    /**
     * Returns the inverse of the verification result, so true means repackaged. Any package
     * lookup, hashing or IO exception returns false, which means no signature event is raised for
     * that run.
     */
    private boolean isApkRepacked(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Signature[] signatures;
        boolean ok = true;
        List<String> digests = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //new method using PackageManager.GET_SIGNING_CERTIFICATES and pkgInfo.signingInfo;
                PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = pkgInfo.signingInfo;
                // With several signers, the current APK content signers are checked. With a single
                // signer, the whole certificate history is used, so an older rotated-from key can
                // also match the allowed value.
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }


            for (int i = 0; i < signatures.length; i++) {
                // Each certificate's encoded bytes are digested separately and collected in signer
                // order. Every signature is hashed before any comparison starts.
                byte[] signed256 = GenericTools.getByteArraySha256(signatures[i].toByteArray());
                String hashHex = BytesUtils.bytesToStringNoSpace(signed256);
                log.debug("signing certificate sha256:[" + i + "] " + hashHex);

                digests.add(hashHex);

            }
            ok = isAppCertDigestSha256Verified(digests);

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | IOException e) {
            log.error("Runtime APK Repackage Exception", e);
            return false;

        }
        return !ok;
    }

    /**
     * Passes when any one digest is found in the configured key hash string, compared
     * case-insensitively. Matching is by substring containment, so a configured value that holds
     * two digests accepts either of them. A null or empty configured value skips the check and
     * passes.
     */
    private boolean isAppCertDigestSha256Verified(final List<String> digests) {
        final String keyhash = SdkContext.getRt_ro_apk_signkey_hash();
        StringBuilder appendedAllsignkey = new StringBuilder();
        if (keyhash != null && !keyhash.isEmpty()) {
            String keyHashUpper = keyhash.toUpperCase();
            for (String str : digests) {
                // The accumulated string feeds only the failure log, listing every digest followed
                // by "**".
                appendedAllsignkey.append(str).append("**");
                if (keyHashUpper.contains(str.toUpperCase())) {
                    return true;
                }
            }
            log.error("Signature {} doesn't have any match in license list {} ", appendedAllsignkey.toString(), keyHashUpper);
            return false;
        } else {
            log.debug("don't do repackage check when License Signing Key Hash List empty");
            return true;
        }
    }

    private boolean rootDetect(Context context) {
        boolean rooted;
        RootBeer rootBeer = new RootBeer(context);
        // The checks are joined with ||, so evaluation stops at the first one that reports root
        // and the later checks do not run.
        rooted = rootBeer.detectRootManagementApps() || rootBeer.detectPotentiallyDangerousApps() || rootBeer.detectRootCloakingApps()
                || rootBeer.detectTestKeys() || rootBeer.checkForBusyBoxBinary() || rootBeer.checkForSuBinary()
                || rootBeer.checkSuExists() || rootBeer.checkForRWPaths() || rootBeer.checkForDangerousProps()
                || rootBeer.checkForRootNative() || rootBeer.checkForMagiskBinary();

        Timber.d("RuntimeSecurityService- rootDetect()= " + rooted);
        return rooted;
    }

    @Override
    public void InitService(Object obj) {
        super.InitService(obj);
    }

    @Override
    public void StopService() {
        super.StopService();

    }

    /**
     * Submits this object as a Runnable, so run executes on the shared general executor instead of
     * on the dispatching thread.
     */
    private void doSecurity() {
        //throw to thread.
        CoreThreadPoolUtils.GENERAL_THREAD_EXECUTOR.submit(RuntimeSecurityService.this);

    }

    /**
     * Events are ignored entirely until GeneralRunService.isSdkInitialized is set. After that, the
     * base class handles every event before this class decides whether to start a check. Each
     * trigger event submits a new run, so repeated events can queue several checks.
     */
    @Override
    public void DispatchEvent(int eventId, Object message) {
        // Early return to prevent any further processing if SDK is not initialized
        if (!com.peltero.calvitec.Service.GeneralRunService.isSdkInitialized) {
            return;
        }

        super.DispatchEvent(eventId, message);
        if (eventId == 0 || eventId == 2
            || eventId == 3) {
            log.debug("RuntimeSecurityService- triggered by {}", ServiceEvent.getEventName(eventId));
            doSecurity();
        }
    }
}
