package com.peltero.calvitec.Core

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The SoftPOS set-up reads its licence first; without a licence signed by the vendor it stops there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseAnalyzerTest {

    /** A file in the licence layout (20-byte header, CyWall part, MHD part, signature) that nobody signed. */
    private fun unsignedLicence(): ByteArray {
        val cyWall = byteArrayOf(1, 2, 3)
        val mhd = ByteArray(32) { it.toByte() }
        val signature = ByteArray(256) { 0x5A }
        return ByteBuffer.allocate(20 + cyWall.size + mhd.size + signature.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(byteArrayOf('M'.code.toByte(), 'H'.code.toByte(), 'D'.code.toByte(), '3'.code.toByte()))
            .putInt(20).putInt(cyWall.size).putInt(20 + cyWall.size).putInt(mhd.size)
            .put(cyWall).put(mhd).put(signature).array()
    }

    @Test
    fun parsesTheLicenceLayout() {
        val raw = LicenseAnalyzer.parseRawLicense(unsignedLicence())
        assertArrayEquals(byteArrayOf(1, 2, 3), raw.cyWallLicense)
        assertEquals(32, raw.mhdLicense.size)
        assertEquals(256, raw.licenseSignature.size)
        // The signed part is the header plus both payloads.
        assertEquals(20 + 3 + 32, raw.licenseSignedData.size)
    }

    @Test
    fun unsignedLicenceIsRefusedAtTheSignatureCheck() {
        val e = assertThrows(Exception::class.java) { LicenseAnalyzer.loadLicense(unsignedLicence()) }
        assertEquals("license signature verification fails", e.message)
    }

    @Test
    fun missingLicenceFileStopsTheSetUp() {
        val context = RuntimeEnvironment.getApplication()
        val e = assertThrows(Exception::class.java) { LicenseAnalyzer.loadLicense("ExampleApp-lic_LICENSE_ID_PLACEHOLDER-20240418_015309.license", context) }
        assertEquals("license loading fails", e.message)
    }
}
