/*
 * Singleton time source whose delta is always zero and whose time is one shared zero value. Obtain
 * it through getInstance, since the constructor is private.
 */
package unnamed;

// Time source that always reports zero.
public final class HlsMediaSource extends TimeSource {
  private static final HlsMediaSource INSTANCE = new HlsMediaSource();
  private static final TimeValue ZERO_TIME = TimeValue.of(0L, 0);

  @Override
  public long getDelta() {
    return 0;
  }

  @Override
  public TimeValue getTime() {
    return ZERO_TIME;
  }

  public static HlsMediaSource getInstance() {
    return INSTANCE;
  }

  private HlsMediaSource() {
  }
}
