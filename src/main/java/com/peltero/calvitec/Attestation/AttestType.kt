package com.peltero.calvitec.Attestation

/** How much of the device and app state an attestation run collects and sends. */
enum class AttestType {
    SOFT_ATTESTATION,
    FULL_ATTESTATION,
    REGISTER_ATTESTATION,
}
