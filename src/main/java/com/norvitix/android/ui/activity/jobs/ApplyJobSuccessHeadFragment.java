/*
 * Shows the header of the job-application success screen, with one of two layouts picked by
 * whether the host ApplyJobSuccessActivity has similarJobs. initView binds the views, reads the
 * isNewUser argument and wires the two buttons to separate listener classes. loadData then shows
 * either a member message with a tappable link to the applied-jobs screen or the new-account
 * section. When similar jobs exist, a one-time layout listener sizes the activity's app bar from
 * measured positions and builds a scroll offset listener, which onResume and onPause attach and
 * detach. The rename button's result comes back through onActivityResult under the request code
 * the rename listener uses.
 */
package com.norvitix.android.ui.activity.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.applyForm.ApplyJobSuccessActivity;
import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.SpannableHelper;

public class ApplyJobSuccessHeadFragment extends NorviTixSuperFragment {

    CollapsingToolbarLayout collapsingToolbar;

    NetworkImageView successImage;
    private Button applyHistoryButton;
    private Button renameAccountButton;
    private LinearLayout newAccountLayout;

    private TextView clickViewMyJob;
    /**
     * The bundle is stored as the fragment's arguments and may carry the boolean "isNewUser".
     */
    public static  ApplyJobSuccessHeadFragment newInstance(Bundle bundle) {
        ApplyJobSuccessHeadFragment fragment = new ApplyJobSuccessHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        // The host is cast to ApplyJobSuccessActivity, so attaching this fragment to any other
        // activity throws ClassCastException; a null similarJobs selects the plain head layout,
        // and any other value selects the similar-jobs layout.
        if (((ApplyJobSuccessActivity)getActivity()).similarJobs == null) {
            return R.layout.fragment_apply_job_success_head;
        } else {
            return R.layout.fragment_apply_success;
        }
    }

    @Override
    public void initView() {
        successImage = (NetworkImageView) rootView.findViewById(R.id.success_image);
        applyHistoryButton = (Button) rootView.findViewById(R.id.button_apply_history);
        renameAccountButton = (Button) rootView.findViewById(R.id.button_rename_account);
        newAccountLayout = (LinearLayout) rootView.findViewById(R.id.new_account_layout);
        clickViewMyJob = (TextView) rootView.findViewById(R.id.click_view_my_job);

        // These toolbar views belong to the activity, not rootView, and are fetched only in the
        // similar-jobs case; onChanged in the layout listener relies on them being set.
        if (((ApplyJobSuccessActivity)getActivity()).similarJobs != null) {
            collapsingToolbar = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
            collapsingToolbar.setTitle("");
            toolbarText = (TextView) getActivity().findViewById(R.id.toolbar_text);
            toolbarText.setText(getString(R.string.job_more_similar_job));
        }

        // With no arguments or no such key, isNewUser stays false, so loadData shows the member
        // branch.
        if(getArguments() != null){
            isNewUser = getArguments().getBoolean("isNewUser",false);
        }

        // Measuring must wait for layout, because the app bar height is taken from the other_jobs
        // view's bottom, which has no real value before layout.
        if (((ApplyJobSuccessActivity)getActivity()).similarJobs != null) {
            successImage.getViewTreeObserver().addOnGlobalLayoutListener(new ApplyJobSuccessHeadFragmentLayoutListener(this));
        }
        renameAccountButton.setOnClickListener(new ApplyJobSuccessHeadFragmentRenameAccountListener(this));
        applyHistoryButton.setOnClickListener(new ApplyJobSuccessHeadFragmentMyJobListener (this));
    }

    @Override
    public void loadData() {
        successImage.loadImageRes(R.drawable.common_tick_g);

        // isNewUser is set in initView, so this branch depends on initView having run first.
        if(!isNewUser){
            clickViewMyJob.setVisibility(View.VISIBLE);
            newAccountLayout.setVisibility(View.GONE);

            ArrayList<SpannableHelper.ColoredSpan> spannableList = new ArrayList<>();
            spannableList.add( new SpannableHelper.ColoredSpan(getString(R.string.job_application_history_header), R.color.bu,
                      new ClickableSpan() {
                @Override
                public final void onClick (View widget){
                    String gaTagName = GAActionGroupEnum.JobRelated.getGaTagName();
                    String gaTagName2 = GAActionNameEnum.JOBAPPLIED.getGaTagName();
                    StringBuilder sb = new StringBuilder();
                    sb.append("CityID:");
                    // For example, an mRegionID of 5 gives the label "CityID:5; Sr:jobSuccess".
                    sb.append(ApplyJobSuccessHeadFragment.this.mRegionID);
                    sb.append("; Sr:jobSuccess");
                    AnalyticsTracker.getInstance().trackEvent(ApplyJobSuccessHeadFragment.this.getActivity(), gaTagName, gaTagName2, sb.toString());
                    // Unlike the apply-history button, which only starts MyJobActivity, the link
                    // restarts home, opens MyJobActivity and finishes this activity.
                    ApplyJobSuccessHeadFragment.this.getNorviTixSuperActivity().restartHomeActivity();
                    Intent intent = new Intent(ApplyJobSuccessHeadFragment.this.getActivity(), MyJobActivity.class);
                    ApplyJobSuccessHeadFragment.this.startActivity(intent);
                    ApplyJobSuccessHeadFragment.this.getActivity().finish();

                }
                      }
                     , 1));
            SpannableHelper.applySpans(clickViewMyJob,getString(R.string.job_successful_application_message_member),spannableList);
        }else{
            clickViewMyJob.setVisibility(View.GONE);
            newAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    /* Handles onResume and onPause of the offsetChangeListener */
    @Override
    public void onResume() {
        super.onResume();
        // offsetListener stays null until the layout listener builds it, so a resume before the
        // first layout adds nothing.
        if (((ApplyJobSuccessActivity)getActivity()).similarJobs != null && appBarLayout != null && offsetListener != null)
            appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (((ApplyJobSuccessActivity)getActivity()).similarJobs != null && appBarLayout != null)
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3631 must match the request code the rename listener passes; a successful rename hides
        // the rename button.
        if (requestCode == 3631 && resultCode == Activity.RESULT_OK) {
            renameAccountButton.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* The toolbar elements are edited manually.
     * The following fields are used to size the app bar and calculate the offset applied when scrolling.
     */
    TextView toolbarText;
    /**
     * toolbarLayoutHeight, screenWidth and otherJobsBottom are pixel values, and appBarLayout and
     * offsetListener are null until the layout listener fills them in.
     */
    AppBarLayout appBarLayout;
    ProfileOnOffsetChangedListener offsetListener;
    int toolbarLayoutHeight;
    int screenWidth;
    int otherJobsBottom;

    /* Boolean for carry isNewUser status */
    private boolean isNewUser;
}
