/*
 * Holds three public int fields that start at zero and offers two static helpers: in-place array
 * reversal and a table-driven word mix.
 */
package unnamed;

public class MixState {
  public MixState() {
    
  }
  public int first = 0;
  public int second = 0;
  public int third = 0;

  public static void reverse(int[] arr) {
      int temp;
      // Swaps pairs from both ends toward the middle. For length 5 it swaps 0 with 4 and 1 with 3,
      // and leaves index 2 in place.
      for(int i = 0 ; i < arr.length / 2 ; i++) {
          temp = arr[i];
          arr[i] = arr[arr.length - i - 1];
          arr[arr.length - i - 1] = temp;
      }
  }

  public static int mixWord(int w) {
      // Addition binds tighter than XOR, so this computes ((t0 + t1) ^ t2) + t3, with each table
      // indexed by one byte of w from most to least significant.
      w = (MixTables.DEFAULT.tables[0][(w >>> 24) & 0xff]
              + MixTables.DEFAULT.tables[1][(w >>> 16) & 0xff]
              ^ MixTables.DEFAULT.tables[2][(w >>> 8) & 0xff])
              + MixTables.DEFAULT.tables[3][w & 0xff];
      return w;
  }
}
