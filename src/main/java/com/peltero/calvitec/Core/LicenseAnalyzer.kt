/*
 * Reads a binary license, checks its RSA signature with a public key built from the embedded PEM,
 * then AES-decrypts the mhd section and parses the result as JSON into LicenseModelV3. Control
 * runs from loadLicense through parseRawLicense, licSignatureVerify, licDecryption and the json
 * decoder, in that order. The public key is built once when the object initialises and is shared
 * by every verification. A signature that does not verify throws before any decryption is
 * attempted.
 */
package com.peltero.calvitec.Core

import android.content.Context

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.serialization.json.Json

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LicenseAnalyzer {
    private val logger: Logger = LoggerFactory.getLogger(javaClass)

    const val licSignKey = """-----BEGIN PUBLIC KEY-----
MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtqpA9rXvvEpYmi5ed5Bx
2WvCJHV87QUYBm5s36ApPjflVqs6x9/U3Slso++W0Eu3vfz5vsFRgB5yRjI52tLm
1Hu9ouY2vdt+WcEmBmmg//J75ZykGnU91Suuc+mucoQxdZH7TCqkKQQoHkvD3cit
YU0jDvrvfhmmOKXRgURwb9kUBIqx6BAaagWgSwmuZdsSn0Y9uL7YHGgAgxBxKah7
Yz48zxsZoSoE0htCa7vRXhgk6k39Cu/F+fg0QVUvwAvmHzCIc3L2HQhAxVM9nPi1
2vaVusrCR/WreSvxYDSpv5tS4bHm48BAfUbAb24sLXUTcu/GvglQktj9N01kd8CB
SQIDAQAB
-----END PUBLIC KEY-----"""


    /**
     * Set once in init from licSignKey; every call to licSignatureVerify checks against this key.
     */
    lateinit var publicKey:PublicKey
    init {
      publicKey = convertPEMToPublicKey(licSignKey)
    }

    /**
     * Removes the PEM markers and all whitespace, Base64-decodes what is left as an X.509 key spec
     * and builds an RSA key; malformed text makes the decoder or KeyFactory throw.
     */
    fun convertPEMToPublicKey(pemPublicKey: String): PublicKey {
        val publicKeyPEM = pemPublicKey
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "") // 去除空格和換行符

        // Base64 解碼
        val encoded = Base64.getDecoder().decode(publicKeyPEM)

        // 生成 PublicKey 對象
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(encoded)

        return keyFactory.generatePublic(keySpec)
    }

    /**
     * The buffer is sized by available(), and a single read fills it. Any failure, including a
     * failed signature check or a JSON error, is rethrown as one generic exception without its
     * cause.
     */
    fun loadLicense(fileName:String,context: Context): LicenseModelV3 {
        try {
            val assets = context.assets
            val inputStream = assets.open(fileName)
            val data = ByteArray(inputStream.available())
            inputStream.read(data)

            return loadLicense(data)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("license loading fails")
        }
    }

    fun loadLicense(licData:ByteArray): LicenseModelV3{
        var parsedLicData = parseRawLicense(licData)

        var signedDataHash = doSha256(parsedLicData.licenseSignedData)
        if (!licSignatureVerify(parsedLicData.licenseSignedData,parsedLicData.licenseSignature)) {
            throw Exception("license signature verification fails")
        }

        var plainMhdLic = licDecryption(parsedLicData.mhdLicense)
        var decryptedLic = plainMhdLic.decodeToString()

        // ignoreUnknownKeys lets the decrypted JSON carry fields that LicenseModelV3 does not
        // declare.
        val yourJsonObject = json.decodeFromString<LicenseModelV3>(LicenseModelV3.serializer(), decryptedLic)
        return yourJsonObject
    }

    fun parseRawLicense(data: ByteArray): RawLicenseData {
        // The header is little-endian: magic bytes, then an offset and a size for the cyWall
        // section, then an offset and a size for the mhd section.
        val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)

        val rawLicense = RawLicenseData()

        byteBuffer.get(rawLicense.magic)

        val cyWallOffset = byteBuffer.int
        val cyWallSize = byteBuffer.int

        val mhdOffset = byteBuffer.int
        val mhdSize = byteBuffer.int

        // Each section is read from its own offset. A size of zero leaves an empty array, and an
        // offset or size past the end of the data throws.
        byteBuffer.position(cyWallOffset)
        rawLicense.cyWallLicense = ByteArray(cyWallSize)
        if (cyWallSize > 0) {
            byteBuffer.get(rawLicense.cyWallLicense)
        }

        byteBuffer.position(mhdOffset)
        rawLicense.mhdLicense = ByteArray(mhdSize)
        if (mhdSize > 0) {
            byteBuffer.get(rawLicense.mhdLicense)
        }

        // The signature is every byte after the end of the mhd section.
        val signatureSize = byteBuffer.remaining()
        rawLicense.licenseSignature = ByteArray(signatureSize)
        byteBuffer.get(rawLicense.licenseSignature)

        // The signed span starts at byte 0. For example, sizes 100 and 300 give the first 420
        // bytes, which matches the data only if both sections follow the header back to back.
        val signedDataSize = 20 + cyWallSize + mhdSize
        rawLicense.licenseSignedData = ByteArray(signedDataSize)
        byteBuffer.position(0)
        byteBuffer.get(rawLicense.licenseSignedData)

        return rawLicense
    }

    fun doSha256(byteArray: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(byteArray)
        return hashBytes
    }

    fun licSignatureVerify(raw:ByteArray,signature:ByteArray):Boolean{
        val signer = Signature.getInstance("SHA256withRSA")
        signer.initVerify(publicKey)
        signer.update(raw)
        val isValidSignature = signer.verify(signature)
        return isValidSignature
    }

    fun licDecryption(raw:ByteArray):ByteArray{
        // SHA-256 of the UTF-8 bytes of secKey gives a 32-byte AES key. The IV is 16 bytes, all
        // set to the same fixed value.
        val decKeyBytes = doSha256(secKey.toByteArray())
        val rawIV = ByteArray(16)
        Arrays.fill(rawIV,0x30)

        var cipher:Cipher

        // Some providers lack the PKCS7Padding name, so the code falls back to PKCS5Padding, which
        // handles AES blocks the same way.
        try{
           cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        }catch(e:NoSuchAlgorithmException){
           cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        }

        val secKey = SecretKeySpec(decKeyBytes,"AES")
        val iv = IvParameterSpec(rawIV)
        cipher.init(Cipher.DECRYPT_MODE,secKey,iv)

        // A wrong key or damaged ciphertext usually shows up here as a padding exception.
        val plainText = cipher.doFinal(raw)
        return plainText
    }

    const val secKey = "<LICENSE_DECRYPTION_KEY>"

    val json: Json = Json {
        encodeDefaults=true
        prettyPrint=true
        ignoreUnknownKeys=true
    }
}
