/*
 * Binds one restaurant entry of a confirm list: its door photo, name, district, a
 * price-and-categories line, a vote count and a checked marker. Taps on the row go to a listener
 * together with this item. The framework creates the holder through onCreateViewHolder and binds
 * it through onBindViewHolder, which casts it to the inner holder type. The last bound holder is
 * kept so setChecked can toggle the marker later without a rebind.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

/** List item for a restaurant with its vote count. */
public class ConfirmPoiAdapter extends NorviTixRecyclerViewItem {

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because createViewHolder returns a ConfirmPoiViewHolder; an override of
        // createViewHolder must keep returning that type.
        bindViewHolder((ConfirmPoiViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

	protected ConfirmPoiViewHolder createViewHolder(View v) {
        return new ConfirmPoiViewHolder(v);
    }

    public PoiModel poi;
	public int voteCount;
	public boolean checked;
	/**
	 * Holder from the latest bind, or null before the first bind; while it is null, setChecked
	 * changes nothing.
	 */
	private ConfirmPoiViewHolder boundHolder;
    private ListItemClickListener<ConfirmPoiAdapter> clickListener;
	/**
	 * Built once per item and attached again on every bind; with a null listener a tap does
	 * nothing.
	 */
	private View.OnClickListener itemClickListener;

	public ConfirmPoiAdapter(PoiModel poi, int voteCount, boolean checked, ListItemClickListener<ConfirmPoiAdapter> clickListener) {
		super();
		this.poi = poi;
		this.voteCount = voteCount;
		this.checked = checked;
		this.clickListener = clickListener;

		itemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onItemClicked(ConfirmPoiAdapter.this);
				}
			}
		};
    }

	protected void bindViewHolder(ConfirmPoiViewHolder holder) {
		boundHolder = holder;
		// Applied before the null-poi check, so the marker follows checked even when the item has
		// no poi.
		setChecked(checked);

		// With no poi, the other views keep what the holder showed before, and no tap listener is
		// set on this bind.
		if (poi == null) {
			return;
        }

		// Only when photo URLs exist is the gy colour set and the URLs loaded; otherwise the lrg
		// colour is set and loadImageUrl gets null.
		if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
			holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.gy));
			holder.doorImage.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
		} else {
			holder.doorImage.setBackgroundColor(holder.doorImage.getResources().getColor(com.norvitix.mpsdk.R.color.lrg));
			holder.doorImage.loadImageUrl(null);
		}

        holder.nameView.setText(poi.name);

		// A missing district or a failing getName() is logged, and the view's text is cleared.
		try {
			holder.districtView.setText(poi.district.getName());
		} catch (Exception ex) {
			holder.districtView.setText("");
			Log.e("Error", ex);
		}

		StringBuilder stringBuilder = new StringBuilder();

        // Entries with a null name are skipped and never trigger the stop, entries with type id 4
        // add no text, and the loop stops after a named entry at index 1. For example, [A type 1,
        // B type 4, C type 2] yields "A", because B is dropped and the loop stops at index 1
        // before reaching C.
        if (poi.categories != null && poi.categories.size() > 0) {
            for (int i = 0; i < poi.categories.size(); i++) {
				if (poi.categories.get(i).getName() != null) {
    	            if (poi.categories.get(i).getCategoryTypeId() != 4) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(" / ");
                        }
    	                stringBuilder.append(poi.categories.get(i).getName());
                    }
                    if (i == 1) {
                        break;
                    }
                }
            }
        }

        String priceString = null;

		// The price name is looked up by region and price-range id, then by the key read from a
		// string resource. A missing range or dictionary gives "", while a key absent from the
		// dictionary leaves priceString as whatever get returns.
		CountryModel.PriceRange pr = RegionManager.getInstance(holder.itemView.getContext()).getPriceRange(poi.regionId, poi.priceRangeId);
        if (pr != null && pr.nameLangDict != null) {
			String key = holder.itemView.getContext().getString(com.norvitix.android.R.string.name_lang_dict_key);
			priceString = pr.nameLangDict.get(key);
		} else {
		    priceString = "";
		}

        RestaurantViewItem.setText(holder.categoriesView, priceString, stringBuilder.toString(), false);

		// With voteCount 3 the text is "3 " followed by the meal_invitation_votes string;
		// boundHolder is the holder assigned at the start of this bind.
		String voteString = voteCount + " " + boundHolder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_votes);
		holder.voteCountView.setText(voteString);
		holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getLayoutId() {
		return com.norvitix.android.R.layout.gathering_detail_confirm_poi_listitem;
    }

	/**
	 * Changes only the marker views of the bound holder and leaves the checked field as it is, so
	 * a later bind applies that field again.
	 */
	public void setChecked(boolean checked) {
		if (boundHolder != null) {
			if (checked) {
				boundHolder.checkBorder.setVisibility(View.VISIBLE);
				boundHolder.checkImage.setVisibility(View.VISIBLE);
			} else {
				boundHolder.checkBorder.setVisibility(View.GONE);
				boundHolder.checkImage.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Looks up each view once per holder, so that a bind only sets content.
	 */
	public class ConfirmPoiViewHolder extends NorviTixRecyclerViewHolder {
		public View checkBorder;
		public ImageView checkImage;
        public TextView nameView;
		public NetworkImageView doorImage;
		public TextView districtView;
		public TextView categoriesView;
		public TextView voteCountView;
		public ConfirmPoiViewHolder(View v) {
			super(v);
			checkBorder = v.findViewById(com.norvitix.android.R.id.gathering_detail_confirm_poi_check_border);
			checkImage = (ImageView) v.findViewById(com.norvitix.android.R.id.gathering_detail_confirm_poi_check_image_view);
        	nameView = (TextView) v.findViewById(com.norvitix.android.R.id.restaurant_name);
			doorImage = (NetworkImageView) v.findViewById(com.norvitix.android.R.id.door_img);
			districtView = (TextView) v.findViewById(com.norvitix.android.R.id.district_distance);
			categoriesView = (TextView) v.findViewById(com.norvitix.android.R.id.price_categories);
			voteCountView = (TextView) v.findViewById(com.norvitix.android.R.id.vote_count);
		}
	}

}
