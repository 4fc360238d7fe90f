package unnamed;

/**
 * Called when an operation fails.
 */
public interface FailureListener {

  /**
   * @param e the cause of the failure.
   */
  void onFailure(Exception e);
}
