/*
 * Binds a RestaurantOwnerOptModel to a row with a label and a bookmark icon. The label is sized
 * after layout: binding posts a task that measures the localized name at the view's real width and
 * then picks 14 or 16 dip text. The icon reflects isSelect, a flag held by this item rather than
 * by the model, so it survives rebinding of recycled holders. A tap flips that flag, swaps the
 * icon and passes the model to the listener.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RestaurantOwnerOptModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public class InfoOwnerOptionItem extends NorviTixRecyclerViewItem<InfoOwnerOptionItem.ViewHolder> {
    private RestaurantOwnerOptModel optionModel;
    private ListItemClickListener clickListener;
    /**
     * Selection lives only here; it starts false and is never written to optionModel.
     */
    private boolean isSelect;

    public InfoOwnerOptionItem(RestaurantOwnerOptModel optionModel, ListItemClickListener clickListener) {
        this.optionModel = optionModel;
        this.clickListener = clickListener;
        isSelect = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_list_info_owner_option_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {

        // With a null model or name map the text is not set, so a recycled holder keeps its
        // previous label.
        if (optionModel != null && optionModel.nameLangDict != null) {
            // Posting defers the measurement until the row has been laid out, because getWidth
            // returns 0 before the first layout pass.
            viewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    sepcDemand(viewHolder.textView, optionModel.nameLangDict.get(viewHolder.itemView.getContext()
                            .getString(R.string.name_lang_dict_key)));
                }
            });


        }
        if (isSelect) {
            viewHolder.iv_logo.loadImageRes(R.drawable.bookmark_small_selected);
        } else {
            viewHolder.iv_logo.loadImageRes(R.drawable.bookmark_small_normal);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows isSelect here on click, and binding sets it from isSelect
                // each time the holder is bound.
                isSelect = !isSelect;
                if (isSelect) {
                    viewHolder.iv_logo.loadImageRes(R.drawable.bookmark_small_selected);
                } else {
                    viewHolder.iv_logo.loadImageRes(R.drawable.bookmark_small_normal);
                }
                if (clickListener != null) {
                    clickListener.onItemClicked(optionModel);
                }

            }
        });
    }

    /**
     * Measures content with the TextView's current paint at its current width, then chooses text
     * size and spacing so long names fit. A null view or empty content returns early and leaves
     * the text unchanged.
     */
    private void sepcDemand(TextView textView, String content) {
        if (textView == null || StringUtils.isEmpty(content)) {
            return;
        }
        TextPaint textPaint = textView.getPaint();
        int textWidth = textView.getWidth();

        // Use a smaller text size and tighter line spacing when the content wraps to four or more lines

        StaticLayout staticLayout = new StaticLayout(content, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.2f, 0.0f,
                true);

        // For example, a name that wraps to 5 lines gets 14 dip at 0.9 spacing, while one that
        // wraps to 2 lines gets 16 dip at 1.2.
        if (staticLayout.getLineCount() >= 4) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setLineSpacing(0.0f, 0.9f);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setLineSpacing(0.0f, 1.2f);
        }
        textView.setText(content);
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView textView;
        public NetworkImageView iv_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_option);
            iv_logo = (NetworkImageView) itemView.findViewById(R.id.iv_option);

            // Each new holder starts with the unselected icon until onBindViewHolder sets it from
            // isSelect.
            iv_logo.loadImageRes(R.drawable.bookmark_small_normal);
            // The existing width and height are copied into LinearLayout params so that a left
            // margin can be added; setMargins takes pixels, not dip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iv_logo.getLayoutParams());
            params.setMargins(6, 0, 0, 0);
            iv_logo.setLayoutParams(params);

        }
    }
}
