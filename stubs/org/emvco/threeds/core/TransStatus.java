// Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds.core; not served), which the
// 3-D Secure SDK in com.brirara implements: written from its callers.
package org.emvco.threeds.core;

/** The outcome of a 3-D Secure transaction (transStatus of the EMVCo messages). */
public enum TransStatus { Y, N, U, A, C, D, R, I }
