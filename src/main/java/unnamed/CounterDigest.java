/*
 * Produces one digest output per call over prefix, a counter block and suffix, using a high and a
 * low counter that callers set or let advance. doFinal(tgt, tgtIfs) writes the digest into tgt
 * starting at tgtIfs. The boolean overloads do the same and then add one to the low counter when
 * isfinalBlock is true.
 */
package unnamed;

class CounterDigest
{

    private int bitCountHigh;
    private int bitCountLow;

    private final byte[] prefix;
    private final byte[] suffix;
    private final DigestEngine digest;

    public void setBitCountHigh(int bitCountHigh) {
        this.bitCountHigh = bitCountHigh;
    }

    public void setBitCountLow(int bitCountLow) {
        this.bitCountLow = bitCountLow;
    }

    public int getBitCountHigh() {
        return bitCountHigh;
    }

    public byte[] getPrefix() {
        return prefix;
    }

    public int getBitCountLow() {
        return bitCountLow;
    }

    public byte[] getSuffix() {
        return suffix;
    }

    public byte[] doFinal(byte[] tgt, int tgtIfs)
    {
        // The space from tgtIfs to the end of tgt must hold a full digest; otherwise the call
        // throws before anything is hashed.
        if(tgt.length - tgtIfs < digest.getDigestSize())
            throw new IllegalArgumentException("target length is less than digest size.");

        digest.update(prefix, 0, prefix.length);

        // high counter as four bytes, low counter as two, then a 0xff byte
        digest.update((byte) (bitCountHigh >>> 24));
        digest.update((byte) (bitCountHigh >>> 16));
        digest.update((byte) (bitCountHigh >>> 8));
        digest.update((byte) (bitCountHigh));

        // Only the low 16 bits of bitCountLow are hashed, so a low counter of 0x10000 encodes like
        // 0. For example, high 1 and low 0x1234 feed the bytes 00 00 00 01 12 34 ff.
        digest.update((byte) (bitCountLow >>> 8));
        digest.update((byte) (bitCountLow));

        digest.update((byte) (0xff));

        digest.update(suffix, 0, suffix.length);

        digest.doFinal(tgt, tgtIfs);
        return tgt;
    }

    public void doFinal(byte[] tgt, boolean isfinalBlock, int tgtIfs)
    {
        doFinal(tgt, tgtIfs);

        // The increment comes after hashing, so the output uses the counter value from before this
        // call.
        if(isfinalBlock)
            ++bitCountLow;
    }

    public void doFinal(byte[] tgt, boolean isfinalBlock)
    {
        doFinal(tgt, isfinalBlock, 0);
    }

    public CounterDigest(byte[] prefix, byte[] suffix, DigestEngine digest)
    {
        this.prefix = prefix;
        this.suffix = suffix;
        this.digest = digest;
    }
}
