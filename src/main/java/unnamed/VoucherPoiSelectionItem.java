/*
 * Describes one row of a POI selection list, made of a check box, a name and an address bound from
 * a PoiModel. The base item gets the view from getLayoutId and onCreateViewHolder, and
 * onBindViewHolder fills it through bind. Clicks on the whole row go to the listener given at
 * construction.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvitix.android.network.models.PoiModel;

public class VoucherPoiSelectionItem extends NorviTixRecyclerViewItem {
    private View.OnClickListener listener;
    private PoiModel poi;
    private boolean checked;

    static class ViewHolder extends NorviTixRecyclerViewHolder {
        CheckBox checkBox;
        TextView addressView;
        TextView nameView;

        /**
         * The click listener goes on the whole row, not on the check box.
         */
        ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_name);
            addressView = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_address);
            checkBox = (CheckBox) itemView.findViewById(com.norvitix.android.R.id.cb);
            itemView.setOnClickListener(listener);
        }
    }

    protected void onBindViewHolder(final NorviTixRecyclerViewHolder viewHolder) {
        bind((ViewHolder) viewHolder);
    }

    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_voucher_poi_selection_item;
    }

    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public VoucherPoiSelectionItem(PoiModel dataModel, View.OnClickListener listener2, boolean isChecked) {
        this.poi = dataModel;
        this.listener = listener2;
        this.checked = isChecked;
    }

    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView, this.listener);
    }

    protected void bind(ViewHolder holder) {
        holder.checkBox.setChecked(this.checked);
        // With a district, the name is shortened so that the bracketed district still fits in the
        // width; without one, the full name is shown.
        if (this.poi.district != null) {
            Context context = holder.itemView.getContext();
            // Width left for the name after subtracting the value returned for 68.
            int textMaxWidth = CommonUtils.getScreenWidth(context) - ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(68)}, -1099337556, 1099337559, 68)).intValue();
            // ellipsize is given the bracketed district so its width can be reserved, and the
            // bracket text is then appended after a space.
            holder.nameView.setText(StringUtils.ellipsize(this.poi.name, holder.nameView, "(" + this.poi.district.getName() + ")", textMaxWidth, "... ") + " (" + this.poi.district.getName() + ')');
        } else {
            holder.nameView.setText(this.poi.name);
        }
        holder.addressView.setText(this.poi.address);
        // The row's tag holds the POI, which lets the click listener read it from the clicked
        // view.
        holder.itemView.setTag(this.poi);
    }
}
