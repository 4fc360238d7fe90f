/*
 * Builds a password-based MAC calculator: PBKDF2 turns the password into a secret key, and that
 * key initializes a MAC whose algorithm is fixed at construction. One constructor takes an encoded
 * pair of MAC algorithm and key-derivation parameters, whose salt, PRF, iteration count and key
 * length then override the setters. The other two take an OID string, resolved through a lookup to
 * the MAC algorithm, and a key size. Setters must be called before build, which writes back the
 * random source, salt length and salt it chooses, so later builds on the same instance reuse that
 * salt.
 */
package unnamed;

import java.io.OutputStream;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import org.bouncycastle.operator.OperatorCreationException;

public class Pbkdf2KeyBuilder
{
  public static final AlgorithmId macAlgorithm1 = new AlgorithmId(KnownOids.firstPrf, NullValue.INSTANCE);
  public static final AlgorithmId macAlgorithm2 = new AlgorithmId(KnownOids.secondPrf, NullValue.INSTANCE);
  public static final AlgorithmId macAlgorithm3 = new AlgorithmId(KnownOids.thirdPrf, NullValue.INSTANCE);

  public static final AlgorithmId macAlgorithm4 = new AlgorithmId(KnownOids.fourthPrf, NullValue.INSTANCE);
  public static final AlgorithmId algorithm1 = new AlgorithmId(OtherOids.firstPrf);
  public static final AlgorithmId algorithm2 = new AlgorithmId(OtherOids.secondPrf);

  public static final AlgorithmId algorithm3 = new AlgorithmId(OtherOids.thirdPrf);

  public static final AlgorithmId algorithm4 = new AlgorithmId(OtherOids.fourthPrf);
  private static final DefaultAlgorithmLookup defaultProvider = new DefaultAlgorithmLookup();
  private SecureRandom random;
  /**
   * -1 means unset: build then sizes a random salt to the MAC output length, e.g. 32 bytes for a
   * MAC with a 32-byte output.
   */
  private int saltLength = -1;
  /**
   * Used only when no derivation parameters were given; otherwise build replaces it with their
   * iteration count.
   */
  private int iterationCount = 8192;
  /**
   * When null, build generates one and keeps it, so every later build reuses it.
   */
  private byte[] salt = null;
  private KeyDerivationParams pbkdf2Params = null;
  /**
   * Used as the PBKDF2 PRF unless setPrfAlgorithm or the derivation parameters replace it.
   */
  private AlgorithmId prfAlgorithm = macAlgorithm2;
  private FloatArrayEvaluator helper = new DefaultCryptoHelper();
  private AlgorithmId algorithmIdentifier;
  /**
   * Set by the OID constructors, or in build from the parameters' key length in bytes times 8.
   */
  private int keySizeBits;

  public Pbkdf2KeyBuilder setSaltLength(int paramInt)
  {
    this.saltLength = paramInt;
    return this;
  }

  public Pbkdf2KeyBuilder setSalt(byte[] paramArrayOfByte)
  {
    this.salt = paramArrayOfByte;
    return this;
  }

  public Pbkdf2KeyBuilder setRandom(SecureRandom paramSecureRandom)
  {
    this.random = paramSecureRandom;
    return this;
  }

  public Pbkdf2KeyBuilder setProvider(Provider paramProvider)
  {
    this.helper = new ProviderCryptoHelper(paramProvider);
    return this;
  }

  public Pbkdf2KeyBuilder setProvider(String paramString)
  {
    this.helper = new NamedProviderCryptoHelper(paramString);
    return this;
  }

  public Pbkdf2KeyBuilder setPrfAlgorithm(AlgorithmId paramaClass)
  {
    this.prfAlgorithm = paramaClass;
    return this;
  }

  public Pbkdf2KeyBuilder setIterationCount(int paramInt)
  {
    this.iterationCount = paramInt;
    return this;
  }

  /**
   * Replaces whatever setProvider chose; the last of these calls wins.
   */
  Pbkdf2KeyBuilder setHelper(FloatArrayEvaluator catteryHelper)
  {
    this.helper = catteryHelper;
    return this;
  }

  public MacCalculation build(char[] paramArrayOfChar)
    throws OperatorCreationException
  {
    // Created lazily and kept, so setRandom only has effect if called before the first build.
    if (this.random == null)
    {
      this.random = new SecureRandom();
    }
    try
    {
      // The MAC is created first because its output length sizes a default salt.
      Mac localMac = this.helper.createMac(this.algorithmIdentifier.getAlgorithm().getId());
      if (this.pbkdf2Params == null)
      {
        // No parameters given: use the configured salt or a random one sized to the MAC
        if (this.salt == null)
        {
          if (this.saltLength < 0)
          {
            this.saltLength = localMac.getMacLength();
          }
          this.salt = new byte[this.saltLength];
          this.random.nextBytes(this.salt);
        }
      }
      else
      {
        // Values from the encoded parameters win over setSalt, setPrfAlgorithm and
        // setIterationCount; the key length is in bytes, so 32 becomes 256 bits.
        this.salt = this.pbkdf2Params.getSalt();
        this.prfAlgorithm = this.pbkdf2Params.getPrf();
        this.iterationCount = IntegerValues.toInt(this.pbkdf2Params.getIterationCount());
        this.keySizeBits = (IntegerValues.toInt(this.pbkdf2Params.getKeyLength()) * 8);
      }
      SecretKeyFactory localSecretKeyFactory = this.helper.createSecretKeyFactory("PBKDF2");

      final SecretKey localSecretKey = localSecretKeyFactory.generateSecret(new PasswordKeySpec(paramArrayOfChar, this.salt, this.iterationCount, this.keySizeBits, this.prfAlgorithm));


      // A single Mac backs the returned calculator: the output stream feeds it and getMac's
      // doFinal reads and resets it, so both share one running state.
      localMac.init(localSecretKey);
      return new MacCalculation()
      {
        @Override
        public AlgorithmId getAlgorithmId()
        {
          // (keySizeBits + 7) / 8 rounds bits up to whole bytes, e.g. 256 gives 32 and 250 also
          // gives 32. Fields are read at call time, so setter calls made after build change what
          // this reports.
          return new AlgorithmId(KnownOids.passwordMac, new TsPayloadReaderFactory(new AlgorithmId(KnownOids.pbkdf2, new KeyDerivationParams(Pbkdf2KeyBuilder.this.salt, Pbkdf2KeyBuilder.this.iterationCount, (Pbkdf2KeyBuilder.this.keySizeBits + 7) / 8, Pbkdf2KeyBuilder.this.prfAlgorithm)), Pbkdf2KeyBuilder.this.algorithmIdentifier));
        }

        @Override
        public EncodedKey getKey()
        {
          // Rebuilds the identifier on each call and pairs it with the derived key's encoded
          // bytes.
          return new EncodedKey(getAlgorithmId(), localSecretKey.getEncoded());
        }

        @Override
        public byte[] getMac()
        {
          return localMac.doFinal();
        }

        @Override
        public OutputStream getOutputStream()
        {
          return new MacOutputStream(localMac);
        }
      };
    }
    catch (Exception localException)

    {
      // Every exception in the try, from helper creation, key derivation or MAC initialization, is
      // wrapped with its message and cause.
      throw new OperatorCreationException("unable to create MAC calculator: " + localException.getMessage(), localException);
    }
  }

  public Pbkdf2KeyBuilder(TsPayloadReaderFactory paramKeyDerivationFunc)
  {
    this.algorithmIdentifier = paramKeyDerivationFunc.getMacAlgorithm();
    // Setting pbkdf2Params switches build to the branch that takes salt, PRF, iterations and key
    // size from these parameters.
    this.pbkdf2Params = KeyDerivationParams.getInstance(paramKeyDerivationFunc.getKeyDerivation().getParameters());
  }

  public Pbkdf2KeyBuilder(String derivationOID, int keySizeInBits, AlgorithmLookup lookup)
  {
    this.algorithmIdentifier = lookup.find(derivationOID);
    this.keySizeBits = keySizeInBits;
  }

  public Pbkdf2KeyBuilder(String derivationOID, int keySizeInBits)
  {
    // Uses the shared static lookup.
    this(derivationOID, keySizeInBits, defaultProvider);
  }
}
