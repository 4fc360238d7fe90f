/*
 * Decodes a CBOR half-precision float by combining two inherited getJSHierarchy results into 16
 * bits and converting them to a float wrapped in ViewDataBinding6. The overridden
 * getAuthRequestContext delegates straight to readHalf.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

public class SwigDirector_INLEMonitor_onEvent extends hasKeysetInfo {
   @Override
   public Object getAuthRequestContext(int initialByte) throws CborException {
      return this.readHalf(initialByte);
   }

   public SwigDirector_INLEMonitor_onEvent(accessgetModCountps_2084097795 decoder, InputStream stream) {
      super(decoder, stream);
   }

   public ViewDataBinding6 readHalf(int initialByte) throws CborException {
      // Java evaluates the left operand first, so the first call supplies the high byte and the
      // second the low byte.
      int bits = this.getJSHierarchy() << 8 | this.getJSHierarchy();
      return new ViewDataBinding6(decodeHalf(bits));
   }

   // Decodes an IEEE 754 half-precision value from its 16 raw bits.
   private static float decodeHalf(int bits) {
      // Bit 15 is the sign, bits 10 to 14 (mask 31744) the exponent, and the low 10 bits the
      // fraction.
      int sign = (bits & 0x8000) >> 15;
      int exponent = (bits & 31744) >> 10;
      int fraction = bits & 1023;
      // A zero exponent is subnormal with no implicit leading 1, so bits 0x0001 give 2^-14 *
      // 1/1024 = 2^-24.
      if (exponent == 0) {
         int signFactor = sign != 0 ? -1 : 1;
         return (float)((double)signFactor * Math.pow(2.0D, -14.0D) * ((double)fraction / Math.pow(2.0D, 10.0D)));
      } else if (exponent == 31) {
         int signFactor = sign != 0 ? -1 : 1;
         return fraction != 0 ? Float.NaN : (float)signFactor * Float.POSITIVE_INFINITY;
      } else {
         int signFactor = sign != 0 ? -1 : 1;
         // Removes the bias of 15, so 0x3C00 (exponent 15, fraction 0) decodes to 1.0.
         int unbiasedExponent = exponent - 15;
         return (float)((double)signFactor * Math.pow(2.0D, unbiasedExponent) * (1.0D + (double)fraction / Math.pow(2.0D, 10.0D)));
      }
   }
}
