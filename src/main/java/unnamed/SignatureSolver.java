/*
 * Signs and verifies messages with a layered system of quadratic equations whose variable values
 * are kept in 0..255. initialize must run first and picks the key and the randomness: a private
 * key for sign, a public key for verify. sign applies an affine map to the message and seeds the
 * leading solution entries at random. It then solves each layer's linear system in turn into the
 * shared mSolution buffer and maps the result through an output affine map, retrying when a system
 * cannot be solved. verify evaluates the public quadratic polynomials on the signature and
 * compares the results with the message.
 */
package unnamed;

import java.security.SecureRandom;

public class SignatureSolver implements SignatureScheme {

    /**
     * Holds a SignerPrivateKey after initialize for signing and a SignerPublicKey otherwise; sign
     * and evaluate cast it back, so calling the wrong one fails with ClassCastException.
     */
    SchemeKey mKey;
    private SecureRandom mRandom;

    /**
     * Working variable vector shared by sign and transform, rebuilt on every sign call; values
     * fixed by earlier layers feed the equations of later layers.
     */
    private short[] mSolution;

    private MatrixOperations mMatrixOps = new MatrixOperations();

    /**
     * 65536 tries before sign gives up.
     */
    private static final int MAX_ATTEMPTS = (1 << 16);

    int mSize;

    @Override
    public void initialize(boolean forSigning, SchemeParameters param) {

        if (forSigning) {
            if (param instanceof RandomizedParameters) {
                RandomizedParameters p = (RandomizedParameters)param;
                mRandom = p.getRandom();
                mKey = (SignerPrivateKey) p.getParameters();
            } else {
                mRandom = CustomTabsSession.getPercentDownloaded();
                mKey = (SignerPrivateKey) param;
            }
        } else {
            mKey = (SignerPublicKey) param;
        }

        // Message length in field elements; bytesToShorts pads or truncates every message to this
        // size.
        mSize = mKey.getMessageSize();
    }

    @Override
    public boolean verify(byte[] msg, byte[] sig) {

        short[] sign = new short[sig.length];
        for (int i = 0; i < sig.length; i++) {
            // Masks each byte to 0..255, so a byte of -1 becomes 255 rather than -1.
            sign[i] = (short)((short)sig[i] & 0xFF);
        }

        short[] hash = bytesToShorts(msg);
        short[] message = evaluate(sign);
        if (hash.length != message.length) {
            return false;
        }

        // compare
        boolean check = true;
        for (int i = 0; i < hash.length; i++) {
            check = check && (hash[i] == message[i]);
        }
        return check;
    }

    @Override
    public byte[] sign(byte[] msg) {

        Layer[] p = ((SignerPrivateKey) mKey).getLayers();
        int layers = p.length;
        mSolution = new short[((SignerPrivateKey) mKey).getOutputVector().length];

        // init
        int sigLength = p[layers-1].getTotalVariables();
        byte[] sig = new byte[sigLength];
        short[] message = bytesToShorts(msg);

        // generate
        int attempt;
        // Each retry draws new random leading variables in transform, so a system that is singular
        // on one try may be solvable on the next.
        for (attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            try {
                // transform the message
                short[] set = transform(p, message);

                // solve for each layer
                int offset = 0;
                for (int i = 0; i < layers; i++) {
                    short[] left = new short[p[i].getEquationCount()];
                    short[] sol = new short[p[i].getEquationCount()];
                    for (int l = 0; l < p[i].getEquationCount(); l++) {
                        // set is consumed in order: layer i takes the next getEquationCount
                        // entries after those used by earlier layers.
                        left[l] = set[offset];
                        offset++;
                    }

                    // The equations are built from mSolution values fixed by the random seed and
                    // earlier layers, and the solved values are stored at this layer's offset.
                    sol = mMatrixOps.solveEquations(p[i].buildEquations(mSolution), left);
                    if (sol == null) {
                        throw new Exception("LES is not solveable!");
                    }
                    for (int l = 0; l < sol.length; l++) {
                        mSolution[p[i].getOffset() + l] = sol[l];
                    }
                }

                // map the solution to the signature
                short[] sign = mMatrixOps.multiply(((SignerPrivateKey)mKey).getOutputMatrix(), mSolution);
                sign = mMatrixOps.addVectors(((SignerPrivateKey)mKey).getOutputVector(), sign);

                for (int i = 0; i < sigLength; i++) {
                    sig[i] = (byte)((byte)sign[i] & 0xFF);
                }

                // finish
                break;
            }
            catch (Exception e) {
                // try again with new random values
            }
        }
        // attempt equals MAX_ATTEMPTS only when no try reached the break.
        if (attempt == MAX_ATTEMPTS) {
            throw new IllegalStateException("unable to generate signature - LES not solvable");
        }

        return sig;
    }

    private short[] evaluate(short[] signature) {
        short[][] p =  ((SignerPublicKey) mKey).getQuadraticCoefficients();
        short[][] l =  ((SignerPublicKey) mKey).getLinearCoefficients();
        short[] q = ((SignerPublicKey) mKey).getConstantTerms();
        short[] hash = new short[p.length];

        int variables = l[0].length;

        // evaluate quadratic part
        for (int i = 0; i < p.length; i++) {
            // Coefficients are stored for pairs x<=y in row order, so n variables use n(n+1)/2 of
            // them; with n=2 the order is (0,0),(0,1),(1,1).
            int xTxOffset = 0;
            for (int x = 0; x < variables; x++) {
                for (int y = x; y < variables; y++) {
                    short xy = FieldArithmetic.multiply(signature[x], signature[y]);
                    short xyValue = FieldArithmetic.multiply(p[i][xTxOffset], xy);
                    hash[i] = FieldArithmetic.add(hash[i], xyValue);
                    xTxOffset++;
                }
                // The linear term for x is added after its row of pairs.
                short xyValue = FieldArithmetic.multiply(l[i][x], signature[x]);
                hash[i] = FieldArithmetic.add(hash[i], xyValue);
            }
            hash[i] = FieldArithmetic.add(hash[i], q[i]);
        }

        return hash;
    }

    private short[] bytesToShorts (byte[] b) {
        short[] s = new short[mSize];
        for (int i = 0; i < b.length; i++) {
            s[i] = (short) b[i];
            s[i] = (short)((short)s[i] & 0xFF);
            // Stops after index mSize-1, so bytes beyond mSize are dropped and shorter input
            // leaves trailing zeros; with mSize 4, {1,-1} gives {1,255,0,0}.
            if (i >= mSize-1) {
                break;
            }
        }
        return s;
    }

    private short[] transform(Layer[] layer, short[] message) {
        // multiply by the input matrix
        short[] y = new short[message.length];
        y = mMatrixOps.multiply(((SignerPrivateKey)mKey).getInputMatrix(), message);
        // add the input vector
        short [] z = mMatrixOps.addVectors(((SignerPrivateKey)mKey).getInputVector(), y);

        // fill the first positions of the solution with random values
        for (int i = 0; i < layer[0].getOffset(); i++) {
            mSolution[i] = (short)mRandom.nextInt();
            mSolution[i] = (short)((short)mSolution[i] & 0xFF);
        }
        return z;
    }
}
