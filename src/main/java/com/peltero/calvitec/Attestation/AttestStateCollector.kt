package com.peltero.calvitec.Attestation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the service's last attestation state and hands every new state to the registered
 * listeners; listeners that have been garbage-collected are dropped.
 */
internal class AttestStateCollector(private val service: RemoteAttestService) : FlowCollector<RemoteAttestResponse?> {
    override suspend fun emit(value: RemoteAttestResponse?) {
        if (value == null) return
        service.mListOfListeners.removeAll { it.get() == null }
        service.mListOfListeners.toList().forEach { it.get()?.onAttestStateChanged(value) }
    }
}
