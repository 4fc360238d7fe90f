/*
 * Turns a block cipher into a byte stream cipher in output-feedback style. A shift register is
 * encrypted once per block, and each keystream byte is XORed with one input byte, so the same call
 * both encrypts and decrypts. init sets the register size and its starting contents, calculateByte
 * consumes and refills the keystream, and reset returns to the state right after init.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

/**
 * implements a Output-FeedBack (OFB) mode on top of a simple cipher.
 */
public class OfbMode
    extends StreamBlockCipherBase
{
    private byte[]      IV;
    private byte[]      ofbV;
    private byte[]      ofbOutV;

    private int         blockSize;

    private BlockCipherEngine        cipher;

    private boolean     initialised;
    private int         byteCount;
    private int         bufferSizeBits;

    /**
     * Basic constructor.
     *
     * @param cipher the block cipher to be used as the basis of the
     * feedback mode.
     */
    public OfbMode(
        BlockCipherEngine        cipher)
    {
        super(cipher);

        this.initialised = false;

        this.blockSize = cipher.getBlockSize();
        this.cipher = cipher;

        this.ofbOutV = new byte[blockSize];
    }

    @Override
    public void init(boolean encrypting, CipherParams params) 
        throws IllegalArgumentException
    {
        if (params instanceof IvParams)
        {
        	IvParams ivParam = (IvParams)params;
        	byte[] iv = ivParam.getIV();
            
            // The register must hold at least one full block, because each refill encrypts
            // blockSize bytes taken from it.
            if (iv.length < blockSize)
            {
                throw new IllegalArgumentException("Parameter m must blockSize <= m");
            }
            
            // Register length follows the IV: a 24-byte IV with a 16-byte block gives a 24-byte
            // register.
            this.bufferSizeBits = iv.length;

            allocateBuffers();
    
            this.IV = ByteArrays.cloneArray(iv);
            
            System.arraycopy(this.IV, 0, this.ofbV, 0, this.IV.length);
            
            if (ivParam.getParameters() != null)
            {
                // The underlying cipher is always set up for encryption, as the keystream comes
                // only from encrypting the register; with no nested parameters it is not
                // re-initialised.
                cipher.init(true, ivParam.getParameters());
            }
        }
        else
        {
            computeBufferSize();
            allocateBuffers();
    
            System.arraycopy(IV, 0, ofbV, 0, IV.length);
            
            if (params != null)
            {
                cipher.init(true, params);
            }
        }
        
        initialised = true;
    }

    @Override
    public int getBlockSize()
    {
        return blockSize;
    }
    @Override
    public String getAlgorithmName()
    {
        return cipher.getAlgorithmName() + "/OFB";
    }

    @Override
    public int processBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException, IllegalStateException
    {
        processBytes(in, inOff, blockSize, out, outOff);
        
        return blockSize;
    }

    private void computeBufferSize() {
        this.bufferSizeBits = blockSize * 2;
    }

    private void allocateBuffers() {
        ofbV = new byte[this.bufferSizeBits];
        IV = new byte[this.bufferSizeBits];
    }

    @Override
    public void reset()
    {
        // Before init the buffers may not exist, so reset does nothing; afterwards it restores the
        // register from the saved IV and drops any partly used keystream block.
        if (initialised)
        {
            System.arraycopy(IV, 0, ofbV, 0, IV.length);
            
            ByteArrays.zeroize(ofbOutV);
            byteCount = 0;
            cipher.reset();
        }
    }

    @Override
    protected byte calculateByte(byte in)
    {
        // A new keystream block is made only when the previous one is used up; with an 8-byte
        // block the cipher runs before bytes 0, 8, 16 and so on.
        if (byteCount == 0)
        {
            encryptRegister();
        }

        byte  rv = (byte)(ofbOutV[byteCount] ^ in);

        if (++byteCount == getBlockSize())
        {
            byteCount = 0;

            updateShiftRegister();
        }

        return rv;
    }

    private void encryptRegister() {
        byte[] out = ShiftRegisterUtil.msb(ofbV, blockSize);

        this.cipher.processBlock(out, 0, ofbOutV, 0);
    }

    private void updateShiftRegister() {
        // Keeps the register's trailing bytes and appends the last keystream block: with a 16-byte
        // block and a 32-byte register, 16 kept bytes move to the front and the 16 output bytes
        // follow.
        byte[] temp = ShiftRegisterUtil.lsb(this.ofbV, this.bufferSizeBits - blockSize);

        System.arraycopy(temp, 0, this.ofbV, 0, temp.length);
        System.arraycopy(this.ofbOutV, 0, this.ofbV, temp.length, this.bufferSizeBits - temp.length);
    }
}
