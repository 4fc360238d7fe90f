/*
 * A RecyclerView adapter for a checkbox list of buffet filter categories, with at most three
 * selected at a time. setCategories copies the references into the adapter's own list. The
 * Category objects themselves are shared, so toggling selected changes the caller's objects
 * directly. Binding stores each Category in its row's tag. The row click handler reads that tag,
 * checks the limit with countSelected, flips selected and redraws every row.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BuffetFilterMetaData;

import java.util.ArrayList;
import java.util.List;

public class MealFilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = new ArrayList<>();
    /**
     * The selection cap; it is enforced only when selecting, never on what setCategories passes
     * in.
     */
    private static final int MAX_SELECTION = 3;

    public MealFilterCategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scans the whole list on each call, skipping null entries, so its cost grows with the
     * category count.
     */
    private int countSelected() {
        int count = 0;
        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : categories) {
            if (category != null && category.selected) {
                count++;
            }
        }
        return count;
    }

    public void setCategories(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {
        // Clears first so a null or empty argument leaves an empty list, and still notifies the
        // view.
        this.categories.clear();
        if (categories != null && !categories.isEmpty()) {
            this.categories.addAll(categories);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CategoryViewHolder(inflater.inflate(com.norvitix.android.R.layout.special_filter_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuffetFilterMetaData.SpecialListingFilterData.Category category = categories.get(position);
        // The tag is set before the null check, so a null category clears a recycled row's tag and
        // its click handler returns early.
        holder.itemView.setTag(category);
        if (category == null) {
            return;
        }
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.itemView.setTag(category);
        categoryViewHolder.checkBox.setChecked(category.selected);
        // Hidden first, so a category with no name for this language shows no title instead of one
        // left from a recycled row.
        categoryViewHolder.titleView.setVisibility(View.GONE);

        if (category.nameLangDict != null) {
            // The localized name is picked from nameLangDict using a key taken from a string
            // resource.
            String langKey = activity.getString(com.norvitix.android.R.string.name_lang_dict_key);
            String title = category.nameLangDict.get(langKey);
            if (!TextUtils.isEmpty(title)) {
                categoryViewHolder.titleView.setText(title);
                categoryViewHolder.titleView.setVisibility(View.VISIBLE);
            }
        }

        // Text colour follows the selected flag, so it only updates on the next bind.
        int cbTextColor = category.selected ? com.norvitix.mpsdk.R.color.o : com.norvitix.mpsdk.R.color.br;
        categoryViewHolder.titleView.setTextColor(ContextCompat.getColorStateList(activity, cbTextColor));
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final CheckBox checkBox;

        CategoryViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(com.norvitix.mpsdk.R.color.w);
            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.child_title);
            checkBox = (CheckBox) itemView.findViewById(com.lihang.R.id.checkbox);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuffetFilterMetaData.SpecialListingFilterData.Category category = (BuffetFilterMetaData.SpecialListingFilterData.Category) v.getTag();
                    if (category == null) {
                        return;
                    }
                    boolean hasSelect = category.selected;
                    // Only a new selection is checked against the cap; deselecting always works.
                    // With three selected, tapping a fourth shows the toast and changes nothing,
                    // while tapping a selected one drops the count to two.
                    if (hasSelect == false) {
                        // Refuse a new selection once the limit is reached
                        if (countSelected() >= MAX_SELECTION) {
                            // The resource string must hold a format placeholder for the cap
                            // value.
                            String maxString = String.format(activity.getResources().getString(com.daltelor.R.string.maximun_selection_location), MAX_SELECTION);
                            Toast.makeText(activity, maxString, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        category.selected = true;
                    }
                    else {
                        category.selected = false;
                    }
                    // Rebinds every row so checkboxes and colours reflect the new selected flags.
                    MealFilterCategoryAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
