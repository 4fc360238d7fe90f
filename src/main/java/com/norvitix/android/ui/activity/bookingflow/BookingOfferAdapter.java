/*
 * Lists offers in a RecyclerView, each row showing the title and a checkbox mirroring the model's
 * selected flag. Clicks go to two caller-supplied listeners: a row tap passes the itemView tagged
 * with its TMOfferModel, and a tap on the selection area passes that layout tagged with the row
 * position. The adapter never changes selection itself, so the caller updates the models and
 * refreshes through updateData.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TMOfferModel;

import java.util.List;

public class BookingOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TMOfferModel> offerModels;
    private View.OnClickListener offerSelectClickListener;
    private View.OnClickListener offerItemCLickListener;

    public BookingOfferAdapter(List<TMOfferModel> offerModels, View.OnClickListener offerSelectClickListener, View.OnClickListener offerItemCLickListener){
        this.offerModels = offerModels;
        this.offerSelectClickListener = offerSelectClickListener;
        this.offerItemCLickListener = offerItemCLickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which gives every row type 0.
        return super.getItemViewType(position);
    }


    public class OfferViewHolder extends RecyclerView.ViewHolder {

        private TextView offerName;
        private CheckBox selected;
        private FrameLayout selectedLayout;

        public OfferViewHolder(View itemView) {
            super(itemView);
            offerName = (TextView) itemView.findViewById(R.id.offerName);
            selected = (CheckBox) itemView.findViewById(R.id.selected);
            selectedLayout = (FrameLayout) itemView.findViewById(R.id.selectedLayout);
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list from the constructor or updateData.
        return offerModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent the layout's root layout_ attributes are ignored, and RecyclerView
        // gives the row default layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookingflow_item_offer, null);
        return new OfferViewHolder(v);
    }

    public void updateData(List<TMOfferModel> offerModels) {
        // The caller's list is kept by reference; getOfferModels returns it and removeAllData
        // clears it in place.
        this.offerModels = offerModels;
        notifyDataSetChanged();
    }

    public void removeAllData() {
        // Empties the caller's own list, so that list must allow removal.
        this.offerModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        TMOfferModel offerModel = offerModels.get(position);
        offerViewHolder.offerName.setText(offerModel.getTitle());
        offerViewHolder.itemView.setTag(offerModel);
        offerViewHolder.itemView.setOnClickListener(offerItemCLickListener);
        offerViewHolder.selected.setChecked(offerModel.isSelected());
        // The position is captured at bind time; updateData and removeAllData call
        // notifyDataSetChanged, which rebinds the rows on screen and refreshes these tags.
        offerViewHolder.selectedLayout.setTag(Integer.valueOf(position));
        // The listener receives selectedLayout as its view, so it must read the Integer position
        // tag, not a model.
        offerViewHolder.selectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerSelectClickListener.onClick(v);
            }
        });
    }

    public List<TMOfferModel> getOfferModels(){
        return this.offerModels;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null) {
            // Clears both listeners from recycled rows; onBindViewHolder sets them again.
            holder.itemView.setOnClickListener(null);
            if (holder instanceof OfferViewHolder) {
                ((OfferViewHolder) holder).selectedLayout.setOnClickListener(null);
            }
        }
    }
}
