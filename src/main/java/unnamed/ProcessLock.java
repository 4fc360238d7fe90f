/*
 * Wraps a content key with a recipient's public key, using a cipher chosen by the key-encryption
 * algorithm identifier that the constructor builds and passes to the superclass. Constructor
 * arguments fix the algorithm, key length and DER-encoded keying material. Optional setters
 * replace the random source or the JCA provider and return this for chaining. wrap builds key
 * parameters from those fields, initialises the cipher in wrap mode and returns the wrapped
 * encoding.
 */
package unnamed;

import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.crypto.Cipher;

import org.bouncycastle.operator.OperatorException;

public class ProcessLock extends KeyWrapperBase {
  private SecureRandom random;
  /**
   * The default provider is used unless a setProvider overload replaces this helper; setters
   * affect only later wrap calls.
   */
  private JcaHelper helper = new JcaHelper(new DefaultProvider());

  private PublicKey publicKey;
  private final String algorithm;
  private final int keyLength;
  private final byte[] ukm;
  private final byte[] kekUkm;

  public ProcessLock setRandom(SecureRandom secureRandom) {
    this.random = secureRandom;
    return this;
  }

  public ProcessLock setProvider(Provider provider) {
    this.helper = new JcaHelper(new ProviderHelper(provider));
    return this;
  }

  public ProcessLock setProvider(String providerName) {
    this.helper = new JcaHelper(new NamedProviderHelper(providerName));
    return this;
  }

  @Override
  public byte[] wrap(KeyMaterial contentKey) throws OperatorException {
    Cipher cipher = this.helper.createCipher(getKeyEncryptionKey().getAlgorithm(), new HashMap());
    try {
      KeyParams params = new KeyParams.Builder(this.algorithm, this.keyLength, new ExtensionPrefix.Builder(Util.algorithmIdentifier(this.algorithm, this.keyLength), this.ukm, this.kekUkm).build().getAlgorithm()).build();
      cipher.init(Cipher.WRAP_MODE, this.publicKey, params, this.random);
      return cipher.wrap(KeyEncoder.encode(contentKey));
    } catch (Exception e) {
      // Any failure while building parameters, initialising the cipher or wrapping is rethrown as
      // OperatorException with the cause kept.
      throw new OperatorException("Unable to wrap contents key: " + e.getMessage(), e);
    }
  }

  public ProcessLock(X509Certificate certificate, String algorithm, int keyLength, byte[] ukm, byte[] kekUkm) {
    this(certificate.getPublicKey(), algorithm, keyLength, ukm, kekUkm);
  }

  public ProcessLock(PublicKey publicKey, String algorithm, int keyLength, byte[] ukm, byte[] kekUkm) {
    // (keyLength + 7) / 8 rounds bits up to whole bytes, so 256 gives 32 and 257 gives 33.
    super(new AlgorithmId(Oids.wrapAlgorithm, new KeyParamsEncoder(new AlgorithmId(BehaviorLog.pbkdf, new DerOctetString(new AlgorithmId(AlgorithmOids.aes, new AlgorithmId(CipherOids.aes256)), ((keyLength + 7) / 8))), Util.algorithmIdentifier(algorithm, keyLength))));
    this.publicKey = publicKey;
    this.algorithm = algorithm;
    this.keyLength = keyLength;
    this.ukm = DerEncoder.encode(ukm);
    this.kekUkm = DerEncoder.encode(kekUkm);
  }
}
