/*
 * Wraps one BigInteger, set only by the constructor, and hands the given KeyValueCoder to
 * BaseEntry.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerEntry
        extends BaseEntry {

    private BigInteger value;

    public BigInteger getValue() {
        return value;
    }

    public BigIntegerEntry(BigInteger value, KeyValueCoder iCloudKeyValueCoder) {
        super(iCloudKeyValueCoder);
        this.value = value;
    }

}
