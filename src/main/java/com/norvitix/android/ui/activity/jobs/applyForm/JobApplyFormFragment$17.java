package com.norvitix.android.ui.activity.jobs.applyForm;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.models.JobMetaDataModel;

import java.util.List;

/**
 * Same list type token; the subclass preserves the element type.
 */
final class JobApplyFormFragment$17 extends TypeToken<List<JobMetaDataModel>> {
    JobApplyFormFragment$17() {
    }
}
