/*
 * Requests a Play Integrity token for the report, using the SHA-256 string of the report's
 * "TimeStamp" entry as the nonce. integrityAttest first checks by reflection that the Play
 * Integrity factory class can be loaded, and returns a fixed message if it cannot. It then blocks
 * for up to 40 seconds waiting for the token. The "IntegrityToken" entry therefore holds either a
 * token or text describing why none was obtained.
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.peltero.calvitec.Utils.GenericTools;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class IntegrityApiAttestation extends AbstractAttestCollector {
    private static final Logger log = LoggerFactory.getLogger("AMS");
    private String integrityAttest(Context context, String nonce) {

        // check that the Play Integrity library is present
        try {
            // Loading the class by name lets a missing library be reported as text before any Play
            // Integrity type is used.
            Class.forName("com.google.android.play.core.integrity.IntegrityManagerFactory");
        } catch (ClassNotFoundException e) {
            return "Integrity package does not exist";
        }

        // Create an instance of a manager.
        String token = "default";
        try {
            IntegrityManager integrityManager = IntegrityManagerFactory.create(context);

            // Request the integrity token by providing a nonce.
            Task<IntegrityTokenResponse> integrityTokenResponse = integrityManager
                    .requestIntegrityToken(
                            IntegrityTokenRequest.builder()
                                    .setNonce(nonce)
                                    .build());
            // Tasks.await blocks the calling thread and throws IllegalStateException on the main
            // thread, so callers must run this in the background. A failed task or an interruption
            // becomes "Exception: <message>", and a timeout becomes "TimeOut: <message>".
            token = Tasks.await(integrityTokenResponse,40, TimeUnit.SECONDS ).token(); // wait with timeout
        } catch ( ExecutionException | InterruptedException ex) {
            log.error("integrityAttest Exception ", ex);
            token = "Exception: " + ex.getMessage();
        } catch ( TimeoutException ex) {
            log.error("integrityAttest Exception ", ex);
            token = "TimeOut: " + ex.getMessage();
        }
        return token;
    }
    /**
     * The result is written under "IntegrityToken" whether it is a token or error text.
     */
    @Override
    public void collect(Context appContext, Map<String, Object> attestationReport) {
        attestationReport.put("IntegrityToken", integrityAttest(appContext, GenericTools.sha256String(((String) attestationReport.get("TimeStamp")))));
    }
}
