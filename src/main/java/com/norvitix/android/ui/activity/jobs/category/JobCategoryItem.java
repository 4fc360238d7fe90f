/*
 * Binds one job category cell: an icon loaded from the category's metadata or a solid placeholder
 * color, and a name sized to its measured width after layout. Categories with no jobs are dimmed
 * and not clickable; others pass the model to the ListItemClickListener on tap. The name goes
 * through itemView.post to sepcDemand, which waits for a width if needed, then to measureLayout,
 * which picks a smaller size and tighter spacing when the text would wrap to four or more lines.
 */
package com.norvitix.android.ui.activity.jobs.category;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public class JobCategoryItem extends NorviTixRecyclerViewItem<JobCategoryItem.ViewHolder> {

    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public TextView textView;
        public NetworkImageView iv_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            iv_logo = (NetworkImageView) itemView.findViewById(R.id.iv_logo);
        }
    }

    private int drawableLeft = -1;
    private JobCategoryModel model;
    private ListItemClickListener clickListener;
    /**
     * When true, the bound logo is replaced by the selected-state mipmap after the icon is loaded.
     */
    private boolean isSelect = false;

    public JobCategoryItem(JobCategoryModel model, int drawableLeft, ListItemClickListener listener) {
        this.drawableLeft = drawableLeft;
        this.model = model;
        this.clickListener = listener;
    }

    public JobCategoryItem(JobCategoryModel model, int drawableLeft, ListItemClickListener listener, boolean isSelect) {
        this.drawableLeft = drawableLeft;
        this.model = model;
        this.clickListener = listener;
        this.isSelect = isSelect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.job_category_list_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {

        if (model != null) {

            // With a URL the placeholder background is cleared; without one the image is cleared
            // and the placeholder color is shown. Either way, a recycled view keeps neither the
            // old icon nor the old background.
            if (model.metadata != null && !StringUtils.isEmpty(model.metadata.iconURL)) {

                viewHolder.iv_logo.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.iv_logo.loadImageUrl(model.metadata.iconURL);
            } else {
                viewHolder.iv_logo.loadImageUrl(null);
                viewHolder.iv_logo.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.ordealInner));
            }

            // Clearing first keeps a recycled view from showing the previous name until the posted
            // task runs. If the dictionary is null or has no name for the key, the text stays
            // empty.
            viewHolder.textView.setText("");
            if (null != model.nameLangDict){

                // Posting defers the lookup and sizing until after the current layout pass, when
                // the TextView may already have a width.
                viewHolder.itemView.post(new Runnable() {
                    @Override
                    public void run() {

                        // The dictionary key comes from a string resource, so which name is shown
                        // follows the app's resources.
                        sepcDemand(viewHolder.textView, model.nameLangDict.get(viewHolder.itemView.getContext().getString(R.string.name_lang_dict_key)));
                    }
                });
            }

            // A count of zero or less removes the click listener and dims both views to 40%
            // opacity. The other branch resets the alpha to 1 because views are recycled.
            if (model.jobCount > 0) {

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        if (clickListener != null) {
                            clickListener.onItemClicked(model);
                        }
                    }
                });
                viewHolder.textView.setAlpha(1.0f);
                viewHolder.iv_logo.setAlpha(1.0f);
            } else {
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.itemView.setClickable(false);
                viewHolder.textView.setAlpha(0.4f);
                viewHolder.iv_logo.setAlpha(0.4f);
            }


            if (isSelect) {
                viewHolder.iv_logo.loadImageRes(R.mipmap.ic_orange_selected);
            }

        }
    }

    /**
     * When a width is already known, the text is measured at once. Otherwise a one-shot layout
     * listener measures after the first layout and removes itself.
     */
    private void sepcDemand(TextView tv_name, String name) {
        if (null != tv_name && !StringUtils.isEmpty(name)) {

            final TextPaint textPaint = tv_name.getPaint();
            final int leftPadding = tv_name.getPaddingLeft();
            final int rightPadding = tv_name.getPaddingRight();
            if (tv_name.getWidth() > 0) {
                // The available width is the view width less the horizontal padding.
                final int availableWidth = tv_name.getWidth() - leftPadding - rightPadding;
                measureLayout(tv_name, name, textPaint, availableWidth);
            } else {
                tv_name.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {


                        final int availableWidth = tv_name.getWidth() - leftPadding - rightPadding;
                        measureLayout(tv_name, name, textPaint, availableWidth);
                        tv_name.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }
    }

    private void measureLayout(TextView tv_name, String name,
                               TextPaint textPaint, int availableWidth) {

        // Set first so the view's own paint, captured as textPaint, measures at 16 dp.
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        // Lays the name out centered at the available width, with no extra line spacing, to count
        // the lines it needs.
        StaticLayout layout = new StaticLayout(name,
                textPaint,
                availableWidth,
                Layout.Alignment.ALIGN_CENTER,
                (float) 1,
                0, /*spacingadd*/
                true /*includepad*/);

        // Four or more lines switch to 15 dp with a 0.8 line spacing multiplier. Fewer lines get
        // 16 dp and normal spacing, so a recycled view never keeps the shrunk style.
        if (layout.getLineCount() >= 4) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            tv_name.setLineSpacing(0, 0.8f);
        } else {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            tv_name.setLineSpacing(0, 1f);
        }
        tv_name.setText(name);
    }
}
