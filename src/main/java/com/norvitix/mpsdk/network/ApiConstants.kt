package com.norvitix.mpsdk.network

import com.norvitix.android.network.secret.Secret
import com.norvitix.mpsdk.enums.CountryEnum

/**
 * The MP SDK's API settings: app version and type for the User-Agent, the OAuth constants, the
 * pinned certificates and the API hosts per region. The hosts are the app's (network/secret); the
 * OAuth client secrets and the certificate pins are not part of this source, so requests go
 * without a secret and without pinning.
 */
object ApiConstants {
    @JvmField
    var APP_VERSION: String = ""

    const val APP_TYPE = "Android"

    const val GRANT_TYPE_REFRESH = "refresh_token"

    const val CLIENT_SECRET_FOR_STAGING = ""

    const val CLIENT_SECRET_FOR_PRODUCTION = ""

    @JvmField
    val OR_CERT_PINS: Map<String, List<String>> = emptyMap()

    /** The OpenJob service host, in the anonymised style of the app's hosts. */
    private const val OPEN_JOB_HTTPS_DOMAIN = "https://job.service.example"

    @JvmStatic
    fun getNorviTixHttpsApiEndpoint(country: CountryEnum?): String = when (country) {
        CountryEnum.MO -> Secret.OR_API_HTTPS_MO
        CountryEnum.CN -> Secret.OR_API_HTTPS_CN
        CountryEnum.TW -> Secret.OR_API_HTTPS_TW
        CountryEnum.ID -> Secret.OR_API_HTTPS_ID
        CountryEnum.IN -> Secret.OR_API_HTTPS_IN
        CountryEnum.SG -> Secret.OR_API_HTTPS_SG
        CountryEnum.MY -> Secret.OR_API_HTTPS_MY
        CountryEnum.PH -> Secret.OR_API_HTTPS_PH
        CountryEnum.TH -> Secret.OR_API_HTTPS_TH
        CountryEnum.JP -> Secret.OR_API_HTTPS_JP
        else -> Secret.OR_API_HTTPS_HK
    }

    @JvmStatic
    fun getOpenJobHttpsApiEndpoint(country: CountryEnum?): String = OPEN_JOB_HTTPS_DOMAIN
}
