/*
 * Declares the integer constants one and zero under the JVM class name BinaryFlags.
 */
@file:JvmName("BinaryFlags")

package unnamed

const val ONE = 1

const val ZERO = 0
