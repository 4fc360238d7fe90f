package com.norvitix.android.ui.activity.jobs.applyForm;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.models.JobMetaDataModel;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<JobMetaDataModel> visible to Gson at runtime.
 */
final class JobApplyFormFragment$16 extends TypeToken<List<JobMetaDataModel>> {
    JobApplyFormFragment$16() {
    }
}
