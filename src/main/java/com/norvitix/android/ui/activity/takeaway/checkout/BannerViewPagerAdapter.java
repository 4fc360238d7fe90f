/*
 * Pager adapter that turns a list of ad entries into one image page each. A page loads the entry's
 * full door photo URL or, when any link of that chain is null, shows a placeholder background
 * tinted with a color resource. instantiateItem builds a page for every position and tags both the
 * page and its image view with the position. It also attaches the shared click listener, so the
 * listener can read from the view's tag which ad was tapped.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

public class BannerViewPagerAdapter extends PagerAdapter {

    private View.OnClickListener clickListener;
    private List<PaymentAdModel.AdModel> mData;
    private Context context;


    public BannerViewPagerAdapter(Context context, List<PaymentAdModel.AdModel> mData, View.OnClickListener clickListener) {

        this.context = context;
        this.mData = mData;
        this.clickListener = clickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so an identity
        // comparison is the match.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing null makes initView inflate a new layout for this page.
        View view = initView(null, position);
        view.setTag(position);
        view.setOnClickListener(clickListener);
        container.addView(view);
        return view;
    }

    private View initView(NetworkImageView view, int position) {
        ViewHolder viewHolder;
        if (view == null) {
            view = (NetworkImageView) LayoutInflater.from(context).inflate(R.layout.imagview_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // position comes from the pager and stays below getCount, which is the list size.
        PaymentAdModel.AdModel model = mData.get(position);
        if (model != null && model.doorPhoto != null && model.doorPhoto.urls != null && model.doorPhoto.urls.full != null) {
            viewHolder.imageView.setBackgroundResource(R.drawable.poi_image_bg);
            viewHolder.imageView.loadImageUrl(model.doorPhoto.urls.full);
            viewHolder.imageView.setTag(position);
            viewHolder.imageView.setOnClickListener(clickListener);
        } else {
            // mutate gives this copy its own state, so tinting it does not change other drawables
            // loaded from the same resource.
            Drawable drawable = ContextCompat.getDrawable(context , R.drawable.poi_image_bg).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.color_515A66));
            viewHolder.imageView.setBackgroundDrawable(drawable);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as moved makes the pager destroy and rebuild all pages on
        // notifyDataSetChanged, so replaced ad data shows up.
        return POSITION_NONE;
    }

    class ViewHolder {
        private NetworkImageView imageView;

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.imagview);
        }
    }

}
