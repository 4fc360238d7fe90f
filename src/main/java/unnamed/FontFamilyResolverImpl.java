/*
 * Binds one list row for a gathering to the gathering_detail_common_listitem layout: its title,
 * user name, date and a status badge. onCreateViewHolder builds a GatheringDetailViewHolder, which
 * looks up the row's child views once. onBindViewHolder then casts the holder back and has
 * bindDetails fill those views from the values given to the constructor.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class FontFamilyResolverImpl extends NorviTixRecyclerViewItem {

    /**
     * bindDetails shows the cancelled badge when status equals 0, the value of this constant.
     */
    public static final int STATUS_CANCELLED = 0;
    private String title;
    private String username;
    private String dateValue;
    private int status;
    private boolean expired;
    private boolean darkTitle;
    public static final int STATUS_ACTIVE = 1;
    private boolean showLocalTime;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast only works for holders made by onCreateViewHolder; any other holder type throws
        // ClassCastException here.
        GatheringDetailViewHolder holder = (GatheringDetailViewHolder) viewHolder;
        bindDetails(holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createEventViewHolder(view);
    }

    public FontFamilyResolverImpl(String title,
                                  String username,
                                  String dateValue,
                                  int status,
                                  boolean expired,
                                  boolean dark, boolean showLocalTime) {
        this.title = title;
        this.username = username;
        this.dateValue = dateValue;
        this.status = status;
        this.expired = expired;
        this.darkTitle = dark;
        this.showLocalTime = showLocalTime;
    }

    /**
     * An override must still return a GatheringDetailViewHolder or subtype, since onBindViewHolder
     * casts to that type.
     */
    protected GatheringDetailViewHolder createEventViewHolder(View view) {
        return new GatheringDetailViewHolder(view);
    }

    protected void bindDetails(GatheringDetailViewHolder holder) {
        holder.title.setText(title);
        // darkTitle picks one of two text appearances for the title.
        if (darkTitle) {
            holder.title.setTextAppearance(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.DGY18B);
        } else {
            holder.title.setTextAppearance(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.O18B);
        }
        holder.username.setText(username);
        // The suffix stays empty unless showLocalTime is set, so the date shows without a label.
        String localTime = "";
        if (showLocalTime) {
            // The localized label is wrapped in parentheses and appended directly after the
            // formatted date, with no space between them.
            localTime = "(" + holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_local_time) + ")";
        }
        // Reformats the ISO-like input date into the display pattern
        holder.date.setText(DateFormatHelper.reformatDate(dateValue, "HH:mm, yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", Locale.US) + localTime);
        // findViewById returns null when the layout lacks the status view, and in that case no
        // badge is set.
        if (holder.statusImage != null) {
            // Cancellation is checked first, so a row with status 0 that is also expired shows
            // only the cancelled badge.
            if (status == 0) {
                holder.statusImage.setImageResource(com.norvitix.android.R.drawable.n_event_chop_cancelled);
                holder.statusImage.setVisibility(View.VISIBLE);
            } else if (expired) {
                holder.statusImage.setImageResource(com.norvitix.android.R.drawable.n_event_chop_expired);
                holder.statusImage.setVisibility(View.VISIBLE);
            } else {
                // GONE clears a badge left from a recycled row and frees its space.
                holder.statusImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.gathering_detail_common_listitem;
    }

    public class GatheringDetailViewHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public TextView username;
        public ImageView usernameIcon;
        public TextView date;
        public ImageView dateIcon;
        public ImageView statusImage;

        /**
         * Each child view is looked up once here, so binding needs no further lookups.
         */
        public GatheringDetailViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_main_title);
            username = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_username_title);
            usernameIcon = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_username_icon);
            date = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_date_title);
            dateIcon = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_date_icon);
            statusImage = itemView.findViewById(com.norvitix.android.R.id.gathering_detail_status_image_view);
        }
    }
}
