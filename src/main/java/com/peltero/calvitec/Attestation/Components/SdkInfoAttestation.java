/*
 * Adds SDK state to the evidences map: the transaction count, SDK version and registration flag,
 * read from static SdkContext getters. It also adds the string form of 32 fresh SecureRandom bytes
 * under "DRNGHealthCheck".
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;

import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.GenericTools;
import timber.log.Timber;

import java.security.SecureRandom;
import java.util.Map;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class SdkInfoAttestation extends AbstractAttestCollector {

    private final static Logger log = LoggerFactory.getLogger(SdkInfoAttestation.class);

    @Override
    public void collect(Context context, Map<String, Object> evidences) {
        evidences.put("txnCount", SdkContext.getRt_ro_txn_count());
        Timber.d("add txnCount " + " " + SdkContext.getRt_ro_txn_count());
        evidences.put("SdkVersion", SdkContext.getSt_ro_sdk_version());
        Timber.d("add SdkVersion");
        evidences.put("isSdkRegistered", SdkContext.getSt_ro_is_registered());
        Timber.d("add isSdkRegistered");
        // Reads "TimeStamp" from the map, so an earlier collector must already have stored a
        // String there. Any other value type throws ClassCastException.
        byte[] challenge = BytesUtils.fromString(GenericTools.sha256String((String) evidences.get("TimeStamp")));
        byte[] drngOut = new byte[32];
        SecureRandom random = new SecureRandom();
        // A new SecureRandom on every call gives 32 new bytes each time. The value is never the
        // same across two collect calls.
        random.nextBytes(drngOut);
        evidences.put("DRNGHealthCheck", BytesUtils.bytesToStringNoSpace(drngOut));
        Timber.d("add DRNGHealthCheck");
    }
}
