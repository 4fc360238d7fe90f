/*
 * Computes a SHA-512 digest on top of LongBlockHash, which holds eight 64-bit words h1 to h8;
 * reset loads their starting values, doFinal writes them out as 64 bytes, and copy and restoreFrom
 * move state between instances.
 */
package unnamed;

public class Sha512Hash extends LongBlockHash {

    // Restores the initial hash state.
    @Override
    public void reset() {
        super.reset();
        this.h1 = 7640891576956012808L;
        this.h2 = -4942790177534073029L;
        this.h3 = 4354685564936845355L;
        this.h4 = -6534734903238641935L;
        this.h5 = 5840696475078001361L;
        this.h6 = -7276294671716946913L;
        this.h7 = 2270897969802886507L;
        this.h8 = 6620516959819538809L;
    }

    @Override
    public void restoreFrom(CopyableState state) {
        // The cast throws ClassCastException if state is not a Sha512Hash.
        copyStateFrom((Sha512Hash) state);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    // Writes the 64-byte digest into out at outOff and resets the state.
    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();
        // Words go out at 8-byte steps, so out needs 64 bytes from outOff; outOff 16 fills bytes
        // 16 through 79.
        BytePacker.writeLong(h1, out, outOff);
        BytePacker.writeLong(h2, out, outOff + 8);
        BytePacker.writeLong(h3, out, outOff + 16);
        BytePacker.writeLong(h4, out, outOff + 24);
        BytePacker.writeLong(h5, out, outOff + 32);
        BytePacker.writeLong(this.h6, out, outOff + 40);
        BytePacker.writeLong(this.h7, out, outOff + 48);
        BytePacker.writeLong(this.h8, out, outOff + 56);
        // Resetting after output lets the same instance begin a new digest.
        reset();
        return 64;
    }

    @Override
    public int getDigestSize() {
        return 64;
    }

    @Override
    public CopyableState copy() {
        return new Sha512Hash(this);
    }

    public Sha512Hash(Sha512Hash other) {
        super(other);
    }

    public Sha512Hash() {
    }
}
