package unnamed;

/**
 * Holds 16-or-more bit slices of sliceHalfLength*2 bytes each; position walks them one bit at a
 * time, most significant bit of each byte first.
 */
class BitslicedCipher {
  private CipherParams params;
  byte[][] slices;
  int position;       // bit position read by nextWord()
  int rowCount;

  /**
   * Gathers the bit at the current position from each of the 16 slices
   * into one 16-bit word and advances the position.
   */
  protected int nextWord() {
    // Byte index and bit-within-byte: position 10 gives i = 1, k = 2^7 = 5, mask 0x20.
    int i = position >>> 3;
    int k = (position&7)^7;
    final int  c = 1 << k;
    // Each shift puts slice n's bit at a fixed spot before the final shift by k; the mask is at
    // most 0x80, so byte sign extension is dropped.
    int r = (slices[0][i]&c)<<7;
    r |= (slices[1][i]&c)<<6;
    r |= (slices[2][i]&c)<<5;
    r |= (slices[3][i]&c)<<4;
    r |= (slices[4][i]&c)<<3;
    r |= (slices[5][i]&c)<<2;
    r |= (slices[6][i]&c)<<1;
    r |= (slices[7][i]&c);

    r |= (slices[8][i]&c)<<15;
    r |= (slices[9][i]&c)<<14;
    r |= (slices[10][i]&c)<<13;
    r |= (slices[11][i]&c)<<12;
    r |= (slices[12][i]&c)<<11;
    r |= (slices[13][i]&c)<<10;
    r |= (slices[14][i]&c)<<9;
    r |= (slices[15][i]&c)<<8;

    // Slices 0..7 land in bits 7..0 and slices 8..15 in bits 15..8.
    r >>>= k;
    position++;

    return r;
  }

  /**
   * Writes the message bits into the last slice, into the second half
   * of each round's block.
   */
  protected void load(byte[] message) {
    // The message must hold at least rounds*wordCount bits; they are consumed in order.
    int u = 0;  //index through message bits
    for (int row = 0; row < params.rounds; row++) {
      for (int j = 0; j < params.wordCount; ++j) {
        BitOps.setBit(slices[params.sliceRows - 1],
                row * params.wordCount * 2 + params.wordCount + j,
                BitOps.getBit(message, u++));
      }

    }

  }

  /**
   * Runs all rounds over the slices, mixing the nonce into the initial state
   * when one is given.
   */
  protected void process(byte[] nonce){
    int[] key = new int[16];
    int[] state = new int[16];
    int[] center = new int[16];
    int[] dptr = new int[16];
    int[] sptr = new int[16];

    // Work buffers are 16 words, so stateWords and wordCount must not exceed 16.
    sptr[params.stateWords - 1] = 0;
    // Reads wordCount words starting at the current position, which is 0 after construction or a
    // previous call.
    rotate(sptr, params.wordCount);
    MatrixRef s = params.constants.initialMatrix(params);
    params.multiply(dptr, sptr, s.data(), s.offset());
    if (nonce != null) {
      StateBytes.xorInto(dptr, 0, params.stateWords, nonce, 0);
    }

    // Rounds run from the last down to 1; round i uses the block at (i-1)*2*wordCount.
    for (int i = params.rounds+1; --i > 0;) {
      MatrixRef s1 = params.constants.keyMatrix(params, i);
      params.multiply(key, dptr,
              s1.data(), s1.offset());
      params.xor(state, state, key, 0);
      MatrixRef s2 = params.constants.roundMatrix(params, i-1);
      params.multiply(center, state,
              s2.data(), s2.offset());
      // The final round restores the words first read into sptr instead of reading more slices.
      if (i == 1) {
        System.arraycopy(sptr, 0, state, 0, 16);
      } else {
        position = params.wordCount*(i-1)*2;
        rotate(state, params.wordCount);
      }
      // The second half of the block is selected before multiplySliced, which receives this
      // cipher.
      position = params.wordCount*(i-1)*2+params.wordCount;
      params.multiplySliced(state, center, this);
    }

    // Reset so the next call starts again from block 0.
    position = 0;
  }

  // fills the first num2rot words of y from the slices
  private void rotate(int[] y, int num2rot) {
    // Each word read advances position by one bit, so this moves it by num2rot.
    for (int i = 0; i < num2rot; ++i) {
      BitOps.setWord(y, i, BitOps.expandWord(nextWord()));
    }
  }

  public BitslicedCipher(CipherParams params) {
    this.params = params;
    slices = new byte[params.sliceRows][params.sliceHalfLength*2];
    position = 0;
    rowCount = params.sliceRows;
  }

}
