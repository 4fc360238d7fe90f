/*
 * Builds one recycler row with an optional title and, when conditions or image URLs are given,
 * either a line of conditions marked with tick or cross icons or a grid of images four to a row.
 * The base item creates holders through onCreateViewHolder, which calls the overridable
 * newViewHolder. It binds through onBindViewHolder, which casts the holder to ViewHolder and runs
 * bindData. When conditions and image URLs are both set, the conditions are shown. A click on the
 * row root goes to the supplied listener, with the clicked view tagged with this item's position
 * field.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.overview.Sr2IconImage;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class MoreInfoRowItem extends NorviTixRecyclerViewItem {

    private String imageUrl;
    private int position;
    /**
     * -1 means no icon resource; any other value is loaded as a drawable and sized to the text
     * line.
     */
    private int iconResId;
    private String title;
    /**
     * conditions and imageUrls choose which body bindData draws; when both are null, only the
     * title is updated.
     */
    private List<PoiModel.ConditionModel> conditions;
    private android.view.View.OnClickListener clickListener;
    private boolean showBottomLine;
    private List<String> imageUrls;

    public MoreInfoRowItem(String title, int iconResId, List<PoiModel.ConditionModel> conditions, List<String> imageUrls, View.OnClickListener onClickListener, boolean showBottomLine) {
        this.iconResId = iconResId;
        this.conditions = conditions;
        this.clickListener = onClickListener;
        this.showBottomLine = showBottomLine;
        this.imageUrls = imageUrls;
        this.title = title;
    }

    /**
     * Resource used by the base item to inflate this row.
     */
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr2_more_info_common_row;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds only if the holder came from newViewHolder, so an override there must
        // return a ViewHolder or a subclass of it.
        bindData((ViewHolder) viewHolder);
    }

    protected void bindData(ViewHolder viewHolder) {
        if (title != null) {
            viewHolder.titleView.setText(title);
            viewHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }
        // When both are null, the steps below are skipped: the icon, the space, the body, the
        // click listener and the bottom line are left as they were.
        if (conditions != null || imageUrls != null) {
            // INVISIBLE keeps the icon's space in the layout, while GONE on the spacer removes it.
            // Both are reversed only when an icon resource is given.
            viewHolder.iconView.setVisibility(View.INVISIBLE);
            viewHolder.space.setVisibility(View.GONE);
            if (iconResId != -1) {
                viewHolder.space.setVisibility(View.VISIBLE);
                viewHolder.iconView.setVisibility(View.VISIBLE);
                Paint.FontMetrics fm = viewHolder.textView.getPaint().getFontMetrics();
                // ascent is negative, so this is the full line height. For example, ascent -30 and
                // descent 8 give 38.
                float height = fm.descent - fm.ascent;
                Drawable drawable = viewHolder.itemView.getResources().getDrawable(iconResId);
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();

                // scale the icon to the text line height, keeping its aspect ratio
                drawable.setBounds(0, 0, (int) (w * height / h), (int) height);
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageDrawable(drawable);
            } else {
                // Only reached when iconResId is -1; an empty URL leaves the icon invisible.
                if (!StringUtils.isEmpty(imageUrl)) {
                    viewHolder.iconView.setVisibility(View.VISIBLE);
                    viewHolder.iconView.loadImageUrl(imageUrl);
                }
            }

            if (conditions != null) {
                // Shows the condition text, hides the detail until the span below toggles it, and
                // hides the image grid.
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
                viewHolder.detailLayout.setVisibility(View.GONE);

                viewHolder.iconLayout.setVisibility(View.GONE);

                final Drawable iconTick = viewHolder.itemView.getResources().getDrawable(com.norvitix.android.R.drawable.sr2_icon_feature_tick);
                // ImageSpan draws a drawable within its bounds, so both icons are sized to their
                // intrinsic dimensions first.
                iconTick.setBounds(0, 0, iconTick.getIntrinsicWidth(), iconTick.getIntrinsicHeight());
                final Drawable iconWrong = viewHolder.itemView.getResources().getDrawable(com.norvitix.android.R.drawable.sr2_icon_feature_cross);
                iconWrong.setBounds(0, 0, iconWrong.getIntrinsicWidth(), iconWrong.getIntrinsicHeight());

                List<Integer> iconPositionList = new ArrayList<>();
                List<Integer> wrongIconPositionList = new ArrayList<>();

                String nameLine = "";

                SpannableStringBuilder list = new SpannableStringBuilder(nameLine);
                // Takes the expandable single-condition form only for exactly one non-null
                // condition with a description. Any other list, including one condition without a
                // description, falls through to the inline list below.
                if (conditions.size() == 1 && conditions.get(0) != null && !StringUtils.isEmpty(conditions.get(0).desc)) {
                    PoiModel.ConditionModel conditionModel = conditions.get(0);
                    // With a description but an empty name, nothing is appended: the text stays
                    // empty and detailView is not set.
                    if (!StringUtils.isEmpty(conditionModel.name)) {
                        if (conditionModel.isThisPoiEnabled) {
                            // The icon span goes over the first of the two leading spaces, which
                            // is index 0.
                            iconPositionList.add(0);
                        } else {
                            wrongIconPositionList.add(0);
                        }
                        nameLine = nameLine + "  "; // room for the icon span
                        nameLine = nameLine + conditionModel.name;
                        // The 2 skips the " (" appended next. Example: name "Parking" gives "
                        // Parking" of length 9, so the link text starts at 11.
                        final int detailStartPos = nameLine.length() + 2;
                        nameLine = nameLine + " (" + viewHolder.itemView.getResources().getString(com.daltelor.R.string.detail) + ")";
                        list = new SpannableStringBuilder(nameLine);

                        for (Integer position : iconPositionList) {
                            // Each span replaces the single character at its index with the icon;
                            // the second space separates the icon from the name.
                            list.setSpan(new ImageSpan(iconTick, DynamicDrawableSpan.ALIGN_BASELINE), position, position + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        for (Integer position : wrongIconPositionList) {
                            list.setSpan(new ImageSpan(iconWrong, DynamicDrawableSpan.ALIGN_BASELINE), position, position + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                        // Tapping the link text toggles the hidden description under the row.
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                viewHolder.detailLayout.setVisibility(viewHolder.detailLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Sets the link color from a resource and removes the default
                                // underline.
                                ds.setColor(viewHolder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.o));
                                ds.setUnderlineText(false);

                            }
                        };
                        // endPos is the start plus the length of the same string appended above.
                        // For "Detail" that is 11 + 6 = 17, ending just before ")".
                        final int endPos = detailStartPos + viewHolder.itemView.getResources().getString(com.daltelor.R.string.detail).length();
                        list.setSpan(clickableSpan, detailStartPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        viewHolder.detailView.setText(conditionModel.desc);
                    }
                } else {
                    // Each named condition adds two spaces, its name and two more spaces, and its
                    // icon sits at the index where that chunk starts. Example: enabled "A" then
                    // disabled "B" gives "  A    B  ", with a tick at 0 and a cross at 5. Null or
                    // unnamed conditions are skipped, so an empty list gives empty text.
                    for (PoiModel.ConditionModel condition : conditions) {
                        if (condition != null && !StringUtils.isEmpty(condition.name)) {
                            if (condition.isThisPoiEnabled) {
                                iconPositionList.add(nameLine.length());
                            } else {
                                wrongIconPositionList.add(nameLine.length());
                            }
                            nameLine = nameLine + "  "; // room for the icon span
                            nameLine = nameLine + condition.name;
                            nameLine = nameLine + "  ";
                        }
                    }
                    list = new SpannableStringBuilder(nameLine);
                    for (Integer position : iconPositionList) {
                        list.setSpan(new ImageSpan(iconTick, DynamicDrawableSpan.ALIGN_BASELINE), position, position + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    for (Integer position : wrongIconPositionList) {
                        list.setSpan(new ImageSpan(iconWrong, DynamicDrawableSpan.ALIGN_BASELINE), position, position + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
                viewHolder.textView.setText(list);
                // LinkMovementMethod is what lets the ClickableSpan receive taps on the text.
                viewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (imageUrls != null) {
                // Clears rows left from an earlier bind of this recycled view, so rows are not
                // added twice.
                viewHolder.iconLayout.removeAllViews();
                viewHolder.titleLayout.setVisibility(View.GONE);
                viewHolder.detailLayout.setVisibility(View.GONE);

                viewHolder.iconLayout.setVisibility(View.VISIBLE);
                viewHolder.iconView.setVisibility(View.INVISIBLE);
                LinearLayout layout = null;
                for (int i = 0; i < imageUrls.size(); i++) {
                    // four icons per row
                    int column = i % 4;
                    if (column == 0) {
                        // The inflated row must have at least four Sr2IconImage children for the
                        // getChildAt cast below to work on every column.
                        layout = (LinearLayout) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(com.norvitix.android.R.layout.sr2_more_info_icon_row, null);
                        viewHolder.iconLayout.addView(layout);
                    }
                    if (layout != null) {
                        ((Sr2IconImage) layout.getChildAt(column)).loadImageUrl(imageUrls.get(i));
                    }
                }
            }


            // A new listener is set on each bind, and onViewRecycled clears it. The click is
            // forwarded only when a listener was supplied.
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        v.setTag(position);
                        clickListener.onClick(v);
                    }
                }
            });
            if (showBottomLine) {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomLine.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Overridable factory for the holder. A subclass may return its own holder type as long as it
     * extends ViewHolder, which bindData needs.
     */
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Finds all row views once by ID. An ID absent from the inflated layout leaves its field null,
     * and bindData would then fail when it uses that field.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView titleView;
        public NetworkImageView iconView;
        public TextView textView;
        public RelativeLayout rootLayout;
        public LinearLayout titleLayout;
        public LinearLayout detailLayout;
        public TextView detailView;
        public LinearLayout bottomLine;
        public LinearLayout iconLayout;
        public Space space;

        public ViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
            this.iconView = (NetworkImageView) itemView.findViewById(com.lihang.R.id.icon);
            this.textView = (TextView) itemView.findViewById(com.lihang.R.id.text);
            this.rootLayout = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.layoutroot);
            this.titleLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.titleLayout);
            this.detailLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.detailLayout);
            this.iconLayout = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.iconLayout);
            this.detailView = (TextView) itemView.findViewById(com.norvitix.android.R.id.detail);
            this.bottomLine = (LinearLayout) itemView.findViewById(com.norvitix.android.R.id.bottomLine);
            this.space = (Space) itemView.findViewById(com.norvitix.android.R.id.space);
        }


        @Override
        public void onViewRecycled() {
            rootLayout.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

}
