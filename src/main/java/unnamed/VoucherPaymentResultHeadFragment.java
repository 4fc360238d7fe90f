/*
 * Renders a header row with an icon, a title and an action label. All values come from the
 * constructor and are written into the views when the holder is built, not on bind, because
 * bindHolder is empty. When an action listener is supplied, the label is restyled with the br
 * colour and a rounded background and made clickable.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;

public class VoucherPaymentResultHeadFragment extends NorviTixRecyclerViewItem {
    private int iconRes;
    private String title;
    private String actionText;
    private View.OnClickListener actionListener;

    public VoucherPaymentResultHeadFragment(int iconRes, String title, String actionText, View.OnClickListener actionListener) {
        this.iconRes = iconRes;
        this.title = title;
        this.actionText = actionText;
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.center_no_result;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return buildHolder(view);
    }

    /**
     * Fills the views right after creating the holder, so each holder carries this item's values
     * from the start.
     */
    protected ResultHolder buildHolder(View view) {
        ResultHolder holder = new ResultHolder(view);
        holder.iconView.setImageResource(iconRes);
        holder.titleView.setText(title);
        ContextUtils.initialize(view.getContext());
        holder.actionView.setText(actionText);
        // Without a listener the label keeps its layout styling and gets no click handler, so it
        // acts as plain text.
        if(actionListener != null) {
            holder.actionView.setTextColor(view.getResources().getColor(com.norvitix.mpsdk.R.color.br));
            holder.actionView.setBackground(view.getResources().getDrawable(R.drawable.shape_br_tans_rec_bg_radius8));
            holder.actionView.setOnClickListener(actionListener);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((ResultHolder) holder);
    }

    protected void bindHolder(ResultHolder holder) {

    }

    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing item.
     */
    public class ResultHolder extends NorviTixRecyclerViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView actionView;

        public ResultHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.no_result_icon);
            this.titleView = view.findViewById(R.id.no_result_title);
            this.actionView = view.findViewById(com.lihang.R.id.content);
        }
    }
}
