package unnamed;

import java.lang.reflect.Array;

/**
 * BLAKE2bp digest built from a root node digest and four leaf node digests.
 */
public class Blake2bpDigest
		implements SocketNode {

	private byte[] paramBlock;

	/* Expected output digest size in bytes */
	private int digestSize;
	/* Fanout value for blake2bp */
	private int fanout;
	/* Tree depth for blake2bp */
	private int depth;
	/* Inner hash digest size */
	private long innerHashLength;
	/* The digest for the root node */
	private Blake2bNodeDigest rootDigest;
	/* The digests for leaf nodes */
	private Blake2bNodeDigest[] leafDigests;
	/* Number of buffered input bytes */
	private int bufferPos = 0;
	/* BLAKE2bp lanes count */
	private final int parallelism;
	/* Buffered input for all lanes */
	private byte[] buffer;
	/* Buffer for single byte updates */
	private byte[] spareBuffer = null;
	/* Key length in bytes */
	private int keyLength = 0;
	/* Copy of the key */
	private byte[] keyBlock = null;
	/* Block byte size value for blake2bp */
	private final int blockSize;
	/* Max output byte size value for blake2bp */
	private final int maxDigestSize;
	/* Max key byte size value for blake2bp */
	private final int maxKeySize;
	/**
	 * The root node uses offset 0. Each leaf gets its lane index 0 to 3 as its offset.
	 */
	private int rootNodeIndex = 0;

	/**
	 * Construct a Blake2bpDigest object with optional keys, the output digest
	 * size is 512 bits, inner digest output size is 512 bits.
	 *
	 * @param key optional key value, can be null.
	 */
	public Blake2bpDigest(byte[] key) {
		blockSize = 128;
		maxDigestSize = 64;
		maxKeySize = 64;
		parallelism = 4;
		paramBlock = new byte[64];
		buffer = new byte[parallelism * blockSize];
		leafDigests = new Blake2bNodeDigest[parallelism];
		spareBuffer = new byte[1];

		init(key);
	}

	/*
	 * Set up the internal state
	 */
	private void init(byte[] key) {
		/*
		 * Process key.
		 */
		if (key != null && key.length > 0) {
			keyLength = key.length;
			// At most 64 bytes, matching maxKeySize.
			if (keyLength > 64) {
				throw new IllegalArgumentException(
						"Keys > 64 bytes are not supported");
			}
			keyBlock = ByteArrays.copy(key);
		}

		bufferPos = 0;
		digestSize = maxDigestSize;
		fanout = parallelism;
		depth = 2;
		innerHashLength = 64;

		/*parameter block*/
		paramBlock[0] = (byte) 64;          // digest length
		paramBlock[1] = (byte) keyLength;   // key length
		paramBlock[2] = (byte) fanout;      // fanout
		paramBlock[3] = (byte) depth;       // depth
		// Byte 16 is the node depth: 1 for the root. It is reset to 0 below before the leaves are
		// built.
		paramBlock[16] = 1;
		paramBlock[17] = (byte) innerHashLength;

		rootDigest = new Blake2bNodeDigest(null, paramBlock);

		// The node offset goes at byte 8. The root is built before the leaf offsets overwrite it.
		BytePacking.putInt(rootNodeIndex, paramBlock, 8);
		paramBlock[16] = 0;
		for (int i = 0; i < parallelism; i++) {
			BytePacking.putInt(i, paramBlock, 8);
			leafDigests[i] = new Blake2bNodeDigest(null, paramBlock);
		}

		// Only the root and the final lane carry the last-node flag. reset must repeat this.
		rootDigest.markLast();
		leafDigests[parallelism - 1].markLast();

		// The key is zero-padded to a full 128-byte block and fed as the first block to every
		// leaf.
		if (key != null && keyLength > 0) {
			byte[] block = new byte[blockSize];

			System.arraycopy(key, 0, block, 0, keyLength);
			for (int i = 0; i < parallelism; i++) {
				leafDigests[i].update(block, 0, blockSize);
			}
		}
	}

	/**
	 * Update the message digest with a single byte.
	 *
	 * @param in the input byte to be entered.
	 */
	@Override
	public void update(byte in) {
		// A single byte goes through the shared spare array, so one instance must not be updated
		// from two threads.
		spareBuffer[0] = in;

		update(spareBuffer, 0, 1);
	}

	/**
	 * Update the message digest with a block of bytes.
	 *
	 * @param in    the byte array containing the data.
	 * @param inOff the offset into the byte array where the data starts.
	 * @param len   the length of the data.
	 */
	@Override
	public void update(byte[] in, int inOff, int len) {
		// The buffer holds one stripe of 4 × 128 = 512 bytes. With bufferPos 200, remaining is
		// 312.
		int remaining = blockSize * parallelism - bufferPos;
		// Fill and flush the partial stripe first, giving each lane one 128-byte block.
		if (bufferPos != 0 && len >= remaining) {
			System.arraycopy(in, inOff, buffer, bufferPos, remaining);
			for (int j = 0; j < parallelism; j++) {
				leafDigests[j].update(buffer, j * blockSize, blockSize);
			}

			inOff += remaining;
			len -= remaining;
			bufferPos = 0;
		}
		for (int j = 0; j < parallelism; j++) {
			int offset = inOff + j * blockSize;
			int blockLen = len;
			// Lane j takes blocks at j*128, j*128+512, and so on. For len 1100, each lane gets two
			// blocks and 76 bytes are kept.
			while (blockLen >= parallelism * blockSize) {
				leafDigests[j].update(in, offset, blockSize);
				offset += parallelism * blockSize;
				blockLen -= parallelism * blockSize;
			}
		}
		int bytesToKeep = len % (parallelism * blockSize);
		if (bytesToKeep > 0) {
			System.arraycopy(in, inOff + (len - bytesToKeep), buffer, bufferPos, bytesToKeep);
		}
		bufferPos += bytesToKeep;
	}

	/**
	 * Close the digest, producing the final digest value. The doFinal
	 * call leaves the digest reset.
	 *
	 * @param out    the array the digest is to be copied into.
	 * @param outOff the offset into the out array the digest is to start at.
	 */
	@Override
	public int doFinal(byte[] out, int outOff) {
		int[] intLen = {parallelism, maxDigestSize};
		byte[][] hashes = (byte[][]) Array.newInstance(byte.class, intLen);

		/* Compute the leaf hashes */
		for (int j = 0; j < parallelism; j++) {
			// Leftover bytes are split across the lanes. For bufferPos 300, leaves 0 and 1 get 128
			// bytes, leaf 2 gets 44 and leaf 3 gets none.
			if (bufferPos > j * blockSize) {
				int numToUpdate = bufferPos - j * blockSize;
				if (numToUpdate > blockSize) {
					numToUpdate = blockSize;
				}

				leafDigests[j].update(buffer, j * blockSize, numToUpdate);
			}
			leafDigests[j].doFinal(hashes[j], 0);
		}

		/* Compute the root hash */
		for (int j = 0; j < parallelism; j++) {
			// The root hashes the four 64-byte leaf digests in lane order.
			rootDigest.update(hashes[j], 0, maxDigestSize);
		}

		int rv = rootDigest.doFinal(out, outOff);
		// Resetting reloads the key block, so the same key stays in effect for the next message.
		reset();

		return rv;
	}

	/**
	 * Return the algorithm name.
	 *
	 * @return the algorithm name.
	 */
	@Override
	public String getAlgorithmName() {
		return "BLAKE2bp";
	}

	@Override
	public int getMode() {
		return 0;
	}

	/**
	 * Return the size, in bytes, of the digest produced by this message digest.
	 *
	 * @return the size, in bytes, of the digest produced by this message digest.
	 */
	@Override
	public int getDigestSize() {
		return digestSize;
	}

	/**
	 * Reset the digest back to it's initial state.
	 */
	@Override
	public void reset() {
		bufferPos = 0;
		digestSize = maxDigestSize;

		rootDigest.reset();
		for (int i = 0; i < parallelism; i++) {
			leafDigests[i].reset();
		}
		rootDigest.markLast();
		leafDigests[parallelism - 1].markLast();

		if (keyBlock != null) {
			byte[] block = new byte[blockSize];
			System.arraycopy(keyBlock, 0, block, 0, keyLength);

			for (int i = 0; i < parallelism; i++) {
				leafDigests[i].update(block, 0, block.length);
			}
		}
	}
}
