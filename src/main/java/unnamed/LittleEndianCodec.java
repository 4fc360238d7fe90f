/*
 * Static helpers that write ints into byte arrays and read them back in little-endian order,
 * lowest byte first. None of them check bounds, so callers must size arrays and choose offsets,
 * and an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

abstract class LittleEndianCodec
{
    // Writes only the low 56 bits: 4 bytes, then 3 bytes of the high word.
    static void packLongLE(long n, byte[] bs, int off)
    {
        packIntLE((int)n, bs, off);
        // For n = 0x0102030405060708 the bytes written are 08 07 06 05 04 03 02.
        packMediumLE((int)(n >>> 32), bs, off + 4);
    }

    static void packIntsLE(int[] ns, int nsOff, int nsLen, byte[] bs, int bsOff)
    {
        for (int i = 0; i < nsLen; ++i)
        {
            // Each int takes four bytes, so nsLen ints fill bytes bsOff through bsOff + 4*nsLen -
            // 1.
            packIntLE(ns[nsOff + i], bs, bsOff + i*4);
        }
    }

    static void packIntLE(int n, byte[] bs, int off)
    {
        bs[    off] = (byte)(n       );
        bs[off + 1] = (byte)(n >>>  8);
        bs[off + 2] = (byte)(n >>> 16);
        bs[off + 3] = (byte)(n >>> 24);
    }

    static void packMediumLE(int n, byte[] bs, int off)
    {
        bs[    off] = (byte)(n       );
        bs[off + 1] = (byte)(n >>>  8);
        bs[off + 2] = (byte)(n >>> 16);
    }

    static void unpackIntsLE(byte[] bs, int bsOff, int[] ns, int nsOff, int nsLen)
    {
        for (int i = 0; i < nsLen; ++i)
        {
            ns[nsOff + i] = unpackIntLE(bs, bsOff + i*4);
        }
    }

    static int unpackIntLE(byte[] bs, int off)
    {
        int n =  bs[    off]        & 0xFF        ;
            n |= (bs[++off] & 0xFF) <<  8;
            n |= (bs[++off] & 0xFF) << 16;
            // The top byte needs no mask because its sign-extended bits shift out past bit 31.
            n |=  bs[++off]         << 24;
        return n;
    }

    static int unpackMediumLE(byte[] bs, int off)
    {
        int n =  bs[    off]        & 0xFF        ;
            n |= (bs[++off] & 0xFF) <<  8;
            n |= (bs[++off] & 0xFF) << 16;
        // With no fourth byte, the result stays within 0 to 0xFFFFFF and is never negative.
        return n;
    }

    static int unpackShortLE(byte[] bs, int off)
    {
        int n =  bs[    off]        & 0xFF        ;
            n |= (bs[++off] & 0xFF) <<  8;
        return n;
    }
}
