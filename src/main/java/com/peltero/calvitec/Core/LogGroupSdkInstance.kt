/*
 * Immutable record pairing a nullable SDK id with version, registration flag and amsType.
 */
package com.peltero.calvitec.Core

internal data class LogGroupSdkInstance(val sdkId: String?, val sdkVersion: String, val sdkIsRegistered: Boolean, val amsType: String)
