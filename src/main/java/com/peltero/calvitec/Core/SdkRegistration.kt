package com.peltero.calvitec.Core

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Attestation.AttestationDataCollector
import com.peltero.calvitec.Crypto.RSA.RSAGeneralUtils
import com.peltero.calvitec.Net.RegisterRequest
import com.peltero.calvitec.Net.RegisterResponse
import com.peltero.calvitec.Net.RequestCertificate
import com.peltero.calvitec.Net.RequestCertificateResponse
import com.peltero.calvitec.Net.ServerResponse
import com.peltero.calvitec.Net.V4OkHttp
import com.peltero.calvitec.Security.SdkContext
import com.peltero.calvitec.Utils.ContextUtils
import com.peltero.calvitec.Utils.GenericTools
import java.security.KeyPairGenerator
import java.util.Base64
import org.slf4j.LoggerFactory

/**
 * Registers this device with the MineSec server (v4 API): the registration attestation goes to
 * /sdk/api/register/, which answers with the SDK id and a one-time token; a certificate request
 * for a newly generated key-encryption key pair then goes to /sdk/api/register/{id}, which
 * answers with the device certificate and the attestation keys. A refusal at either step throws
 * MHD_SDK_SECURITY_NOT_REGISTERED, and nothing is stored.
 */
object SdkRegistration {
    private val logger = LoggerFactory.getLogger("SdkRegistration")

    fun sdkRegister(lic: LicenseModelV3, terminalId: String): SdkRegisterData {
        val http = V4OkHttp.build()

        // Before registration there are no attestation keys yet; as in the v3 request, a failing
        // encryption leaves the attestation fields empty.
        val attestation = AttestationDataCollector.getInstance().doAttestation(ContextUtils.getApplicationContext(), true)
        val (data, mac) = runCatching {
            val enc = GenericTools.aesEncrypt(attestation.toString().toByteArray(Charsets.UTF_8), SdkContext.getSt_ro_attestation_key())
            Base64.getEncoder().encodeToString(enc) to
                Base64.getEncoder().encodeToString(GenericTools.cmac(SdkContext.getSt_ro_attestation_mac(), enc))
        }.onFailure { logger.error("registration attestation encryption fails", it) }.getOrDefault("" to "")

        val registered: ServerResponse<RegisterResponse> = http.post(
            "/sdk/api/register/",
            RegisterRequest(
                licenseid = lic.licenseId,
                customerid = lic.customerId,
                terminal_id = terminalId,
                attestation_data = data,
                attestation_mac = mac,
            )
        )
        val id = registered.body ?: throw MhdRuntimeException(
            MhdErrorCode.MHD_SDK_SECURITY_NOT_REGISTERED.code, "sdk registration fails ${registered.code} ${registered.msg}"
        )

        val kek = KeyPairGenerator.getInstance("RSA").apply { initialize(3072) }.generateKeyPair()
        val pkPem = RSAGeneralUtils.convertToPublicKeyPem(kek.public)
        val csr = SdkContext.sdk_api_request_sdk_csr(id.id)
        val certified: ServerResponse<RequestCertificateResponse> = http.post(
            "/sdk/api/register/${id.id}",
            RequestCertificate(
                token = id.token,
                csr = csr,
                csr_sha256 = GenericTools.sha256String(csr),
                pk = pkPem,
                pk_sha256 = GenericTools.sha256String(pkPem),
            )
        )
        val cert = certified.body ?: throw MhdRuntimeException(
            MhdErrorCode.MHD_SDK_SECURITY_NOT_REGISTERED.code, "sdk certificate request fails ${certified.code} ${certified.msg}"
        )
        logger.info("sdk registered, id={}", id.id)

        return SdkRegisterData(
            sdk_tls_cert = cert.cert,
            sdk_tls_priv = "",
            sdk_is_registered = 1,
            sdk_sdk_id = id.id,
            sdk_csr_id = "",
            sdk_user_id = terminalId,
            sdk_attest_key = cert.attestEncKey,
            sdk_attest_mac = cert.attestMacKey,
            sdk_register_date = System.currentTimeMillis().toString(),
            sdk_emv_flag = lic.emvFlags,
            sdk_kek_pk = pkPem,
            sdk_kek_priv = RSAGeneralUtils.convertToPrivateKeyPem(kek.private),
        )
    }
}
