/*
 * Feeds a RecyclerView of restaurant suggestions: a single title row at position 0, followed by
 * one row per restaurant. updateData replaces the rows and the search keyword, and binding then
 * marks each case-insensitive match of that keyword in the name with a fixed color. A restaurant
 * flagged as a virtual place shows a fixed string in place of its address. Clicks go to the
 * listener set through setonItemClickListener, which must be set before any row is clicked.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;

import java.util.ArrayList;
import java.util.List;
import unnamed.StringUtils;

public class RestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * CATALOGUE_NAME and ITEM are view types, while IS_VIRTUAL_POI is the flag value compared
     * against getIsVirtualPoi, so sharing the value 1 with ITEM has no meaning.
     */
    private static final int CATALOGUE_NAME = 0;
    private static final int ITEM = 1;
    private static final int IS_VIRTUAL_POI = 1;
    private OnItemClickListener mItemClickListener;
    private List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> mRestaurantModelList = new ArrayList<>();
    private String mKeyword;
    private Context context;

    public RestaurantAdapter(final Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * affect the rows.
     */
    public void updateData(List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> list, String keyword) {
        mKeyword = keyword;
        mRestaurantModelList.clear();
        mRestaurantModelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // +1 for the title
        return mRestaurantModelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the title, so restaurant i is shown at position i + 1.
        return (position == 0) ? CATALOGUE_NAME : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case CATALOGUE_NAME:
                return new RestaurantTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_title, parent, false));
            case ITEM:
                return new RestaurantItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_item, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RestaurantTitle) {
            ((RestaurantTitle) holder).mTextView.setText(context.getString(R.string.shortlists_restaurants));
        } else if (holder instanceof RestaurantItem) {
            final RestaurantItem viewHolder = (RestaurantItem) holder;
            if (mKeyword != null && !mKeyword.equals("")) {
                // Subtracts 1 to skip the title row, so position 1 shows the first restaurant.
                viewHolder.restaurantName.setText(getFormattedSpannableString(mRestaurantModelList.get(position - 1).getName(), mKeyword));
            } else {
                viewHolder.restaurantName.setText(mRestaurantModelList.get(position - 1).getName());
            }
            // A flag of 1 shows the virtual-place string, and any other value shows the stored
            // address.
            if (mRestaurantModelList.get(position - 1).getIsVirtualPoi() == IS_VIRTUAL_POI) {
                viewHolder.restaurantAddress.setText(context.getString(R.string.restaurant_info_virtual_poi));
            } else {
                viewHolder.restaurantAddress.setText(mRestaurantModelList.get(position - 1).getAddress());
            }
            // The listener gets the adapter position fixed at bind time, title row included, so
            // the receiver must subtract 1 to index getmRestaurantModelList.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.itemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public void setonItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Returns the live internal list, so changes made through it skip notifyDataSetChanged.
     */
    public List<RestaurantTipsWithKeywordModelRoot.RestaurantModel> getmRestaurantModelList() {
        return mRestaurantModelList;
    }

    private SpannableString getFormattedSpannableString(String restaurantName, String mKeyword) {
        if(mKeyword == null){
            return new SpannableString(restaurantName);
        }
        SpannableString ss = new SpannableString(restaurantName);
        // Each pass stores the match index plus one, so the next search starts one character past
        // the match's start, and a search result of -1 makes the sum 0 and ends the loop. For the
        // name "Pizza Pizzeria" and keyword "pizza", the passes color 0 to 5 and 6 to 11, and then
        // stop.
        int indexOfName = 0;
        //search the matched character
        while ((indexOfName = StringUtils.indexOfIgnoreCase(restaurantName, mKeyword, indexOfName) + 1) > 0) {
            // The span runs from the match start for the keyword's length, so the text keeps the
            // name's own letter case.
            ss.setSpan(new ForegroundColorSpan(0xFFE54E26), indexOfName - 1, indexOfName - 1 + mKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public class RestaurantTitle extends RecyclerView.ViewHolder{
        public TextView mTextView;

        public RestaurantTitle(final View itemView) {
            super(itemView);
            mTextView = (TextView)itemView.findViewById(R.id.tv_restaurant_title);
        }
    }

    public class RestaurantItem extends RecyclerView.ViewHolder{
        public TextView restaurantName;
        public TextView restaurantAddress;

        public RestaurantItem(View itemView) {
            super(itemView);
            restaurantName = (TextView)itemView.findViewById(R.id.tv_restaurant_name);
            restaurantAddress = (TextView)itemView.findViewById(R.id.tv_restaurant_address);
        }
    }


    public interface OnItemClickListener{
        void itemClick(View v, int position);
    }
}
