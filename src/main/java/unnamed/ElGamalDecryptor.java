/*
 * Decrypts an EC ElGamal ciphertext pair back to a curve point, and init must receive an
 * EcPrivateKey before decrypt is called. decrypt imports both points onto the key's curve,
 * multiplies the first by the private value, subtracts that product from the second and normalizes
 * the result.
 */
package unnamed;

public class ElGamalDecryptor implements PointDecryptor {
    private EcPrivateKey key;

    @Override // unnamed.PointDecryptor
    public void init(KeyParameters params) {
        if (!(params instanceof EcPrivateKey)) {
            throw new IllegalArgumentException("ECPrivateKeyParameters are required for decryption.");
        }
        this.key = (EcPrivateKey) params;
    }

    @Override // unnamed.PointDecryptor
    public CurvePoint decrypt(CipherPair pair) {
        EcPrivateKey currentKey = this.key;
        if (currentKey == null) {
            throw new IllegalStateException("ECElGamalDecryptor not initialised");
        }
        EcCurve curve = currentKey.getParameters().getCurve();
        CurvePoint sharedPoint = CurveAlgorithms.importPoint(curve, pair.getFirst()).multiply(this.key.getPrivateValue());
        return CurveAlgorithms.importPoint(curve, pair.getSecond()).subtract(sharedPoint).normalize();
    }
}
