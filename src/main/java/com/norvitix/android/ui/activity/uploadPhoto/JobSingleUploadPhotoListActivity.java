/*
 * Single-photo picker variant that returns the chosen photo to its caller rather than continuing.
 * A photo with a file path is sent back as the parcelable "photoItem" extra with RESULT_OK, and
 * the screen closes.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.Intent;
import android.os.Bundle;

public class JobSingleUploadPhotoListActivity extends UploadSinglePhotoListActivity {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    @Override
    protected void addItemAndProceed(PhotoItem item) {
        // A null item or an item without a file path is ignored, and the screen stays open.
        if (item != null && item.getFilePath() != null) {
            final Intent results = new Intent();
            final Bundle data = new Bundle();
            data.putParcelable("photoItem", item);
            results.putExtras(data);
            setResult(RESULT_OK, results);
            finish();
        }
    }
}
