package com.peltero.MineHades.Model;

import com.peltero.MineHades.MhdResult;
import com.peltero.MineHades.enums.SdkStatus;

/** Reported to the app when an attestation result or the SDK's blocked state changes. */
public class AttestationEvent {
    private final MhdResult<SdkStatus> result;

    public AttestationEvent(MhdResult<SdkStatus> result) {
        this.result = result;
    }

    public MhdResult<SdkStatus> getResult() {
        return result;
    }
}
