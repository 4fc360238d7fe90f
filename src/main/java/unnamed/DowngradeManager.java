/*
 * Keeps a level index from 0 to 4 into LEVEL_TABLE and persists it under prefix-qualified
 * preference keys so a restart can restore it. downgrade raises the level. upgrade counts calls
 * inside a 30-minute window and lowers the level once the row's limit is reached or the window has
 * lapsed. Both do nothing unless the feature flag is enabled.
 */
package unnamed;

public class DowngradeManager {
    // One row per level; column 1 limits how many calls upgrade() counts before lowering the level
    public static final long[][] LEVEL_TABLE = {
            {60000L, 0, 10},
            {120000L, 5, 1},
            {240000L, 5, 1},
            {480000L, 4, 1},
            {960000L, 2, 1}
    };

    /**
     * Start of the 30-minute (1800000 ms) counting window used by upgrade; reset to now on every
     * level change.
     */
    public long windowStartTime;
    /**
     * Calls counted by upgrade toward lowering the level; cleared by downgrade and set to 1 after
     * upgrade lowers the level.
     */
    public int failureCount;
    public long lastUpdateTime;
    public int downgradeFlag;
    public AppContext context;
    public String prefix;
    public int level;

    public DowngradeManager(String prefix, AppContext context) {
        this.context = context;
        this.prefix = prefix;
        level = 0;
        long time = context.prefs.getLong(this.prefix + "downgrade_time", 0L);
        // A saved level is restored only if it was stored under 3 hours (10800000 ms) ago. A
        // missing time reads as 0, which always looks stale, so the keys are removed and the level
        // stays 0.
        if (System.currentTimeMillis() - time < 10800000L) {
            level = this.context.prefs.getInt(this.prefix + "downgrade_index", 0);
        } else {
            this.context.prefs.edit().remove(this.prefix + "downgrade_time").remove(this.prefix + "downgrade_index").apply();
        }
    }

    public void downgrade() {
        if (!isDowngradeAllowed()) {
            return;
        }
        // At the top level (index 4) only the counter resets; nothing is written to preferences.
        if (this.level < LEVEL_TABLE.length - 1) {
            long now = System.currentTimeMillis();
            this.level++;
            downgradeFlag = 1;
            failureCount = 0;
            lastUpdateTime = now;
            windowStartTime = now;
            this.context.prefs.edit().putLong(prefix + "downgrade_time", now).putInt(prefix + "downgrade_index", level).apply();
        } else {
            failureCount = 0;
        }
    }

    public final boolean isDowngradeAllowed() {
        return context.featureFlags.isEnabled();
    }

    public void upgrade() {
        if (!isDowngradeAllowed()) {
            return;
        }
        long now = System.currentTimeMillis();
        // With level 1 (limit 5), calls 1 to 5 in the window raise failureCount from 0 to 5, and
        // call 6 drops to level 0 with failureCount 1. Before any level change in this instance
        // windowStartTime is 0, so a restored level above 0 is lowered on the first call. At level
        // 0 the limit is 0 and nothing happens.
        if (failureCount < LEVEL_TABLE[level][1] && now - windowStartTime <= 1800000L) {
            failureCount += 1;
        } else if (level > 0) {
            now = System.currentTimeMillis();
            level--;
            downgradeFlag = 1;
            failureCount = 1;
            lastUpdateTime = now;
            windowStartTime = now;
            context.prefs.edit().putLong(prefix + "downgrade_time", now).putInt(prefix + "downgrade_index", level).apply();
        }
    }
}
