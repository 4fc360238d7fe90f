/*
 * OAEP-style padding around another AsymmetricCipher. Encryption lays out a seed, the label hash,
 * zero padding, a 0x01 separator and the message in one block; it masks everything after the seed
 * with a mask derived from the seed, then masks the seed with a mask derived from that masked
 * data, and passes the block to the engine. Decryption runs the engine, undoes the two masks in
 * reverse order, then checks the label hash and separator before returning the message. init has
 * to be called before process because it sets the direction on both this object and the engine and
 * chooses the random source.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class OaepEncoding implements AsymmetricCipher {
	/**
	 * Hash of the label, computed once in the constructor; its length hLen is also the seed size,
	 * and the padding overhead is 2 * hLen + 1 bytes.
	 */
	private byte[] labelHash;
	private AsymmetricCipher engine;
	private SecureRandom random;
	private boolean forEncryption;
	private HashDigest mgfDigest;

	@Override
	public byte[] process(byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
		if (forEncryption) {
			return encode(in, inOff, inLen);
		} else {
			return decode(in, inOff, inLen);
		}
	}

	@Override
	public void init(boolean encrypting, CipherParams params) {
		// RandomParameters supply their own random source; any other params get the provider's
		// default, and the params go to the engine unchanged.
		if ((params instanceof RandomParameters)) {
			random = ((RandomParameters) params).getRandom();
		} else {
			random = SecureRandomProvider.getSecureRandom();
		}
		engine.init(encrypting, params);
		forEncryption = encrypting;
	}

	public AsymmetricCipher getEngine() {
		return engine;
	}

	@Override
	public int getOutputBlockSize() {
		int baseSize = engine.getOutputBlockSize();
		if (forEncryption) {
			return baseSize;
		} else {
			// Decrypting: the usable output is smaller by the overhead, e.g. engine output 255
			// with hLen 32 gives 255 - 1 - 64 = 190.
			return baseSize - 1 - this.labelHash.length * 2;
		}
	}

	@Override
	public int getInputBlockSize() {
		int baseSize = engine.getInputBlockSize();
		if (forEncryption) {
			// Encrypting: the longest message, e.g. engine input 255 with hLen 32 allows 190
			// bytes.
			return baseSize - 1 - this.labelHash.length * 2;
		} else {
			return baseSize;
		}
	}

	public byte[] encode(byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
		if (inLen > getInputBlockSize()) {
			throw new DataLengthException("input data too long");
		} else {
			// blockLength equals the engine's input block size again. With 255 and a 10-byte
			// message, the message starts at 245, the separator is at 244 and bytes 64 to 243 stay
			// zero.
			int blockLength = (getInputBlockSize() + 1 + this.labelHash.length * 2);
			byte[] block = new byte[blockLength];
			int messageStart = blockLength - inLen;
			System.arraycopy(in, inOff, block, messageStart, inLen);
			block[messageStart - 1] = 1;
			byte[] hash = this.labelHash;
			// The label hash goes right after the seed area, at offset hLen.
			System.arraycopy(hash, 0, block, hash.length, hash.length);
			byte[] seed = new byte[this.labelHash.length];
			random.nextBytes(seed);
			byte[] dataMask = maskGenerator(seed, 0, seed.length, blockLength - this.labelHash.length);
			for (int index = this.labelHash.length; index != blockLength; index++) {
				block[index] = (byte) (block[index] ^ dataMask[index - this.labelHash.length]);
			}
			// The seed is written only after the data was masked, because the data mask was
			// derived from the unmasked seed.
			System.arraycopy(seed, 0, block, 0, this.labelHash.length);
			byte[] hash2 = this.labelHash;
			// The seed mask comes from the masked data, which is why decode must unmask the seed
			// first.
			byte[] seedMask = maskGenerator(block, hash2.length, blockLength - hash2.length, this.labelHash.length);
			for (int index = 0; index != this.labelHash.length; index++) {
				block[index] = (byte) (block[index] ^ seedMask[index]);
			}
			return engine.process(block, 0, blockLength);
		}
	}

	public byte[] decode(byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
		// The engine may return fewer bytes than outputBlockSize when leading zeros were dropped,
		// so shorter output is right-aligned; longer output is truncated and flagged as wrong.
		byte[] data = engine.process(in, inOff, inLen);
		int outputBlockSize = engine.getOutputBlockSize();
		byte[] block = new byte[outputBlockSize];
		// Becomes -1 (all bits set) when the block cannot even hold the 2 * hLen + 1 overhead,
		// otherwise 0.
		int wrong = ((outputBlockSize - ((this.labelHash.length * 2) + 1)) >> 31) | 0;
		if (data.length <= outputBlockSize) {
			System.arraycopy(data, 0, block, outputBlockSize - data.length, data.length);
		} else {
			System.arraycopy(data, 0, block, 0, outputBlockSize);
			wrong |= 1;
		}
		byte[] hash = this.labelHash;
		// Mirrors encode in reverse: recover the seed from the masked data, then use the seed to
		// unmask the data.
		byte[] seedMask = maskGenerator(block, hash.length, outputBlockSize - hash.length, this.labelHash.length);
		int index = 0;
		byte[] hash2;
		while (true) {
			hash2 = this.labelHash;
			if (index == hash2.length) {
				break;
			}
			block[index] = (byte) (block[index] ^ seedMask[index]);
			index++;
		}
		byte[] dataMask = maskGenerator(block, 0, hash2.length, outputBlockSize - hash2.length);
		for (int dataIndex = this.labelHash.length; dataIndex != outputBlockSize; dataIndex++) {
			block[dataIndex] = (byte) (block[dataIndex] ^ dataMask[dataIndex - this.labelHash.length]);
		}
		int hashIndex = 0;
		while (true) {
			byte[] hash3 = this.labelHash;
			if (hashIndex == hash3.length) {
				break;
			}
			// A mismatch in any label hash byte sets bits in wrong; there is no early exit, so
			// every byte is compared.
			wrong |= hash3[hashIndex] ^ block[hash3.length + hashIndex];
			hashIndex++;
		}
		int scanIndex = this.labelHash.length * 2;
		int start = -1;
		// locates the 0x01 separator without data-dependent branches
		for (; scanIndex != outputBlockSize; scanIndex++) {
			// While start is still -1 and the byte is non-zero, the masked term equals scanIndex,
			// so start becomes that index minus one; after that start is non-negative and the term
			// stays 0. Example: first non-zero byte at 70 gives start 69.
			start += ((-(block[scanIndex] & 0xff) & start) >> 31) & scanIndex;
		}
		// Rejects the block if the byte after start is not 1, if a hash or size check failed, or
		// if start is still -1 (sign bit set); with -1 the check reads block[0], which is still in
		// range.
		if (((block[start + 1] ^ 1) | wrong | (start >> 31)) != 0) {
			// The block is cleared before the exception and before returning, so decoded bytes are
			// not left in the working array.
			ArrayUtil.fill(block, (byte) 0);
			throw new InvalidCipherTextException("data wrong");
		}
		int messageStart = start + 2;
		// E.g. outputBlockSize 255 and start 69 put the message at 71, giving 184 bytes.
		byte[] output = new byte[outputBlockSize - messageStart];
		System.arraycopy(block, messageStart, output, 0, output.length);
		ArrayUtil.fill(block, (byte) 0);
		return output;
	}

	/**
	 * Builds the mask by concatenating hash(seed || 4-byte big-endian counter) for counters 0, 1,
	 * 2 and so on. For a 32-byte digest and length 223 there are six full blocks (192 bytes), then
	 * counter 6 supplies the last 31 bytes.
	 */
	private byte[] maskGenerator(byte[] seed, int seedOff, int seedLen, int length) {
		byte[] mask = new byte[length];
		int digestSize = this.mgfDigest.getDigestSize();
		byte[] hashBuf = new byte[digestSize];
		byte[] counter = new byte[4];
		// The reset keeps earlier digest input out of the first mask block.
		this.mgfDigest.reset();
		int counterValue = 0;
		while (true) {
			if (counterValue >= length / digestSize) {
				break;
			}
			BytePacker.intToBigEndian(counterValue, counter, 0);
			this.mgfDigest.update(seed, seedOff, seedLen);
			this.mgfDigest.update(counter, 0, 4);
			this.mgfDigest.doFinal(hashBuf, 0);
			System.arraycopy(hashBuf, 0, mask, counterValue * digestSize, hashBuf.length);
			counterValue++;
		}
		if ((digestSize * counterValue) < length) {
			BytePacker.intToBigEndian(counterValue, counter, 0);
			this.mgfDigest.update(seed, seedOff, seedLen);
			this.mgfDigest.update(counter, 0, 4);
			this.mgfDigest.doFinal(hashBuf, 0);
			System.arraycopy(hashBuf, 0, mask, digestSize * counterValue, length - digestSize * counterValue);
		}
		return mask;
	}

	/**
	 * The label digest and the mask digest may differ; a null label is hashed as empty input.
	 */
	public OaepEncoding(AsymmetricCipher cipher, HashDigest labelDigest, HashDigest maskDigest, byte[] label) {
		engine = cipher;
		mgfDigest = maskDigest;
		labelHash = new byte[labelDigest.getDigestSize()];
		labelDigest.reset();
		if (label != null) {
			labelDigest.update(label, 0, label.length);
		}
		labelDigest.doFinal(labelHash, 0);
	}

	public OaepEncoding(AsymmetricCipher cipher, HashDigest digest, byte[] label) {
		this(cipher, digest, digest, label);
	}

	public OaepEncoding(AsymmetricCipher cipher, HashDigest digest) {
		this(cipher, digest, null);
	}

	/**
	 * Uses DigestProvider's default digest for both the label and the mask, with no label.
	 */
	public OaepEncoding(AsymmetricCipher cipher) {
		this(cipher, DigestProvider.createDefault(), null);
	}
}
