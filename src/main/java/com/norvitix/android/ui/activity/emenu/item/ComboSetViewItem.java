/*
 * Supplies a list row using the combo set layout. The holder looks up title and description views,
 * but binding sets nothing, so the row shows whatever the layout defines.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ComboSetViewItem extends NorviTixRecyclerViewItem<ComboSetViewItem.ComboSetViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.combo_sticky_headers_adapter_view;
    }

    @Override
    protected ComboSetViewHolder onCreateViewHolder(final View view) {
        return new ComboSetViewHolder(view);
    }

    /**
     * Binds nothing; the title and description keep the layout's content unless something else
     * writes to the public holder fields.
     */
    @Override
    protected void onBindViewHolder(final ComboSetViewHolder holder) {
    }

    public static class ComboSetViewHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public TextView description;


        public ComboSetViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.name_0739);
            description = view.findViewById(R.id.description_033e);
        }
    }
}
