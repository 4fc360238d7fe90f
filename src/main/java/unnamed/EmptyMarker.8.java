package unnamed;

/**
 * Declares no fields or methods beyond an explicit no-argument constructor.
 */
public class EmptyMarker {
   public EmptyMarker() {
   }
}
