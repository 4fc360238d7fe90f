/*
 * Hashes bytes through a 32-byte state: input is XORed in and the state is permuted each time all
 * 32 bytes fill, then doFinal pads and squeezes output one permutation per 32 bytes. The
 * constructor runs this on a key to derive ten rows of int and long constants kept in inherited
 * fields.
 */
package unnamed;

import java.lang.reflect.Array;

class HarakaSDigest
    extends getMinRedeemPrice
{
    public void update(byte[] in, int inOff, int len)
    {
        // Counts full 32-byte fills: with stateOffset 20 and len 50, 70>>5 gives 2, so 12 bytes
        // finish the first block, 32 fill the second, and 6 remain.
        int blocks = (stateOffset + len) >> 5;
        int cIn = inOff;
        for (int i = 0; i < blocks; i++)
        {
            // XOR as much of the input message as will fit in the state and then permute:
            while (stateOffset < 32)
            {
                state[stateOffset++] ^= in[cIn++];
            }
            permute(state);
            stateOffset = 0;
        }
        // absorb the remaining bytes
        while (cIn < inOff + len)
        {
            state[stateOffset++] ^= in[cIn++];
        }
    }

    public void absorb(byte data)
    {
        state[stateOffset++] ^= data;
        if (stateOffset == 32)
        {
            permute(state);
            stateOffset = 0;
        }
    }

    public String getAlgorithmName()
    {
        return "Haraka-S";
    }

    public int doFinal(byte[] out, int outOff, int len)
    {
        // domain specific separation
        state[stateOffset] ^= (byte)0x1f;
        state[31] ^= 0x80;
        int n = len;
        int i = outOff;
        // Squeeze
        while (n >= 32)
        {
            permute(state);
            System.arraycopy(state, 0, out, i, 32);
            i = i + 32;
            n = n - 32;
        }
        if (n > 0)
        {
            permute(state);
            System.arraycopy(state, 0, out, i, n);
        }
        reset();
        return len;
    }

    public HarakaSDigest(byte[] pk) {
        byte[] buf = new byte[640];

        update(pk, 0, pk.length);
        doFinal(buf, 0, buf.length);
        longConstants = (long[][]) Array.newInstance(long.class, new int[]{10, 8});
        intConstants = (int[][]) Array.newInstance(int.class, new int[]{10, 8});
        for (int i = 0; i < 10; i++)
        {
            // Row i reads 32 bytes at offset 32*i for ints and 64 bytes at 64*i for longs, so the
            // last long row ends exactly at byte 640.
            expandIntKey(intConstants[i], buf, i<<5);
            expandLongKey(longConstants[i], buf, i<<6);
        }
    }
}
