/*
 * Declares a class with no fields and only a no-argument constructor.
 */
package unnamed;

public class EmptyMarker {
   public EmptyMarker() {
   }
}
