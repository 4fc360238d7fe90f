/*
 * Base64 codec variant that replaces the last two alphabet symbols and the padding, then rebuilds
 * the decoding table to match.
 */
package unnamed;

public class TrailingMarkers extends Base64Codec {

   // alphabet ends with '-' and '_', padding is '.'
   public TrailingMarkers() {
      this.encodingTable[this.encodingTable.length - 2] = 45;
      this.encodingTable[this.encodingTable.length - 1] = 95;
      this.padding = 46;
      this.initDecodingTable();
   }
}
