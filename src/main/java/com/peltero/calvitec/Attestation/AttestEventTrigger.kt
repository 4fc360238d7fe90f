package com.peltero.calvitec.Attestation

/** What asked the attestation service to run. */
enum class AttestEventTrigger {
    EVENT_INTERNAL_TIMER,
    EVENT_APP_CALLER_REQUIRED,
    EVENT_APP_FIRST_LAUNCHED,
    EVENT_EXTERNAL_APP_TO_FRONT,
    EVENT_REMOTE_ATTESTATION_REQUIRED,
}
