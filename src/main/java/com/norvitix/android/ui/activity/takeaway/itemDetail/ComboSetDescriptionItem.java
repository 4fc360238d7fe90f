/*
 * Recycler row with a fixed combo-set layout whose only bound content is the visibility of an age
 * notice, driven by a single flag.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ComboSetDescriptionItem extends NorviTixRecyclerViewItem<ComboSetDescriptionItem.ViewHolder> {

    private boolean showAlcoholTnc;

    public ComboSetDescriptionItem(boolean showAlcoholTnc) {
        this.showAlcoholTnc = showAlcoholTnc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_combo_set;
    }

    @Override
    protected ComboSetDescriptionItem.ViewHolder onCreateViewHolder(View view) {
        return new ComboSetDescriptionItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ComboSetDescriptionItem.ViewHolder viewHolder) {
        // GONE rather than INVISIBLE, so the hidden notice takes no space.
        viewHolder.ageNotice.setVisibility(showAlcoholTnc ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the stored flag changes; the notice updates the next time this row is bound.
     */
    public void setIsShowAlcohol(boolean isShowAlcohol) {
        showAlcoholTnc = isShowAlcohol;
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView ageNotice;
        public ViewHolder(View itemView) {
            super(itemView);
            ageNotice = itemView.findViewById(R.id.tv_age_notice);
        }
    }
}
