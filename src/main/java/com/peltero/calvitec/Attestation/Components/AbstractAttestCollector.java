package com.peltero.calvitec.Attestation.Components;

import android.content.Context;

import com.peltero.calvitec.Utils.CoreThreadPoolUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * One group of attestation evidence. collect adds its entries to the given map;
 * CollectAttestation runs collect on the SDK's general pool into a map of its own, stamped with the
 * attestation's timestamp, so that the groups are gathered in parallel.
 */
public abstract class AbstractAttestCollector {

    public abstract void collect(Context context, Map<String, Object> data);

    public Future<Map<String, Object>> CollectAttestation(Context context, String timeStamp) {
        return CoreThreadPoolUtils.GENERAL_THREAD_EXECUTOR.submit(() -> {
            Map<String, Object> data = new HashMap<>();
            data.put("TimeStamp", timeStamp);
            collect(context, data);
            return data;
        });
    }
}
