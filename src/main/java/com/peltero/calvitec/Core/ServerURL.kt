/*
 * Gives a URL string its own type, usually unboxed at runtime.
 */
package com.peltero.calvitec.Core

@JvmInline
value class ServerURL constructor(val value: String)
