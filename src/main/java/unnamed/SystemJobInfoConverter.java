/*
 * Computes a 16-byte SipHash tag on top of SipHashBase, changing reset and finalization so that
 * two 8-byte halves are written out.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public class SystemJobInfoConverter extends SipHashBase
{
    public SystemJobInfoConverter(int size, int bits)
    {
        super(size, bits);
    }

    public SystemJobInfoConverter()
    {
    }

    @Override
    public int getMacSize()
    {
        return 16;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SipHash128-" + compressionRounds + "-" + finalizationRounds;
    }

    @Override
    public void reset()
    {
        super.reset();
        // Every reset, including the one at the end of doFinal, reapplies this tweak on top of the
        // base state.
        state1 ^= 0x00000000000000eeL;
    }

    @Override
    public int doFinal(byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        int offset = 7 - wordPosition;
        messageWord >>>= (offset << 3);
        messageWord >>>= 8;
        // The top byte gets the total byte count modulo 256: wordPosition 3 and wordCount 2 give 3
        // + 16 = 19.
        messageWord |= (((long)(wordPosition + (wordCount << 3)) & 0xffL) << 56);
        processMessageWord();

        state2 ^= 0x00000000000000eeL;
        applyRounds(finalizationRounds);

        long t0 = state0;
        long t1 = state1;
        long t2 = state2;
        long t3 = state3;

        // The second half comes from more rounds on the state left after the first half is taken,
        // with state1 tweaked by 0xdd.
        state1 ^= 0x00000000000000ddL;
        applyRounds(finalizationRounds);

        long v0 = state0;
        long v1 = state1;
        long v2 = state2;
        long v3 = state3;
        // Resets before writing, so the instance is ready for a new message once doFinal returns.
        reset();

        BytePacking.putLong(t0 ^ t1 ^ t2 ^ t3, out, outOff);
        BytePacking.putLong(v0 ^ v1 ^ v2 ^ v3, out, outOff + 8);

        return 16;
    }

    @Override
    public long doFinal() throws DataLengthException, IllegalStateException
    {
        // A single long cannot hold the 16-byte tag, so this form is refused.
        throw new UnsupportedOperationException("doFinal() is not supported");
    }
}
