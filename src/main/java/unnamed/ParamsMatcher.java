/*
 * Holds an optional MatchParams, BigInteger and byte array, with equality and hashing over all
 * three fields, while matches(Object) returns false for any argument. Each constructor fills the
 * bytes, the params and number, or all three, leaving the rest null.
 */
package unnamed;

import java.math.BigInteger;

class ParamsMatcher implements ObjectMatcher {
    private MatchParams params;
    private byte[] bytes;
    private BigInteger number;

    @Override
    public int hashCode() {
        // Starts from the byte-array hash and XORs in the hash of each non-null field; a null
        // number or params adds nothing.
        int i = 0 ^ ByteArrayUtil.hashOf(bytes);
        Object obj = this.number;
        if (obj != null) {
            i ^= obj.hashCode();
        }
        obj = this.params;
        if (obj != null) {
            i ^= obj.hashCode();
        }
        return i;
    }

    public MatchParams getParams() {
        return this.params;
    }

    @Override
    public boolean equals(Object obj) {
        boolean matches = obj instanceof ParamsMatcher;
        if (!matches) {
            return false;
        }
        // Fields are compared in the order bytes, number, params, and the first mismatch leaves
        // result false.
        matches = ByteArrayUtil.areEqual(this.bytes, ((ParamsMatcher) obj).bytes);
        boolean result = false;
        if (matches) {
            matches = equalOrBothNull(this.number, ((ParamsMatcher) obj).number);
        } else {
            matches = false;
        }
        if (matches) {
            result = equalOrBothNull(this.params, ((ParamsMatcher) obj).params);
        }
        return result;
    }

    @Override
    public Object clone() {
        // The copy gets the same byte array reference, since the constructor stores the array as
        // given.
        return new ParamsMatcher(this.params, this.number, this.bytes);
    }

    @Override
    public boolean matches(Object obj) {
        return false;
    }

    private void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    private void setParamsAndNumber(MatchParams params, BigInteger bigInteger) {
        this.params = params;
        this.number = bigInteger;
    }

    /**
     * Two nulls count as equal and a null never equals a non-null; otherwise the first operand's
     * equals decides.
     */
    private boolean equalOrBothNull(Object obj, Object obj2) {
        if (obj != null) {
            return obj.equals(obj2);
        }
        return obj2 == null ? true : false;
    }
    public ParamsMatcher(MatchParams params, BigInteger bigInteger, byte[] bytes) {
        setBytes(bytes);
        setParamsAndNumber(params, bigInteger);
    }

    public ParamsMatcher(MatchParams params, BigInteger bigInteger) {
        setParamsAndNumber(params, bigInteger);
    }
    public ParamsMatcher(byte[] bytes) {
        setBytes(bytes);
    }
}
