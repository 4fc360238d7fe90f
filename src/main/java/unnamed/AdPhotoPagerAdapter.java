/*
 * Supplies one image page per ad to a ViewPager. instantiateItem builds a fresh page through
 * createItemView, tags it with its position, attaches the shared click listener and adds it to the
 * container; destroyItem removes the same view. The page object and its view are the same
 * instance. Pages show the ad's full door photo, or a tinted placeholder when no URL exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PaymentAdModel.AdModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

public class AdPhotoPagerAdapter extends PagerAdapter {
    private List<AdModel> ads;
    private Context context;
    private View.OnClickListener clickListener;

    public AdPhotoPagerAdapter(Context context, List<AdModel> ads, final View.OnClickListener listener) {
        this.context = context;
        this.ads = ads;
        this.clickListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing null means a new view is inflated for every page.
        View view = createItemView(null, position);
        view.setTag(position);
        view.setOnClickListener(clickListener);
        container.addView(view);
        return view;
    }

    private View createItemView(NetworkImageView reuseView, int position) {

        NetworkImageView view;
        ItemHolder holder;
        if (reuseView == null) {
            view = (NetworkImageView) LayoutInflater.from(context).inflate(R.layout.image_item, null);
            holder = new ItemHolder(view);
            view.setTag(holder);
        } else {
            view = reuseView;
            holder = (ItemHolder) reuseView.getTag();
        }

        AdModel adModel = ads.get(position);
        // Any null along the chain, including a missing full-size URL, falls through to the tinted
        // placeholder.
        if (adModel != null && adModel.doorPhoto != null && adModel.doorPhoto.urls != null && adModel.doorPhoto.urls.getFull() != null) {
            holder.image.setBackgroundResource(R.drawable.placeholder_bg);
            holder.image.loadImageUrl(adModel.doorPhoto.urls.getFull());
            // Repeats the position tag and listener on the image so clicks on it report the page
            // index.
            holder.image.setTag(position);
            holder.image.setOnClickListener(clickListener);
        } else {
            // mutate() keeps the tint from changing other drawables loaded from the same resource.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.placeholder_bg).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.lrg));
            holder.image.setBackgroundDrawable(drawable);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return ads != null ? ads.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

    class ItemHolder {
        private NetworkImageView image;

        public ItemHolder(View view) {
            image = (NetworkImageView) view.findViewById(R.id.im_photo);
        }
    }
}
