package unnamed;

import java.security.SecureRandom;

public class RandomPadding
   implements BlockPadding
{
    SecureRandom random;


    /**
     * initialise the padder.
     *
     * @param random a SecureRandom if available.
     */
    @Override
    public void init(
        SecureRandom random)
    {
        // A null source falls back to a new SecureRandom. Call init before addPadding, since
        // random is only set here.
        if (random != null)
        {
            this.random = random;
        }
        else
        {
            this.random = new SecureRandom();
        }
    }

    /**
     * fill the block from inOff with random bytes, the last byte holding
     * the number of bytes added.
     *
     * @return the number of bytes added.
     */
    @Override
    public int addPadding(
        byte[]  in,
        int     inOff)
    {
        // Counts the bytes from inOff to the end, the last one included. A 16-byte block with
        // inOff 10 gives 6, random bytes at 10 to 14, and 6 at index 15.
        byte code = (byte)(in.length - inOff);

        while (inOff < (in.length - 1))
        {
            in[inOff] = (byte)random.nextInt();
            inOff++;
        }
        
        in[inOff] = code;

        return code;
    }

    /**
     * return the number of extra bytes the padding block requires
     *
     * @param in the block followed by the padding bytes
     * @return the number of pad bytes present in the block.
     * @exception org.spongycastle.crypto.j_2 if the pad count is larger
     * than the block.
     */
    @Override
    public int padCount(byte[] in) throws org.spongycastle.crypto.j_2
    {
          // The count byte is read unsigned, so values up to 255 survive.
          int count = (int)in[in.length - 1] & 0xff;

          if  (count > in.length)
          {
              throw new org.spongycastle.crypto.j_2("pad block corrupted");
          }

          return count;
    }
}
