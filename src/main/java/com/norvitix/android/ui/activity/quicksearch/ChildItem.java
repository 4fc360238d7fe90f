/*
 * Renders one quick-search suggestion row: the item name on up to two title lines, split at a
 * newline, and an optional address line. Every occurrence of the typed keyword is coloured by a
 * span. The shared listener is attached in the holder, and binding tags the root view with the
 * model.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class ChildItem extends NorviTixRecyclerViewItem<ChildItem.QuickSearchChildViewHolder> {

    private static final String SPACE = " ";
    private static final String NEWLINE_SYMBOL = "\n";

    private final QuickSearchItemData mModel;
    private final View.OnClickListener mListener;
    private final String mKeyword;
    private final StringBuilder mStringBuilder;

    public ChildItem(final QuickSearchItemData model, final View.OnClickListener listener, final String keyword) {
        mModel = model;
        mListener = listener;
        mKeyword = keyword;
        mStringBuilder = new StringBuilder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_quick_search;
    }

    @Override
    protected QuickSearchChildViewHolder onCreateViewHolder(final View convertView) {
        return new QuickSearchChildViewHolder(convertView, mListener);
    }

    @Override
    protected void onBindViewHolder(QuickSearchChildViewHolder holder) {
        if (mModel != null) {
            final QuickSearchPoiModel.ItemModel item = mModel.mItem;
            if (item != null) {
                final View view = holder.itemView;
                final TextView title1 = holder.mTitle1;
                final TextView title2 = holder.mTitle2;
                final String name = item.name;
                if (!StringUtils.isEmpty(name)) {
                    // Only the first two lines are used, so "Tea House\nCentral\nEast" shows "Tea
                    // House" and "Central". A trailing newline, as in "Tea House\n", splits into
                    // one part, so the second line is hidden.
                    if (name.contains(NEWLINE_SYMBOL)) {
                        final String[] titles = name.split(NEWLINE_SYMBOL);
                        title1.setText(getFormattedSpannableString(titles[0], mKeyword));
                        if (titles.length > 1) {
                            title2.setText(getFormattedSpannableString(titles[1], mKeyword));
                            title2.setVisibility(View.VISIBLE);
                        } else {
                            title2.setVisibility(View.GONE);
                        }
                    } else {
                        title1.setText(getFormattedSpannableString(name, mKeyword));
                        title2.setVisibility(View.GONE);
                    }
                } else {
                    // An empty name still goes through the formatter, which turns it into a single
                    // space.
                    title1.setText(getFormattedSpannableString(name, mKeyword));
                    title2.setVisibility(View.GONE);
                }
                final String address = item.address;
                final TextView addressTextView = holder.mAddress;
                // The address view is hidden when the address is empty, so it takes no space in
                // the row.
                if (!StringUtils.isEmpty(address)) {
                    addressTextView.setText(getFormattedSpannableString(address, mKeyword));
                    addressTextView.setVisibility(View.VISIBLE);
                } else {
                    addressTextView.setVisibility(View.GONE);
                }
                // Set on every bind because holders are reused across items.
                view.setTag(mModel);

            }
        }
    }

    /**
     * Adds a span at each match position returned by indexOfIgnoreCase. It starts at index 0 and
     * resumes one character after each match start, so overlapping matches are all coloured: "aaa"
     * with "aa" gives spans [0,2) and [1,3). For "tea house teahouse" and "tea" the spans are
     * [0,3) and [10,13). Empty text becomes a single space, and an empty keyword returns the text
     * unstyled.
     */
    private SpannableString getFormattedSpannableString(String text, String keyword) {
        // handle empty text and keyword
        if (StringUtils.isEmpty(text)) {
            return new SpannableString(SPACE);
        }
        if (StringUtils.isEmpty(keyword)) {
            return new SpannableString(text);
        }
        SpannableString spanText = new SpannableString(text);

        int lastSearchPos = StringUtils.indexOfIgnoreCase(text, keyword, 0);
        final int searchTextLen = keyword.length();

        while (lastSearchPos >= 0) {
            // Exclusive-exclusive, so text inserted at either edge of a match is not coloured.
            spanText.setSpan(new ForegroundColorSpan(0xFFE54E26), lastSearchPos,
                    lastSearchPos + searchTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastSearchPos = StringUtils.indexOfIgnoreCase(text, keyword, lastSearchPos + 1);
        }

        return spanText;
    }

    public class QuickSearchChildViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mTitle1;
        public final TextView mTitle2;
        public final TextView mAddress;
        public final TextView mCount;

        public QuickSearchChildViewHolder(final View itemView, final View.OnClickListener listener) {
            super(itemView);

            mTitle1 = (TextView) itemView.findViewById(R.id.title1);
            mTitle2 = (TextView) itemView.findViewById(R.id.title2);
            mAddress = (TextView) itemView.findViewById(R.id.address);
            mCount = (TextView) itemView.findViewById(R.id.count);
            // The listener goes on the view two levels above mTitle1, so clicks are taken by that
            // ancestor rather than by the title.
            if (listener != null) {
                ((View) mTitle1.getParent().getParent()).setOnClickListener(listener);
            }
        }

    }
}
