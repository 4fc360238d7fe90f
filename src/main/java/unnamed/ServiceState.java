/*
 * Contract for objects that accept a TwoLine and expose an ItemTouchHelper3.
 */
package unnamed;

public interface ServiceState {
  void setTwoLine(TwoLine twoLine);

  ItemTouchHelper3 getTouchHelper();
}
