/*
 * Holds a license header: the magic bytes and the offset and size of the cyWall and mhd sections.
 */
package com.peltero.calvitec.Core

data class LicenseFormat(
    var magic: ByteArray = ByteArray(4),
    var cyWallOffset: Int  = 0,
    var cyWallSize: Int  = 0,
    var mhdOffset: Int  =  0,
    var mhdSize: Int  = 0,
) {
    /**
     * Equality and hashCode use only the contents of magic, so headers with different offsets or
     * sizes still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LicenseFormat

        if (!magic.contentEquals(other.magic)) return false

        return true
    }

    override fun hashCode(): Int {
        return magic.contentHashCode()
    }
}
