package unnamed;

import java.security.Key;

/**
 * A {@link Key} that also exposes a {@link SuffixMatcher}.
 */
public interface KeyWithMatcher extends Key {

    SuffixMatcher getMatcher();
}
