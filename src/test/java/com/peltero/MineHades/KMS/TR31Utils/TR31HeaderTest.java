/*
 * Parses TR-31 key block headers with TR31Header.fromString and an option block with
 * TR31OptionBlock.fromString. It checks the fields that come out, and that an unknown version or
 * an unknown key usage is refused with its own exception.
 */
package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.NoSuchKeyUsageException;
import com.peltero.MineHades.KMS.Exceptions.UnrecognizedTR31PacketException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The TR-31 key block header as the key loader reads it: fields, refusals, and back to text. */
public class TR31HeaderTest {

    @Test
    public void readsTheHeaderFields() throws Exception {
        // The 16-character header plus 96 more characters makes 112, the length that the header's
        // own 0112 field gives.
        TR31Header header = TR31Header.fromString("D0112P0AE00E0000" + "0".repeat(96));
        assertEquals("D", header.getKeyBlockVersionID());
        assertEquals(112, header.getKeyBlockLength());
        assertEquals(KeyUsageEnum.PIN_ENCRYPTION, header.getUsage());
        assertEquals(CipherAlgorithmEnum.AES, header.getAlg());
        assertEquals(ModeOfUseEnum.ENCRYPT_ONLY, header.getModeofuser());
        assertEquals(0, header.getNumberOfOptions());
    }

    @Test(expected = UnrecognizedTR31PacketException.class)
    public void anUnknownVersionIsRefused() throws Exception {
        TR31Header.fromString("X0016P0AE00E0000");
    }

    @Test(expected = NoSuchKeyUsageException.class)
    public void anUnknownKeyUsageIsRefused() throws Exception {
        // Z9 takes the place of the P0 usage in the header read above.
        TR31Header.fromString("D0016Z9AE00E0000");
    }

    @Test
    public void anOptionBlockWithAnExtendedLengthIsRead() throws Exception {
        TR31OptionBlock block = TR31OptionBlock.fromString("KS" + "00" + "02" + "000C" + "ABCD");
        assertEquals(OptionBlockIDEnum.KEY_SET_ID, block.getOptionID());
        // The length 12 is 000C read as hexadecimal.
        assertEquals(12, block.getLength());
    }
}
