/*
 * Encapsulates a key with elliptic curves. encapsulate draws a random ephemeral scalar, multiplies
 * the curve generator by it to get the ephemeral point, and multiplies the recipient's public
 * point to get the shared point. The shared x-coordinate goes to deriveKey, which seeds the given
 * StreamCipher and reads outputLength bytes as the key. The encoded ephemeral point is returned
 * with that key as the encapsulation.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicePurpose;

public class EciesKemEncapsulator
    implements Encapsulator
{
    private static final BigInteger ONE = BigInteger.valueOf(1);
    private final int outputLength;
    private StreamCipher cipher;
    private SecureRandom random;
    private boolean oldCofactorMode;
    private boolean cofactorMode;
    private boolean usePointCompression;

    @Override
    public EncapsulatedKey encapsulate(AsymmetricKeyParameter key) {
        if (!(key instanceof ECPublicKey)) {
            throw new IllegalArgumentException("EC key required");
        } else {
            ECKeyPair keyPair = (ECKeyPair)key;
            CryptoLog.log(new CryptoEvent("ECIESKem", SecurityStrength.forCurve(keyPair.getPublicKey().getCurve()), key, CryptoServicePurpose.ENCRYPTION));
            EcDomainParameters params = keyPair.getPublicKey();
            EcCurve curve = params.getCurve();
            BigInteger order = params.getOrder();
            BigInteger cofactor = params.getCofactor();
            BigInteger ephemeral  = BigIntegers.createRandomInRange(ONE, order, random);
            BigInteger scalar;
            // Cofactor mode scales only the scalar for the recipient point: with cofactor 4 and
            // random r, the shared point uses 4r mod order, while the ephemeral point stays r
            // times the generator.
            if (this.cofactorMode) {
                scalar = ephemeral.multiply(cofactor).mod(order);
            } else {
                scalar = ephemeral;
            }

            EcPoint[] points = new EcPoint[]{ createBasePointMultiplier().multiply(params.getGenerator(), ephemeral), keyPair.getPublicPoint().multiply(scalar)};
            // Normalizing both points at once gives the affine coordinates that getEncoded and
            // getXCoord read below.
            curve.normalizeAll(points);
            EcPoint ephemeralPoint = points[0];
            EcPoint sharedPoint = points[1];
            byte[] encoded = ephemeralPoint.getEncoded(false);
            // A separate copy, so the returned encapsulation shares no array with the encoding
            // passed to deriveKey.
            byte[] encapsulation = new byte[encoded.length];
            System.arraycopy(encoded, 0, encapsulation, 0, encoded.length);
            byte[] sharedX = sharedPoint.getXCoord().getEncoded();
            return new SimpleEncapsulatedKey(deriveKey(this.usePointCompression, this.cipher, this.outputLength, encoded, sharedX), encapsulation);
        }
    }

    // Derives the key from the shared secret (prefixed with the encoding unless the flag is set); the secret input is wiped afterwards.
    static byte[] deriveKey(boolean usePointCompression, StreamCipher cipher, int length, byte[] encoding, byte[] secret) {
        // When the flag is false, the key input is the encoding followed by the secret, and the
        // standalone secret is zeroed at once.
        if (!usePointCompression) {
            byte[] combined = ByteArrays.concatenate(encoding, secret);
            ByteArrays.fill(secret, (byte) 0);
            secret = combined;
        }
        byte[] derived;
        try {
            cipher.init(new KdfParameters(secret, null));
            derived = new byte[length];
            cipher.generateBytes(derived, 0, length);
        } finally {
            // Runs even if init or generateBytes throws, so the buffer used as key input is
            // cleared on every exit.
            ByteArrays.fill(secret, (byte) 0);
        }
        return derived;
    }

    public EciesKemEncapsulator(int outputLength, StreamCipher cipher, SecureRandom random, boolean oldCofactorMode, boolean cofactorMode, boolean usePointCompression) {
        this.cipher = cipher;
        this.random = random;
        this.outputLength = outputLength;
        this.oldCofactorMode = oldCofactorMode;
        // oldCofactorMode overrides cofactorMode and forces it off.
        if (oldCofactorMode) {
            this.cofactorMode = false;
        } else {
            this.cofactorMode = cofactorMode;
        }

        this.usePointCompression = usePointCompression;
    }

    private EcMultiplier createBasePointMultiplier() {
        return new DefaultEcMultiplier();
    }

    public EciesKemEncapsulator(int outputLength, StreamCipher cipher, SecureRandom random) {
        this.outputLength = outputLength;
        this.cipher = cipher;
        this.random = random;
        this.oldCofactorMode = false;
        this.cofactorMode = false;
        this.usePointCompression = false;
    }
}
