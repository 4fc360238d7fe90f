/*
 * Feeds a RecyclerView one header row followed by one row per restaurant. setRestaurants replaces
 * the list and the keyword and then redraws. getItemViewType returns the header type for position
 * 0, so a restaurant's list index is its adapter position minus one. Every case-insensitive match
 * of the search keyword in a name is colored. A tap on a row reports its adapter position to the
 * listener registered with setOnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter owns this list: setRestaurants copies into it rather than keeping the caller's
     * list, and getRestaurants hands out this same instance.
     */
    private List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> restaurants = new ArrayList<>();
    private static final int VIEW_TYPE_RESTAURANT = 1;
    private static final int VIEW_TYPE_HEADER = 0;
    /**
     * VIEW_TYPE_ITEM has the same value as VIEW_TYPE_RESTAURANT, and getItemCount adds it as the
     * single header row.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private String searchKeyword;
    private OnItemClickListener listener;

    public RestaurantListAdapter(Context context) {
        this.context = context;
    }

    public void setRestaurants(List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> restaurants, String searchKeyword) {
        this.searchKeyword = searchKeyword;
        this.restaurants.clear();
        // The old rows are cleared before the new ones are added, so a null argument throws from
        // addAll after the list is already empty.
        this.restaurants.addAll(restaurants);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three restaurants give a count of 4, and an empty list
        // still shows the header.
        return this.restaurants.size() + VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = null;
        // The view type comes from getItemViewType: 0 inflates the header layout and 1 inflates
        // the restaurant layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                inflater = LayoutInflater.from(parent.getContext());
                vh = new HeaderViewHolder(inflater.inflate(com.norvitix.android.R.layout.quicksearch_name_row, parent, false));
                break;
            case VIEW_TYPE_RESTAURANT:
                inflater = LayoutInflater.from(parent.getContext());
                vh = new RestaurantViewHolder(inflater.inflate(com.norvitix.android.R.layout.restaurant_item, parent, false));
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.titleView.setText(context.getString(com.daltelor.R.string.shortlists_restaurants));
        } else if (holder instanceof RestaurantViewHolder) {
            final RestaurantViewHolder restaurantHolder = (RestaurantViewHolder) holder;
            // A null or empty keyword shows the plain name; any other keyword shows the
            // highlighted name.
            if (this.searchKeyword != null && !this.searchKeyword.equals("")) { //if we have search keyword
                // Subtracting one skips the header, so adapter position 1 shows
                // restaurants.get(0).
                restaurantHolder.nameView.setText(highlightMatches(restaurants.get(position - 1).getName(), this.searchKeyword));
            } else {
                restaurantHolder.nameView.setText(restaurants.get(position - 1).getName());
            }
            // A restaurant whose virtual flag equals 1 shows a fixed string in place of its
            // address.
            if (restaurants.get(position - 1).getIsVirtualPoi() == 1) {
                restaurantHolder.addressView.setText(context.getString(com.daltelor.R.string.restaurant_info_virtual_poi));
            } else {
                restaurantHolder.addressView.setText(restaurants.get(position - 1).getAddress());
            }

            // The listener field is read only at tap time, so setOnItemClickListener must have
            // been called before any row is tapped. The reported position counts the header, so a
            // receiver indexing getRestaurants() has to subtract one.
            restaurantHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onItemClick(restaurantHolder.itemView, position);
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> getRestaurants() {
        return this.restaurants;
    }

    public class RestaurantViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;

        public RestaurantViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(com.norvitix.android.R.id.retaurant_name);
            addressView = (TextView) itemView.findViewById(com.norvitix.android.R.id.restaurant_address);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.type);
        }
    }

    //private spannable to highlight the search keyword
    private SpannableString highlightMatches(String name, String keyword) {

        // A null keyword gives an uncolored copy of the name.
        if (keyword == null) {
            return new SpannableString(name);
        }
        int index = 0;
        SpannableString spanString = new SpannableString(name);

        // Each search starts one past the previous match start, so overlapping matches are colored
        // too; a match at 1 makes the next search start at 2. A negative result ends the loop,
        // because found -1 makes index 0.
        while (true) {
            int found = StringUtils.indexOfIgnoreCase(name, keyword, index);
            index = found + 1;
            if (index <= 0) break;

            int keywordLength = keyword.length();

            // Colors the range from found up to found plus the keyword length with a fixed
            // foreground color. The exclusive flags keep text inserted at either edge uncolored.
            spanString.setSpan(new ForegroundColorSpan(0xffe54e26), found, found + keywordLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spanString;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a restaurant.
        if (position == 0)
            return VIEW_TYPE_HEADER;
        else
            return VIEW_TYPE_RESTAURANT;
    }
}
