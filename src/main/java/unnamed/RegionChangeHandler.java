package unnamed;

import com.norvitix.android.ui.activity.filter.JobMetaDataRequester;
import com.norvitix.android.ui.activity.jobs.category.JobCategoryDataRequester;

/**
 * Runs when the user picks another region (region picker, settings). The process-wide caches that
 * hold one region's data are emptied, as the job deep links empty them before opening another
 * region: the job metadata, the job category lists and the featured companies.
 */
public final class RegionChangeHandler {
    private static final RegionChangeHandler INSTANCE = new RegionChangeHandler();

    private RegionChangeHandler() {
    }

    public static RegionChangeHandler getInstance() {
        return INSTANCE;
    }

    public void onRegionChanged() {
        JobMetaDataRequester.clear();
        JobCategoryDataRequester.clear();
        JobCategoryLoader.clearCache();
    }
}
