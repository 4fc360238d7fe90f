package com.peltero.calvitec.Core

/**
 * Private constructor, so instances can only be created from inside this class.
 */
@JvmInline
value class ServerURL private constructor(val value: String)
