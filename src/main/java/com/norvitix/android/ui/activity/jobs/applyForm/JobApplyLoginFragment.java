/*
 * A pre-apply screen for a job that offers login, guest apply or close, and reports the choice
 * through the host activity's result before finishing it. initView reads the JobModel and
 * analytics source from the arguments, loads the company logo within screen-based size bounds and
 * wires the three buttons. loadData depends on companyIcon, which initView assigns. Login starts
 * ORLoginActivity with request code 1. onActivityResult then finishes the host activity in every
 * case, setting RESULT_OK only when login returned RESULT_OK.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.ImageLoadingTimeControllerListener;

public class JobApplyLoginFragment extends NorviTixSuperFragment {
    private JobModel jobModel;
    String gaSource = "";

    private NetworkImageView companyIcon;

    public static JobApplyLoginFragment newInstance(Bundle bundle) {
        JobApplyLoginFragment fragment = new JobApplyLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        if (null != getArguments()) {
            // The keys are "Apply" and "GASource". With no arguments jobModel stays null and
            // gaSource stays "". A missing "GASource" key yields null, which then prints as
            // "Sr:null" in the analytics labels.
            jobModel = getArguments().getParcelable("Apply");
            gaSource = getArguments().getString("GASource");
        }

        companyIcon = rootView.findViewById(R.id.company_icon);
        // The logo is hidden whenever there is no model, no logoURLs or an empty url, so the
        // callback below only runs when a URL exists.
        if (jobModel == null || jobModel.logoURLs == null || StringUtils.isEmpty(jobModel.logoURLs.url)) {
            companyIcon.setVisibility(View.GONE);
        } else {
            int screenWidth = CommonUtils.getScreenWidth(getContext());
            int imageViewHeight = CommonUtils.dpToPx(getContext(), 50);
            NetworkImageView.loadBitmap(new NetworkImageView.Builder()
                    .setUrl(jobModel.logoURLs.url)
                    .setCallback(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object result) {
                            Bitmap bitmap = (Bitmap) result;
                            if (bitmap != null) {
                                companyIcon.setVisibility(View.VISIBLE);
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                // Width is clamped to between a fifth and a half of the screen.
                                // Height is clamped to between 50dp in pixels and half the screen
                                // width. Example: on a 1080px screen a 100x600 bitmap gets width
                                // 216 and height 540.
                                if (width < screenWidth / 5) {
                                    width = screenWidth / 5;
                                } else if (width > screenWidth / 2) {
                                    width = screenWidth / 2;
                                }
                                if (height < imageViewHeight) {
                                    height = imageViewHeight;
                                } else if (height > screenWidth / 2) {
                                    height = screenWidth / 2;
                                }
                                // The cast requires the icon's parent to be a LinearLayout, or it
                                // throws ClassCastException.
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) companyIcon.getLayoutParams();
                                lp.height = height;
                                lp.width = width;
                                companyIcon.setLayoutParams(lp);

                                companyIcon.setImageBitmap(bitmap);
                            } else {
                                // A failed load (null bitmap) hides the icon instead of leaving an
                                // empty gap.
                                companyIcon.setVisibility(View.GONE);
                            }
                        }
                    })
            );
        }
        rootView.findViewById(R.id.btn_goto_login).setOnClickListener(loginClickListener);
        rootView.findViewById(R.id.skip_login).setOnClickListener(skipLoginClickListener);
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes without setting a result, unlike skip and a successful login.
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBBACK.getGaTagName(), "CityID:" + mRegionID + "; Sr:" + gaSource);
                getActivity().finish();
            }
        });
    }

    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGININFO.getGaTagName(), "CityID:" + mRegionID + "; Sr:" + gaSource);
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("isMustInputMoreInfo", false);
            // Request code 1 is the case matched in onActivityResult.
            startActivityForResult(intent, 1);
        }
    };

    private View.OnClickListener skipLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The guest-apply event is sent only with a model, because its label includes
            // corpJobId. Skipping still proceeds without one.
            if (jobModel != null) {
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBGUESTAPPLY.getGaTagName(), "CityID:" + mRegionID + "; Sr:" + gaSource + "; JobID:" + jobModel.corpJobId);
            }
            // Skip reports RESULT_OK to the host's caller, the same result as a successful login.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    };

    @Override
    public void loadData() {
        // This loads urls.standard, a different field from the logoURLs.url used in initView.
        if (null != jobModel && null != jobModel.logoURLs && null != jobModel.logoURLs.urls) {
            companyIcon.loadImageUrl(jobModel.logoURLs.urls.standard);
        }

        int screenWidth = CommonUtils.getScreenWidth(getContext());
        // Bounds the icon to half by a quarter of the screen width, e.g. 540x270 on a 1080px
        // screen.
        companyIcon.resize(screenWidth / 2, screenWidth / 4);
        companyIcon.setCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object result) {
                // This callback expects a Boolean result. Success only makes the icon visible, and
                // failure leaves the visibility as it was.
                boolean isSuccess = (boolean) result;
                if (isSuccess) {
                    companyIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_job_apply_login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                break;
            default:
                break;
        }
        // Runs for every request code and result, so returning from login always closes this
        // screen.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the login listener reference when the fragment is destroyed.
        loginClickListener = null;
    }
}
