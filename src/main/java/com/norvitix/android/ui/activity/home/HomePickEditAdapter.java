/*
 * Binds home-page item models into a RecyclerView, creating for each row a grid holder with an
 * image and a title from the text pick layout. replaceAll swaps in a new list and asks for a full
 * redraw.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.List;

public class HomePickEditAdapter extends RecyclerView.Adapter<HomePickEditAdapter.ViewHolder> {
    private static String TAG = "HomePickAdapter";
    public static final String VIEW_ALL = "View All";
    public static final String EDIT = "Edit";
    private Context context;
    private List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> dataSet;
    private ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> mHomeItemOnClickListener;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list are
     * seen at the next redraw.
     */
    public void replaceAll(List<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> data) {
        dataSet = data;
        notifyDataSetChanged();
    }

    public HomePickEditAdapter(Context context) {
        this.context = context;
    }

    public static class GridItemViewHolder extends ViewHolder {
        public TextView txtTitle;
        public ImageView imgSquare;

        public GridItemViewHolder(View view) {
            super(view);
            imgSquare = (ImageView) view.findViewById(R.id.img_square);
            txtTitle = (TextView) view.findViewById(R.id.title);
        }
    }


    /**
     * Base holder type the adapter is declared over; GridItemViewHolder extends it.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Every view type gets the same layout and the same holder class.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pick_adapter_v_0206, parent, false);
        return new GridItemViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {

        return 0;
    }


}
