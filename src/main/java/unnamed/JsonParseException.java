/*
 * Builds a packed binary matrix from the two inputs in three passes. It first builds a table whose
 * rows repeatedly apply setCustomHttpHeaders per column. It then folds each row with the rows
 * before it, weighted by coefficients. Finally it expands each selector-bit entry into selector
 * bit rows, returned with the column count.
 */
package unnamed;

import java.lang.reflect.Array;

public final class JsonParseException {
    public static onDecodeSuccess getAuthRequestContext(LongsLongConverter longsLongConverter, TypefaceResultAsync typefaceResultAsync) {
        int selector = longsLongConverter.getAuthRequestContext();
        // The column count is 2 to the power selector, so selector 4 gives 16 columns, indices 0
        // to 15.
        int flag = 1 << selector;
        int n = typefaceResultAsync.getJSHierarchy();
        int[][] iArr = (int[][]) Array.newInstance(int.class, new int[]{n, flag});
        int[][] iArr2 = (int[][]) Array.newInstance(int.class, new int[]{n, flag});
        for (int i2 = 0; i2 < flag; i2++) {
            iArr2[0][i2] = longsLongConverter.getPercentDownloaded(typefaceResultAsync.getAuthRequestContext(i2));
        }
        // Row k combines row k-1 with the column index, so rows must be filled top-down.
        for (int i3 = 1; i3 < n; i3++) {
            for (int i4 = 0; i4 < flag; i4++) {
                iArr2[i3][i4] = longsLongConverter.setCustomHttpHeaders(iArr2[i3 - 1][i4], i4);
            }
        }
        // iArr starts all zero. Row i5 adds up rows 0 to i5 of iArr2, each weighted by the
        // coefficient at n+i7-i5, so for i5=1 these are the coefficients at n-1 and n.
        for (int i5 = 0; i5 < n; i5++) {
            for (int i6 = 0; i6 < flag; i6++) {
                for (int i7 = 0; i7 <= i5; i7++) {
                    iArr[i5][i6] = longsLongConverter.getPercentDownloaded(iArr[i5][i6], longsLongConverter.setCustomHttpHeaders(iArr2[i7][i6], typefaceResultAsync.getJSHierarchy((n + i7) - i5)));
                }
            }
        }
        // Expands every element into its bits and packs each column into 32-bit words.
        int[][] iArr3 = (int[][]) Array.newInstance(int.class, new int[]{n * selector, (flag + 31) >>> 5});
        for (int i8 = 0; i8 < flag; i8++) {
            int i9 = i8 >>> 5;
            for (int i10 = 0; i10 < n; i10++) {
                int i11 = iArr[i10][i8];
                for (int i12 = 0; i12 < selector; i12++) {
                    if (((i11 >>> i12) & 1) != 0) {
                        // Bits go in most-significant first. With selector 3, element row 1 bit 2
                        // goes to row 3 and bit 0 to row 5; column 37 is word 1, bit 5.
                        int i13 = ((i10 + 1) * selector) - i12;
                        int[] iArr4 = iArr3[i13 - 1];
                        iArr4[i9] = iArr4[i9] ^ (1 << (i8 & 31));
                    }
                }
            }
        }
        return new onDecodeSuccess(flag, iArr3);
    }
}
