package unnamed;

/**
 * Implementations return the VideoCacheManager this source belongs to.
 */
public interface ProgressSource {
    /**
     * 取得 {@link VideoCacheManager}
     */
    VideoCacheManager source();
}
