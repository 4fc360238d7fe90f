/*
 * A single-method contract that applies a BoundItem to whatever the implementation binds.
 */
package unnamed;

public interface ViewBinder {
  void bind(BoundItem item);
}
