package unnamed;

/**
 * Processes data block by block: unpacks per-block round counts and applies
 * keyed mixing rounds to each block.
 */
class BlockProcessor {

    private final int dataLength;
    private final ProcessorConfig config;

    BlockProcessor(ProcessorConfig config) {
        this.config = config;
        this.dataLength = config.dataLength;
    }

    /**
     * Decode block.
     *
     * @param ctx DerivationContext fields used: seed; type/blockIndex/subIndex assigned internally
     */
    public byte[] decodeBlock(byte[] data, byte[] seedBlock, byte[] fixedKey,
                       DerivationContext ctx) {
        // Shared context for this block, copied to avoid polluting caller ctx
        DerivationContext ctxCopy = new DerivationContext(ctx);

        // Holds valueCount digits from data followed by tailValueCount checksum digits, so
        // blockCount must be at least valueCount + tailValueCount.
        int[] indices = new int[config.blockCount];
        unpackBits(data, 0, dataLength, indices, 0, config.valueCount);

        // Checksum is the sum of each digit's distance to the top round. With dataLength 16 and
        // digits 10 and 7, it is (15-10)+(15-7) = 13.
        int avgPlus1 = 0;
        for (int i = 0; i < config.valueCount; i++) {
            avgPlus1 += dataLength - 1 - indices[i];
        }

        // Left-aligns the checksum bits in their last byte, because unpackBits reads high bits
        // first. With 3 tail digits of 4 bits, 12 % 8 = 4, so the shift is 4.
        if (config.bitsPerValue % 8 != 0) {
            avgPlus1 = avgPlus1 << (8 - (config.tailValueCount * config.bitsPerValue) % 8);
        }

        // 12 tail bits round up to 2 bytes, so reading starts at offset 4 - 2 = 2.
        int unpackLength = (config.tailValueCount * config.bitsPerValue + 7) / 8;
        int startOffset = 4 - unpackLength;
        byte[] paddedReverseSeed = ByteTables.encodeIndex(avgPlus1);
        unpackBits(paddedReverseSeed, startOffset, dataLength, indices, config.valueCount,
                config.tailValueCount);

        byte[][] result = new byte[config.blockCount][];
        for (int i = 0; i < config.blockCount; i++) {
            // All four fields are reset each pass because applyRounds leaves subIndex at the
            // previous block's last round.
            ctxCopy.setType(5);
            ctxCopy.setSeed(ctx.getSeed());
            ctxCopy.setBlockIndex(i);
            ctxCopy.setSubIndex(0);

            byte[] subKey = config.mixRound(fixedKey, seedBlock, ctxCopy);

            ctxCopy.setType(0);
            ctxCopy.setSeed(ctx.getSeed());
            ctxCopy.setBlockIndex(i);
            ctxCopy.setSubIndex(0);

            // Runs indices[i] rounds from round 0. A digit of 0 yields a copy of subKey.
            result[i] = applyRounds(subKey, 0, indices[i], fixedKey, ctxCopy);
        }
        return ByteArrays.concat(result);
    }

    /**
     * Encode block.
     *
     * @param ctx DerivationContext fields used: seed; type/blockIndex/subIndex assigned on copies
     */
    byte[] encodeBlock(byte[] input, byte[] seedBlock, DerivationContext ctx) {
        // Shared context for this encode pass, copied to avoid polluting caller ctx
        DerivationContext ctxCopy = new DerivationContext(ctx);

        byte[][] blocks = new byte[config.blockCount][];
        for (int i = 0; i < config.blockCount; i++) {
            DerivationContext blockCtx = new DerivationContext(ctx);
            blockCtx.setType(5);
            blockCtx.setSeed(ctx.getSeed());
            blockCtx.setBlockIndex(i);
            blockCtx.setSubIndex(0);

            byte[] subKey = config.mixRound(seedBlock, input, blockCtx);

            blockCtx.setType(0);
            blockCtx.setSeed(ctx.getSeed());
            blockCtx.setBlockIndex(i);
            blockCtx.setSubIndex(0);

            blocks[i] = applyRounds(subKey, 0, dataLength - 1, seedBlock, blockCtx);
        }
        // The final round uses type 1 on a context that no block round touched.
        ctxCopy.setType(1);
        ctxCopy.setSeed(ctx.getSeed());
        return config.finishRound(seedBlock, ctxCopy, ByteArrays.concat(blocks));
    }

    /**
     * Encode block from fixed-size chunks of the input.
     *
     * @param ctx DerivationContext fields used: seed; blockIndex/subIndex are set on ctx itself
     */
    public byte[] encodeBlock(byte[] input, byte[] subKey, byte[] fixedKey,
                              DerivationContext ctx) {
        // Separate context for the final round
        DerivationContext ctxCopy = new DerivationContext(ctx);

        int[] indices = new int[config.blockCount];
        unpackBits(subKey, 0, dataLength, indices, 0, config.valueCount);

        int avgPlus1 = 0;
        for (int i = 0; i < config.valueCount; i++) {
            avgPlus1 += dataLength - 1 - indices[i];
        }

        int unpackLength = (config.tailValueCount * config.bitsPerValue + 7) / 8;
        int startOffset = 4 - unpackLength;
        // Left-aligns the checksum bits as decodeBlock does; whole-byte values are not shifted.
        int hllShift = 8 - config.tailValueCount * config.bitsPerValue % 8;
        if (config.bitsPerValue % 8 != 0) {
            avgPlus1 = avgPlus1 << hllShift;
        }
        byte[] paddedReverseSeed = ByteTables.encodeIndex(avgPlus1);
        unpackBits(paddedReverseSeed, startOffset, dataLength, indices, config.valueCount,
                config.tailValueCount);

        byte[] buf = new byte[config.blockBytes];

        byte[][] result = new byte[config.blockCount][];
        for (int i = 0; i < config.blockCount; i++) {
            // Writes blockIndex and, through applyRounds, subIndex onto the caller's ctx. The
            // caller's type and seed are used as they are.
            ctx.setBlockIndex(i);

            System.arraycopy(input, config.blockBytes * i, buf, 0, config.blockBytes);
            int start = indices[i];
            // start + cnt is always dataLength - 1, so each chain ends on the same round as in the
            // three-argument encodeBlock.
            int cnt = dataLength - 1 - start;
            // When cnt is 0, applyRounds returns a copy, so result[i] does not alias buf, which
            // the next slice overwrites.
            byte[] block = applyRounds(buf, start, cnt, fixedKey, ctx);
            result[i] = block;
        }

        ctxCopy.setType(1);
        ctxCopy.setSeed(ctx.getSeed());
        return config.finishRound(fixedKey, ctxCopy, ByteArrays.concat(result));
    }

    /**
     * Apply a sequence of mixing rounds to a single block.
     *
     * @param ctx DerivationContext fields used: type/seed/blockIndex; subIndex assigned per-round internally
     * @return null if startRound + roundCount exceeds dataLength - 1
     */
    byte[] applyRounds(byte[] input, int startRound, int roundCount, byte[] key,
                       DerivationContext ctx) {
        if (roundCount == 0) {
            return ByteArrays.copy(input);
        }
        // Rounds run only up to index dataLength - 2. A range past that returns null.
        if (startRound + roundCount > dataLength - 1) {
            return null;
        }
        byte[] buf = input;
        for (int i = 0; i < roundCount; i++) {
            ctx.setSubIndex(startRound + i);
            buf = config.applyRound(key, ctx, buf);
        }
        return buf;
    }

    /**
     * Reads maxLength values of bitsPerValue bits each, taking the high bits of each byte first. A
     * byte is loaded only when remainingBits reaches exactly 0, so bitsPerValue must divide 8.
     * length must be a power of two. For example, bitsPerValue 4, length 16 and byte 0xA7 give 10,
     * then 7.
     */
    void unpackBits(byte[] data, int offset, int length, int[] output, int outputOffset,
                    int maxLength) {
        int dataIndex = offset;
        int remainingBits = 0;
        byte currentByte = 0;
        for (int i = 0; i < maxLength; i++) {
            if (remainingBits == 0) {
                currentByte = data[dataIndex];
                remainingBits += 8;
                dataIndex++;
            }
            remainingBits -= config.bitsPerValue;
            // Sign extension of a negative byte does no harm, since the mask keeps only the low
            // bits.
            int value = currentByte >>> remainingBits & length - 1;
            output[outputOffset] = value;
            outputOffset++;
        }
    }
}
