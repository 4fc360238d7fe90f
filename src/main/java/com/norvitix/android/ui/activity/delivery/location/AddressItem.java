/*
 * Builds one address row for a location search list: the address is shown with every
 * case-insensitive occurrence of the search keyword colored, and a string resource appears instead
 * when the address is empty. A click listener, when given, is set on bind and removed again when
 * the holder is recycled.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class AddressItem extends NorviTixRecyclerViewItem<AddressItem.AddressViewHolder> {
    private final String mAddress;
    private final View.OnClickListener mListener;
    private static final String SPACE = " ";
    private final String mKeyword;

    public AddressItem(final String address, final View.OnClickListener listener, final String keyword) {
        mAddress = address;
        mListener = listener;
        mKeyword = keyword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address;
    }

    @Override
    protected AddressViewHolder onCreateViewHolder(View view) {
        return new AddressViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(AddressViewHolder holder) {
        // A null listener leaves the row without a click handler; onViewRecycled clears any
        // handler set earlier.
        if (mListener != null) {
            holder.itemView.setOnClickListener(mListener);
        }
        final TextView addressTextView = holder.mAddress;

        // An empty address shows the uber_your_location string instead of highlighted text.
        if (!StringUtils.isEmpty(mAddress)) {
            addressTextView.setText(getFormattedSpannableString(mAddress, mKeyword));
        } else {
            addressTextView.setText(holder.itemView.getContext().getString(R.string.uber_your_location));
        }
    }

    public class AddressViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mAddress;

        public AddressViewHolder(View itemView) {
            super(itemView);

            mAddress = (TextView) itemView.findViewById(R.id.address);
        }

        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    /**
     * Empty input gives a single space, and an empty keyword gives the input unstyled. Matching
     * ignores case on the original text, so the spans line up with it.
     */
    private SpannableString getFormattedSpannableString(String input, String keyword) {
        if (StringUtils.isEmpty(input)) {
            return new SpannableString(SPACE);
        } else if (StringUtils.isEmpty(keyword)) {
            return new SpannableString(input);
        }
        final SpannableString spanString = new SpannableString(input);

        // highlight every case-insensitive occurrence of the keyword
        int start = StringUtils.indexOfIgnoreCase(input, keyword, 0);
        final int length = keyword.length();
        while (start >= 0) {
            final int end = start + length;
            // Inclusive start, exclusive end: text inserted at the start of a match takes the
            // color, text inserted at its end does not.
            spanString.setSpan(new ForegroundColorSpan(-1749466), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Searching again from start + 1 rather than end also finds overlapping matches: in
            // "aaa" with keyword "aa" the spans cover 0-2 and 1-3, and in "Main St Main" with
            // keyword "main" they cover 0-4 and 8-12.
            start = StringUtils.indexOfIgnoreCase(input, keyword, start + 1);
        }

        return spanString;
    }
}
