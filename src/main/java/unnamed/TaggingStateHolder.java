/*
 * Abstract access to tagging state, configuration and settings; changing the state is deprecated.
 */
package unnamed;

import io.opencensus.tags.TaggingState;

public abstract class TaggingStateHolder {

  public abstract TaggingState getTaggingState();

  public abstract TaggingConfig getConfig();

  @Deprecated
  public abstract void setTaggingState(TaggingState state);

  public abstract TaggingSettings getSettings();
}
