/*
 * Contract for any source that can hand out its contents as a char array.
 */
package unnamed;

public interface CharSource {

  char[] toCharArray();
  
}
