package unnamed;

/**
 * Wraps a {@link ResultSource} and exposes its styled result and a snapshot of it.
 */
public class ResultWrapper {

  private ResultSource source;

  public StyledResult getStyledResult() {
    return source.getStyled();
  }

  public ResultSnapshot getSnapshot() {
    // Each call builds a new ResultSnapshot from the source's current snapshot data.
    return new ResultSnapshot(source.getSnapshotData());
  }

  public ResultWrapper(ResultSource source) {
    this.source = source;
  }

}
