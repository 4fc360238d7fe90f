/*
 * Shows one banner photo loaded from a URL passed in the arguments, with a placeholder background
 * when the URL is empty. Tapping the photo stops the banner's auto-scroll and opens the enlarged
 * viewer with a one-photo list. When that viewer returns its result, auto-scroll is started again.
 */
package com.norvitix.android.ui.activity.mms;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MmsPhotoBannerFragment extends NorviTixSuperFragment {
    private static final String URL_KEY = "url";

    private String url;
    private NetworkImageView photoView;
    /**
     * Set only on this instance and not stored in the arguments, so every use checks it for null.
     */
    private MmsActivity.BannerController listener;

    public static MmsPhotoBannerFragment newInstance(String url, MmsActivity.BannerController listener) {
        Bundle b = new Bundle();
        b.putString(URL_KEY, url);
        MmsPhotoBannerFragment fragment = new MmsPhotoBannerFragment();
        fragment.listener = listener;
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_mms_banner_photo_fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // url stays null when there are no arguments or no value, which sends loadData to the
            // placeholder branch.
            url = bundle.getString(URL_KEY);
        }
        photoView = (NetworkImageView) rootView.findViewById(R.id.photo);
        // Taps on an empty URL do nothing; otherwise auto-scroll is stopped before the viewer
        // opens.
        photoView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(url)) {
                if (listener != null) {
                    listener.stopAutoScroll();
                }
                final List<PhotoModel> photoModels = new ArrayList<>();
                PhotoModel photoModel = new PhotoModel();
                // The same URL is used for all five sizes, since only one source image is known
                // here.
                photoModel.setUrls(new Urls(url, url, url, url, url));
                photoModels.add(photoModel);
                // The single photo is at position 0, matching the 0 index passed to the viewer.
                view.setTag(0);
                ImageScaleActivity.startFromFragment(0, this, view, photoModels, true, false, 0, false, false, mRegionID, false);
            }
        });
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(url)) {
            photoView.loadImageUrl(url);
        } else {
            photoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rectangle_20));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returned from the enlarged photo view
        if (requestCode == 33639) {
            // Only this request code restarts auto-scroll; other results go only to super.
            Log.i("mms:onEnlargeCallback");
            if (listener != null) {
                listener.startAutoScroll();
            }
        }
    }
}
