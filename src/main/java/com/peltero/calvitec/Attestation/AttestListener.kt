package com.peltero.calvitec.Attestation

/** Told of each new attestation state of RemoteAttestService (held weakly in its listener set). */
fun interface AttestListener {
    fun onAttestStateChanged(state: RemoteAttestResponse)
}
