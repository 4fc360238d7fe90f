/*
 * Builds password-based encryption parts from algorithm identifiers: padded CBC block ciphers,
 * HMAC calculators keyed from a password, and derived key or key-and-IV parameters. The static
 * initializer fills a key-size table and two flag sets. createCipherParameters then reads them
 * through hasNoIv, getKeySize and isTripleDes to choose how much to derive and whether to adjust
 * key parity. Both derivation methods feed the password bytes, salt and iteration count from
 * PbeParams into a PbeParametersGenerator built on the given digest.
 */
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class PbeUtils {
	// key size in bits for each algorithm
	private static Map keySizes = new HashMap();
	// algorithms whose derived parameters carry no IV
	private static Set noIvAlgorithms;
	// algorithms whose derived key gets its parity adjusted
	private static Set tripleDesAlgorithms;
	PbeUtils() {
	}
	static  {
		PbeUtils.noIvAlgorithms = new HashSet();
		PbeUtils.tripleDesAlgorithms = new HashSet();
		PbeUtils.keySizes.put(PbeAlgorithms.pbeStream128, IntegerCache.valueOf(128));
		PbeUtils.keySizes.put(PbeAlgorithms.pbeStream40, IntegerCache.valueOf(40));
		PbeUtils.keySizes.put(PbeAlgorithms.pbeTripleDes3Key, IntegerCache.valueOf(192));
		PbeUtils.keySizes.put(PbeAlgorithms.pbeTripleDes2Key, IntegerCache.valueOf(128));
		PbeUtils.keySizes.put(PbeAlgorithms.pbeBlock128, IntegerCache.valueOf(128));
		PbeUtils.keySizes.put(PbeAlgorithms.pbeBlock40, IntegerCache.valueOf(40));
		PbeUtils.noIvAlgorithms.add(PbeAlgorithms.pbeStream128);
		PbeUtils.noIvAlgorithms.add(PbeAlgorithms.pbeStream40);
		PbeUtils.tripleDesAlgorithms.add(PbeAlgorithms.pbeTripleDes2Key);
		PbeUtils.tripleDesAlgorithms.add(PbeAlgorithms.pbeTripleDes3Key);
	}
	static boolean isTripleDes(final AlgorithmId algorithm) {
		return PbeUtils.tripleDesAlgorithms.contains(algorithm);
	}
	static boolean hasNoIv(final AlgorithmId algorithm) {
		return PbeUtils.noIvAlgorithms.contains(algorithm);
	}
	static int getKeySize(final AlgorithmId algorithm) {
		// The table value is unboxed, so an algorithm missing from keySizes throws a
		// NullPointerException here.
		return (int) PbeUtils.keySizes.get(algorithm);
	}
	static PaddedBlockCipher createCipher(final AlgorithmId algorithm) {
		BlockCipher engine;
		// The two triple-DES identifiers get TripleDesEngine and the two block identifiers get
		// BlockEngine; any other identifier throws, including the stream ones, which have no block
		// cipher here.
		if(algorithm.matches(PbeAlgorithms.pbeTripleDes3Key) || algorithm.matches(PbeAlgorithms.pbeTripleDes2Key)) {
			engine = new TripleDesEngine();
		} else {
			if(!algorithm.matches(PbeAlgorithms.pbeBlock128) && !algorithm.matches(PbeAlgorithms.pbeBlock40)) {
				throw new IllegalStateException("unknown algorithm");
			}
			engine = new BlockEngine();
		}
		// The engine runs in CBC mode with block padding applied on top.
		return new PaddedBlockCipher(new CbcBlockCipher(engine), new BlockPadding());
	}
	static MacCalculator createMacCalculator(final AlgorithmId algorithm, final Digest digest, final PbeParams params, final char[] password) {
		final PbeParametersGenerator generator = new PbeParametersGenerator(digest);
		generator.init(PbeParametersGenerator.passwordToBytes(password), params.getSalt(), params.getIterations().intValue());
		// The MAC key is as long as the digest output, so a 20-byte digest gives a 160-bit key.
		final KeyParameter macKey = (KeyParameter) generator.deriveMacParameters(digest.getDigestSize() * 8);
		final HMac hMac = new HMac(digest);
		hMac.init(macKey);
		return new MacCalculator() {

			@Override
			public AlgorithmIdentifier getAlgorithmIdentifier() {
				return new AlgorithmIdentifier(algorithm, params);
			}

			@Override
			public OutputStream getOutputStream() {
				// Each stream feeds the one hMac instance, and getMac finishes that same instance,
				// so bytes written to any returned stream go into the MAC.
				return new MacOutputStream(hMac);
			}

			@Override
			public byte[] getMac() {
				final byte[] mac = new byte[hMac.getMacSize()];
				hMac.doFinal(mac, 0);
				return mac;
			}

			@Override
			public GenericKey getKey() {
				// This key holds the raw password bytes, not the derived MAC key.
				return new GenericKey(getAlgorithmIdentifier(), PbeParametersGenerator.passwordToBytes(password));
			}
		};
	}
	static CipherParameters createCipherParameters(final AlgorithmId algorithm, final Digest digest, final int ivLength, final PbeParams params, final char[] password) {
		final PbeParametersGenerator generator = new PbeParametersGenerator(digest);
		generator.init(PbeParametersGenerator.passwordToBytes(password), params.getSalt(), params.getIterations().intValue());
		CipherParameters cipherParameters;
		// The two stream algorithms derive only a key, while every other algorithm also derives an
		// IV whose length is given in bytes and passed in bits, so ivLength 8 gives 64.
		if(hasNoIv(algorithm)) {
			cipherParameters = generator.deriveParameters(getKeySize(algorithm));
		} else {
			cipherParameters = generator.deriveParametersWithIv(getKeySize(algorithm), ivLength * 8);
			if(isTripleDes(algorithm)) {
				// For triple DES, the derived key bytes returned by getKey get odd parity.
				final KeyParameter keyParameter = (KeyParameter) ((ParametersWithIv) cipherParameters).getParameters();
				KeyParity.setOddParity(keyParameter.getKey());
			}
		}
		return cipherParameters;
	}
}
