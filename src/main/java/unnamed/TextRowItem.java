/*
 * Builds a list row that shows one line of text, with an optional drawable at its end and a click
 * listener on the row's root layout. The constructors choose the layout: a type other than -1 is
 * used directly as the layout resource, and otherwise the common bold row layout is used. Binding
 * applies the text, drawable and listener, and recycling detaches the listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;

public class TextRowItem extends NorviTixRecyclerViewItem {
    private View.OnClickListener clickListener;
    private String text;
    /**
     * -1 means no trailing drawable; bindHolder then clears any compound drawables.
     */
    private int drawableId = -1;
    private final int layoutId;
    /**
     * Stays 0 for the constructors that take no type. It is also set to -1 when -1 is passed in,
     * even though the default layout is used then.
     */
    private int typeId;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((TextRowHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View root) {
        return createHolder(root);
    }

    // The type id doubles as the layout resource unless it is -1.
    public TextRowItem(int type, String text, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
        this.typeId = type;

        // For example, passing -1 selects sr2_common_bold_row while typeId keeps -1.
        if (type != -1) {
            this.layoutId = type;
        } else {
            this.layoutId = R.layout.sr2_common_bold_row;
        }
    }


    public TextRowItem(String text, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
        this.layoutId = R.layout.sr2_common_bold_row;
    }

    public TextRowItem(String text, int drawbleId, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
        this.drawableId = drawbleId;
        this.layoutId = R.layout.sr2_common_bold_row;
    }

    public TextRowItem(int type, String text, int drawbleId, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
        this.drawableId = drawbleId;
        this.typeId = type;

        if (type != -1) {
            this.layoutId = type;
        } else {
            this.layoutId = R.layout.sr2_common_bold_row;
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    protected TextRowHolder createHolder(View view) {
        return new TextRowHolder(view);
    }

    protected void bindHolder(TextRowHolder holder) {
        holder.text.setText(this.text);
        // The else branch clears the drawables explicitly, so a reused view never keeps the
        // previous item's icon.
        if (this.drawableId != -1) {
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(drawableId);
            holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.layout.setOnClickListener(clickListener);

    }

    public static class TextRowHolder extends NorviTixRecyclerViewHolder {

        public TextView text;
        public LinearLayout layout;

        public TextRowHolder(final View itemView) {
            super(itemView);
            // The text view id comes from a separate library's R class, not the app's.
            text = (TextView) itemView.findViewById(com.lihang.R.id.text);
            layout = itemView.findViewById(R.id.layoutroot);

        }

        @Override
        public void onViewRecycled() {
            // The listener is detached before the base recycle step, so an idle holder holds no
            // reference to the old item's listener.
            layout.setOnClickListener(null);
            super.onViewRecycled();
        }
    }


    @Override
    public int getTypeId() {
        // Returns the stored value unchanged, which can be 0 or -1 as well as a layout id.
        return typeId;
    }
}
