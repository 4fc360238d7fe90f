/*
 * Runtime exception that carries an integer attestation error code and a detail message.
 */
package com.peltero.calvitec.Attestation

class AttestationException(
    val error: Int,
    val detailMsg: String,
) : RuntimeException(detailMsg) {
}
