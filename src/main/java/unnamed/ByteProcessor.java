/*
 * Transforms a byte array at an offset within a processing context.
 */
package unnamed;

interface ByteProcessor {
  byte[] process(ProcessingContext context, int offset, byte[] data);
}
