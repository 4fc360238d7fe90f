package com.peltero.calvitec.EMV.EmvReader.enums;

/**
 * The card schemes the SDK has a Java kernel for, by registered application provider id (the
 * first five AID bytes) and EMV contactless kernel id (Book B: 04 Amex, 06 Discover).
 */
public enum EmvCardScheme {
    AMEX("A000000025", 0x04, "AMEX_KERNEL"),
    DISCOVER("A000000152", 0x06, "DISCOVER_KERNEL"),
    UNKNOWN(null, 0, null);

    private final String rid;
    private final int kernelId;
    private final String kernelName;

    EmvCardScheme(String rid, int kernelId, String kernelName) {
        this.rid = rid;
        this.kernelId = kernelId;
        this.kernelName = kernelName;
    }

    public String getKernelName() {
        return kernelName;
    }

    /** The scheme whose RID begins the AID (hex, spaces allowed), or UNKNOWN. */
    public static EmvCardScheme getCardTypeByAid(String aid) {
        if (aid != null) {
            String hex = aid.replace(" ", "").toUpperCase();
            for (EmvCardScheme scheme : values()) {
                if (scheme.rid != null && hex.startsWith(scheme.rid)) {
                    return scheme;
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * The scheme of the AID when the directory entry's kernel identifier (9F2A, hex; "00" when
     * absent) is absent or names that scheme's kernel; UNKNOWN otherwise. The kernel id is the
     * low six bits of the identifier's first byte.
     */
    public static EmvCardScheme getCombinationKernel(String aid, String kernelId) {
        EmvCardScheme scheme = getCardTypeByAid(aid);
        if (scheme == UNKNOWN || kernelId == null) {
            return scheme;
        }
        String hex = kernelId.replace(" ", "");
        if (hex.length() < 2) {
            return scheme;
        }
        int id = Integer.parseInt(hex.substring(0, 2), 16) & 0x3F;
        return id == 0 || id == scheme.kernelId ? scheme : UNKNOWN;
    }
}
