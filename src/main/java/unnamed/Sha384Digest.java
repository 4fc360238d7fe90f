/*
 * Computes SHA-384 on top of a shared 64-bit digest base. reset loads the eight starting chaining
 * words, and doFinal pads the input and writes only six of them, giving 48 bytes. getEncodedState
 * appends the purpose ordinal after the base state, and the byte-array constructor reads that last
 * byte back to choose the purpose before restoring.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

public class Sha384Digest
    extends StateDigestBase
{
    private static final int DIGEST_LENGTH = 48;

    @Override
    public StateSnapshot copy()
    {
        return new Sha384Digest(this);
    }

    @Override
    public void copyTo(StateSnapshot state)
    {
        // The cast means any state that is not a Sha384Digest fails with ClassCastException.
        super.copyIn((Sha384Digest)state);
    }

    @Override
    public void reset()
    {
        super.reset();

        H1 = 0xcbbb9d5dc1059ed8L;
        H2 = 0x629a292a367cd507L;
        H3 = 0x9159015a3070dd17L;
        H4 = 0x152fecd8f70e5939L;
        H5 = 0x67332667ffc00b31L;
        H6 = 0x8eb44a8768581511L;
        H7 = 0xdb0c2e0d64f98fa7L;
        H8 = 0x47b5481dbefa4fa4L;
    }

    @Override
    public byte[] getEncodedState()
    {
        int length = this.getEncodedLength();
        // One extra byte is kept for the purpose ordinal, stored at index length.
        byte[] state = new byte[length + 1];

        super.writeState(state);

        state[length] = (byte)this.purpose.ordinal();

        return state;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA-384";
    }

    @Override
    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }

    @Override
    public int doFinal(
        byte[] out,
        int outOff)
    {
        finishPadding();

        // Only H1 to H6 are written (6 × 8 = 48 bytes); H7 and H8 are dropped to truncate the
        // output.
        packer.writeLong(H1, out, outOff);
        packer.writeLong(H2, out, outOff + 8);
        packer.writeLong(H3, out, outOff + 16);
        packer.writeLong(H4, out, outOff + 24);
        packer.writeLong(H5, out, outOff + 32);
        packer.writeLong(H6, out, outOff + 40);

        // Resetting after output lets the same instance start a new digest at once.
        reset();

        return DIGEST_LENGTH;
    }

    @Override
    protected StateWrapper createWrapper()
    {
        return StateWrapperFactory.create(this, 256, purpose);
    }

    /**
     * Constructor for the given purpose.
     */
    public Sha384Digest(CryptoServicePurpose purpose)
    {
        super(purpose);

        ObjectCleaner.register(createWrapper());

        reset();
    }

    /**
     * Copy constructor.  This will copy the state of the provided
     * message digest.
     */
    public Sha384Digest(Sha384Digest t)
    {
        super(t);

        ObjectCleaner.register(createWrapper());
    }

    public Sha384Digest(byte[] encodedState)
    {
        // The last byte indexes CryptoServicePurpose.values(), so it must match the ordinal
        // written by getEncodedState.
        super(CryptoServicePurpose.values()[encodedState[encodedState.length - 1]]);

        restoreState(encodedState);

        ObjectCleaner.register(createWrapper());
    }

    public Sha384Digest()
    {
        this(CryptoServicePurpose.ANY);
    }
}
