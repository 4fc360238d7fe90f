/*
 * Computes a BLAKE2sp hash by dealing the input out in 64-byte blocks, in turn, to eight BLAKE2s
 * leaf engines, then hashing their 32-byte results with a root BLAKE2s engine. The constructor
 * calls init, which builds the root and the leaves from one shared parameter block. update keeps
 * at most one 512-byte stripe (one block per leaf) in buffer and sends every whole stripe straight
 * to the leaves. finish spreads the buffered tail over the leaves, hashes their outputs in the
 * root and then calls reset, which restores the state init left so the object can hash again.
 */
package unnamed;

public class Blake2spDigest implements DigestEngine
{

    private final int blockSize = 64; //BLAKE2sp internal block size in bytes
    private final int outputLength = 32; //BLAKE2sp output length in bytes
    private final int leafLength = 32; //BLAKE2sp leaf output length in bytes
    private final int parallelism = 8;

    /**
     * BLAKE2sp tree parameters
     */
    private int digestLength,keyLength,fanout,treeDepth;
    private long innerLength;

    private Blake2sEngine[] leaves; //BLAKE2sp leaf hashes
    private Blake2sEngine root; //BLAKE2sp root hash
    private final byte[] singleByte;
    private byte[] paramBlock; //BLAKE2s param block
    private byte[] buffer; //BLAKE2sp hash input buffer
    private int bufferLength = 0; //BLAKE2sp hash input buffer length

    private byte[] reservedBytes = null;

    private int rootOffset = 0;
    private byte[] key = null;

    /**
     * Reports the 64-byte block of one leaf, not the 512-byte stripe that update buffers.
     */
    @Override
    public int getByteLength()
    {
        return blockSize;
    }


    public Blake2spDigest( byte[] key )
    {
        leaves = new Blake2sEngine[8];
        singleByte = new byte[1];
        paramBlock = new byte[32];
        // Holds one pending stripe, in which bytes i*64 to i*64+63 belong to leaf i.
        buffer = new byte[512];
        init(key);
    }


    @Override
    public void update( byte[] in, int inOff, int len )
    {
        int currentOffset = inOff;
        int remainingLength = len;
        int fill = 0;
        int left = 0;
        int start = 0;
        int offset = 0;

        //fill buffer
        if (bufferLength != 0)
        {
            // Example: with bufferLength 100 and len 50, another 412 bytes would be needed to fill
            // the stripe, so the 50 bytes are only appended.
            if (!(remainingLength >= 512 - bufferLength))  //fill buffer not full
            {
                //buffer input
                System.arraycopy(in, currentOffset, buffer, bufferLength, remainingLength);

                bufferLength += remainingLength;

                return;
            }
            else //buffer input till full and process buffer
            {
                // The stripe is topped up and handed out before the rest of the input is read, so
                // each leaf still sees its blocks in stream order.
                fill = 512 - bufferLength;

                System.arraycopy(in, currentOffset, buffer, bufferLength, fill);
                for (int i = 0; i < 8; ++i)
                {
                    leaves[i].update( buffer, i * blockSize, blockSize );
                }

                currentOffset += fill;

                remainingLength -= fill;

                bufferLength = 0;
            }
        }

        //process blocks in input
        left = remainingLength;
        offset = currentOffset;
        // Leaf i reads the 64 bytes at offset i*64 of each whole 512-byte stripe. With 1100 bytes
        // left, two stripes are processed, and leaf 3 reads at offset+192 and offset+704.
        for (int i = 0; i < 8; ++i)
        {
            start = offset + (i * blockSize);
            left = remainingLength;

            while (left >= 512)
            {
                leaves[i].update( in, start, blockSize );

                start += 512;
                left -= 512;
            }
        }

        //update remaining length
        left = remainingLength % 512;
        // This is the tail after the whole stripes, 76 bytes in the 1100 example.
        remainingLength = left;

        //buffer remaining input
        if (remainingLength > 0)
        {
            // offset was inOff + fill, so this gives inOff + len - remainingLength, the first byte
            // after the last whole stripe.
            offset += len - fill - remainingLength;

            System.arraycopy(in, offset, buffer, bufferLength, remainingLength);
        }

        //update buffer length
        bufferLength += remainingLength;

        return;
    }

    @Override
    public void updateByte( byte in )
    {

        singleByte[0] = in;

        update( singleByte, 0, 1 );

    }

    /**
     * Resets the root and leaves of the tree hash.
     */
    @Override
    public void reset()
    {
        // Must rebuild exactly the state init leaves, because finish calls reset before the next
        // message.
        bufferLength = 0;
        digestLength = 32;
        root.reset();
        for (int i = 0; i < 8; ++i)
        {
            leaves[i].reset();
        }

        root.setLastNode();
        leaves[7].setLastNode();

        if (key != null)
        {
            // A new array is zero-filled, so the key becomes one 64-byte block padded with zeros.
            byte[] block = new byte[blockSize];
            System.arraycopy(key, 0, block, 0, keyLength);
            for ( final Blake2sEngine leaf : leaves )
            {
                leaf.update( block, 0, blockSize );
            }
        }

    }

    @Override
    public int getDigestSize()
    {
        return digestLength;
    }

    @Override
    public String getAlgorithmName()
    {
        return "BLAKE2sp";
    }

    @Override
    public int finish( byte[] out, int outOff )
    {
        byte[][] hashes = new byte[8][32];
        int left = 0;
        int offset = 0;
        for (int i = 0; i < parallelism; ++i)
        {
            left = bufferLength;
            offset = i * blockSize;
            // Leaf i takes only its slice of the buffered tail. For example, bufferLength 100
            // gives leaf 0 64 bytes, leaf 1 36 bytes and leaves 2 to 7 nothing, yet every leaf is
            // still finished.
            if (left > offset)
            {
                left -= offset;
                if (left > blockSize)
                {
                    left = blockSize;
                }

                leaves[i].update( buffer, offset, left ); //update with remaining buffer
            }
            leaves[i].finish( hashes[i], 0 ); //get leaf hash
        }

        for (int i = 0; i < parallelism; ++i)
        {
            // The root absorbs 8 * 32 = 256 bytes, in leaf order.
            root.update( hashes[i], 0, leafLength ); //update root with leaf hashes
        }

        //get hash
        int outLen;
        outLen = root.finish( out, outOff );

        reset();

        return outLen;
    }

    /**
     * Initializes the hash digest with an optional key.
     */
    private void init( byte[] parameter_key )
    {
        // A null or empty key leaves key null and keyLength 0. A key longer than 32 bytes is
        // rejected.
        if ((parameter_key != null) && (parameter_key.length > 0))
        {
            keyLength = parameter_key.length;
            if (keyLength > 32)
            {
                throw new IllegalArgumentException("Keys > 32 bytes are not supported");
            }

            key = ByteArrays.copy(parameter_key);
        }

        bufferLength = 0;
        digestLength = 32;
        fanout = parallelism;
        treeDepth = 2;
        innerLength = outputLength;

        // Bytes 0 to 3 of the BLAKE2s parameter block: digest length 32, key length, fanout 8,
        // depth 2.
        paramBlock[0] = (byte)digestLength;
        paramBlock[1] = (byte)keyLength;
        paramBlock[2] = (byte)fanout;
        paramBlock[3] = (byte)treeDepth;

        //Blake2s Parameter Block [8:11] = node offset
        PackUtil.intToLittleEndian(0, paramBlock, 8);

        //Blake2s Parameter Block [15] = inner length
        paramBlock[14] = 1;
        paramBlock[15] = (byte)innerLength;

        //instantiate root
        root = new Blake2sEngine( null, paramBlock );

        //instantiate leaves
        PackUtil.intToLittleEndian(rootOffset, paramBlock, 8); //node offset (counter)
        // Byte 14, the node depth, is 1 for the root (set above) and 0 for the leaves. Each leaf's
        // node offset is its index from 0 to 7.
        paramBlock[14] = 0;

        for (int i = 0; i < parallelism; ++i)
        {
            PackUtil.intToLittleEndian(i, paramBlock, 8);
            leaves[i] = new Blake2sEngine( null, paramBlock );
        }

        // Only the root and leaf 7 are flagged as the last node at their level.
        root.setLastNode();
        leaves[7].setLastNode();

        if (parameter_key != null)
        {
            if (keyLength > 0)
            {
                // Only the leaves, not the root, start with the zero-padded key block.
                byte[] block = new byte[blockSize];
                System.arraycopy(parameter_key, 0, block, 0, keyLength);
                for ( final Blake2sEngine leaf : leaves )
                {
                    leaf.update( block, 0, blockSize );
                }
            }
        }
    }
}
