/*
 * Wraps a token String in a type usually stored unboxed.
 */
package com.peltero.calvitec.Core

import kotlin.jvm.JvmInline

@JvmInline
value class CertToken(val value: String)
