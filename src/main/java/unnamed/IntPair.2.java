package unnamed;

/**
 * Simple pair class with two integer members
 */
public class IntPair {
  /** First integer element */
  public int first;
  /** Second integer element */
  public int second;
}
