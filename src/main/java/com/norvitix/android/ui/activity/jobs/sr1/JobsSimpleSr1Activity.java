/*
 * Hosts a JobsSimpleSr1Fragment and sets the screen title from the intent's "type" extra. With
 * type 17, it asks JobManager for the job count of the "mActionId" extra in the current region. It
 * starts with a placeholder title and replaces it with a count header once a positive count
 * arrives. Any other type gets a fixed similar-jobs title. Results for request code 1118 are
 * passed to BookmarkJobDelegate, which either completes or cancels a pending bookmark.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import com.norvitix.android.ui.activity.jobs.BookmarkJobDelegate;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

import java.lang.ref.SoftReference;

import androidx.fragment.app.FragmentTransaction;

public class JobsSimpleSr1Activity extends NorviTixSuperActivity {

    private int type;
    private int actionId;
    int jobCount = 0;

    /**
     * The args bundle goes into the intent, and initView later hands that same bundle to the
     * fragment as its arguments.
     */
    public static void start(Fragment fragment, Bundle args) {
        Intent intent = new Intent(fragment.getActivity(), JobsSimpleSr1Activity.class);
        intent.putExtras(args);
        fragment.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count from the POI model is stored first so that onFailure still has a value to fall
        // back on.
        if (getPoiModel() != null) {
            jobCount = getPoiModel().jobCount;
        }
        if (getIntent() != null) {
            // If "type" is missing it defaults to 18, which takes the else branch below and shows
            // the similar-jobs title.
            type = getIntent().getExtras().getInt("type", 18);
            if (type == 17) {
                actionId = getIntent().getExtras().getInt("mActionId");
            }
        }
        if (type == 17) {
            JobManager.getInstance().getPoiJobCount(actionId, mRegionID, new IResponseHandler<Integer>() {
                @Override
                public void onSuccess(int httpStatusCode, int returnCode, byte[] rawData, Integer t) {
                    // The response can arrive after the activity has started finishing, and
                    // returning here leaves the closing screen's title untouched.
                    if (isFinishing()) {
                        return;
                    }
                    // A null or zero count keeps the placeholder title, while a count of 5, for
                    // example, formats the listing header with "5".
                    if (t != null && t > 0) {
                        jobCount = t;
                        String allResultTitle = getString(R.string.button_all_result);
                        String title = jobCount > 0 ? String.format(getString(R.string.job_listing_header), String.valueOf(t)) : allResultTitle;
                        setTitle(title);
                    }
                }

                @Override
                public void onFailure(int httpStatusCode, int returnCode, Exception e, Integer t) {
                    if (isFinishing()) {
                        return;
                    }
                    // When the request fails, the header still uses the POI model's count if that
                    // count is positive.
                    if (jobCount > 0) {
                        String allResultTitle = getString(R.string.button_all_result);
                        String title = jobCount > 0 ? String.format(getString(R.string.job_listing_header), String.valueOf(jobCount)) : allResultTitle;
                        setTitle(title);
                    }
                }
            }, this);
            // This placeholder is set right after the asynchronous request starts and stays until
            // a callback replaces it.
            setTitle(R.string.button_all_result);
        } else {
            setTitle(R.string.job_more_similar_job);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }

        // A fresh fragment is added only on first creation, tagged with its simple class name.
        Fragment fragment = new JobsSimpleSr1Fragment();
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment, JobsSimpleSr1Fragment.class.getSimpleName());
        transaction.commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1118) {
            // Replay the pending click on success, otherwise reset the switch
            if (resultCode == Activity.RESULT_OK) {
                BookmarkJobDelegate.clickBookmarkIcon();
            } else {
                BookmarkJobDelegate.cancelBookmark();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
