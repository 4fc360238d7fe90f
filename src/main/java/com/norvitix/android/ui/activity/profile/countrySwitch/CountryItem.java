/*
 * Recycler item for one country in a flat list. It shows the name from nameLangDict under the
 * localized key and marks the row whose countryId equals currentCountryId with the check image and
 * blue text. The item view is tagged with its CountryModel before the shared select listener is
 * attached, so that one listener can read which country was tapped from the view's tag.
 */
package com.norvitix.android.ui.activity.profile.countrySwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class CountryItem extends NorviTixRecyclerViewItem<CountryItem.CountryViewHolder> {

    private View.OnClickListener mSelectOnClickListener;
    private CountryModel countryModel;
    private int currentCountryId;

    public CountryItem(CountryModel countryModel, int currentCountryId, View.OnClickListener selectOnClickListener) {
        super();
        this.countryModel = countryModel;
        this.currentCountryId = currentCountryId;
        this.mSelectOnClickListener = selectOnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_country_switch;
    }

    @Override
    protected CountryItem.CountryViewHolder onCreateViewHolder(View view) {
        return new CountryViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CountryViewHolder holder) {
        // A null model returns before anything is set, leaving the bound view exactly as it was.
        if (countryModel == null) {
            return;
        }
        holder.countryName.setText(countryModel.nameLangDict.get(holder.countryName.getContext().getString(R.string.name_lang_dict_key)));
        if (currentCountryId == countryModel.countryId) {
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.countryName.setTextColor(holder.countryName.getContext().getResources().getColorStateList(R.color.snow_blue));
        } else {
            holder.checkImage.setVisibility(View.GONE);
            holder.countryName.setTextColor(holder.countryName.getContext().getResources().getColorStateList(R.color.black));
        }
        // The tag must be set together with the listener, because the listener identifies the
        // chosen country only through this tag.
        holder.itemView.setTag(countryModel);
        holder.itemView.setOnClickListener(mSelectOnClickListener);
    }

    public class CountryViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView countryName;
        private final ImageView checkImage;

        public CountryViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.country_name_text_view);
            checkImage = itemView.findViewById(R.id.check_image);
        }
    }
}
