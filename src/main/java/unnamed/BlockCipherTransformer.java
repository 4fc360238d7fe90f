/*
 * Derives a shared session key and its encapsulation from a public key. It samples a random small
 * polynomial, multiplies it by the public polynomial modulo the modulus, and rounds and encodes
 * the product. The encoding is joined with half of a confirmation hash, and a final hash over that
 * data yields the session key. The SecureRandom given at construction supplies every random value.
 */
package unnamed;

import java.security.SecureRandom;

public class BlockCipherTransformer
    implements KeyEncapsulationGenerator
{
    private final SecureRandom random;

    public BlockCipherTransformer(SecureRandom parameter)
    {
        random = parameter;
    }

    @Override
    public EncapsulatedSecret encapsulate(KeyParameters vector)
    {
        // A key of any other type fails this cast with ClassCastException.
        PublicKeyParameters matrixVector = (PublicKeyParameters)vector;
        KemParameters params = matrixVector.getParameters();
        int n = params.getPolynomialSize();
        int s = params.getModulus();
        int eLen = params.getWeight();
        int kLen = params.getRoundedPolynomialBytes();

        byte[] b = PolynomialUtils.hashWithPrefix(new byte[]{4}, matrixVector.getEncoded());
        byte[] e = new byte[n];
        PolynomialUtils.fillRandomSmall(random, e, n, eLen);
        // Each byte packs four small coefficients, rounded up, so n = 5 gives 2 bytes.
        byte[] eb = new byte[(n + 3) / 4];
        PolynomialUtils.encodeSmall(eb, e, n);

        short[] h = new short[n];
        PolynomialUtils.decodePolynomial(h, matrixVector.getEncodedPolynomial(), n, s);
        short[] u = new short[n];
        PolynomialUtils.multiply(u, h, e, n, s);
        short[] y = new short[n];
        PolynomialUtils.round(y, u);
        byte[] k = new byte[kLen];
        PolynomialUtils.encodeRounded(k, y, n, s);
        
        byte[] m;
        
        byte[] t = PolynomialUtils.hashWithPrefix(new byte[]{3}, eb);      
        // Joins the first half of t with the first half of the public-key hash b.
        byte[] tbk = new byte[t.length / 2 + b.length / 2];
        System.arraycopy(t, 0, tbk, 0, t.length / 2);
        System.arraycopy(b, 0, tbk, t.length / 2, b.length / 2);
        byte[] u2 = PolynomialUtils.hashWithPrefix(new byte[]{2}, tbk);

        // kv, the rounded encoding followed by half of u2, is returned as the encapsulation.
        byte[] kv = new byte[k.length + u2.length / 2];
        System.arraycopy(k, 0, kv, 0, k.length);
        System.arraycopy(u2, 0, kv, k.length, u2.length / 2);
        // Same prefix and input as t, so t2 equals t.
        byte[] t2 = PolynomialUtils.hashWithPrefix(new byte[]{3}, eb);      
        byte[] c = new byte[t2.length / 2 + kv.length];
        System.arraycopy(t2, 0, c, 0, t2.length / 2);
        System.arraycopy(kv, 0, c, t2.length / 2, kv.length);

        m = PolynomialUtils.hashWithPrefix(new byte[]{1}, c);
        // The session key size is in bits, so 256 keeps the first 32 bytes of m.
        byte[] rv = ByteArrayUtils.copyOfRange(m, 0, params.getSessionKeySize() / 8);
        return new EncapsulationResult(rv, kv);
        
    }
}
