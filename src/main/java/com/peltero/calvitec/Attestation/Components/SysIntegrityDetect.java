/*
 * Runs an HMS SafetyDetect system-integrity check and stores the result in the evidences map. The
 * map-based collect hashes the "TimeStamp" evidence into a 16-byte challenge. The three-argument
 * collect first checks that the SafetyDetect classes and HMS Core are available, then calls
 * sysDetect. sysDetect blocks for up to 30 seconds and returns the response string with any error
 * text appended. Of the other two entry points, getSysDetect2 is asynchronous, only logs and
 * returns null, and getSysDetect blocks and rethrows failures.
 */
package com.peltero.calvitec.Attestation.Components;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityRequest;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;
import com.huawei.hms.support.api.safetydetect.SafetyDetect;
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient;
import com.huawei.hms.support.api.safetydetect.SafetyDetectStatusCodes;
import com.peltero.calvitec.Utils.GenericTools;
import timber.log.Timber;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class SysIntegrityDetect extends AbstractAttestCollector {

    /**
     * This app id is set once in the constructor and is used by the map-based collect and by
     * getSysDetect2.
     */
    private String applicationId;
    private final static Logger log = LoggerFactory.getLogger("AMS");

    public SysIntegrityDetect(String appId) {
        applicationId = appId;
    }

    // Perform Harmony Sys detect Check
    public String collect(Context context, byte[] challenge, String appId) {
        // Check Harmony API availability
        try {
            // Checks that the SafetyDetect class is on the classpath before any HMS call. A
            // missing library then yields an explanatory string instead of a NoClassDefFoundError.
            Class.forName("com.huawei.hms.support.api.safetydetect.SafetyDetect");
        } catch (ClassNotFoundException ne) {
            return "HMS Core package does not exist.HMS package may not be installed in Application";
        }

        // Any nonzero availability code means HMS cannot serve the request, and it is reported as
        // a string instead of an exception.
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) != 0) {
            return "HuaweiApiAvailability is Not Available";
        }

        // The raw challenge is Base64-encoded, and sysDetect then uses the UTF-8 bytes of that
        // text as the nonce. A 16-byte challenge becomes 24 Base64 characters, so the nonce is 24
        // bytes.
        return sysDetect(context, Base64.getEncoder().encodeToString(challenge), appId);
    }

    /**
     * Builds the request with a random 24-byte nonce and the stored app id. It returns null right
     * away, before the task completes, and the listeners only log the outcome.
     */
    public String getSysDetect2(Activity mactivity) {
        SafetyDetectClient client = SafetyDetect.getClient(mactivity);
        byte[] nonce = new byte[24];
        SecureRandom random = new SecureRandom();
        random.nextBytes(nonce);

        SysIntegrityRequest request = new SysIntegrityRequest();
        request.setAppId(applicationId);
        request.setNonce(nonce);
        request.setAlg("RS256");

        Task<SysIntegrityResp> task = client.sysIntegrity(request);
        task.addOnSuccessListener(new OnSuccessListener<SysIntegrityResp>() {
            @Override
            public void onSuccess(SysIntegrityResp sysSafetyDetectResp) {
                String result = sysSafetyDetectResp.getResult();
                log.debug("HarmonySys sysDetect result {}", result);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException sysSafetyDetectApiException = (ApiException) e;
                    log.error("HarmonySys Error: " + SafetyDetectStatusCodes.getStatusCodeString(sysSafetyDetectApiException.getStatusCode()) + ": " + sysSafetyDetectApiException.getMessage());
                } else {
                    log.error("HarmonySys Error: " + e.getMessage());
                }

            }
        });

        return null;
    }

    /**
     * Blocking variant that uses the challenge text's UTF-8 bytes as the nonce. Returns only
     * getResult(), and wraps a timeout, interruption or task failure in a RuntimeException.
     */
    public String getSysDetect(Activity activity, String challenge, String appId) {
        SafetyDetectClient client = SafetyDetect.getClient(activity);

        SysIntegrityRequest request = new SysIntegrityRequest();
        request.setAppId(appId);
        request.setNonce(challenge.getBytes(StandardCharsets.UTF_8));
        request.setAlg("RS256");
        Task<SysIntegrityResp> task = client.sysIntegrity(request);

        try {
            SysIntegrityResp sysIntegrityResp = Tasks.await(task, 30, TimeUnit.SECONDS);
            String result = sysIntegrityResp.getResult();
            String errorRson = sysIntegrityResp.getErrorReason();
            return result;
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            log.error("HarmonySys sysDetect result", e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Blocks the calling thread for up to 30 seconds. It always returns a string and never throws
     * for the caught failures: the result text, the result followed by error details, or error
     * details alone.
     */
    public String sysDetect(Context activity, String challenge, String appId) {
        String result = "";
        log.debug("Sysdetect challenge " + challenge + " appid " + appId);
        SafetyDetectClient client = SafetyDetect.getClient(activity);

        SysIntegrityRequest request = new SysIntegrityRequest();
        request.setAppId(appId);
        request.setNonce(challenge.getBytes(StandardCharsets.UTF_8));
        request.setAlg("RS256");

        Task<SysIntegrityResp> task = client.sysIntegrity(request);

        try {
            SysIntegrityResp sysIntegrityResp = Tasks.await(task, 30, TimeUnit.SECONDS);
            result = sysIntegrityResp.getResult();

            int errorRtn = sysIntegrityResp.getRtnCode();
            if (errorRtn != 0) {
                // The error text is appended right after the result with no separator, in the form
                // "error: <rtnCode> <reason>".
                result += String.format(Locale.US, "error: %d %s", errorRtn, sysIntegrityResp.getErrorReason());
            }

            log.debug("Sysdetect done " + errorRtn + result);

        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // Because result starts as "", a failed wait returns only "error: <canonical class
            // name>:<message>".
            result += String.format(Locale.US, "error: %s:%s", e.getClass().getCanonicalName(), e.getMessage());
            e.printStackTrace();
            log.error("Sysdetect exception ", e);
        }
        return result;
    }

    @Override
    public void collect(Context context, Map<String, Object> evidences) {
        Timber.d("AttestationManager- perform safetynet attestation");
        // Logs whether this runs on the main thread, since sysDetect blocks the calling thread
        // while it waits.
        Timber.d(
                "AttestationManager- main thread=" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        String timestamp = (String) evidences.get("TimeStamp");
        // The challenge is the first 16 characters of the TimeStamp hash string, encoded with the
        // platform's default charset.
        byte[] challenge = GenericTools.sha256String(timestamp).substring(0, 16).getBytes();
        evidences.put("SysDetectIntegrity", collect(context, challenge, applicationId));
    }
}
