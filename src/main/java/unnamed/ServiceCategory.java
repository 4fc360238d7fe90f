/*
 * Declares only a nested callback that receives four int values.
 */
package unnamed;

interface ServiceCategory {
  interface Callback {
    void onResult(int i, int i1, int i2, int i3);
  }
}
