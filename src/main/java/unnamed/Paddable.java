/*
 * Reads the four padding sides and sets them all at once through setSuperPadding.
 */
package unnamed;

public interface Paddable {
   int getPaddingBottom();

   int getPaddingLeft();

   int getPaddingRight();

   int getPaddingTop();

   void setSuperPadding(int left, int top, int right, int bottom);
}
