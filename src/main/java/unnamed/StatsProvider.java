/*
 * Abstract access to stats collection state, a Hierarchy and DownloadProgress; setStatsState is
 * deprecated.
 */
package unnamed;

import io.opencensus.stats.StatsCollectionState;

public abstract class StatsProvider {
  public abstract StatsCollectionState getStatsState();

  public abstract Hierarchy getHierarchy();

  @Deprecated
  public abstract void setStatsState(StatsCollectionState tracerState);

  public abstract DownloadProgress getDownloadProgress();
}
