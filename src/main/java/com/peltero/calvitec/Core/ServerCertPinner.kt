/*
 * Wraps one String in its own type so other strings can't be passed in its place.
 */
package com.peltero.calvitec.Core

@JvmInline
value class ServerCertPinner(
    val value: String
)
