/*
 * Wraps a content key for a recipient public key with a KEM-based cipher, then splits the cipher's
 * output into a KEM encapsulation and the wrapped key bytes. The constructor fixes the key's
 * algorithm, the wrap algorithm and its key length. The setters change the randomness source, the
 * cipher provider and the KDF, and they take effect only if called before generateWrappedKey.
 * generateWrappedKey builds a key transport spec from these settings, wraps the key, stores the
 * leading encapsulation bytes in a field and returns the rest. For RSA keys the split point comes
 * from the modulus size, and for ML-KEM and NTRU keys from the static length table.
 */
package unnamed;

import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.operator.OperatorException;

class JceKemKeyWrapper extends KemKeyWrapper {
  // Encapsulation length in bytes for each supported KEM parameter set name.
  private static Map encapsulationLengths;
  private SecureRandom random;
  private byte[] encapsulation;
  private Map extraMappings;
  private AlgorithmId kdfAlgorithm;
  private final int kekLength;
  private final AlgorithmId wrapAlgorithm;
  private PublicKey publicKey;
  private JceHelper helper;

  static {
    // Only the parameter set names entered here resolve to a length; a lookup by any other name
    // returns null.
    JceKemKeyWrapper.encapsulationLengths = new HashMap();
    JceKemKeyWrapper.encapsulationLengths.put(MlKemParameterSpec.ML_KEM_512.getName(), Integers.valueOf(768));
    JceKemKeyWrapper.encapsulationLengths.put(MlKemParameterSpec.ML_KEM_768.getName(), Integers.valueOf(1088));
    JceKemKeyWrapper.encapsulationLengths.put(MlKemParameterSpec.ML_KEM_1024.getName(), Integers.valueOf(1568));
    JceKemKeyWrapper.encapsulationLengths.put(NtruParameterSpec.NTRU_HPS_2048_509.getName(), Integers.valueOf(699));
    JceKemKeyWrapper.encapsulationLengths.put(NtruParameterSpec.NTRU_HPS_2048_677.getName(), Integers.valueOf(930));
    JceKemKeyWrapper.encapsulationLengths.put(NtruParameterSpec.NTRU_HPS_4096_821.getName(), Integers.valueOf(1230));
    JceKemKeyWrapper.encapsulationLengths.put(NtruParameterSpec.NTRU_HRSS_701.getName(), Integers.valueOf(1138));
  }

  public JceKemKeyWrapper(PublicKey publicKey, ObjectIdentifier wrapAlgorithmOid) {
    // RSA keys get the RSA_KEM identifier. Any other key takes its algorithm from the algorithm
    // field of its encoded public key info, so the key must support getEncoded.
    super((publicKey instanceof RSAPublicKey ? new AlgorithmId(KemIdentifiers.RSA_KEM) : PublicKeyInfo.getInstance(publicKey.getEncoded()).getAlgorithm()));
    this.extraMappings = new HashMap();
    // The default KDF takes the default digest with a null parameter; setKdfAlgorithm replaces the
    // whole identifier.
    this.kdfAlgorithm = new AlgorithmId(KdfIdentifiers.DEFAULT_KDF, new AlgorithmId(DigestIdentifiers.DEFAULT_DIGEST, NullValue.INSTANCE));
    // Each setProvider call replaces the helper, so the last call wins.
    this.helper = new DefaultJceHelper();
    this.publicKey = publicKey;
    this.wrapAlgorithm = new AlgorithmId(wrapAlgorithmOid);
    // The transport spec receives this value times 8, so a value of 16 is passed on as 128.
    this.kekLength = KemWrapUtils.getKeySize(wrapAlgorithmOid);
  }

  public JceKemKeyWrapper setSecureRandom(SecureRandom random) {
    this.random = random;
    return this;
  }

  public JceKemKeyWrapper setProvider(Provider provider) {
    this.helper = new ProviderJceHelper(provider);
    return this;
  }

  public JceKemKeyWrapper setProvider(String providerName) {
    this.helper = new NamedJceHelper(providerName);
    return this;
  }

  public JceKemKeyWrapper setKdfAlgorithm(AlgorithmId kdfAlgorithm) {
    this.kdfAlgorithm = kdfAlgorithm;
    return this;
  }

  public JceKemKeyWrapper setAlgorithmMapping(ObjectIdentifier algorithm, String algorithmName) {
    this.extraMappings.put(algorithm, algorithmName);
    return this;
  }

  @Override
  public AlgorithmId getWrapAlgorithm() {
    return this.wrapAlgorithm;
  }

  @Override
  public int getKekLength() {
    return this.kekLength;
  }

  @Override
  public AlgorithmId getKdfAlgorithm() {
    return this.kdfAlgorithm;
  }

  @Override
  public byte[] getEncapsulation() {
    return this.encapsulation;
  }

  @Override
  public byte[] generateWrappedKey(ContentKey contentKey) throws OperatorException {
    try {
      // The other-info bytes encode the wrap algorithm and key length, and they go into the
      // transport spec alongside the KDF.
      byte[] content = new KemOtherInfo(this.wrapAlgorithm, this.kekLength).getEncoded();
      if(!(this.publicKey instanceof RSAPublicKey)) {
        Cipher cipher = KemWrapUtils.createCipher(this.helper, this.getAlgorithmIdentifier().getAlgorithm(), new HashMap());
        try {
          KeyTransportSpec spec = new KeyTransportSpec.Builder(KemWrapUtils.getWrapAlgorithmName(this.wrapAlgorithm.getAlgorithm()), this.kekLength * 8, content).withKdfAlgorithm(this.kdfAlgorithm).build();
          cipher.init(3, this.publicKey, spec, this.random);
          byte[] wrapped = cipher.wrap(KemWrapUtils.toKey(contentKey));
          // For an ML_KEM_768 key the first 1088 output bytes become the encapsulation and the
          // remainder is returned as the wrapped key.
          int encapsulationLength = this.getEncapsulationLength(this.publicKey);
          this.encapsulation = ByteArrays.copyOfRange(wrapped, 0, encapsulationLength);
          return ByteArrays.copyOfRange(wrapped, encapsulationLength, wrapped.length);
        }
        catch(Exception e) {
          throw new OperatorException("Unable to wrap contents key: " + e.getMessage(), e);
        }
      }

      Cipher rsaCipher = KemWrapUtils.createCipher(this.helper, this.getAlgorithmIdentifier().getAlgorithm(), new HashMap());
      try {
        KeyTransportSpec rsaSpec = new KeyTransportSpec.Builder(KemWrapUtils.getWrapAlgorithmName(this.wrapAlgorithm.getAlgorithm()), this.kekLength * 8, content).withKdfAlgorithm(this.kdfAlgorithm).build();
        rsaCipher.init(3, this.publicKey, rsaSpec, this.random);
        byte[] array = rsaCipher.wrap(KemWrapUtils.toKey(contentKey));
        int modulusBits = ((RSAPublicKey)this.publicKey).getModulus().bitLength();
        // The byte length is rounded up: a 2048-bit modulus gives (2048+7)/8 = 256 and a 2047-bit
        // one also gives 256.
        int modulusLength = (modulusBits + 7) / 8;
        this.encapsulation = ByteArrays.copyOfRange(array, 0, modulusLength);
        return ByteArrays.copyOfRange(array, modulusLength, array.length);
      }
      catch(Exception e) {
        throw new OperatorException("Unable to wrap contents key: " + e.getMessage(), e);
      }
    }
    catch(Exception e) {
      throw new OperatorException("unable to wrap contents key: " + e.getMessage(), e);
    }
  }

  private int getEncapsulationLength(PublicKey key) {
    Integer length;
    if(key instanceof MlKemPublicKey) {
      length = (Integer) JceKemKeyWrapper.encapsulationLengths.get(((MlKemPublicKey)key).getParameterSpec().getName());
    }
    else {
      if(!(key instanceof NtruPublicKey)) {
        // For a key that is neither ML-KEM nor NTRU the split point is 0, so the encapsulation is
        // empty and the whole cipher output is returned.
        return 0;
      }

      length = (Integer) JceKemKeyWrapper.encapsulationLengths.get(((NtruPublicKey)key).getParameterSpec().getName());
    }

    return length.intValue();
  }
}
