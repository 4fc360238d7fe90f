/*
 * Describes a recycler row that shows either a list of conditions, each prefixed by an enabled or
 * disabled marker image, or a grid of remote icon images four to a row, with an optional title and
 * leading icon. onBindViewHolder picks the mode: conditions win when both lists are given, and
 * when both are null nothing past the title is bound. With exactly one condition that has a
 * description, the text ends in a tappable detail label that shows or hides the description. Row
 * taps pass the adapter position to the listener through the view's tag.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class Sr2CommonMoreInfoListItem extends NorviTixRecyclerViewItem<Sr2CommonMoreInfoListItem.ViewHolder> {

    private String mIconUrl;
    private String title;
    private View.OnClickListener mViewOnClickListener;
    private boolean mIsBottomItem;
    /**
     * Condition entries; null switches to the icon grid, or to title-only when mIcons is also
     * null.
     */
    private List<PoiModel.ConditionModel> mConditionModels;
    /**
     * Image addresses for the icon grid, used only when mConditionModels is null.
     */
    private List<String> mIcons;
    /**
     * Leading icon drawable resource; -1 means none.
     */
    private int mResID;
    private int mPosition;

    public Sr2CommonMoreInfoListItem(String title, int resID, List<PoiModel.ConditionModel> conditionModels, List<String> icons, View.OnClickListener listener, boolean isBottomItem) {
        this.mResID = resID;
        this.mConditionModels = conditionModels;
        this.mViewOnClickListener = listener;
        this.mIsBottomItem = isBottomItem;
        this.mIcons = icons;
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_common_more_info_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new Sr2CommonMoreInfoListItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        if (title != null) {
            holder.mTitle.setText(title);
            holder.mTitle.setVisibility(View.VISIBLE);
        }else{
            holder.mTitle.setVisibility(View.GONE);
        }
        // The icon starts INVISIBLE so it still takes up its space, while the spacer is removed;
        // both are turned back on only when a drawable resource is given.
        if (mConditionModels != null || mIcons != null) {
            holder.mIcon.setVisibility(View.INVISIBLE);
            holder.mSpace.setVisibility(View.GONE);
            if (mResID != -1) {
                holder.mSpace.setVisibility(View.VISIBLE);
                holder.mIcon.setVisibility(View.VISIBLE);
                Paint.FontMetrics textPaint = holder.mText.getPaint().getFontMetrics();
                Drawable d = holder.itemView.getResources().getDrawable(mResID);
                // The icon is sized to one text line: ascent -30 and descent 8 give a height of 38
                // px, and the width keeps the drawable's aspect ratio.
                float height = (textPaint.descent - textPaint.ascent);
                int width = (int) (height * d.getIntrinsicWidth() / d.getIntrinsicHeight());
                d.setBounds(0, 0, width, (int) height);
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mIcon.setImageDrawable(d);
            } else if (!StringUtils.isEmpty(mIconUrl)) {
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mIcon.loadImageUrl(mIconUrl);
            }
            if (mConditionModels != null) {
                holder.mTitleLayout.setVisibility(View.VISIBLE);
                holder.mDetailLayout.setVisibility(View.GONE);
                holder.mIconLayout.setVisibility(View.GONE);
                // Marker images need bounds before they go into an ImageSpan, because the span
                // draws the drawable at its bounds.
                Drawable drawEnable = holder.itemView.getResources().getDrawable(R.drawable.sr2_common_more_info_list_item_get_drawable_07cc);
                drawEnable.setBounds(0, 0, drawEnable.getIntrinsicWidth(), drawEnable.getIntrinsicHeight());
                Drawable drawDisable = holder.itemView.getResources().getDrawable(R.drawable.sr2_common_more_info_list_item_get_drawable_07cb);
                drawDisable.setBounds(0, 0, drawDisable.getIntrinsicWidth(), drawDisable.getIntrinsicHeight());
                // Each list holds the offset in condTxt where an entry starts; every entry begins
                // with two spaces, and the marker image covers the first of them.
                List<Integer> enables = new ArrayList<Integer>();
                List<Integer> unables = new ArrayList<Integer>();
                SpannableStringBuilder infoTxt = new SpannableStringBuilder("");
                String condTxt = "";
                // Single-condition mode applies only when the one model is non-null and has a
                // description; otherwise every model goes through the loop below and no detail
                // link is added.
                if (mConditionModels.size() == 1 && mConditionModels.get(0) != null && !StringUtils.isEmpty(mConditionModels.get(0).desc)) {
                    PoiModel.ConditionModel conditionModel = mConditionModels.get(0);
                    // An empty name leaves the text empty and the detail text unchanged.
                    if (!StringUtils.isEmpty(conditionModel.name)) {
                        if (conditionModel.isThisPoiEnabled) {
                            enables.add(condTxt.length());
                        } else {
                            unables.add(condTxt.length());
                        }
                        condTxt += ("  " + conditionModel.name);
                        // The offset skips the " (" appended next, so it points at the first
                        // letter of the detail word: for the name "Wifi", condTxt is "  Wifi"
                        // (length 6) and index is 8, so the link covers the detail word but not
                        // the parentheses.
                        int index = condTxt.length() + "  ".length();
                        condTxt += (" (" + holder.itemView.getResources().getString(R.string.detail) + ")");
                        infoTxt = new SpannableStringBuilder(condTxt);
                        for (int key : enables) {
                            infoTxt.setSpan(new ImageSpan(drawEnable, ImageSpan.ALIGN_BASELINE), key, key + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        for (int key : unables) {
                            infoTxt.setSpan(new ImageSpan(drawDisable, ImageSpan.ALIGN_BASELINE), key, key + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        final int finalIndex = index;
                        // Tapping the "(detail)" link toggles the detail section
                        infoTxt.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                holder.mDetailLayout.setVisibility(holder.mDetailLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(holder.itemView.getResources().getColor(R.color.combo_sticky_headers_adapter_color_0109));
                                ds.setUnderlineText(false);
                            }
                        }, index, holder.itemView.getResources().getString(R.string.detail).length() + finalIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.mDetail.setText(conditionModel.desc);
                    }
                } else {
                    // Null and nameless models are skipped. For an enabled "A" and a disabled "B",
                    // condTxt becomes "  A    B  " with enables [0] and unables [5], so the
                    // markers cover characters 0 and 5.
                    for (PoiModel.ConditionModel conditionModel : mConditionModels) {
                        if (conditionModel == null || StringUtils.isEmpty(conditionModel.name)) {
                            continue;
                        }
                        if (conditionModel.isThisPoiEnabled) {
                            enables.add(condTxt.length());
                        } else {
                            unables.add(condTxt.length());
                        }
                        condTxt += ("  " + conditionModel.name + "  ");
                    }
                    infoTxt = new SpannableStringBuilder(condTxt);
                    for (int key : enables) {
                        infoTxt.setSpan(new ImageSpan(drawEnable, ImageSpan.ALIGN_BASELINE), key, key + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    for (int key : unables) {
                        infoTxt.setSpan(new ImageSpan(drawDisable, ImageSpan.ALIGN_BASELINE), key, key + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                holder.mText.setText(infoTxt);
                // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan;
                // without it the detail label does not respond.
                holder.mText.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (mIcons != null) {
                // Rows from an earlier bind of this holder are removed first; otherwise they would
                // pile up.
                holder.mIconLayout.removeAllViews();
                holder.mTitleLayout.setVisibility(View.GONE);
                holder.mDetailLayout.setVisibility(View.GONE);
                holder.mIconLayout.setVisibility(View.VISIBLE);
                // The leading icon is hidden in grid mode even when mResID made it visible above,
                // and the spacer keeps its visibility.
                holder.mIcon.setVisibility(View.INVISIBLE);
                LinearLayout itemlayout = null;
                // Icons are laid out four per inflated row
                for (int i = 0; i < mIcons.size(); i++) {
                    // A new row is inflated at every fourth icon and each icon goes into child i %
                    // 4, so seven icons give two rows and the second fills children 0 to 2. The
                    // row layout must therefore hold at least four Sr2IconImage children.
                    int index = i % 4;
                    if (index == 0) {
                        itemlayout = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.sr2_common_more_info_list_item_itemlayout, null);
                        holder.mIconLayout.addView(itemlayout);
                    }
                    if (itemlayout != null) {
                        Sr2IconImage sr2IconImage = (Sr2IconImage) itemlayout.getChildAt(index);
                        sr2IconImage.loadImageUrl(mIcons.get(i));
                    }
                }
            }
            // The listener receives the row view with its tag set to getAdapterPosition(), so one
            // listener shared by several rows can tell them apart; with a null listener, taps do
            // nothing.
            holder.mLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewOnClickListener != null) {
                        view.setTag(getAdapterPosition());
                        mViewOnClickListener.onClick(view);
                    }
                }
            });
            // The bottom line is shown only for the bottom item.
            if (mIsBottomItem) {
                holder.mBottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.mBottomLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the row's child views, looked up once per inflated layout.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mTitle;
        public NetworkImageView mIcon;
        public TextView mText;
        public RelativeLayout mLayoutRoot;
        public LinearLayout mTitleLayout;
        public LinearLayout mDetailLayout;
        public TextView mDetail;
        public LinearLayout mIconLayout;
        public LinearLayout mBottomLine;
        public Space mSpace;

        public ViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.title);
            mIcon = (NetworkImageView) view.findViewById(R.id.icon);
            mText = (TextView) view.findViewById(R.id.text);
            mLayoutRoot = (RelativeLayout) view.findViewById(R.id.layout_root);
            mTitleLayout = (LinearLayout) view.findViewById(R.id.titleLayout);
            mDetailLayout = (LinearLayout) view.findViewById(R.id.layoutDetail);
            mIconLayout = (LinearLayout) view.findViewById(R.id.icon_layout);
            mDetail = (TextView) view.findViewById(R.id.txtDetail);
            mBottomLine = (LinearLayout) view.findViewById(R.id.bottomLine);
            mSpace = (Space) view.findViewById(R.id.space);
        }

        /**
         * Drops the root listener so a recycled view does not report taps to the item it showed
         * before.
         */
        @Override
        public void onViewRecycled() {
            mLayoutRoot.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
