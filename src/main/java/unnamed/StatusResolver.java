/*
 * Picks one of several KeySource fields from a KeyInfo's type and subType and wraps it in a
 * SelectionStatus whose offset is its stride times an index. Types 128 and 256, and type 192 with
 * any subType but 4, form group one. Types 129 and 255, and type 192 with subType 4, form group
 * two. Any other type gives null. Static helpers read int tables from a length-prefixed stream or
 * from a Properties entry.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Properties;

abstract class StatusResolver {
    protected int[] containerColor;
    protected int[] defaultAlpha;
    protected int[] keyframeTable;
    protected int[] mattingTable;
    protected KeySource primary;
    protected KeySource primaryFallback;
    protected KeySource quaternary;
    protected KeySource quinary;
    protected int[] scheduleTable;
    protected KeySource secondary;
    protected KeySource secondaryFallback;
    protected KeySource senary;
    protected int[] separatorTable;
    protected int[] spanTable;
    protected KeySource tertiary;
    protected int[] watermarkTable;

    /**
     * Group one maps to primary and group two to secondary.
     */
    protected SelectionStatus resolveFirst(KeyInfo key, int index) {
        if (key.type != 128) {
            if (key.type != 129) {
                if (key.type == 192) {
                    if (key.subType != 4) {
                        return createStatus(this.primary, index);
                    }
                    return createStatus(this.secondary, index);
                } else if (key.type == 255) {
                    return createStatus(this.secondary, index);
                } else {
                    if (key.type != 256) {
                        return null;
                    }
                    return createStatus(this.primary, index);
                }
            }
            return createStatus(this.secondary, index);
        }
        return createStatus(this.primary, index);
    }

    /**
     * Only group two has a source here (quinary); group-one types return null just as unknown
     * types do.
     */
    protected SelectionStatus resolveSecond(KeyInfo key, int index) {
        if (key.type == 129 || (key.type == 192 && key.subType == 4)) {
            return createStatus(this.quinary, index);
        }
        if (key.type == 255) {
            return createStatus(this.quinary, index);
        }
        return null;
    }

    /**
     * Group one maps to primaryFallback and group two to tertiary.
     */
    protected SelectionStatus resolveThird(KeyInfo key, int index) {
        if (key.type != 128) {
            if (key.type != 129) {
                if (key.type == 192) {
                    if (key.subType != 4) {
                        return createStatus(this.primaryFallback, index);
                    }
                    return createStatus(this.tertiary, index);
                } else if (key.type == 255) {
                    return createStatus(this.tertiary, index);
                } else {
                    if (key.type != 256) {
                        return null;
                    }
                    return createStatus(this.primaryFallback, index);
                }
            }
            return createStatus(this.tertiary, index);
        }
        return createStatus(this.primaryFallback, index);
    }

    /**
     * Group two only, through quaternary, always with offset 0.
     */
    protected SelectionStatus resolveFourth(KeyInfo key) {
        if (key.type == 129 || (key.type == 192 && key.subType == 4)) {
            return createStatus(this.quaternary, 0);
        }
        if (key.type == 255) {
            return createStatus(this.quaternary, 0);
        }
        return null;
    }

    /**
     * Group one maps to secondaryFallback and group two to senary.
     */
    protected SelectionStatus resolveFifth(KeyInfo key, int index) {
        if (key.type != 128) {
            if (key.type != 129) {
                if (key.type == 192) {
                    if (key.subType != 4) {
                        return createStatus(this.secondaryFallback, index);
                    }
                    return createStatus(this.senary, index);
                } else if (key.type == 255) {
                    return createStatus(this.senary, index);
                } else {
                    if (key.type != 256) {
                        return null;
                    }
                    return createStatus(this.secondaryFallback, index);
                }
            }
            return createStatus(this.senary, index);
        }
        return createStatus(this.secondaryFallback, index);
    }

    /**
     * Drops commas and writes every other char as one byte; ByteArrayOutputStream.write keeps only
     * the low 8 bits of each char. A missing property arrives here as null and throws
     * NullPointerException on length().
     */
    private static byte[] decodeBytes(String base64Text) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        for (int i = 0; i != base64Text.length(); i++) {
            char letter = base64Text.charAt(i);
            if (letter != ',') {
                bOut.write(base64Text.charAt(i));
            }
        }
        return bOut.toByteArray();
    }

    /**
     * Reads a big-endian int count, then that many big-endian ints. A count of zero gives an empty
     * array, and a negative count throws NegativeArraySizeException.
     */
    static int[] readIntArray(DataInputStream in) throws IOException {
        int len = in.readInt();
        int[] vals = new int[len];
        for (int i = 0; i != vals.length; i++) {
            vals[i] = in.readInt();
        }
        return vals;
    }

    /**
     * The result always has `bytes` entries, but only byteData.length / 4 of them are filled.
     * Trailing bytes past a multiple of 4 are ignored. More full groups than `bytes` throws
     * ArrayIndexOutOfBoundsException. For example, 10 unpacked bytes with bytes = 4 fill entries 0
     * and 1 and leave entries 2 and 3 at zero.
     */
    static int[] readIntTable(Properties props, String name, int bytes) {
        byte[] byteData = ByteUtils.unpack(decodeBytes(props.getProperty(name)));
        int[] source = new int[bytes];
        for (int i = 0; i < byteData.length / 4; i++) {
            source[i] = BytePacker.toInt(byteData, i * 4);
        }
        return source;
    }

    /**
     * The offset is stride times factor, e.g. stride 16 with factor 3 gives 48.
     */
    private SelectionStatus createStatus(KeySource source, int factor) {
        SelectionStatus status = new SelectionStatus(source);
        status.setOffset(status.getStride() * factor);
        return status;
    }
}
