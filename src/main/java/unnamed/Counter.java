/*
 * Mutable holder for a public int count that starts at zero.
 */
package unnamed;

public class Counter {
  public Counter() {
    
  }
  public int count = 0;
}
