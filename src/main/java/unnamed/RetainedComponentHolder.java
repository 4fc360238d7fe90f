/*
 * Declares no members; only inherits from ActivityRetainedComponentManager.setCustomHttpHeaders.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

public interface RetainedComponentHolder extends ActivityRetainedComponentManager.setCustomHttpHeaders {}
