/*
 * Turns an ISO 7816-4 status word from a card answer into a fixed English text, using one switch
 * over the word's unsigned value.
 */
package com.telrilor.mobilepayments.softposkernel.model.emv;

/** Descriptions of the ISO 7816-4 status words a card answers with. */
public final class EmvStatusCodes {
    private EmvStatusCodes() {
    }

    /** The description of status word sw, or null for one not listed. */
    public static String describe(short sw) {
        // Masking widens the signed short: (short) 0x9000 is -28672, and -28672 & 0xFFFF is 36864,
        // which is 0x9000, so words with the top bit set still match.
        switch (sw & 0xFFFF) {
            case 0x9000: return "Success";
            case 0x6283: return "Selected file invalidated";
            case 0x6700: return "Wrong length";
            case 0x6981: return "Command incompatible with file structure";
            case 0x6982: return "Security status not satisfied";
            case 0x6983: return "Authentication method blocked";
            case 0x6984: return "Referenced data invalidated";
            case 0x6985: return "Conditions of use not satisfied";
            case 0x6986: return "Command not allowed";
            case 0x6A81: return "Function not supported";
            case 0x6A82: return "File or application not found";
            case 0x6A83: return "Record not found";
            case 0x6A86: return "Incorrect parameters P1-P2";
            case 0x6A88: return "Referenced data not found";
            case 0x6D00: return "Instruction code not supported";
            case 0x6E00: return "Class not supported";
            case 0x6F00: return "No precise diagnosis";
            // Unlisted words, such as 0x6A84 or any 61XX, get null rather than a text, so callers
            // must test for it.
            default: return null;
        }
    }
}
