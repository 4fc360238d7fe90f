/*
 * Processes a view hierarchy from a non-null root and exposes the result.
 */
package unnamed;

import android.view.View;

public interface ViewProcessor {

  ViewProcessor process(@NotNullParam View root);

  ProcessResult getResult();

}
