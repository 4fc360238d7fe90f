/*
 * Accepts a file while its kvSize is at most a positive limit. The file and entryCount play no
 * part in the check.
 */
package unnamed;

import java.io.File;

public class ImmutableRangeMap extends NativeAnimatedModule14 {

    private final long maxSize;

    public ImmutableRangeMap(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean getAuthRequestContext(File file, long kvSize, int entryCount) {
        // The limit is inclusive: with maxSize 100, a kvSize of 100 passes.
        return kvSize <= maxSize;
    }
}
