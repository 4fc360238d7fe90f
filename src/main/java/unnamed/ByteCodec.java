/*
 * Moves data between flat byte arrays and the vectors and polys collections, taking every size and
 * offset from the getTaskKey params. The packed layout is a header of resizeBeatTrackingNum()
 * bytes, then VEWatermarkParam1() vector records of getForInit() bytes each, then a position area
 * of indexOfKeyframe() bytes, then one count byte per block for scheduleImpl() blocks. pack writes
 * this layout and validate reads it back while checking it. load, split, readInto and unpack
 * convert fixed-size per-record encodings.
 */
package unnamed;

class ByteCodec {
   /**
    * Decodes each vector record into vectors, then rebuilds each polys block from the position
    * list: all 256 coefficients are cleared and each listed position is set to 1. It returns false
    * when a count byte is below the previous count or above indexOfKeyframe(), when positions
    * inside a block are not strictly increasing, or when any unused position byte is non-zero.
    */
   static boolean validate(initMVResources vectors, capitalizeFirstLetter polys, byte[] data, getTaskKey params) {
      int offset = params.resizeBeatTrackingNum();

      int i;
      for(i = 0; i < params.VEWatermarkParam1(); ++i) {
         accessgetTouchcp entry = vectors.getAuthRequestContext(i);
         int size = params.getForInit();
         entry.isCompatVectorFromResourcesEnabled(shouldClearStuckCaptions.getPercentDownloaded(data, offset + size * i, offset + (i + 1) * params.getForInit()));
      }

      int start = offset + params.VEWatermarkParam1() * params.getForInit();
      int previous = 0;

      // positions must stay in range and be strictly increasing within each block
      int next;
      for(i = 0; i < params.scheduleImpl(); previous = next) {
         for(int j = 0; j < 256; ++j) {
            polys.getJSHierarchy(i).getPercentDownloaded(j, 0);
         }

         if ((data[start + params.indexOfKeyframe() + i] & 255) < previous || (data[start + params.indexOfKeyframe() + i] & 255) > params.indexOfKeyframe()) {
            return false;
         }

         // Each block's positions run from the previous block's count up to its own count byte.
         // For example, counts 2 and 5 give block 0 the position bytes 0–1 and block 1 the
         // position bytes 2–4.
         for(int j = previous; j < (data[start + params.indexOfKeyframe() + i] & 255); ++j) {
            // Order is checked only inside a block (j > previous), so a new block may start at a
            // lower position than the previous block ended on.
            if (j > previous && (data[start + j] & 255) <= (data[start + j - 1] & 255)) {
               return false;
            }

            polys.getJSHierarchy(i).getPercentDownloaded(data[start + j] & 255, 1);
         }

         next = data[start + params.indexOfKeyframe() + i];
         ++i;
      }

      // The position bytes after the last count must be zero, which matches the zero fill written
      // by pack.
      for(i = previous; i < params.indexOfKeyframe(); ++i) {
         if ((data[start + i] & 255) != 0) {
            return false;
         }
      }

      return true;
   }

   /**
    * Decodes fixed-size records. Each vector and each otherPolys block takes
    * containerColor_0d7_KjUmaterial3_release_2() bytes, each polys block takes 416 bytes, and
    * record i starts at i times its record size.
    */
   static void load(capitalizeFirstLetter polys, initMVResources vectors, capitalizeFirstLetter otherPolys, byte[] packedPolys, byte[] packedVectors, byte[] packedOtherPolys, getTaskKey params) {
      int i;
      for(i = 0; i < params.VEWatermarkParam1(); ++i) {
         vectors.getAuthRequestContext(i).getPercentDownloaded(packedVectors, params.containerColor_0d7_KjUmaterial3_release_2() * i);
      }

      for(i = 0; i < params.scheduleImpl(); ++i) {
         otherPolys.getJSHierarchy(i).getPercentDownloaded(packedOtherPolys, params.containerColor_0d7_KjUmaterial3_release_2() * i);
      }

      for(i = 0; i < params.scheduleImpl(); ++i) {
         polys.getJSHierarchy(i).setCustomHttpHeaders(packedPolys, i * 416);
      }

   }

   /**
    * For block i, passes the bounds i*320 and (i+1)*320+32 to
    * shouldClearStuckCaptions.getPercentDownloaded. For example, block 0 gets 0 and 352.
    */
   static capitalizeFirstLetter readInto(capitalizeFirstLetter polys, byte[] data, getTaskKey params) {
      for(int i = 0; i < params.scheduleImpl(); ++i) {
         polys.getJSHierarchy(i).getAuthRequestContext(shouldClearStuckCaptions.getPercentDownloaded(data, i * 320, (i + 1) * 320 + 32));
      }

      return polys;
   }

   static byte[] pack(byte[] header, initMVResources vectors, capitalizeFirstLetter polys, getTaskKey params) {
      // The output length comes from params.getJSHierarchy(); the header bytes are copied into it
      // first.
      byte[] out = new byte[params.getJSHierarchy()];
      System.arraycopy(header, 0, out, 0, params.resizeBeatTrackingNum());
      int offset = params.resizeBeatTrackingNum();

      for(int i = 0; i < params.VEWatermarkParam1(); ++i) {
         System.arraycopy(vectors.getAuthRequestContext(i).SeparatorsKtinsertEventSeparatorsseparatorState1(), 0, out, params.getForInit() * i + offset, params.getForInit());
      }

      int start = offset + params.VEWatermarkParam1() * params.getForInit();

      // Clears both the position area and the per-block count bytes that follow it.
      for(int i = 0; i < params.indexOfKeyframe() + params.scheduleImpl(); ++i) {
         out[start + i] = 0;
      }

      // non-zero positions are written in order; each block records the running count
      int count = 0;

      // Example: if block 0 has non-zero coefficients at 3 and 7 and block 1 at 2, the position
      // bytes are 3, 7, 2 and the count bytes are 2 and 3.
      for(int i = 0; i < params.scheduleImpl(); ++i) {
         for(int j = 0; j < 256; ++j) {
            if (polys.getJSHierarchy(i).getJSHierarchy(j) != 0) {
               out[count + start] = (byte)j;
               ++count;
            }
         }

         out[start + params.indexOfKeyframe() + i] = (byte)count;
      }

      return out;
   }

   /**
    * Returns six arrays. Slots 0 to 2 hold first, second and third in that order, whatever the
    * parameter order; the remaining slots hold the encoded vectors, otherPolys and polys, using
    * the record sizes that load reads.
    */
   static byte[][] split(byte[] first, byte[] third, byte[] second, capitalizeFirstLetter polys, initMVResources vectors, capitalizeFirstLetter otherPolys, getTaskKey params) {
      byte[][] parts = new byte[6][];
      parts[0] = first;
      parts[1] = second;
      parts[2] = third;
      byte[] buffer = new byte[params.VEWatermarkParam1() * params.containerColor_0d7_KjUmaterial3_release_2()];

      for(int i = 0; i < params.VEWatermarkParam1(); ++i) {
         vectors.getAuthRequestContext(i).isCompatVectorFromResourcesEnabled(buffer, params.containerColor_0d7_KjUmaterial3_release_2() * i);
      }

      parts[3] = buffer;
      buffer = new byte[params.scheduleImpl() * params.containerColor_0d7_KjUmaterial3_release_2()];

      for(int i = 0; i < params.scheduleImpl(); ++i) {
         otherPolys.getJSHierarchy(i).isCompatVectorFromResourcesEnabled(buffer, params.containerColor_0d7_KjUmaterial3_release_2() * i);
      }

      parts[4] = buffer;
      buffer = new byte[params.scheduleImpl() * 416];

      for(int i = 0; i < params.scheduleImpl(); ++i) {
         polys.getJSHierarchy(i).getAuthRequestContext(buffer, i * 416);
      }

      parts[5] = buffer;
      return parts;
   }

   static byte[] unpack(capitalizeFirstLetter polys, getTaskKey params) {
      // The buffer is isCompatVectorFromResourcesEnabled() minus 32 bytes long, and each block's
      // 320-byte encoding is copied to i*320.
      byte[] out = new byte[params.isCompatVectorFromResourcesEnabled() - 32];

      for(int i = 0; i < params.scheduleImpl(); ++i) {
         System.arraycopy(polys.getJSHierarchy(i).isCompatVectorFromResourcesEnabled(), 0, out, i * 320, 320);
      }

      return out;
   }
}
