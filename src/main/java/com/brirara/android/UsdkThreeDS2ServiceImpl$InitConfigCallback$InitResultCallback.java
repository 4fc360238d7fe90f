package com.brirara.android;

import android.util.Log;

import java.util.List;

import unnamed.AttributeCollector;
import unnamed.AttributeLoader;

/**
 * Final step of initialization. It sets up the tracker and the state, then notifies the
 * InitCallback.
 */
class UsdkThreeDS2ServiceImpl$InitConfigCallback$InitResultCallback implements AttributeLoader.Callback {
    final UsdkThreeDS2ServiceImpl$InitConfigCallback parent;

    @Override
    public void onSuccess(List<Attribute> warnings) {
        // The tracker is set before the state becomes INITIALIZED, so getWarnings never reads a
        // null tracker once the check passes.
        parent.owner.connectionTracker = new AttributeCollector(parent.context, warnings);
        parent.owner.state = UsdkThreeDS2ServiceImpl.InitializationState.INITIALIZED;
        Log.d(UsdkThreeDS2ServiceImpl.TAG, "3DS SDK initialized successfully");
        // Notified last, so broadcast receivers see the service already INITIALIZED.
        parent.listener.onSuccess(warnings);
    }

    @Override
    public void onError(Exception e) {
        Log.e(UsdkThreeDS2ServiceImpl.TAG, "3DS SDK initialization failed:", e);
        parent.listener.onFailure(e);
    }

    UsdkThreeDS2ServiceImpl$InitConfigCallback$InitResultCallback(UsdkThreeDS2ServiceImpl$InitConfigCallback outer) {
        parent = outer;
    }
}
