/*
 * Describes one tile in a share grid, with an icon, a label and a click listener. A tile is built
 * either from a launch Intent, whose extras supply the label, package name and icon, or directly
 * from an icon, label and PoiModel. onBindViewHolder resolves the icon and label from whichever
 * source was given and puts them on the ViewHolder's views. It also tags the row view with the
 * attached model, so the click listener can read the model back from the clicked view.
 */
package com.norvitix.android.ui.activity.sr2;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ShareMessageModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;


public class ShareIntentViewItem extends NorviTixRecyclerViewItem<ShareIntentViewItem.ViewHolder> {

    private Intent mIntent;
    private View.OnClickListener mListener;
    private String mLabel = null;
    private Drawable icon;
    private PoiModel poiModel;
    private ShareMessageModel shareMessageModel;

    public ShareIntentViewItem(Intent intent, View.OnClickListener listener) {
        mIntent = intent;
        mListener = listener;
    }

    /**
     * Extra keys shared with ShareLayerBottomSheetFragment: it writes these keys into each Intent
     * and this item reads them back when binding.
     */
    public static String INTENT_PACKAGE_NAME = "package";
    public static String INTENT_PACKAGE_ICON = "icon";
    public static String INTENT_LABEL = "label";

    public ShareIntentViewItem(Drawable icon, View.OnClickListener listener, String label, PoiModel poiModel) {
        this.icon = icon;
        mListener = listener;
        mLabel = label;
        this.poiModel = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_intent;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // If the Intent has no icon extra, resId stays -1.
        int resId = -1;
        String packageName = "";
        if(mIntent != null) {
            mLabel = mIntent.getStringExtra(INTENT_LABEL);
            resId = mIntent.getIntExtra(INTENT_PACKAGE_ICON, -1);
            packageName = mIntent.getStringExtra(INTENT_PACKAGE_NAME);
            if(holder.itemView.getContext() != null) {
                try {
                    // Intents for this app's own screens carry a drawable resource id, so the icon
                    // comes from resources. Any other package's icon is fetched from the
                    // PackageManager for the target activity.
                    if(packageName != null && packageName.contains("com.norvitix")){
                        icon = ContextCompat.getDrawable(holder.itemView.getContext(), resId);
                    } else {
                        icon = holder.itemView.getContext().getPackageManager().getActivityIcon(mIntent);
                    }
                } catch (Exception e) {
                }
            }
        }
        holder.img.setImageDrawable(icon);
        if(mLabel != null) {
            holder.title.setText(mLabel);
        }
        if(poiModel != null) {
            holder.itemView.setTag(poiModel);
        }
        // If both models are set, shareMessageModel replaces poiModel as the tag because it is set
        // second.
        if(shareMessageModel != null) {
            holder.itemView.setTag(shareMessageModel);
        }
        holder.itemView.setOnClickListener(mListener);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public ImageView img;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title_05dc);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
