/*
 * Extracts card details from a map of EMV tag names to raw values. ParseCardData reads the PAN
 * from tag 57 or 9F6B and unpacks its nibbles into single-digit bytes. It keeps the first six and
 * last four digits, builds a masked PAN and a random digit string of the same length, then names
 * the brand by matching the AID from 4F or 84 against the prefixes in CardAid. Results live in
 * fields read by the getters, so each call overwrites the previous card; CleanCache zeroes the two
 * byte arrays afterwards.
 */
package com.peltero.calvitec.EMV;

import com.peltero.calvitec.Utils.BytesUtils;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

public class CardUtils {
    int PanLength ;
    String PanPrefix = "";
    String PanTail = "";
    String cardAid;
    String cardBrand;
    String maskedPan;
    String pinBlockPan;
    /**
     * Random digits, one per byte, the same values as pinBlockPan and as many as the PAN has
     * digits.
     */
    byte[] pinBlockPanArray;
    /**
     * Unpacked PAN with one digit value (0-9) per byte, not ASCII characters.
     */
    byte[] realPinBlockPAN;

    public String getCardAid() {
        return cardAid;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getPinBlockPan() {
        return pinBlockPan;
    }

    public byte[] getPinBlockPanArray() { return pinBlockPanArray; }

    public byte[] getRealPinBlockPAN() { return realPinBlockPAN; }

    public int getPanLength() { return PanLength; }

    public String getPanPrefix() { return PanPrefix; }

    public String getPanTail() { return PanTail; }

    /**
     * Only the two byte arrays are wiped; the String fields keep their values.
     */
    public void CleanCache(){
        if(pinBlockPanArray != null) {
            Arrays.fill(pinBlockPanArray, (byte)0);
        }
        if(realPinBlockPAN != null) {
            Arrays.fill(realPinBlockPAN, (byte)0);
        }
    }

    // unpacks the BCD PAN digits up to the 0xD field separator
    private void ProcessTag57Pan(byte[] data) {

        // Each byte holds two BCD nibbles, so the buffer needs twice the input length. Example:
        // 0x12 0x34 0xD5 gives digits 1,2,3,4 and stops at the D nibble.
        byte[] panBcd = new byte[data.length * 2];
        int idx = 0;
        for (int i = 0; i < data.length; i++) {
            byte high = (byte) ((data[i] >> 4) & 0x0F);
            byte low = (byte) (data[i] & 0x0F);
            if (high == (byte) 0x0D) {
                break;
            }
            panBcd[idx++] = high;
            if (low == 0x0D) {
                break;
            }
            panBcd[idx++] = low;
        }
        // With no digit before the separator, the PAN fields keep their earlier values (at first
        // length 0 and empty strings).
        if (idx > 0) {
            byte[] tmpData = Arrays.copyOfRange(panBcd, 0, idx);
            realPinBlockPAN = Arrays.copyOfRange(tmpData, 0, idx);
            ProcessPAN(tmpData);
            // Only this temporary copy is zeroed; realPinBlockPAN keeps its own copy of the
            // digits.
            Arrays.fill(tmpData, (byte) 0);
        }
    }

    private void ProcessTag5APan(byte[] emvTag5A) {
        int length = emvTag5A.length;
        byte[] panBcd = new byte[emvTag5A.length * 2];
        int idx = 0;
        for (int i = 0; i < length; i++) {
            byte bt = (byte) ((emvTag5A[i] >> 4) & 0x0F);
            // Nibbles above 9, such as F padding, are skipped instead of ending the scan.
            if (bt < 10) {
                panBcd[idx++] = bt;
            }
            bt = (byte) (emvTag5A[i] & 0x0F);
            if (bt < 10) {
                panBcd[idx++] = bt;
            }
        }
        byte[] tmpData = Arrays.copyOfRange(panBcd, 0, idx);
        realPinBlockPAN = Arrays.copyOfRange(tmpData, 0, idx);
        ProcessPAN(tmpData);
        Arrays.fill(emvTag5A, (byte) 0);
    }

    private void ProcessPAN(byte[] pan){
        StringBuilder tmpPanPrefix = new StringBuilder();
        // Needs at least six digits for the prefix and four for the tail, otherwise indexing goes
        // outside pan. Each digit value is appended as text, so byte 4 becomes "4".
        PanLength = pan.length;
        for (int i = 0; i < 6; i++) {
            tmpPanPrefix.append(String.valueOf(pan[i]));
        }
        PanPrefix = tmpPanPrefix.toString();

        StringBuilder tmpPanTail = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            tmpPanTail.append(String.valueOf(pan[pan.length - 4 + i]));
        }
        PanTail = tmpPanTail.toString();
    }

    private String generateMaskedPan(String prefix, String tail, int panLength) {

        // get number of masking digits
        int maskingDigits = panLength - prefix.length() - tail.length();

        // weird pan length that can't be masked
        if (maskingDigits < 0) {
            throw new RuntimeException(String.format("PAN Length (%d) is less than 10.", panLength));
        }

        // Example: a 16-digit PAN with prefix 411111 and tail 3333 gives 16-6-4 = 6 stars,
        // "411111******3333".
        StringBuilder maskedPanBuilder = new StringBuilder();
        maskedPanBuilder.append(prefix);

        // insert masking digits
        for (int i = 0; i < maskingDigits; i++) {
            maskedPanBuilder.append("*");
        }

        maskedPanBuilder.append(tail);

        return maskedPanBuilder.toString();
    }

    private String generatePinBlockPan(int length){
        pinBlockPanArray = new byte[length];
        StringBuilder pinBlockStringBuilder = new StringBuilder();
        SecureRandom random = new SecureRandom();

        for (int i = 0; i < length; i++) {
            // The random value is reduced modulo 10, so the string and the array get the same
            // digits.
            int digit = Math.abs(random.nextInt()) % 10;
            pinBlockStringBuilder.append(digit);
            pinBlockPanArray[i] = (byte)digit;
        }
        return pinBlockStringBuilder.toString();
    }

    private boolean arrayCompare(byte[] src, int srcOffset, byte[] des, int desOffset, int len) {
        if (src == null) {
            return false;
        }
        if (des == null) {
            return false;
        }
        // Only len bytes from the given offsets are checked, so a longer src still matches when
        // its start equals des.
        for (int i = srcOffset; i < srcOffset + len; i++) {
            if (des[desOffset] != src[i]) {
                return false;
            }
            desOffset++;
        }
        return true;
    }

    private void processCardBrand(byte[] aid) {
        cardAid = BytesUtils.bytesToStringNoSpace(aid);
        // Matching is by prefix: an AID of A0000000031010 is VISA because its first five bytes
        // equal VISA_AID. The first match in this order wins.
        if (arrayCompare(aid, 0, CardAid.VISA_AID, 0, CardAid.VISA_AID.length)) {
            cardBrand = "VISA";
        } else if (arrayCompare(aid, 0, CardAid.MC_AID, 0, CardAid.MC_AID.length)) {
            cardBrand = "MasterCard";
        } else if (arrayCompare(aid, 0, CardAid.AMEX_AID, 0, CardAid.AMEX_AID.length)) {
            cardBrand = "AMEX";
        } else if (arrayCompare(aid, 0, CardAid.UPI_AID, 0, CardAid.UPI_AID.length)) {
            cardBrand = "UnionPay";
        } else if (arrayCompare(aid, 0, CardAid.DISCOVER_AID, 0, CardAid.DISCOVER_AID.length)) {
            cardBrand = "Discover";
        } else if (arrayCompare(aid, 0, CardAid.JCB_AID, 0, CardAid.JCB_AID.length)) {
            cardBrand = "JCB";
        } else {
            cardBrand = "Unknown AID" + BytesUtils.bytesToStringNoSpace(aid);
        }
    }


    public void ParseCardData(Map<String, byte[]> emvKernelMap) {
        // Ensures tag 57 or 9F6B is present, so one of the branches below runs.
        ValidateEmpty(emvKernelMap);
        if (emvKernelMap.get("57") != null) {
            ProcessTag57Pan(emvKernelMap.get("57"));
        } else if (emvKernelMap.get("9F6B") != null) {
            ProcessTag57Pan(emvKernelMap.get("9F6B"));
        }
        // This runs before the AID lookup, so if that lookup throws, the PAN fields are already
        // set.
        maskedPan = generateMaskedPan(PanPrefix, PanTail, PanLength);
        pinBlockPan = generatePinBlockPan(PanLength);

        byte[] aidByte = emvKernelMap.get("4F");
        if (aidByte == null) {
            aidByte = emvKernelMap.get("84");
        }
        if (aidByte != null) {
            processCardBrand(aidByte);
        } else {
            throw new RuntimeException("TAG 4F and 84 can't be found in EMV Kernel");
        }
    }


    private void ValidateEmpty(Map<String, byte[]> emvKernelMap) {
       if (emvKernelMap== null){
           throw new RuntimeException("EMV card data missed");
       }
       if ((emvKernelMap.get("57") == null)&&(emvKernelMap.get("9F6B") == null)){
           throw new RuntimeException("EMV card data missed,(Tag57 and Tag9F6B)");
       }
    }


}
