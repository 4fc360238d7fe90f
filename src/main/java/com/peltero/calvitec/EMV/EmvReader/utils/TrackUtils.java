/*
 * Reads track 2 data from a card's TLV bytes, trying the track 2 equivalent tag and the plain
 * track 2 tag, turns it into a hex digit string and splits it with TRACK2_PATTERN into the
 * EmvCard's number, expiry and service. It returns true only when the pattern matched.
 */
package com.peltero.calvitec.EMV.EmvReader.utils;

import com.peltero.calvitec.EMV.EmvReader.iso7816emv.EmvTags;
import com.peltero.calvitec.EMV.EmvReader.iso7816emv.ITag;
import com.peltero.calvitec.EMV.EmvReader.model.EmvCard;
import com.peltero.calvitec.EMV.EmvReader.model.Service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrackUtils {

    /**
     * @param emvTlvMap EMV TLV map
     */
    public static boolean extractTrack2Data(final EmvCard emvCard, final byte[] emvTlvMap) {
        boolean isTrack2Found = false;
        final byte[] track2Raw = TlvUtil.getValue(emvTlvMap, new ITag[]{EmvTags.TRACK_2_EQV_DATA, EmvTags.TRACK2_DATA});
        if (track2Raw != null) {//found track2
            final String track2 = BytesUtils.bytesToStringNoSpace(track2Raw);
            final Matcher m = TRACK2_PATTERN.matcher(track2);
            if (m.find()) {
                emvCard.setCardNumber(m.group(1));
                // Group 2 holds YYMM, so "2612" becomes "12/26".
                emvCard.setExpireDate(m.group(2).substring(2, 4) + "/" + m.group(2).substring(0, 2));
                emvCard.setService(new Service(m.group(3)));//service according to track 2
                isTrack2Found = true;
            }
        }
        return isTrack2Found;
    }

    /**
     * The hex nibble D separates a number of 1 to 19 digits from the four-digit date; the
     * three-digit service code is optional and any trailing data is ignored.
     */
    private static final Pattern TRACK2_PATTERN =       Pattern.compile("([0-9]{1,19})D([0-9]{4})([0-9]{3})?(.*)");
    private TrackUtils() {
    }
}
