/*
 * Builds one row of an address list: binding puts the address into the row's text view with each
 * match of the search query coloured, falls back to a string resource when the address is null or
 * empty, and shows or clears a clock icon on the left. The inner holder looks up that text view
 * once and drops the row's click listener when the view is recycled, so a reused row never keeps
 * the listener of the item it showed before.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class AddressItem extends NorviTixRecyclerViewItem {
    private static final String SPACE = " ";
    private final String address;
    private final View.OnClickListener clickListener;
    private final String query;
    /**
     * Left false by the three-argument constructor, so only the four-argument constructor can turn
     * the icon on.
     */
    private boolean showIcon;

    public AddressItem(String address, View.OnClickListener clickListener, String query) {
        this.address = address;
        this.clickListener = clickListener;
        this.query = query;
    }

    public AddressItem(String address, View.OnClickListener clickListener, String query, boolean showIcon) {
        this.address = address;
        this.clickListener = clickListener;
        this.query = query;
        this.showIcon = showIcon;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindAddress((AddressViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.view_address_item;
    }

    protected AddressViewHolder createViewHolder(View view) {
        return new AddressViewHolder(view);
    }

    protected void bindAddress(AddressViewHolder holder) {
        // With a null listener nothing is set, and because the holder clears the listener on
        // recycling, such a row ends up with no click handler.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }

        TextView textView = holder.addressText;
        if (!StringUtils.isNullOrEmpty(address)) {
            CharSequence newAddress = createHighlightedText(address, query);
            textView.setText(newAddress);
        } else {
            textView.setText(holder.itemView.getContext().getString(com.daltelor.R.string.uber_your_location));
        }

        if (showIcon) {
            textView.setCompoundDrawablesWithIntrinsicBounds(com.norvitix.android.R.drawable.icon_clock, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

    // Colours every case-insensitive occurrence of the query inside the address.
    private SpannableString createHighlightedText(String address, String query) {
        // An empty address yields a single space rather than empty text, and an empty query yields
        // the address with no span at all.
        if (StringUtils.isNullOrEmpty(address)) {
            return new SpannableString(SPACE);
        } else if (StringUtils.isNullOrEmpty(query)) {
            return new SpannableString(address);
        }
        SpannableString spannableString = new SpannableString(address);

        // Matches are found in the original text ignoring case, so their indices fit it.
        int start = 0;
        // Searching again from end + 1 rather than end + length lets matches overlap: for address
        // "aaa" and query "aa" the spans cover 0 to 2 and 1 to 3.
        int end = StringUtils.indexOfIgnoreCase(address, query, start);
        int length = query.length();
        while (end >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(0xffe54e26), end, end + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end + 1;
            end = StringUtils.indexOfIgnoreCase(address, query, start);
        }
        return spannableString;
    }

    public class AddressViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView addressText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(com.norvitix.android.R.id.address);
        }

        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
