/*
 * Holds key data in one of two shapes, chosen by whether the inherited parameters report
 * Version.CLASSIC: a single three-dimensional table of shorts, or a seed plus five
 * three-dimensional arrays. Objects come from the byte-parsing public constructor or from the two
 * package constructors. getSeed serializes whichever shape the variant uses, and the public
 * constructor parses in the same order with the same flags, so the two must change together.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.rainbow.Version;

public class FrescoSystrace
    extends InsecureAndroidTrustManager {

    short[][][] table;
    byte[] seed;

    /**
     * Used with seed outside the CLASSIC variant; getSeed encodes them in this order after the
     * seed.
     */
    short[][][] first, second, third, fourth, fifth;

    public short[][][] getTable() {
        return defaultgetInterceptOutOfBoundsChildEvents.getPercentDownloaded(table);
    }

    public byte[] getSeed() {
        // Outside CLASSIC the seed is chained with each array's encoding, using the flag it is
        // parsed with (false, true, false, true, true); in CLASSIC only the table is encoded, with
        // flag true.
        if (getPercentDownloaded().delete_NLEAIMatting() != Version.CLASSIC) {
            return shouldClearStuckCaptions.setCustomHttpHeaders(
                    shouldClearStuckCaptions.setCustomHttpHeaders(shouldClearStuckCaptions.setCustomHttpHeaders(shouldClearStuckCaptions.setCustomHttpHeaders(shouldClearStuckCaptions.setCustomHttpHeaders(seed,
                            defaultgetInterceptOutOfBoundsChildEvents.getJSHierarchy(first, false)), defaultgetInterceptOutOfBoundsChildEvents.getJSHierarchy(second, true)), defaultgetInterceptOutOfBoundsChildEvents.getJSHierarchy(third, false)),
                            defaultgetInterceptOutOfBoundsChildEvents.getJSHierarchy(fourth, true)), defaultgetInterceptOutOfBoundsChildEvents.getJSHierarchy(fifth, true));
        } else {
            return defaultgetInterceptOutOfBoundsChildEvents.getJSHierarchy(table, true);
        }
    }

    FrescoSystrace(onMoveEnd aParams,
                   short[][][] L1L1,
                   short[][][] L1L2,
                   short[][][] L1R1,
                   short[][][] L1R2,
                   short[][][] L2L1,
                   short[][][] L2L2,
                   short[][][] L2R1,
                   short[][][] L2R2,
                   short[][][] R1L1,
                   short[][][] R1L2,
                   short[][][] R1R1,
                   short[][][] R1R2) {
        super(false, aParams);
        // n, rounds and mu are band widths: A is [0, n), B is [n, n+rounds), C is [n+rounds,
        // n+rounds+mu); dstDuration() must cover their sum and getPercentDownloaded() at least
        // rounds+mu, or arraycopy throws.
        int n = aParams.canKeepMediaPeriodHolder();
        int rounds = aParams.accessgetDefaultAlphaAndScaleSpringp();
        int mu = aParams.SeparatorsKtinsertEventSeparatorsseparatorState1();

        this.table = new short[aParams.getPercentDownloaded()][aParams.dstDuration()][aParams.dstDuration()];

        // Each layer is filled block upper-triangularly (A rows take A, B, C columns; B rows take
        // B, C; C rows take C), and lower blocks keep Java's default zero. With n=2, rounds=1,
        // mu=1, layer 0 takes rows 0-1 columns 0-1 from L1L1, column 2 from L1L2 and column 3 from
        // L1R1; row 2 takes column 2 from L1R2 and column 3 from L2L1; row 3 column 3 comes from
        // L2L2.
        for (int i = 0; i < rounds; i++) {
            for (int j = 0; j < n; j++) {
                System.arraycopy(L1L1[i][j], 0, table[i][j], 0, n);
                System.arraycopy(L1L2[i][j], 0, table[i][j], n, rounds);
                System.arraycopy(L1R1[i][j], 0, table[i][j], n + rounds, mu);
            }

            for (int j = 0; j < rounds; j++) {
                System.arraycopy(L1R2[i][j], 0, table[i][j + n], n, rounds);
                System.arraycopy(L2L1[i][j], 0, table[i][j + n], n + rounds, mu);
            }

            for (int j = 0; j < mu; j++) {
                System.arraycopy(L2L2[i][j], 0, table[i][j + n + rounds], n + rounds, mu);
            }
        }

        // Layers rounds to rounds+mu-1 repeat that block layout using the L2R and R1 blocks.
        for (int i = 0; i < mu; i++) {
            for (int j = 0; j < n; j++) {
                System.arraycopy(L2R1[i][j], 0, table[i + rounds][j], 0, n);
                System.arraycopy(L2R2[i][j], 0, table[i + rounds][j], n, rounds);
                System.arraycopy(R1L1[i][j], 0, table[i + rounds][j], n + rounds, mu);
            }

            for (int j = 0; j < rounds; j++) {
                System.arraycopy(R1L2[i][j], 0, table[i + rounds][j + n], n, rounds);
                System.arraycopy(R1R1[i][j], 0, table[i + rounds][j + n], n + rounds, mu);
            }

            for (int j = 0; j < mu; j++) {
                System.arraycopy(R1R2[i][j], 0, table[i + rounds][j + n + rounds], n + rounds, mu);
            }

        }

    }

    FrescoSystrace(onMoveEnd aParams,
                   byte[] s0,
                   short[][][] L1,
                   short[][][] L2,
                   short[][][] R1,
                   short[][][] R2,
                   short[][][] R3) {

        super(false, aParams);
        // The seed is cloned and the arrays stored through the helper; table stays null here.
        this.seed = s0.clone();
        this.first = defaultgetInterceptOutOfBoundsChildEvents.getPercentDownloaded(L1);
        this.second = defaultgetInterceptOutOfBoundsChildEvents.getPercentDownloaded(L2);
        this.third = defaultgetInterceptOutOfBoundsChildEvents.getPercentDownloaded(R1);
        this.fourth = defaultgetInterceptOutOfBoundsChildEvents.getPercentDownloaded(R2);
        this.fifth = defaultgetInterceptOutOfBoundsChildEvents.getPercentDownloaded(R3);

    }

    public FrescoSystrace(onMoveEnd aParams,
                          byte[] privData) {
        super(false, aParams);
        int k = aParams.getPercentDownloaded();
        int depth = aParams.dstDuration();
        if (getPercentDownloaded().delete_NLEAIMatting() == Version.CLASSIC) {
            this.table = new short[k][depth][depth];

            int index = 0;

            // Only entries with i <= j are read, one unsigned byte (0 to 255) each, and r is
            // innermost, so consecutive bytes fill one cell across all k layers. With k=2,
            // depth=2, bytes 0-1 go to cell (0,0) of layers 0 and 1, bytes 2-3 to (0,1), bytes 4-5
            // to (1,1): k*depth*(depth+1)/2 = 6 bytes. A shorter array throws
            // ArrayIndexOutOfBoundsException; extra bytes are not checked in this branch.
            for (int i = 0; i < depth; i++) {
                for (int j = 0; j < depth; j++) {
                    for (int r = 0; r < k; r++) {
                        if (i > j) {
                            table[r][i][j] = 0;
                        } else {
                            table[r][i][j] = (short) (privData[index] & 0xff);
                            index++;
                        }
                    }
                }
            }

        } else {
            // The first getJSHierarchy() bytes are the seed, and ofs starts just past them.
            this.seed = shouldClearStuckCaptions.getPercentDownloaded(privData, 0, aParams.getJSHierarchy());
            int ofs = aParams.getJSHierarchy();
            // Shapes, with rounds, n and mu as in the table constructor: first [rounds][n][mu],
            // second [rounds]^3, third [rounds][rounds][mu], fourth [rounds][mu][mu], fifth
            // [mu]^3.
            this.first = new short[aParams.accessgetDefaultAlphaAndScaleSpringp()][aParams.canKeepMediaPeriodHolder()][aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()];
            this.second = new short[aParams.accessgetDefaultAlphaAndScaleSpringp()][aParams.accessgetDefaultAlphaAndScaleSpringp()][aParams.accessgetDefaultAlphaAndScaleSpringp()];
            this.third = new short[aParams.accessgetDefaultAlphaAndScaleSpringp()][aParams.accessgetDefaultAlphaAndScaleSpringp()][aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()];
            this.fourth = new short[aParams.accessgetDefaultAlphaAndScaleSpringp()][aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()][aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()];
            this.fifth = new short[aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()][aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()][aParams.SeparatorsKtinsertEventSeparatorsseparatorState1()];
            // Populate data.
            ofs += defaultgetInterceptOutOfBoundsChildEvents.getAuthRequestContext(first, privData, ofs, false);
            // Each call returns the bytes it consumed, so the arrays are read back to back.
            ofs += defaultgetInterceptOutOfBoundsChildEvents.getAuthRequestContext(second, privData, ofs, true);
            ofs += defaultgetInterceptOutOfBoundsChildEvents.getAuthRequestContext(third, privData, ofs, false);
            ofs += defaultgetInterceptOutOfBoundsChildEvents.getAuthRequestContext(fourth, privData, ofs, true);
            ofs += defaultgetInterceptOutOfBoundsChildEvents.getAuthRequestContext(fifth, privData, ofs, true);
            // The seed and the five arrays must account for every byte; leftover bytes are
            // rejected.
            if (ofs != privData.length) {
                throw new IllegalArgumentException("unparsed data in key encoding");
            }
        }

    }

}
