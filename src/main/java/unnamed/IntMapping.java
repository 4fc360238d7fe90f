/*
 * Declares a function that maps one int value to another.
 */
package unnamed;

public interface IntMapping {
   int map(int type);
}
