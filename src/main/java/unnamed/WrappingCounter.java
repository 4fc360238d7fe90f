/*
 * Counter that hands out values up to max under a lock on itself, then wraps to 0 rather than back
 * to start; reset alone restores start.
 */
package unnamed;

public class WrappingCounter {
   private int start;
   private int max;
   private int current;

   public WrappingCounter(int start, int max) {
      this.start = start;
      this.max = max;
      this.current = start;
   }

   // Advances the counter, wrapping to 0 once max is reached.
   public int next() {
      int value;
      synchronized (this) {
         // With start 5 and max 7, next() returns 6, 7, 0, 1 and so on.
         if (this.current < this.max) {
            ++this.current;
         } else {
            this.current = 0;
         }

         value = this.current;
      }

      return value;
   }

   public void reset() {
      synchronized (this) {
         this.current = this.start;
      }
   }
}
