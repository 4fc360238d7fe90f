/*
 * A list row for one country. It supplies the country_switch_item layout, builds a
 * CountryViewHolder that finds the name text and the check image, and binds the country into it.
 * The shown name is looked up in the model's language dictionary under a key read from string
 * resources. The row whose countryId equals the selected id shows the check and one text color,
 * while the others hide it and use another. Each row stores its country as the view tag and uses
 * the listener given to the constructor, so that listener can read the tapped country from the
 * clicked view.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.network.models.CountryModel;

public class CountrySwitchAdapter extends NorviTixRecyclerViewItem {
    private CountryModel country;
    /**
     * Compared with country.countryId in bind to decide whether this row shows as selected.
     */
    private int selectedCountryId;
    private View.OnClickListener listener;

    public CountrySwitchAdapter(CountryModel model, int selectedCountryId, View.OnClickListener listener) {
        this.country = model;
        this.selectedCountryId = selectedCountryId;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.country_switch_item;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds only while createViewHolder returns a CountryViewHolder, so subclasses
        // overriding it must keep that type.
        bind((CountryViewHolder) viewHolder);
    }

    public class CountryViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView countryName;
        private final ImageView checkBox;

        public CountryViewHolder(View itemView) {
            super(itemView);
            countryName = (TextView) itemView.findViewById(com.norvitix.android.R.id.country_name);
            checkBox = (ImageView) itemView.findViewById(com.norvitix.android.R.id.check_box);
        }
    }

    protected CountryViewHolder createViewHolder(final View itemView) {
        return new CountryViewHolder(itemView);
    }

    protected void bind(final CountryViewHolder holder) {
        final String language_key;
        // With no country, the holder keeps whatever text, tag and listener it already had.
        if (country == null) {
            return;
        }
        // The dictionary key comes from string resources, so the shown name can follow the app's
        // locale resources.
        language_key=holder.countryName.getContext().getString(com.norvitix.android.R.string.name_lang_dict_key);
        holder.countryName.setText(country.nameLangDict.get(language_key));
        if (selectedCountryId == country.countryId) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.countryName.setTextColor(holder.countryName.getContext().getResources()
                    .getColorStateList(com.norvitix.mpsdk.R.color.o));

        } else {
            // GONE also removes the check's space from the layout, unlike INVISIBLE.
            holder.checkBox.setVisibility(View.GONE);
            holder.countryName.setTextColor(holder.countryName.getContext().getResources()
                    .getColorStateList(com.norvitix.mpsdk.R.color.br));
        }


        // The click listener gets this view and can read the country back through getTag.
        holder.itemView.setTag(country);
        holder.itemView.setOnClickListener(listener);
    }
}
