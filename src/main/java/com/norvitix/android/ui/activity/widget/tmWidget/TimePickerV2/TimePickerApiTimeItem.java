/*
 * Binds one selectable time-slot row of the picker. It shows the slot's time and, below it, at
 * most one tag chosen in priority order: a tier price tag, an offer tag (optionally templated by
 * the region's offer config, and given a remotely loaded icon for discount type 5), or a
 * riceDollar price; disabled slots show a sold-out label instead. The item holds a
 * TimePickerTimeData and a premium flag, and each bind writes colours, text, selection, enabled
 * state and visibility into a recycled TimePickTimeViewHolder. Some work finishes after bind
 * returns, so the row's view tag lets the icon callback ignore a holder rebound to other data, and
 * the recorded top margin lets each bind undo margin changes left by the price re-measure.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;

import unnamed.AsiaMilesIcons;
import unnamed.BaseViewHolder;
import unnamed.DrawableLoader;
import unnamed.CommonUtils;
import unnamed.PriceSpanner;
import unnamed.StringUtils;

class TimePickerApiTimeItem extends NorviTixRecyclerViewItem<TimePickerApiTimeItem.TimePickTimeViewHolder> {
    private final View.OnClickListener mOnClickListener;
    private final TimePickerTimeData mTimePickerTimeData;
    /**
     * When true, bind swaps in the premium colour selectors and row background; the two-argument
     * constructor leaves it false.
     */
    private final boolean isPremiumMenu;

    TimePickerApiTimeItem(TimePickerTimeData timePickerTimeData, View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerTimeData = timePickerTimeData;
        isPremiumMenu = false;
    }

    TimePickerApiTimeItem(TimePickerTimeData timePickerTimeData, View.OnClickListener onClickListener, boolean isPremiumMenu) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerTimeData = timePickerTimeData;
        this.isPremiumMenu = isPremiumMenu;
    }

    @Override
    protected TimePickTimeViewHolder onCreateViewHolder(View view) {
        // Every holder built here attaches this item's listener to the whole row.
        return new TimePickTimeViewHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(TimePickTimeViewHolder timePickTimeViewHolder) {
        // The row is tagged with this item's data before any async work starts, because the
        // icon-load callback compares the row's tag with mTimePickerTimeData and drops its result
        // once the holder has been bound to other data.
        timePickTimeViewHolder.itemView.setTag(mTimePickerTimeData);
        // Only premium items overwrite the time and tag colours and the row background here;
        // non-premium binds leave them as they are.
        if (isPremiumMenu) {
            timePickTimeViewHolder.mTimeTv.setTextColor(timePickTimeViewHolder.itemView.getResources().getColorStateList(R.color.premium_time_picker_text_selector));
            timePickTimeViewHolder.mTag.setTextColor(timePickTimeViewHolder.itemView.getResources().getColorStateList(R.color.premium_time_picker_text_selector));
            timePickTimeViewHolder.itemView.setBackgroundResource(R.drawable.premium_date_item_bg);
        }

        // A null data object or a null slot model hides the whole row through the else branch at
        // the end.
        if (mTimePickerTimeData != null && mTimePickerTimeData.tmTimeSlotModel != null) {
            // An empty time string hides the time view instead of showing a blank line.
            if (!StringUtils.isEmpty(mTimePickerTimeData.tmTimeSlotModel.timeSlot)) {
                timePickTimeViewHolder.mTimeTv.setText(mTimePickerTimeData.tmTimeSlotModel.timeSlot);
                timePickTimeViewHolder.mTimeTv.setVisibility(View.VISIBLE);
            } else {
                timePickTimeViewHolder.mTimeTv.setVisibility(View.GONE);
            }

            // The price runnable below may have changed this margin on an earlier bind of this
            // recycled holder, so it is put back to the inflated value, and a layout pass is
            // requested only when it actually differs.
            final ViewGroup.MarginLayoutParams tagLayoutParams = (ViewGroup.MarginLayoutParams) timePickTimeViewHolder.mTagLayout.getLayoutParams();
            if (tagLayoutParams.topMargin != timePickTimeViewHolder.mTagTopMargin) {
                tagLayoutParams.topMargin = timePickTimeViewHolder.mTagTopMargin;
                timePickTimeViewHolder.mTagLayout.requestLayout();
            }
            // Enabled slots get a bold tag, picked in this order: tierPriceTag, then the offer
            // tag, then a riceDollar price; when none applies, the tag layout is hidden.
            if (!mTimePickerTimeData.tmTimeSlotModel.isDisabled) {
                timePickTimeViewHolder.itemView.setEnabled(true);
                timePickTimeViewHolder.mTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                timePickTimeViewHolder.itemView.setSelected(mTimePickerTimeData.mIsSelect);
                final TMOfferModel tmOfferModel = mTimePickerTimeData.tmTimeSlotModel.offer;
                final BookingMenuModel bookingMenu = mTimePickerTimeData.tmTimeSlotModel.bookingMenu;

                // A non-empty tier price tag wins even when an offer or price also exists, and it
                // is shown as plain text.
                if (!TextUtils.isEmpty(mTimePickerTimeData.tmTimeSlotModel.tierPriceTag)) {
                    timePickTimeViewHolder.mTag.setText(mTimePickerTimeData.tmTimeSlotModel.tierPriceTag);
                    if (isPremiumMenu) {
                        timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.premium_time_picker_date_text_selector));
                    } else {
                        timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.time_picker_date_text_selector));
                    }
                } else if (tmOfferModel != null && !TextUtils.isEmpty(tmOfferModel.getTag())) {
                    String tag = tmOfferModel.getTag();
                    if (tmOfferModel.getTag() != null) {
                        // The region's offer config may supply a template for this discount type,
                        // whose "%@" is replaced by the raw tag; for example, a template "Up to %@
                        // off" with tag "30%" gives "Up to 30% off". With no country, config or
                        // template, the raw tag stays.
                        CountryModel countryModel = RegionManager.getInstance(timePickTimeViewHolder.itemView.getContext()).getCountryById(mTimePickerTimeData.regionId);
                        if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                            String s = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(timePickTimeViewHolder.itemView.getContext(), tmOfferModel.getDiscountType());
                            if (!StringUtils.isEmpty(s)) {
                                tag = s.replace("%@", tmOfferModel.getTag());
                            }
                        }
                    }

                    // Discount type 5 shows a remotely loaded icon in front of the tag
                    if (tmOfferModel.getDiscountType() == 5) {
                        // In this branch mTag first shows the plain tag, and the load callback
                        // adds the icon. The colour below is applied at once, whether or not an
                        // icon URL exists.
                        timePickTimeViewHolder.mTag.setText(tag);
                        // With no icon URL no load starts, and the row keeps the plain tag text
                        // set just above.
                        String url = AsiaMilesIcons.getAsiaMilesIconUrl();
                        if (url != null) {
                            final String finalTag = tag;
                            // The callback can run after bind has returned, so it first checks
                            // that the row still carries this item's data.
                            DrawableLoader.loadScaledDrawable(url, timePickTimeViewHolder.itemView.getContext(), timePickTimeViewHolder.itemView.getContext().getResources(), 13, 15, loaded -> {
                                if (timePickTimeViewHolder.itemView.getTag() != mTimePickerTimeData) {
                                    return;
                                }
                                Drawable drawable = loaded;
                                // A failed load arrives as null and falls back to the bundled
                                // icon_aml_fullcolor drawable, so an icon is still shown.
                                if (loaded == null) {
                                    drawable = ContextCompat.getDrawable(timePickTimeViewHolder.itemView.getContext(), R.drawable.icon_aml_fullcolor);
                                }
                                SpannableStringBuilder sb = new SpannableStringBuilder();
                                // "@" is a one-character placeholder at index 0 for the image span
                                // set below; the colour span covers the placeholder and the whole
                                // tag, so a tag "2x" becomes "@2x" with the span over 0..3.
                                sb.append("@");
                                sb.append(finalTag);
                                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(timePickTimeViewHolder.itemView.getContext(), R.color.amlb)), 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                // The icon is inset 2dp on the right and 1.5dp at the bottom, both
                                // converted to pixels with the device's display metrics, and the
                                // wrapper gets the icon's intrinsic size as bounds so the image
                                // span has a size to measure and draw.
                                int pt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, timePickTimeViewHolder.itemView.getResources().getDisplayMetrics());
                                InsetDrawable wrapper = new InsetDrawable(drawable, 0, 0, pt, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, timePickTimeViewHolder.itemView.getResources().getDisplayMetrics()));
                                wrapper.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                // The icon replaces the "@" placeholder
                                sb.setSpan(new VerticalImageSpanV2(wrapper), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                timePickTimeViewHolder.mTag.setText(sb);
                            });
                        }

                        // This colour is applied at once and does not wait for the icon load.
                        if (isPremiumMenu) {
                            timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.time_pick_aml_text_selector));
                        } else {
                            timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.time_picker_aml_text_selector));
                        }
                    } else {
                        // Other discount types shrink only the first "%" to 11sp; for "30% off",
                        // indexOf returns 2 and the size span covers index 2..3.
                        SpannableStringBuilder sb = new SpannableStringBuilder(tag);
                        if (tag.indexOf("%") != -1) {
                            sb.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, timePickTimeViewHolder.itemView.getResources().getDisplayMetrics())), tag.indexOf("%"), tag.indexOf("%") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        timePickTimeViewHolder.mTag.setText(sb);

                        if (isPremiumMenu) {
                            timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.premium_time_picker_date_text_selector));
                        } else {
                            timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.time_picker_date_text_selector));
                        }
                    }
                    // Every offer-tag path ends with the tag layout shown.
                    timePickTimeViewHolder.mTagLayout.setVisibility(View.VISIBLE);
                } else if (PriceSpanner.Companion.hasRiceDollar(mTimePickerTimeData.tmTimeSlotModel)) {
                    final SpannableStringBuilder ssb = new SpannableStringBuilder();
                    // The last argument false builds the form shown first; the runnable below
                    // rebuilds with true for the wrapped form.
                    PriceSpanner.Companion.appendSpannedPrice(timePickTimeViewHolder.itemView.getContext(), ssb, mTimePickerTimeData.tmTimeSlotModel.riceDollar, 11, 10, 16, 12, 10, false);
                    timePickTimeViewHolder.mTag.setText(ssb);
                    // Once laid out, switch to the wrapped form if the tag does not fit on one line
                    timePickTimeViewHolder.mTag.post(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable runs after layout, when the tag may have been hidden,
                            // and getLayout() stays null until the TextView has been laid out, so
                            // both are checked before lines are counted.
                            if (timePickTimeViewHolder.mTag.getVisibility() == View.VISIBLE && timePickTimeViewHolder.mTag.getLayout() != null) {
                                if (timePickTimeViewHolder.mTag.getLayout().getLineCount() > 1) {
                                    final SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                                    PriceSpanner.Companion.appendSpannedPrice(timePickTimeViewHolder.itemView.getContext(), ssb1, mTimePickerTimeData.tmTimeSlotModel.riceDollar, 11, 10, 16, 12, 10, true);
                                    timePickTimeViewHolder.mTag.setText(ssb1);
                                    // This margin change, like the zero margin set below, lasts
                                    // only until the next bind resets the margin to mTagTopMargin.
                                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timePickTimeViewHolder.mTagLayout.getLayoutParams();
                                    marginLayoutParams.topMargin = ((Integer) CommonUtils.dispatch(new Object[]{timePickTimeViewHolder.itemView.getContext(), Integer.valueOf(-5)}, -1099337556, 1099337559, -5)).intValue();
                                    timePickTimeViewHolder.mTagLayout.requestLayout();
                                } else {
                                    // A single-line price containing "." drops the tag's top
                                    // margin to 0; other single-line prices keep the margin
                                    // restored at bind.
                                    if (timePickTimeViewHolder.mTag.getText().toString().indexOf(".") != -1) {
                                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timePickTimeViewHolder.mTagLayout.getLayoutParams();
                                        marginLayoutParams.topMargin = 0;
                                        timePickTimeViewHolder.mTagLayout.requestLayout();
                                    }
                                }
                            }
                        }
                    });
                    timePickTimeViewHolder.mTagLayout.setVisibility(View.VISIBLE);
                    if (isPremiumMenu) {
                        timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.premium_time_picker_date_text_selector));
                    } else {
                        timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.time_picker_date_text_selector));
                    }
                } else {
                    // No tier tag, offer tag or price: the tag layout is hidden, which also picks
                    // the larger time text size below.
                    timePickTimeViewHolder.mTagLayout.setVisibility(View.GONE);
                }
            } else {
                // Sold-out slots show the label in normal weight, are deselected whatever
                // mIsSelect says, and are disabled, so the row does not fire its click listener.
                timePickTimeViewHolder.mTag.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                timePickTimeViewHolder.mTag.setText(R.string.tablemap_offer_type_sold_out);
                timePickTimeViewHolder.mTagLayout.setVisibility(View.VISIBLE);
                timePickTimeViewHolder.itemView.setSelected(false);
                timePickTimeViewHolder.itemView.setEnabled(false);
                if (isPremiumMenu) {
                    timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.premium_time_picker_date_text_selector));
                } else {
                    timePickTimeViewHolder.mTag.setTextColor(ContextCompat.getColorStateList(timePickTimeViewHolder.itemView.getContext(), R.color.time_picker_date_text_selector));
                }
            }
            // The time text shrinks to 12sp when a tag line shares the row and is 15sp when the
            // time stands alone.
            if (timePickTimeViewHolder.mTagLayout.getVisibility() == View.VISIBLE) {
                timePickTimeViewHolder.mTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                timePickTimeViewHolder.mTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            timePickTimeViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            timePickTimeViewHolder.itemView.setVisibility(View.GONE);
        }
        // The tag is set again at the end so that every path, including the hidden-row path,
        // leaves the row carrying this item's data.
        timePickTimeViewHolder.itemView.setTag(mTimePickerTimeData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_api_time_item;
    }

    /**
     * Looks up the row's views once and records the tag layout's top margin as inflated, which is
     * the baseline each bind restores.
     */
    static class TimePickTimeViewHolder extends NorviTixRecyclerViewHolder {
        final TextView mTimeTv;
        final TextView mTag;
        final View mTagLayout;
        final int mTagTopMargin;

        TimePickTimeViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            mTag = itemView.findViewById(R.id.tag);
            itemView.setOnClickListener(onClickListener);
            mTagLayout = itemView.findViewById(R.id.tag_layout);
            mTagTopMargin = ((ViewGroup.MarginLayoutParams) mTagLayout.getLayoutParams()).topMargin;
        }
    }

    /**
     * Row state for one slot: the model and region id are fixed, while mIsSelect starts from the
     * model's isSelected (false if the model is null) and can change later without touching the
     * model.
     */
    static class TimePickerTimeData {
        public final TmTimeSlotModel tmTimeSlotModel;
        boolean mIsSelect;
        /**
         * Used to look up the country whose offer config supplies the offer-tag template.
         */
        public final int regionId;

        TimePickerTimeData(TmTimeSlotModel tmTimeSlotModel, int regionId) {
            this.tmTimeSlotModel = tmTimeSlotModel;
            if (tmTimeSlotModel != null) {
                this.mIsSelect = tmTimeSlotModel.isSelected;
            }
            this.regionId = regionId;
        }
    }
}
