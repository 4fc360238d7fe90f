/*
 * Declares no members of its own; it only extends
 * ActivityRetainedComponentManager.getAuthRequestContext.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

public interface ActivityRetainedEntryPoint extends ActivityRetainedComponentManager.getAuthRequestContext {
}
