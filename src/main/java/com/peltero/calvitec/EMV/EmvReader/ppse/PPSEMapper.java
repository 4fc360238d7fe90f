package com.peltero.calvitec.EMV.EmvReader.ppse;

import com.peltero.calvitec.EMV.EmvReader.EmvKernelEntryPoint;

/**
 * Reads the FCI returned for SELECT 2PAY.SYS.DDF01 (6F: 84 DF name, A5: BF0C: 61 directory
 * entries) and maps a directory entry's AID to the SDK's Java kernels: Amex (RID A000000025) and
 * Discover D-PAS (RID A000000152).
 */
public final class PPSEMapper {
    private static final byte[] AMEX_RID = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x25};
    private static final byte[] DISCOVER_RID = {(byte) 0xA0, 0x00, 0x00, 0x01, 0x52};

    private PPSEMapper() {
    }

    /**
     * The FCI issuer discretionary data (BF0C) of the response, whose moreTLVs are the directory
     * entries (61). The status word 90 00 at the end, if present, is ignored.
     */
    public static PPSETlvData validatePPSETemplate(byte[] response) throws PPSEException {
        if (response == null || response.length < 2) throw new PPSEException("empty PPSE response");
        int end = response.length;
        if (end >= 2 && (response[end - 2] & 0xFF) == 0x90 && response[end - 1] == 0x00) end -= 2;
        int[] pos = {0};
        PPSETlvData fci = read(response, pos, end);
        if ((fci.getTag() & 0xFFFF) != 0x6F) throw new PPSEException("no FCI template");
        PPSETlvData issuerData = fci.searchTag((short) 0xBF0C);
        if (issuerData == null) throw new PPSEException("no FCI issuer discretionary data");
        return issuerData;
    }

    /** The Java kernel for this AID, by its RID. */
    public static EmvKernelEntryPoint matchCandidateAid(byte[] aid) {
        if (matchCandidateAid(aid, AMEX_RID)) return EmvKernelEntryPoint.AMEX_KERNEL_ENTRY;
        if (matchCandidateAid(aid, DISCOVER_RID)) return EmvKernelEntryPoint.DISCOVER_KERNEL_ENTRY;
        return EmvKernelEntryPoint.NO_EXTERNAL_KERNEL_ENTRY;
    }

    /** Whether the AID begins with the candidate bytes. */
    public static boolean matchCandidateAid(byte[] aid, byte[] candidate) {
        if (aid == null || candidate == null || aid.length < candidate.length) return false;
        for (int i = 0; i < candidate.length; i++) {
            if (aid[i] != candidate[i]) return false;
        }
        return true;
    }

    private static PPSETlvData read(byte[] data, int[] pos, int end) throws PPSEException {
        if (pos[0] >= end) throw new PPSEException("truncated TLV");
        int first = data[pos[0]++] & 0xFF;
        int tag = first;
        if ((first & 0x1F) == 0x1F) {
            int next;
            do {
                if (pos[0] >= end) throw new PPSEException("truncated tag");
                next = data[pos[0]++] & 0xFF;
                tag = (tag << 8) | next;
            } while ((next & 0x80) != 0);
        }
        if (pos[0] >= end) throw new PPSEException("truncated length");
        int len = data[pos[0]++] & 0xFF;
        if (len > 0x80) {
            int count = len & 0x7F;
            len = 0;
            for (int i = 0; i < count; i++) {
                if (pos[0] >= end) throw new PPSEException("truncated length");
                len = (len << 8) | (data[pos[0]++] & 0xFF);
            }
        }
        if (pos[0] + len > end) throw new PPSEException("length beyond data");
        byte[] value = new byte[len];
        System.arraycopy(data, pos[0], value, 0, len);
        PPSETlvData tlv = new PPSETlvData((short) tag, value);
        if ((first & 0x20) != 0) {
            int[] inner = {0};
            while (inner[0] < len) {
                tlv.moreTLVs.add(read(value, inner, len));
            }
        }
        pos[0] += len;
        return tlv;
    }
}
