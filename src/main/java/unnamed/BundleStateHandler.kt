package unnamed

import android.os.Bundle

/**
 * Both methods take a non-null Bundle, so Kotlin callers cannot pass null.
 */
public interface BundleStateHandler {

  /**
   * Saves state to the given [Bundle].
   *
   * @param bundle The bundle to which the state should be saved
   */
  public fun saveState(bundle: Bundle)

  /**
   * Restores state from the given [Bundle].
   *
   * @param bundle The bundle from which the state should be restored
   */
  public fun restoreState(bundle: Bundle)
}
