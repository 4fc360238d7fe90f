/*
 * Builds a list row with one checkable sub-row for each element of a list of product variations or
 * options, and keeps the selected positions in selectedItems. onCreateViewHolder creates the
 * SelectionAdapter and inflates every sub-row at once into the container, checking the preselected
 * one. onBindViewHolder then attaches click handlers that apply the minimum and maximum and report
 * each change to the listener as position, element and whether it is now selected.
 * SelectionAdapter only fills the sub-row views with name, optional vegetarian icon, price and
 * pre-discount price.
 */
package com.norvitix.android.ui.activity.delivery.order.menu.customizable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.StringUtils;

public class CustomizableSelectionItem<T> extends NorviTixRecyclerViewItem<CustomizableSelectionItem.ItemHolder> {
    private static final String TAG = CustomizableSelectionItem.class.getSimpleName();
    /**
     * Positions in arrayList, held as Integer objects, so remove(index) below removes by value
     * rather than by list position.
     */
    private final ArrayList<Integer> selectedItems = new ArrayList<>();
    private ArrayList<T> arrayList;
    private int min;
    /**
     * A max of 0 means no upper limit in the click handler.
     */
    private int max;
    private int regionId;
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Created in onCreateViewHolder; the click handlers call its getItem, so they rely on that
     * having run.
     */
    private SelectionAdapter adapter;

    /**
     * A negative defaultIndex starts with nothing selected; any other value is preselected and
     * shown checked when the sub-rows are built.
     */
    public CustomizableSelectionItem(ArrayList<T> arrayList, int regionId, int min, int max, int defaultIndex, OnItemClickListener<T> onItemClickListener) {
        this.arrayList = arrayList;
        this.min = min;
        this.max = max;
        this.regionId = regionId;
        this.onItemClickListener = onItemClickListener;
        if (defaultIndex >= 0) {
            selectedItems.add(defaultIndex);
        }
    }

    @Override
    public int getTypeId() {
        // A type id per instance: the sub-rows are built from this item's own list when the holder
        // is created, so a holder only fits the item whose list filled it.
        return this.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_customizable_selection;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        adapter = new SelectionAdapter(view.getContext());
        ItemHolder itemHolder = new ItemHolder(view);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes getView inflate a new sub-row for every position.
            View v = adapter.getView(i, null, itemHolder.container);
            if (selectedItems.contains(i)) {
                CheckedTextView checkedTextView = v.findViewById(R.id.checked_text_view);
                checkedTextView.setChecked(true);
            }
            itemHolder.container.addView(v);
        }
        return itemHolder;
    }

    @Override
    protected void onBindViewHolder(final ItemHolder viewHolder) {
        if (viewHolder.container != null && viewHolder.container.getChildCount() > 0) {
            for (int i = 0; i < viewHolder.container.getChildCount(); i++) {
                // Boxed once so that contains and remove treat it as a value.
                final Integer index = i;
                viewHolder.container.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckedTextView checkedTextView = v.findViewById(R.id.checked_text_view);
                        if (checkedTextView != null) {
                            // For example, with max 3 and two selected a tap still toggles; with
                            // three selected it falls through to the cases below.
                            if (max == 0 || selectedItems.size() < max) {
                                checkedTextView.setChecked(!checkedTextView.isChecked());
                                if (checkedTextView.isChecked()) {
                                    if (!selectedItems.contains(index)) {
                                        selectedItems.add(index);
                                    }
                                } else {
                                    if (selectedItems.contains(index)) {
                                        selectedItems.remove(index);
                                    }
                                }
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(index, adapter.getItem(index), selectedItems.contains(index));
                                }
                            } else if (max == 1) {
                                // Single choice: switch the selection to the tapped item and clear the others
                                if (min == 0 || !checkedTextView.isChecked()) {
                                    selectedItems.clear();
                                    checkedTextView.setChecked(!checkedTextView.isChecked());
                                    if (checkedTextView.isChecked()) {
                                        if (!selectedItems.contains(index)) {
                                            selectedItems.add(index);
                                        }
                                    } else {
                                        if (selectedItems.contains(index)) {
                                            selectedItems.remove(index);
                                        }
                                    }
                                }
                                // Every row not selected is unchecked and reported as deselected
                                // before the tapped row is reported, so the tapped row's callback
                                // always comes last.
                                for (int i = 0; i < viewHolder.container.getChildCount(); i++) {
                                    if (!selectedItems.contains(i)) {
                                        CheckedTextView childCheckedTextView = viewHolder.container.getChildAt(i).findViewById(R.id.checked_text_view);
                                        if (childCheckedTextView != null) {
                                            childCheckedTextView.setChecked(false);
                                        }
                                        if (onItemClickListener != null) {
                                            onItemClickListener.onItemClick(i, adapter.getItem(i), false);
                                        }
                                    }
                                }
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(index, adapter.getItem(index), selectedItems.contains(index));
                                }
                            } else if (checkedTextView.isChecked()) {
                                checkedTextView.setChecked(!checkedTextView.isChecked());
                                if (selectedItems.contains(index)) {
                                    selectedItems.remove(index);
                                }
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(index, adapter.getItem(index), selectedItems.contains(index));
                                }
                            }
                        }
                    }
                });

            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, boolean isSelected);
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        public LinearLayout container;


        public ItemHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
        }

        /**
         * Click handlers are removed when the holder is recycled and set again by
         * onBindViewHolder.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            if (container != null && container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    container.getChildAt(i).setOnClickListener(null);
                }
            }
        }
    }

    class SelectionAdapter extends BaseAdapter {
        private Context context;

        private SelectionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null or empty list gives 0 sub-rows.
            return (arrayList != null && arrayList.size() > 0) ? arrayList.size() : 0;
        }

        @Override
        public T getItem(int position) {
            // Returns null for positions past the end rather than throwing.
            return (arrayList != null && arrayList.size() > position) ? arrayList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.customizable_selection_item_convert_view, parent, false);
            }
            CheckedTextView checkedTextView = convertView.findViewById(R.id.checked_text_view);
            TextView priceTag = convertView.findViewById(R.id.price_tag);
            TextView beforePriceTag = convertView.findViewById(R.id.before_price_tag);
            if (position < arrayList.size() && getItem(position) != null) {
                // A lone variation shows no check icon because there is nothing to choose between.
                if (arrayList.size() == 1 && getItem(position) instanceof VendorDetailModel.ProductVariation) {
                    checkedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    checkedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked_text_view_icon, 0, 0, 0);
                }
                if (getItem(position) instanceof VendorDetailModel.ProductVariation) {
                    VendorDetailModel.ProductVariation productVariation = (VendorDetailModel.ProductVariation) getItem(position);
                    // An unnamed variation falls back to the basic price label.
                    String name = StringUtils.isEmpty(productVariation.name) ? context.getString(R.string.delivery_Order_basic_price) : productVariation.name;
                    if (productVariation.is_vegetarian) {
                        // The space gets a padding span and the "\0" placeholder gets the vegetarian icon
                        String vegetarianVariationName = name + " \0";
                        Spannable spannableString = new SpannableString(vegetarianVariationName);
                        BitmapDrawable paddingDrawable = new BitmapDrawable();
                        int padding = CommonUtils.dpToPx(context, 5);
                        // A blank drawable 5dp wide and 1 pixel tall, used only to space the icon
                        // from the name.
                        paddingDrawable.setBounds(0, 0, padding, 1);
                        spannableString.setSpan(new ImageSpan(paddingDrawable), vegetarianVariationName.indexOf("\0") - 1, vegetarianVariationName.indexOf("\0"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        CenteredImageSpan vegetarianDrawable = new CenteredImageSpan(context, R.drawable.centered_image_span_icon);
                        spannableString.setSpan(vegetarianDrawable, vegetarianVariationName.indexOf("\0"), vegetarianVariationName.indexOf("\0") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        checkedTextView.setText(spannableString);
                    } else {
                        checkedTextView.setText(name);
                    }
                    priceTag.setText(FormatUtils.formatSignedLabel(context, productVariation.price, regionId, false));
                    // The pre-discount price is shown only when it is positive; otherwise its
                    // label is hidden.
                    if (productVariation.price_before_discount > 0) {
                        beforePriceTag.setText(FormatUtils.formatSignedLabel(context, productVariation.price_before_discount, regionId, false));
                        beforePriceTag.setVisibility(View.VISIBLE);
                    } else {
                        beforePriceTag.setVisibility(View.GONE);
                    }
                } else if (getItem(position) instanceof VendorDetailModel.Option) {
                    VendorDetailModel.Option productVariation = (VendorDetailModel.Option) getItem(position);
                    checkedTextView.setText(productVariation.name);
                    priceTag.setText(FormatUtils.formatSignedLabel(context, productVariation.price, regionId, false));
                    if (productVariation.price_before_discount > 0) {
                        beforePriceTag.setText(FormatUtils.formatSignedLabel(context, productVariation.price_before_discount, regionId, false));
                        beforePriceTag.setVisibility(View.VISIBLE);
                    } else {
                        beforePriceTag.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }
    }
}
