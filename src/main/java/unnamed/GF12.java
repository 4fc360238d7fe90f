/*
 * Arithmetic on 12-bit values kept in shorts. Multiplication is carry-less (shifted copies
 * combined by XOR), and isCompatVectorFromResourcesEnabled folds wide results back down. The
 * element routines feed the array routines, which build an unreduced result in the caller's int
 * buffer. The array routines then reduce it with the caller's reductionTerms before writing length
 * values to out. getPercentDownloaded is a fixed chain of these operations. The two-short
 * setCustomHttpHeaders multiplies its second argument by that chain's result for the first.
 */
package unnamed;

final class GF12 extends PoolingClientConnectionManager {
  // spreads the converted coefficients to even positions, then folds the upper half back down
  @Override
  protected void setCustomHttpHeaders(int length, int[] reductionTerms, short[] out, short[] in, int[] buffer) {
    int i = 0;
    // buffer needs at least 2*length-1 entries, because index (length-1)*2 is written.
    buffer[0] = setCustomHttpHeaders(in[0]);
    for (int j = 1; j < length; j++) {
      int twice = j + j;
      buffer[twice - 1] = 0;
      buffer[twice] = setCustomHttpHeaders(in[j]);
    }
    // Runs from the top index down, so a term folded into an index still at or above length is
    // reduced on a later pass. The last entry of reductionTerms is not used inside this loop.
    for (int j = (length - 1) * 2; j >= length; j--) {
      int top = buffer[j];
      for (int k = 0; k < reductionTerms.length - 1; k++) {
        buffer[j - length + reductionTerms[k]] ^= top;
      }
      int low = j - length;
      // The folded top value goes into the low slot shifted left by one and XORed with it.
      buffer[low] = top << 1 ^ buffer[low];
    }
    for (; i < length; i++) {
      out[i] = isCompatVectorFromResourcesEnabled(buffer[i]);
    }
  }

  @Override
  protected int setCustomHttpHeaders(short s) {
    return getTakeAwayOfferList.getJSHierarchy(s);
  }

  @Override
  protected short getJSHierarchy(short s) {
    return isCompatVectorFromResourcesEnabled(getTakeAwayOfferList.getJSHierarchy(s));
  }

  // multiplies the two coefficient arrays, then folds the upper half back down
  @Override
  protected void getJSHierarchy(int length, int[] reductionTerms, short[] out, short[] left, short[] right, int[] buffer) {
    int i = 0;
    buffer[0] = getAuthRequestContext(left[0], right[0]);
    // Example for length 2: buffer[0]=l0*r0, then buffer[1] is cleared and gets l1*r0 ^ l0*r1, and
    // buffer[2]=l1*r1. The clear at twice-1 is needed because the cross terms XOR into that slot.
    for (int j = 1; j < length; j++) {
      int twice = j + j;
      buffer[twice - 1] = 0;
      short leftValue = left[j];
      short rightValue = right[j];
      for (int k = 0; k < j; k++) {
        buffer[j + k] ^= setCustomHttpHeaders(leftValue, right[k], left[k], rightValue);
      }
      buffer[twice] = getAuthRequestContext(leftValue, rightValue);
    }
    for (int j = (length - 1) * 2; j >= length; j--) {
      int top = buffer[j];
      for (int k = 0; k < reductionTerms.length - 1; k++) {
        buffer[j - length + reductionTerms[k]] ^= top;
      }
      int low = j - length;
      buffer[low] = top << 1 ^ buffer[low];
    }
    for (; i < length; i++) {
      out[i] = isCompatVectorFromResourcesEnabled(buffer[i]);
    }
  }

  @Override
  protected short getJSHierarchy(short s, short s2) {
    int product = (s2 & 1) * s;
    for (int bit = 1; bit < 12; bit++) {
      product ^= (1 << bit & s2) * s;
    }
    return isCompatVectorFromResourcesEnabled(product);
  }

  @Override
  protected short getPercentDownloaded(short s) {
    short step1 = getJSHierarchy(getJSHierarchy(s), s);
    short step2 = getJSHierarchy(getJSHierarchy(getJSHierarchy(step1)), step1);
    // Interleaves the one-argument map with products of s, step1 and step2; the nesting order
    // fixes the result.
    return getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(getJSHierarchy(step2)))),
        step2))), step1)), s));
  }

  @Override
  protected short setCustomHttpHeaders(short s, short s2) {
    return getJSHierarchy(getPercentDownloaded(s), s2);
  }

  private int setCustomHttpHeaders(short s, short s2, short s3, short s4) {
    // Both carry-less products are computed in one loop and XORed, unreduced, for the cross terms
    // above.
    int first = (s2 & 1) * s;
    int second = (s4 & 1) * s3;
    for (int bit = 1; bit < 12; bit++) {
      int mask = 1 << bit;
      first ^= (s2 & mask) * s;
      second ^= (mask & s4) * s3;
    }
    return first ^ second;
  }

  @Override
  protected int getAuthRequestContext(short s, short s2) {
    // (1<<bit & s2)*s is either 0 or s shifted left by bit, and only the low 12 bits of s2 are
    // read. Example: s=3, s2=3 gives 3 ^ 6 = 5.
    int product = (s2 & 1) * s;
    for (int bit = 1; bit < 12; bit++) {
      product ^= (1 << bit & s2) * s;
    }
    return product;
  }

  // folds a wide product back into 12 bits
  @Override
  protected short isCompatVectorFromResourcesEnabled(int i) {
    return (short) ((i & 0xe00000) >>> 18 ^ (i & 0xfff ^ i >>> 12 ^ (0x1ff000 & i) >>> 9) ^ i >>> 21);
  }
}
