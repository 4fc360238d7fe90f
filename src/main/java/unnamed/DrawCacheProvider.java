package unnamed;

/**
 * A special type of {@link CacheComponent} that provides a {@link DrawCache}.
 */
public interface DrawCacheProvider extends CacheComponent {
    DrawCache getDrawCache();
}
