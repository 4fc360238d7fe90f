/*
 * Maps a packed RGB value to the number of the colour box that contains it. The constructor
 * numbers each block by its list position, then fills a table of 2^(3·bits) cells: every cell
 * between the block's lower bounds (getJSHierarchy) and upper bounds (getAuthRequestContext) on
 * the three channels points to that block. A later block overwrites an earlier one in any cell
 * they share. Lookups then cost one table read.
 */
package unnamed;

import java.util.ArrayList;

import org.apache.sanselan.ImageWriteException;

public class BlockLookup extends NetworkImageView3 {
   private final ArrayList blocks;
   private final int bits;
   private final NetworkImageView6[] lookup;

   public BlockLookup(ArrayList blocks, int bits) {
      this.blocks = blocks;
      this.bits = bits;
      // With bits=4 the table has 4096 cells, and cell (x, y, z) sits at x<<8 | y<<4 | z.
      this.lookup = new NetworkImageView6[1 << bits * 3];

      for(int i = 0; i < blocks.size(); ++i) {
         NetworkImageView6 block = (NetworkImageView6)blocks.get(i);
         block.setCustomHttpHeaders(i);

         for(int x = block.getJSHierarchy[0]; x <= block.getAuthRequestContext[0]; ++x) {
            for(int y = block.getJSHierarchy[1]; y <= block.getAuthRequestContext[1]; ++y) {
               for(int z = block.getJSHierarchy[2]; z <= block.getAuthRequestContext[2]; ++z) {
                  this.lookup[x << bits * 2 | y << bits | z] = block;
               }
            }
         }
      }

   }

   @Override
   public void getPercentDownloaded() {
   }

   @Override
   public int getPercentDownloaded(int index) {
      // Returns the resizeBeatTrackingNum field of the block at that list position.
      return ((NetworkImageView6)this.blocks.get(index)).resizeBeatTrackingNum;
   }

   @Override
   public int setCustomHttpHeaders() {
      return this.blocks.size();
   }

   @Override
   public int setCustomHttpHeaders(int rgb) throws ImageWriteException {
      int bits = this.bits;
      int mask = (1 << bits) - 1;
      // the top bits of each 8-bit channel form the lookup index
      return this.lookup[rgb >> 16 - bits * 2 & mask << bits | rgb >> 24 - bits * 3 & mask << bits * 2 | rgb >> 8 - bits & mask].setCustomHttpHeaders;
   }
}
