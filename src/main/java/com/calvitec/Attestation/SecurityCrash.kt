/*
 * Unchecked exception without a cause, recording neither stack trace nor suppressions.
 */
package com.calvitec.Attestation

class SecurityCrash(errorMessage: String) : RuntimeException(errorMessage, null, false, false)
