/*
 * Pager adapter that turns a list of photo models into swipeable pages, one page per entry.
 * instantiateItem inflates a fresh page through initView, adds it to the container and returns the
 * page view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view. The page count is read from the list size on each call.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import unnamed.CommonUtils;
import androidx.viewpager.widget.PagerAdapter;

public class RecycleViewPagerAdapter extends PagerAdapter {

    public List<PhotoModel> mImageViewsModel;
    private Context mContext;

    public RecycleViewPagerAdapter(List<PhotoModel> imageModel, Context context) {
        mImageViewsModel = imageModel;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImageViewsModel.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = initView(null, position);
        container.addView(view);
        return view;
    }

    private View initView(RelativeLayout convertView, int position) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.recycle_view_pager_adapter_convert_view, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the view's tag so a passed-in view can get back its image
            // view without another lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Width and height are both the screen width, so each image area is a square; for example,
        // a 1080-pixel-wide screen gives a 1080 by 1080 image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtils.getScreenWidth(mContext), CommonUtils.getScreenWidth(mContext));
        viewHolder.imageView.setLayoutParams(layoutParams);
        viewHolder.imageView.load(mImageViewsModel.get(position).getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
        return convertView;
    }

    class ViewHolder {

        private NetworkImageView imageView;

        public ViewHolder(View itemView) {
            imageView = (NetworkImageView) itemView.findViewById(R.id.image_view_0576);
        }


    }
}
