/*
 * Writes a FloatItem as a five-byte CBOR single-precision float: a header byte, then the IEEE 754
 * bits.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class Float32Encoder extends ItemEncoder {

 public Float32Encoder(EncoderContext builder, OutputStream out) {
  super(builder, out);
 }

 @Override
 public void encode(Object dataItem) throws CborException {
  encodeFloat((FloatItem) dataItem);
 }

 public void encodeFloat(FloatItem flt) throws CborException {
  // header byte: major type 7, additional info 26 (32-bit float)
  write(250);
  // Uses the raw bits so that NaN payloads are written unchanged.
  int bytes = Float.floatToRawIntBits(flt.getValue());
  // Writes the most significant byte first, as CBOR requires. For example, 1.0f has the bits
  // 0x3F800000 and is written as 3F 80 00 00.
  write((bytes >> 24) & 0xff);
  write((bytes >> 16) & 0xff);
  write((bytes >>  8) & 0xff);
  write(bytes         & 0xff);
 }
}
