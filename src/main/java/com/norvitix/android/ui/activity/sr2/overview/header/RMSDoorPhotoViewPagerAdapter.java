/*
 * Shows a pager of door photos, one inflated page per PhotoModel in the list given to
 * setDoorPhotoList. instantiateItem builds each page through initView, which loads the photo's URL
 * set or its single URL into the page image. It then adds the page to the container and attaches
 * either the listener from setOnClickListener or a default one. The default listener records an
 * analytics event from the first photo's region and POI ids and opens ImageScaleActivity with the
 * whole list.
 */
package com.norvitix.android.ui.activity.sr2.overview.header;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class RMSDoorPhotoViewPagerAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Starts empty, so getCount returns 0 until setDoorPhotoList replaces it with the caller's
     * list.
     */
    private List<PhotoModel> rmsPhotoList;

    private View.OnClickListener onClickListener;

    public RMSDoorPhotoViewPagerAdapter(Context context) {
        mContext = context;
        rmsPhotoList = new ArrayList<>();
    }

    /**
     * Only pages created after this call get the listener, which then replaces the default
     * analytics-and-enlarge handler; pages already created keep the handler they had.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return rmsPhotoList.size();
    }

    class ViewHolder {
        private NetworkImageView imageView;

        public ViewHolder(View view) {
            imageView = (NetworkImageView) view.findViewById(R.id.picture);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page root is the ImageView inflated in initView, so the key object can be removed
        // directly.
        container.removeView((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageView = initView(null, position);
        // After this line the tag holds the page position, not the holder that initView stored.
        imageView.setTag(position);
        container.addView(imageView);
        if (onClickListener != null) {
            imageView.setOnClickListener(onClickListener);
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracking always reads element 0, whichever page was tapped; any exception is
                    // swallowed so the enlarge step still runs.
                    try {
                        AnalyticsTracker.getInstance().trackEvent(view.getContext(),
                                GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIRMSPHOTO.getGaTagName(),
                                "CityID:" + rmsPhotoList.get(0).getRegionId() + ";POIID:" + rmsPhotoList.get(0).getPoiId());
                    } catch (Exception ex) {
                        // tracking failures are ignored
                    }

                    // The view's context is cast to Activity, so for this default path mContext
                    // must be an Activity.
                    ImageScaleActivity.startFromActivity(view.getContext().hashCode(), (Activity) view.getContext(), view,
                            rmsPhotoList, true, false, 10, false, false, false);
                }
            });
        }
        return imageView;
    }

    /**
     * A null view inflates a new page and stores its holder in the tag, while a non-null view
     * reuses the holder from its tag. The URL list takes priority over the single URL, and nothing
     * is loaded when both are missing or empty.
     */
    private View initView(ImageView imageView, int position) {
        ViewHolder holder;
        if (imageView == null) {
            imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.pager_rms_door_photo, null);
            holder = new ViewHolder(imageView);
            imageView.setTag(holder);
        } else {
            holder = (ViewHolder) imageView.getTag();
        }

        if (rmsPhotoList.get(position).getUrls() != null) {
            holder.imageView.load(rmsPhotoList.get(position).getUrls(),
                    NetworkImageView.ORImageType.POI_SR1_POI_Header);
        } else if (!StringUtils.isEmpty(rmsPhotoList.get(position).getUrl())) {
            holder.imageView.loadImageUrl(rmsPhotoList.get(position).getUrl());
        }
        return imageView;
    }

    public void setDoorPhotoList(List<PhotoModel> list) {
        rmsPhotoList = list;
        notifyDataSetChanged();
    }
}
