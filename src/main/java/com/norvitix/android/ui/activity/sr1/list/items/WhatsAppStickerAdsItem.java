/*
 * A single ad row whose text view gets a WhatsApp icon when its view is created, and whose whole
 * view forwards taps to the listener given at construction.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.home.WhatsappStickerAdsFragment;

public class WhatsAppStickerAdsItem extends NorviTixRecyclerViewItem<WhatsAppStickerAdsItem.AdsViewHolder> {

    private View.OnClickListener onClickListener;

    public WhatsAppStickerAdsItem(View.OnClickListener onClickListener) {
        // Every instance gets the same item id, 1.
        this.setItemId(1);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_whatsapp_sticker_ads;
    }

    @Override
    protected AdsViewHolder onCreateViewHolder(View view) {
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        // The icon is added once per created view rather than on each bind, so rebinding never
        // adds it twice.
        WhatsappStickerAdsFragment.addWhatsappIcon(textView);
        return new AdsViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(AdsViewHolder holder) {
        holder.itemView.setOnClickListener(onClickListener);
    }

    class AdsViewHolder extends NorviTixRecyclerViewHolder {

        AdsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener on recycle stops the recycled view from firing this item's
            // listener until the next bind sets one.
            itemView.setOnClickListener(null);
        }
    }
}
