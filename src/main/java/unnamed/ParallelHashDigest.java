/*
 * Computes a tree-style extendable-output hash: input is cut into blockSize-byte blocks, each
 * block is hashed on its own by auxEngine into nBytes, and those block hashes are fed in order
 * into engine, which reset starts with a left-encoded block size on top of the function name and
 * customization given at construction. Both update methods share buffer and bufferOffset to
 * collect partial blocks, and blockCount counts every block hash passed to engine. On the first
 * doOutput or doFinal, writeLengths flushes the partial block and appends the right-encoded block
 * count and output length, after which output is read from engine; doFinal then resets for the
 * next hash.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.DataLengthException;

public class ParallelHashDigest implements ExtendableOutputDigest {
   private static final byte[] FUNCTION_NAME = ByteStrings.toByteArray("ParallelHash");
   private final int bits;
   private final int blockSize;
   /**
    * Holds one block hash; its length of bits*2/8 bytes (64 for bits 256) fixes how much of each
    * auxEngine output goes into engine, and every block overwrites it.
    */
   private final byte[] nBytes;
   private final CryptoServicePurpose purpose;
   private final CustomizableDigest engine;
   private final CustomizableDigest auxEngine;
   /**
    * Partial-block buffer of blockSize bytes; bufferOffset counts its filled bytes, and because
    * both update methods process it as soon as it fills, it stays below blockSize between calls.
    */
   private final byte[] buffer;
   private final int digestSize;
   /**
    * True until writeLengths has appended the trailing count and length; once false, further
    * output calls read on from engine without appending them again.
    */
   private boolean pendingHeader;
   private int blockCount;
   private int bufferOffset;

   @Override
   public void update(byte[] in, int inOff, int len) throws DataLengthException, IllegalStateException {
      // A negative len is treated as zero, so nothing is read.
      int count = Math.max(0, len);
      int processed = 0;
      // A partly filled buffer is topped up first so earlier bytes stay in the same block; if the
      // input runs out before it fills, the buffer is kept for the next call.
      if (this.bufferOffset != 0) {
         while (processed < count) {
            int offset = this.bufferOffset;
            byte[] block = this.buffer;
            if (offset == block.length) {
               break;
            }

            this.bufferOffset = offset + 1;
            block[offset] = in[processed + inOff];
            ++processed;
         }

         if (this.bufferOffset == this.buffer.length) {
            this.processBuffer();
         }
      }

      if (processed < count) {
         // Whole blocks are hashed straight from the caller's array without copying, e.g. with
         // blockSize 4 and 10 remaining bytes, two blocks of 4 go here and 2 bytes are left.
         while(count - processed >= this.blockSize) {
            this.processBlock(in, inOff + processed, this.blockSize);
            processed += this.blockSize;
         }
      }

      // The remaining bytes, fewer than blockSize, go into the buffer one at a time.
      while(processed < count) {
         this.update(in[processed + inOff]);
         ++processed;
      }

   }

   @Override
   public void update(byte in) throws IllegalStateException {
      byte[] block = this.buffer;
      int offset = this.bufferOffset;
      this.bufferOffset = offset + 1;
      block[offset] = in;
      // Processing the buffer as soon as it fills keeps bufferOffset below buffer.length, so the
      // next write never overruns it.
      if (this.bufferOffset == block.length) {
         this.processBuffer();
      }

   }

   @Override
   public void reset() {
      this.engine.reset();
      ArrayUtils.clear(this.buffer);
      // The left-encoded block size is the first input to engine after every reset, so it always
      // comes before any block hash.
      byte[] encoded = LengthEncoder.leftEncode(this.blockSize);
      CustomizableDigest digest = this.engine;
      digest.update(encoded, 0, encoded.length);
      this.blockCount = 0;
      this.bufferOffset = 0;
      this.pendingHeader = true;
   }

   @Override
   public int getDigestSize() {
      return this.digestSize;
   }

   @Override
   public int getByteLength() {
      return this.engine.getByteLength();
   }

   @Override
   public String getAlgorithmName() {
      StringBuilder name = new StringBuilder();
      name.append("ParallelHash");
      String engineName = this.engine.getAlgorithmName();
      // Drops the first six characters of engine's name and keeps the rest; a shorter name makes
      // substring throw.
      name.append(engineName.substring(6));
      return name.toString();
   }

   @Override
   public int doOutput(byte[] out, int outOff, int outLen) {
      // Encodes an output length of 0; the lengths are appended only on the first call, so later
      // calls keep reading from engine until doFinal or reset.
      if (this.pendingHeader) {
         this.writeLengths(0);
      }

      return this.engine.doOutput(out, outOff, outLen);
   }

   @Override
   public int doFinal(byte[] out, int outOff, int outLen) {
      // Encodes digestSize, not outLen, as the output length, then resets so the next input starts
      // a new hash.
      if (this.pendingHeader) {
         this.writeLengths(this.digestSize);
      }

      int written = this.engine.doFinal(out, outOff, outLen);
      this.reset();
      return written;
   }

   @Override
   public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      if (this.pendingHeader) {
         this.writeLengths(this.digestSize);
      }

      // Writes digestSize bytes, so out needs that much room from outOff.
      int written = this.engine.doFinal(out, outOff, this.getDigestSize());
      this.reset();
      return written;
   }

   // flushes pending input, then appends the block count and the output length in bits
   private void writeLengths(int outputLength) {
      // A partial last block is hashed and counted too, e.g. 10 bytes with blockSize 4 give blocks
      // of 4, 4 and 2 and a count of 3; with no input the count is 0.
      if (this.bufferOffset != 0) {
         this.processBuffer();
      }

      byte[] encodedCount = LengthEncoder.rightEncode(this.blockCount);
      // The length goes in as bits, e.g. a digestSize of 32 becomes 256.
      byte[] encodedLength = LengthEncoder.rightEncode(outputLength * 8);
      CustomizableDigest digest = this.engine;
      digest.update(encodedCount, 0, encodedCount.length);
      digest = this.engine;
      digest.update(encodedLength, 0, encodedLength.length);
      this.pendingHeader = false;
   }

   // hashes one block with the auxiliary engine and feeds the result into the main engine
   private void processBlock(byte[] in, int inOff, int len) {
      // Each block is hashed separately, and the nBytes.length bytes taken from auxEngine, not the
      // block itself, are what go into engine.
      this.auxEngine.update(in, inOff, len);
      CustomizableDigest digest = this.auxEngine;
      byte[] blockHash = this.nBytes;
      digest.doFinal(blockHash, 0, blockHash.length);
      digest = this.engine;
      blockHash = this.nBytes;
      digest.update(blockHash, 0, blockHash.length);
      ++this.blockCount;
   }

   private void processBuffer() {
      this.processBlock(this.buffer, 0, this.bufferOffset);
      this.bufferOffset = 0;
   }

   /**
    * Copies both engines, the buffered bytes and the counters, so the copy continues the same hash
    * on its own; the service check runs again for the copy.
    */
   public ParallelHashDigest(ParallelHashDigest source) {
      this.engine = new CustomizableDigest(source.engine);
      this.auxEngine = new CustomizableDigest(source.auxEngine);
      this.bits = source.bits;
      this.blockSize = source.blockSize;
      this.digestSize = source.digestSize;
      this.buffer = ArrayUtils.copyOf(source.buffer);
      this.nBytes = ArrayUtils.copyOf(source.nBytes);
      this.purpose = source.purpose;
      this.pendingHeader = source.pendingHeader;
      this.blockCount = source.blockCount;
      this.bufferOffset = source.bufferOffset;
      ServiceConstraints.check(ServiceProperties.forDigest(this, this.bits, this.purpose));
   }

   public ParallelHashDigest(int bits, byte[] customization, int blockSize, int outputBits, CryptoServicePurpose purpose) {
      this.engine = new CustomizableDigest(bits, FUNCTION_NAME, customization);
      this.auxEngine = new CustomizableDigest(bits, new byte[0], new byte[0]);
      this.bits = bits;
      this.blockSize = blockSize;
      // Rounds output bits up to whole bytes, e.g. 256 gives 32 and 257 gives 33.
      this.digestSize = (outputBits + 7) / 8;
      this.buffer = new byte[blockSize];
      this.nBytes = new byte[bits * 2 / 8];
      this.purpose = purpose;
      ServiceConstraints.check(ServiceProperties.forDigest(this, bits, purpose));
      // reset writes the block-size prefix into engine, so the object is ready for input as soon
      // as it is built.
      this.reset();
   }

   public ParallelHashDigest(int bits, byte[] customization, int blockSize, int outputBits) {
      this(bits, customization, blockSize, outputBits, CryptoServicePurpose.ANY);
   }

   public ParallelHashDigest(int bits, byte[] customization, int blockSize) {
      // The default output is twice bits, e.g. 512 bits and a digestSize of 64 for bits 256.
      this(bits, customization, blockSize, bits * 2, CryptoServicePurpose.ANY);
   }
}
