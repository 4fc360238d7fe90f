/*
 * Shows one redeemable reward as a recycler list row. getLayoutId names the row layout,
 * onCreateViewHolder wraps a row view in a RedeemViewHolder, and onBindViewHolder casts it back
 * and hands it to bindView. bindView first blanks the row, then, when a reward is set, loads its
 * logo with Glide, fills in the name and points text, and sends taps on the redeem view to the
 * listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

/**
 * 显示一个可兑换奖励的列表项
 */
public class RedeemAdapter extends NorviTixRecyclerViewItem {
    private PointsRoot.Reward reward;
    private ListItemClickListener listener;
    private String pointsFormat;

    public RedeemAdapter(PointsRoot.Reward reward, String pointsFormat, ListItemClickListener listener) {
        this.reward = reward;
        this.listener = listener;
        this.pointsFormat = pointsFormat;
    }

    /**
     * Resets the texts and the click handler first, so a reused holder never keeps the previous
     * row's values when the reward or its fields are null.
     */
    protected void bindView(RedeemViewHolder holder) {
        holder.nameView.setText("");
        holder.pointsView.setText("");

        holder.redeemView.setOnClickListener(null);
        // With a null reward the row stays blank and tapping redeem does nothing.
        if (reward != null) {
            // target size 96 x 72, converted through the helper
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder.icon.getContext())
                    .load(reward.logoPhotoUrl)
                    .placeholder(R.drawable.placeholder_bg)
                    .transform(new CenterInside())
                    .transform(new CenterCrop(), holder.cornerTransform)
                    .override(((Integer) CommonUtils.dispatch(new Object[]{holder.icon.getContext(),
                                    Integer.valueOf(96)}, -1099337556, 1099337559, 96)).intValue(),
                            ((Integer) CommonUtils.dispatch(new Object[]{holder.icon.getContext(),
                                    Integer.valueOf(72)}, -1099337556, 1099337559, 72)).intValue());
            requestBuilder.into(holder.icon);

            if (reward.name != null) {
                holder.nameView.setText(reward.name);
            }

            // If the format is empty, the points text stays blank.
            if (!StringUtils.isEmpty(pointsFormat)) {
                // Every "%@" is replaced, so format "%@ pts" with 150 points gives "150 pts".
                String pointsString = pointsFormat.replace("%@", String.valueOf(reward.points));
                holder.pointsView.setText(pointsString);

            }

            holder.redeemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the listener is null, the tap is dropped.
                    if (listener != null && reward != null) {
                        listener.onItemClicked(reward);
                    }
                }
            });
        }
    }

    /**
     * This hook lets a subclass supply its own holder type.
     */
    protected RedeemViewHolder newViewHolder(View view) {
        return new RedeemViewHolder(view);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds only because onCreateViewHolder built this holder.
        bindView((RedeemViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.point_redeem_item;
    }

    public class RedeemViewHolder extends NorviTixRecyclerViewHolder {
        public AppCompatImageView icon;
        public TextView redeemView;
        public TextView nameView;
        public TextView pointsView;
        /**
         * This transform is built once per row view and reused on every bind.
         */
        RoundedCorners cornerTransform;

        public RedeemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_redeem_icon);
            redeemView = itemView.findViewById(R.id.tv_redeem);
            nameView = itemView.findViewById(R.id.tv_redeem_name);
            pointsView = itemView.findViewById(R.id.tv_redeem_point);

            // getDimension returns pixels as a float, and the cast below truncates them.
            float radius = itemView.getResources().getDimension(R.dimen.image_corner_10dp);

            cornerTransform = new RoundedCorners((int) radius);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            // Dropping the handler here stops a recycled view from keeping the old reward and
            // listener.
            redeemView.setOnClickListener(null);
        }
    }
}
