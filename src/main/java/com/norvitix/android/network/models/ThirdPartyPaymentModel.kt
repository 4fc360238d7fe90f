/*
 * Declares two boolean checks, isSuccess and isCanceled, for implementing types to answer
 * independently.
 */
package com.norvitix.android.network.models

interface ThirdPartyPaymentModel {
    fun isSuccess(): Boolean
    fun isCanceled(): Boolean
}
