/*
 * Shows home quick-action items, each with an icon, a title and an optional new badge, and passes
 * the tapped item to a ListItemClickListener. isAll, fixed by the constructor, picks between two
 * row layouts. updateDatas swaps in a whole new list and redraws; until it is called the list is
 * null and the count is zero. Binding reads the item at the row's position for the label, the icon
 * and the badge.
 */
package com.norvitix.android.ui.activity.home;

import androidx.core.content.ContextCompat;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import unnamed.StringUtils;

public class HomeQuickActionAdapter extends RecyclerView.Adapter<HomeQuickActionAdapter.QAItemViewHolder> {
    public ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> mDatas;
    public Context mc;
    private ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> listener;
    /**
     * Stays false with the two-argument constructor.
     */
    private boolean isAll;

    public HomeQuickActionAdapter(Context mc, ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> listener) {
        this.mc = mc;
        this.listener = listener;
        isAll = false;

    }
    public HomeQuickActionAdapter(Context mc,boolean isAll, ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> listener) {
        this.mc = mc;
        this.listener = listener;
        this.isAll = isAll;
    }

    public void updateDatas(ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public QAItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = isAll ? LayoutInflater.from(parent.getContext()).inflate(R.layout.home_quick_action_adapter_021c,
                parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.home_quick_action_adapter_021d,
                parent, false);
        return new HomeQuickActionAdapter.QAItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeQuickActionAdapter.QAItemViewHolder holder, final int position) {
        // The item is fetched at click time with the bound position, so a tap after updateDatas
        // reads from the new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClicked(mDatas.get(position));
                }
            }
        });
        // Tags the row's root view with its adapter position.
        holder.view.setTag(position);
        String name = "";
        try{
            // A literal backslash followed by n in the title becomes a real line break, so
            // "Fast\nPass" shows on two lines. If the item or its title is null, the exception is
            // caught and the label stays empty.
            name = mDatas.get(position).title.replace("\\n","\n");
        }catch (Exception e){

        }
        if (isAll) {
            holder.name_tv.setText(2131886153);
        }

        holder.name_tv.setText(name );
        if(mDatas.get(position) != null) {
            // An empty androidPhoto falls back to a bundled drawable instead of a network load.
            if (!StringUtils.isEmpty(mDatas.get(position).androidPhoto)) {
                holder.action_iv.loadImageUrl(mDatas.get(position).androidPhoto);
            }else{
                holder.action_iv.loadImageRes(R.drawable.home_quick_action_adapter_load_image_res_04f8);
            }
            // The badge is hidden for items that are not new, so a recycled row that showed it for
            // an earlier item does not keep it.
            if (mDatas.get(position).isNew) {
                holder.new_tag.setVisibility(View.VISIBLE);
                holder.new_tag.loadImageRes(R.drawable.home_quick_action_adapter_load_image_res_0027);
            } else {
                holder.new_tag.setVisibility(View.GONE);
                holder.new_tag.loadImageUrl(null);
            }
        }



    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class QAItemViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public NetworkImageView action_iv;
        public NetworkImageView new_tag;
        public TextView name_tv;

        public QAItemViewHolder(View v) {
            super(v);
            view = v;
            action_iv = (NetworkImageView) v.findViewById(R.id.action_iv);
            new_tag = (NetworkImageView) v.findViewById(R.id.new_tag);
            action_iv.setPlaceholderDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.booking_success_head_item_set_background_resource));
            name_tv = (TextView) v.findViewById(R.id.name_tv);
        }
    }
}
