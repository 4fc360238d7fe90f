/*
 * Declares a single lookup that takes one algorithm identifier and returns another.
 */
package unnamed;

public interface AlgorithmIdLookup {
   AlgorithmId find(AlgorithmId type);
}
