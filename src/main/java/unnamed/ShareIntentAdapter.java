/*
 * A recycler list row for a share target, shown as an icon and a label with a click listener. It
 * is built either from an Intent whose extras carry the label, icon resource and package, or from
 * a ready drawable, label and PoiModel. Binding resolves the icon and label, tags the row view
 * with the attached model and installs the listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ShareMessageModel;

public class ShareIntentAdapter extends NorviTixRecyclerViewItem {

    /**
     * Extra names that bindViewHolder reads from the Intent.
     */
    public static String KEY_PACKAGE = "package";
    public static String KEY_ICON = "icon";
    public static String KEY_LABEL = "label";

    private Drawable icon;
    private String label = null;
    private Intent intent;
    private View.OnClickListener clickListener;
    private PoiModel poi;
    private ShareMessageModel shareMessage;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        ShareIntentAdapter.ItemViewHolder viewHolder = (ShareIntentAdapter.ItemViewHolder) holder;
        bindViewHolder(viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newViewHolder(v);
    }

    public ShareIntentAdapter(Intent intent, View.OnClickListener clickListener) {
        this.intent = intent;
        this.clickListener = clickListener;
    }

    public ShareIntentAdapter(Drawable icon, View.OnClickListener clickListener, String label, PoiModel poi) {
        this.icon = icon;
        this.clickListener = clickListener;
        this.label = label;
        this.poi = poi;
    }

    protected ItemViewHolder newViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    protected void bindViewHolder(ItemViewHolder itemView) {
        // In Intent mode the label and icon are rebuilt from the extras on every bind and
        // overwrite stored values; a missing label extra leaves label null, so the title text is
        // not changed.
        if (intent != null) {
            label = intent.getStringExtra(KEY_LABEL);
            // Holds -1 when the extra is absent; it is only used for the app's own packages.
            int mIconRes = intent.getIntExtra(KEY_ICON, -1);
            String pkg = intent.getStringExtra(KEY_PACKAGE);
            try {
                if(itemView.itemView.getContext() != null){
                    // The app's own entries carry a drawable resource id, others use the target activity's icon
                    if (pkg != null && pkg.contains("com.norvitix")) {
                        icon = ContextCompat.getDrawable(itemView.itemView.getContext(), mIconRes);
                    } else {
                        icon = itemView.itemView.getContext().getPackageManager().getActivityIcon(intent);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // May set a null drawable when no icon was supplied or resolved.
        itemView.icon.setImageDrawable(icon);
        if (label != null) {
            itemView.title.setText(label);
        }
        // A later setTag call replaces an earlier one, so the share message wins over the POI when
        // both are set.
        if (poi != null) {
            itemView.itemView.setTag(poi);
        }
        if(shareMessage != null){
            itemView.itemView.setTag(shareMessage);
        }
        itemView.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_share_intent;
    }

    public static class ItemViewHolder extends NorviTixRecyclerViewHolder {
        public ImageView icon;
        public TextView title;

        public ItemViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(com.lihang.R.id.image);
            title = (TextView) view.findViewById(com.norvitix.android.R.id.item_title);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Cleared so a recycled view does not keep the listener of the item it showed before.
            itemView.setOnClickListener(null);
        }
    }
}
