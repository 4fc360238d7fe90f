/*
 * Checks the running app's signing certificates against a list of approved SHA-256 digests and
 * calls AttackSecureProcessor's termination when none match. runtimeSecurityChecker splits the
 * supplied string into digests. verifyIfApkSignatureTampered reads certificates from
 * PackageManager, hashes each one and asks isAppCertDigestSha256Verified whether any pair matches.
 * A package lookup or hashing exception makes the check report no tampering.
 */
package com.calvitec.Attestation

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.peltero.calvitec.Utils.BytesUtils
import com.peltero.calvitec.Utils.GenericTools
import java.security.NoSuchAlgorithmException
import org.slf4j.LoggerFactory

object RuntimeSecurityChecker {
    private val log = LoggerFactory.getLogger(RuntimeSecurityChecker::class.java)


    /**
     * verify application signature and kill it if not match
     *
     * @param signatures
     * @param context
     */
    fun runtimeSecurityChecker(context: Context, signatures: String? = null) {
        // Null or empty input skips verification entirely, so nothing is terminated.
        if (!signatures.isNullOrEmpty()) {
            // Separators are tested in order comma, colon, pipe, and the first one present wins.
            // For example, "AB:12,CD:34" splits on commas into two digests, while a single "AB:12"
            // splits on its colon into "AB" and "12".
            val signArray = when {
                signatures.contains(",") -> {
                    signatures.split(",")
                }
                signatures.contains(":") -> {
                    signatures.split(":")
                }
                signatures.contains("|") -> {
                    signatures.split("|")
                }
                signatures.contains("||") -> {
                    signatures.split("||")
                }
                else -> {
                    signatures.split(",")
                }
            }
            // 3. Code/apk tampering/signature check
            val isSignatureTampered = verifyIfApkSignatureTampered(signArray, context)
            if (isSignatureTampered) {
                // 4. Application verification failed
                AttackSecureProcessor.terminateWithUnderAttacking(context,"Application signature verification fails",10014)
            }
        }
    }

    /**
     * Verify if the APK is tampered with
     *
     * @return
     */
    fun verifyIfApkSignatureTampered(approvedSignerKeyList: List<String>, context: Context): Boolean {
        val packageName = context.packageName
        val packageManager = context.packageManager
        var signature: Array<Signature>
        var result = false
        try {
            // On API 28 and later, SigningInfo is used: with multiple signers the current content
            // signers are compared, otherwise the full rotation history, so any key in the lineage
            // can match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                log.debug("read application signature")
                @SuppressLint("PackageManagerGetSignatures") val packageInfo =
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                val signingInfo = packageInfo.signingInfo
                signature = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            }else {
                @SuppressLint("PackageManagerGetSignatures") val packageInfo =
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNATURES
                    )
                // Older releases expose only the signatures array.
                signature = packageInfo.signatures
            }
            log.debug("application signature has been captured with length = ${signature.size}")
            val signerList = ArrayList<String>()
            for (sig in signature) {
                // Each certificate's encoded bytes are hashed with SHA-256 and turned into a
                // string without spaces by BytesUtils.
                val sigHash = BytesUtils.bytesToStringNoSpace(GenericTools.getByteArraySha256(sig.toByteArray()))
                signerList.add(sigHash)
                log.debug("adding signature $sigHash")
            }
            log.debug("application signature comparison ${signerList.size}")
            // Tampered means no captured digest equals any approved one, so an empty approved list
            // after splitting also counts as tampered.
            result = !isAppCertDigestSha256Verified(approvedSignerKeyList, signerList)
        } catch (e: PackageManager.NameNotFoundException) {
            result = false
        } catch (e: NoSuchAlgorithmException) {
            result = false
        }
        return result
    }

    /**
     * Approved entries may contain colons, which are stripped before the case-insensitive
     * comparison (so "ab:cd" matches "ABCD"). The loops return on the first matching pair.
     */
    private fun isAppCertDigestSha256Verified(approvedSignerKeyList: List<String>, signerList: List<String>): Boolean {
        for (sign in signerList) {
            for (sign1 in approvedSignerKeyList) {
                log.debug("signature comparison  expect= $sign1 and capture= $sign")
                if (sign1.replace(":", "").equals(sign, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }
}
