/*
 * Builder interface whose with-methods return a SettingsBuilder, so they can be chained before
 * calling getSettings.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public interface SettingsBuilder {
  BuiltSettings getSettings();

  SettingsBuilder withKey(@BoundValue BuilderKey key);

  SettingsBuilder withState(@BoundValue SavedStateHandle state);
}
