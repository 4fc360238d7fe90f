/*
 * Requests a Play Integrity token with a nonce built from the first 16 characters of the TimeStamp
 * hash, Base64-encoded, and waits up to 30 seconds. collect(Context, Map) writes "Not Supported"
 * and makes no request when SystemCapabilityCheck reports no Google Mobile Services. Otherwise it
 * goes through collect(Context, byte[]) to playIntegrity. playIntegrity stores the outcome in
 * isCapturedSuccess, and the map-based collect reads it afterwards to log the elapsed time and
 * result, so both must run on the same instance in that order.
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.peltero.calvitec.Attestation.SystemCapabilityCheck;
import com.peltero.calvitec.Utils.GenericTools;
import timber.log.Timber;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class PlayIntegrityCollect extends AbstractAttestCollector {
    private static final Logger logger = LoggerFactory.getLogger("AMS");
    /**
     * Holds the label of the latest request: "collect started", then "success", "exception" or
     * "timeout". It is shared instance state, so overlapping collects on one object overwrite each
     * other's label.
     */
    private String isCapturedSuccess = "default";

    /**
     * Returns the token or error text for a raw nonce and updates isCapturedSuccess as a side
     * effect.
     */
    public String collect(Context context, byte[] nonce) {
        return playIntegrity(context, nonce);
    }

    /**
     * Unlike IntegrityApiAttestation, this makes no library presence check. The nonce bytes are
     * Base64-encoded, e.g. 16 bytes become a 24-character string ending in "==".
     */
    private String playIntegrity(Context context, byte[] nonce) {
        IntegrityManager iman = IntegrityManagerFactory.create(context);

        Task<IntegrityTokenResponse> itr = iman.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                        .setNonce(Base64.getEncoder().encodeToString(nonce))
                        .build());

        String token = "default";
        try {
            // Token and label are set together on each path: success, failure or interruption, and
            // timeout.
            token = Tasks.await(itr, 30, TimeUnit.SECONDS).token();
            this.isCapturedSuccess = "success";
        } catch (ExecutionException | InterruptedException ex) {
            token = "Exception: " + ex.getMessage();
            this.isCapturedSuccess = "exception";
        } catch (TimeoutException ex) {
            token = "TimeOut: " + ex.getMessage();
            this.isCapturedSuccess = "timeout";
        }
        return token;
    }
    @Override
    public void collect(Context appContext, Map<String, Object> attestationReport) {
        long startTime = System.currentTimeMillis();
        logger.debug("PlayIntegrity Start {}", startTime);
        this.isCapturedSuccess = "collect started";
        Timber.d("AttestationManager- perform play integrity attestation");
        // Logs whether this runs on the main thread, since the Tasks.await reached through
        // playIntegrity throws there.
        Timber.d("AttestationManager- main thread=" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        // Takes the first 16 characters of the hash string, which must be at least that long, and
        // converts them with the platform default charset.
        byte[] nonce = GenericTools.sha256String(
                ((String) attestationReport.get("TimeStamp"))).substring(0,16).getBytes();
        // When GMS is unsupported, isCapturedSuccess stays "collect started", and the log prints
        // "not supported" in its place.
        if ( SystemCapabilityCheck.isGmsSupported(appContext)) {
            attestationReport.put("PlayIntegrity", this.collect(appContext, nonce));
            logger.debug("PlayIntegrity Stop  period={}ms result={}",(System.currentTimeMillis() - startTime),this.isCapturedSuccess);
        } else {
            attestationReport.put("PlayIntegrity", "Not Supported");
            logger.debug("PlayIntegrity Stop  period={}ms result={}",(System.currentTimeMillis() - startTime),"not supported");
        }

    }
}
