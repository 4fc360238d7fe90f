/*
 * Holds a license record as byte arrays: a magic that defaults to four bytes, two license blobs,
 * the signed data and a signature, all mutable and otherwise empty by default. Equality and
 * hashing compare the arrays' contents, not their references.
 */
package com.peltero.calvitec.Core

data class RawLicenseData(
    var magic: ByteArray = ByteArray(4),
    var cyWallLicense: ByteArray = byteArrayOf(),
    var mhdLicense: ByteArray = byteArrayOf(),
    var licenseSignedData: ByteArray = byteArrayOf(),
    var licenseSignature: ByteArray = byteArrayOf()
) {

    // Compares array contents; licenseSignedData is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never compares equal.
        if (javaClass != other?.javaClass) return false
        other as RawLicenseData
        if (!magic.contentEquals(other.magic)) return false
        if (!cyWallLicense.contentEquals(other.cyWallLicense)) return false
        if (!mhdLicense.contentEquals(other.mhdLicense)) return false
        return licenseSignature.contentEquals(other.licenseSignature)
    }

    /**
     * Folds in the same four arrays that equals checks, so equal instances yield equal hash codes.
     */
    override fun hashCode(): Int {
        var result = magic.contentHashCode()
        result = 31 * result + cyWallLicense.contentHashCode()
        result = 31 * result + mhdLicense.contentHashCode()
        result = 31 * result + licenseSignature.contentHashCode()
        return result
    }
}
