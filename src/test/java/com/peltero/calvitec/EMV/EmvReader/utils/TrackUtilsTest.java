package com.peltero.calvitec.EMV.EmvReader.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltero.calvitec.EMV.EmvReader.model.EmvCard;

import org.junit.Test;

/** Track 2 read from card records (BER-TLV) by the SDK's TrackUtils. */
public class TrackUtilsTest {

    @Test
    public void track2IsFoundInsideARecordTemplateAfterOtherTags() {
        // 70 { 9F42 (two-byte tag), 57 Track 2 Equivalent Data: PAN D YYMM service code, padded F }
        byte[] record = com.peltero.calvitec.Utils.BytesUtils.fromString(
                "70 19 9F 42 02 08 40 57 12 41 11 11 11 11 11 11 11 D2 51 22 01 00 00 00 00 00 0F");
        assertTrue(TrackUtils.extractTrack2Data(new EmvCard(), record));
    }

    @Test
    public void noTrack2WhenOnlyOtherTagsHoldTheSameBytes() {
        // The track 2 bytes stand in 5A (PAN); 57 is absent, and a truncated object ends the data.
        byte[] record = com.peltero.calvitec.Utils.BytesUtils.fromString(
                "70 14 5A 12 41 11 11 11 11 11 11 11 D2 51 22 01 00 00 00 00 00 0F 57 10 41");
        assertFalse(TrackUtils.extractTrack2Data(new EmvCard(), record));
    }
}
