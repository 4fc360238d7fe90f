/*
 * Pager adapter that shows one image page per photo model. Each page loads either a set of URLs or
 * a single URL into a network image view. Pages are inflated fresh in instantiateItem, tagged with
 * their position, and removed in destroyItem. A custom click listener replaces the default one,
 * which logs an analytics event and opens an image-scaling screen with the whole photo list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;

    private List<PhotoModel> photos;

    private View.OnClickListener itemClickListener;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
        photos = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener view) {
        this.itemClickListener = view;
    }

    @Override
    public int getCount() {
        // Guards against setPhotos(null), which makes the count 0 instead of throwing.
        return this.photos != null ? photos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so a comparison by identity is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because bindView casts the inflated root to ImageView.
        container.removeView((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageItem = bindView(null, position);
        // Overwrites the ViewHolder tag that bindView set, so the tag holds the position
        // afterwards.
        imageItem.setTag(position);
        container.addView(imageItem);
        if(itemClickListener != null){
            imageItem.setOnClickListener(itemClickListener);
        }else {
            imageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // Any exception while logging is swallowed, such as an empty list when reading the
                // first photo's ids, so the scaling screen still opens.
                try {
                    AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIRMSPHOTO.getGaTagName(), "CityID:" + photos.get(0).getRegionId() + ";POIID:" + photos.get(0).getPoiId());
                } catch (Exception e) {}
                ImageScaleActivity.startFromActivity(view.getContext().hashCode(),(Activity)view.getContext(), view, photos, true, false, 10, false, false, false);
                }
            });
        }

        return imageItem;
    }

    private View bindView(ImageView view, int position) {
        ViewHolder viewHolder = null;
        View convertView = view;
        // instantiateItem always passes null, so a new view is inflated each time. The else branch
        // reuses a holder kept in the view's tag.
        if (view == null) {
            convertView = (ImageView) LayoutInflater.from(context).inflate(R.layout.image_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The URL list takes priority. The single URL is used only when the list is null and the
        // string is non-empty; otherwise nothing is loaded.
        if(photos.get(position).getUrls() != null){
            viewHolder.image.load(photos.get(position).getUrls(), NetworkImageView.ORImageType.POI_SR1_POI_Header);
        }else if (!StringUtils.isEmpty(photos.get(position).getUrl())) {
            viewHolder.image.loadImageUrl(photos.get(position).getUrl());
        }

        return convertView;
    }

    public void setPhotos(List<PhotoModel> photoModels) {
        this.photos = photoModels;
        // Notifying makes the pager read getCount again and rebuild its pages.
        notifyDataSetChanged();
    }

    class ViewHolder {
        private NetworkImageView image;

        public ViewHolder(View convertView) {
            image = (NetworkImageView) convertView.findViewById(R.id.im_photo);
        }
    }
}
