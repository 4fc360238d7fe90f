package com.peltero.MineHades.Interfaces;

import com.peltero.MineHades.Model.AttestationEvent;

/** App callback for the SDK's security events (attestation results, blocking). */
public interface SdkEventHandler {
    void onEventHandler(AttestationEvent event);
}
