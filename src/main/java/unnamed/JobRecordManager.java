/*
 * Keeps one set of "regionId_corpJobId" strings under "records" in the private "job_record"
 * preferences. addRecord adds a key to that set, and hasRecord and markReadJobs test jobs against
 * the same keys. The single shared instance holds no state of its own, so every read goes back to
 * the preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvitix.android.network.models.job.JobModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The jobs the user has opened, kept per region in the app's preferences so the listings can tell
 * them apart.
 */
public class JobRecordManager {
    private static final String PREFS_NAME = "job_record";
    private static final String KEY_RECORDS = "records";
    private static final JobRecordManager INSTANCE = new JobRecordManager();

    public static JobRecordManager getInstance() {
        return INSTANCE;
    }

    private static String key(int corpJobId, int regionId) {
        // Example: region 3 and job 42 give "3_42". Because the region is part of the key, the
        // same job id in two regions counts as two records.
        return regionId + "_" + corpJobId;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasRecord(Context context, int corpJobId, int regionId) {
        return prefs(context).getStringSet(KEY_RECORDS, new HashSet<String>()).contains(key(corpJobId, regionId));
    }

    /** Marks each listed job the user has opened before as read (isRead = 1). */
    public void markReadJobs(Context context, List<JobModel> jobs) {
        Set<String> records = prefs(context).getStringSet(KEY_RECORDS, new HashSet<String>());
        for (JobModel job : jobs) {
            // Null entries are skipped. Jobs without a record keep whatever isRead they already
            // had.
            if (job != null && records.contains(key(job.corpJobId, job.regionId))) {
                job.isRead = 1;
            }
        }
    }

    public void addRecord(Context context, int corpJobId, int regionId) {
        // Copies the stored set before adding, because the set returned by getStringSet must not
        // be modified in place.
        Set<String> records = new HashSet<>(prefs(context).getStringSet(KEY_RECORDS, new HashSet<String>()));
        records.add(key(corpJobId, regionId));
        // apply writes to disk in the background, but later reads of the same preferences already
        // see the new key.
        prefs(context).edit().putStringSet(KEY_RECORDS, records).apply();
    }
}
