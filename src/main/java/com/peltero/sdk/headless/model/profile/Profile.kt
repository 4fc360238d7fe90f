/*
 * Holds one merchant profile as an immutable record, with its status and timestamps kept as plain
 * strings.
 */
package com.peltero.sdk.headless.model.profile

import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization defaults, every field must be present in the input except
 * providerReference, which falls back to null.
 */
@Serializable
data class Profile(
    val profileId: String,
    val profileName: String,
    val providerReference: String? = null,
    val merchantName: String,
    val merchantAddr: String,
    val mcc: String,
    val countryCode: String,
    val currency: String,
    val entityStatus: EntityStatus,
    val createdAt: String,
    val updatedAt: String?,
)
