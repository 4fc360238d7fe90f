/*
 * Binds one landmark model into a recycler row: the holder looks up each child view once, and
 * binding then shows or hides the title, HTML body, location, parking, website, Facebook and
 * contact sections according to which model fields are empty. Sections that lead somewhere get the
 * landmark as their view tag and the shared click listener from the constructor, so one listener
 * handles every tappable part. Parking text is cleaned of line breaks and simple tags, then
 * measured with a StaticLayout before it reaches the read-more view. Recycling a holder removes
 * most of the click listeners it was given.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

/**
 * One detail row for a landmark. Every section is shown or hidden according to
 * StringUtils.isEmpty on its model field, and the field is hidden when that
 * call returns true.
 */
public class AnimatedFactoryV2Impl3 extends NorviTixRecyclerViewItem {

    /**
     * Read on every bind. Its parkInfo field is rewritten in place during binding.
     */
    private MMSLandmarkModel landmark;
    /**
     * Shared by all tappable sections. Each section sets the landmark as its tag before this
     * listener is attached, so the listener can get the model from the clicked view.
     */
    private View.OnClickListener clickListener;
    /**
     * Passed to the HTML body loader and to the DisplayUtils calls that size the parking text.
     */
    private NorviTixSuperActivity activity;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast assumes the holder was built by createHolder for this item's layout.
        bindHolder((LandmarkDetailHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Only stores the three references. No views exist yet; binding happens later through the
     * holder.
     */
    public AnimatedFactoryV2Impl3(NorviTixSuperActivity activity, MMSLandmarkModel landmark, View.OnClickListener clickListener) {
        this.landmark = landmark;
        this.clickListener = clickListener;
        this.activity = activity;
    }

    protected LandmarkDetailHolder createHolder(View view) {
        return new LandmarkDetailHolder(view);
    }

    /**
     * Both steps read the inherited viewHolder field, not the argument, so they assume that field
     * already holds the holder being bound. The title and body go first, then the optional
     * sections.
     */
    protected void bindHolder(LandmarkDetailHolder landmarkDetailHolder) {
        bindTitleAndBody();
        bindSections();
    }

    private void bindTitleAndBody() {
        LandmarkDetailHolder holder = (LandmarkDetailHolder) viewHolder;
        // title
        if(!StringUtils.isEmpty(landmark.title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(landmark.title);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // body
        if(!StringUtils.isEmpty(landmark.body)) {
            holder.bodyView.setVisibility(View.VISIBLE);
            // The body is trimmed first, so leading or trailing whitespace never reaches the
            // WebView loader.
            AtomParsersTkhdData.loadHtmlContent(holder.bodyView, landmark.body.trim(), activity);

        } else {
            holder.bodyView.setVisibility(View.GONE);
        }
    }

    private void bindSections() {
        LandmarkDetailHolder holder = (LandmarkDetailHolder) viewHolder;
        // location information
        if(StringUtils.isEmpty(landmark.location) && StringUtils.isEmpty(landmark.mallLocationUrl)) {
            holder.locationSeparator.setVisibility(View.GONE);
            holder.locationLayout.setVisibility(View.GONE);
            holder.addressLayout.setVisibility(View.GONE);
        } else {
            // The section appears when either the address or the mall location URL is present. Its
            // title and address rows are then toggled separately below.
            holder.locationSeparator.setVisibility(View.VISIBLE);
            holder.locationLayout.setVisibility(View.VISIBLE);
            holder.addressLayout.setVisibility(View.VISIBLE);

            if(!StringUtils.isEmpty(landmark.mallLocationUrl)) {
                // The title becomes tappable and gets a trailing arrow only when a mall location
                // URL exists. Otherwise the listener and drawable are cleared, so a reused row
                // does not keep them.
                holder.locationTitle.setOnClickListener(clickListener);
                holder.locationTitle.setTag(landmark);
                holder.locationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_next, 0);
            } else {
                holder.locationTitle.setOnClickListener(null);
                holder.locationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if(!StringUtils.isEmpty(landmark.location)) {
                holder.addressView.setText(landmark.location);
                // The address tap is wired only when both coordinates are non-zero. A 0 on either
                // axis sets no listener here, and onViewRecycled clears any earlier one.
                if(landmark.mapLatitue != 0 && landmark.mapLongtitue != 0) {
                    holder.addressLayout.setTag(landmark);
                    holder.addressLayout.setOnClickListener(clickListener);
                }
            } else {
                // A mall location URL with no address keeps the section visible but hides the
                // address row.
                holder.addressLayout.setVisibility(View.GONE);
            }
        }

        // parking information
        if(StringUtils.isEmpty(landmark.parkInfo) && StringUtils.isEmpty(landmark.parkInfoUrl)) {
            holder.parkingSeparator.setVisibility(View.GONE);
            holder.parkingLayout.setVisibility(View.GONE);
            holder.parkingInfoView.setVisibility(View.GONE);
        } else {
            holder.parkingSeparator.setVisibility(View.VISIBLE);
            holder.parkingLayout.setVisibility(View.VISIBLE);

            if(!StringUtils.isEmpty(landmark.parkInfo)) {
                // Passing 0 as the anchor removes CENTER_VERTICAL, so the title and icon return to
                // normal placement while the text sits below them. requestLayout applies the
                // changed params.
                holder.parkingInfoView.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) holder.parkingTitle.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                holder.parkingTitle.requestLayout();
                ((RelativeLayout.LayoutParams) holder.parkingIcon.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                holder.parkingIcon.requestLayout();

                TextPaint textpaint = new TextPaint();
                // The text size is a DisplayUtils result unboxed from Integer. The same paint
                // measures the text below.
                textpaint.setTextSize(((Integer) DisplayUtils.isCompatVectorFromResourcesEnabled(new Object[]{activity, Float.valueOf(16f)}, 1160793809, -1160793801, (int)System.currentTimeMillis())).intValue());

                // These replacements run in this order and overwrite the model field. A double
                // CRLF first collapses to one newline, then every remaining carriage return
                // becomes a newline: "A\r\n\r\nB" becomes "A\nB", while "A\r\nB" becomes "A\n\nB".
                // Bold, underline, italic and paragraph tags are then dropped. A later bind finds
                // nothing left to change.
                landmark.parkInfo = landmark.parkInfo.replace("\r\n\r\n", "\n");
                landmark.parkInfo = landmark.parkInfo.replace("\r", "\n");
                landmark.parkInfo = landmark.parkInfo.replace("<b>", "").replace("</b>", "");
                landmark.parkInfo = landmark.parkInfo.replace("<u>", "").replace("</u>", "");
                landmark.parkInfo = landmark.parkInfo.replace("<i>", "").replace("</i>", "");
                landmark.parkInfo = landmark.parkInfo.replace("<p>", "").replace("</p>", "");

                // The width is DisplayUtils.dstDuration(activity) minus a second DisplayUtils
                // value, with normal alignment, spacing multiplier 1, extra spacing 0 and no font
                // padding. The line count goes to the view before the layout and text, measured on
                // exactly the text it will show.
                StaticLayout staticLayout = new StaticLayout(landmark.parkInfo, textpaint, DisplayUtils.dstDuration(activity) -
                        ((Integer) DisplayUtils.isCompatVectorFromResourcesEnabled(new Object[]{activity, Integer.valueOf(74)}, -1099337556, 1099337559, 74)).intValue(), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                holder.parkingInfoView.setContentLines(staticLayout.getLineCount());

                holder.parkingInfoView.setLayout(staticLayout);
                holder.parkingInfoView.setText(landmark.parkInfo);

            } else {
                holder.parkingInfoView.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(landmark.parkInfoUrl)) {
                holder.parkingLayout.setTag(landmark);
                holder.parkingLayout.setOnClickListener(clickListener);
                holder.parkingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_next, 0);

                // With a parking URL but no text, the title and icon are centered vertically
                // again. This reverses the rule removal done when text is present.
                if(StringUtils.isEmpty(landmark.parkInfo)) {
                    RelativeLayout.LayoutParams parkingTitleParams = (RelativeLayout.LayoutParams) holder.parkingTitle.getLayoutParams();
                    parkingTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    holder.parkingTitle.requestLayout();

                    RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) holder.parkingIcon.getLayoutParams();
                    imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    holder.parkingIcon.requestLayout();
                }

            } else {
                // Without a URL only the arrow is removed. No listener is set here, so the row
                // relies on onViewRecycled to drop an earlier one.
                holder.parkingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // website
        if(!StringUtils.isEmpty(landmark.website)) {
            // Website, Facebook and contact follow one pattern. A non-empty field shows the
            // separator and layout and makes the layout tappable with the landmark as tag; an
            // empty field hides both.
            holder.websiteSeparator.setVisibility(View.VISIBLE);
            holder.websiteLayout.setVisibility(View.VISIBLE);
            holder.websiteLayout.setTag(landmark);
            holder.websiteLayout.setOnClickListener(clickListener);
        } else {
            holder.websiteSeparator.setVisibility(View.GONE);
            holder.websiteLayout.setVisibility(View.GONE);
        }

        // facebook page
        if(!StringUtils.isEmpty(landmark.facebookUrl)) {
            holder.facebookLayout.setVisibility(View.VISIBLE);
            holder.facebookSeparator.setVisibility(View.VISIBLE);
            holder.facebookLayout.setTag(landmark);
            holder.facebookLayout.setOnClickListener(clickListener);
        } else {
            holder.facebookLayout.setVisibility(View.GONE);
            holder.facebookSeparator.setVisibility(View.GONE);
        }

        // contact information
        if(!StringUtils.isEmpty(landmark.contactUrl)) {
            holder.contactSeparator.setVisibility(View.VISIBLE);
            holder.contactLayout.setVisibility(View.VISIBLE);
            holder.contactLayout.setTag(landmark);
            holder.contactLayout.setOnClickListener(clickListener);
        } else {
            holder.contactSeparator.setVisibility(View.GONE);
            holder.contactLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // The holder looks up its view ids in this layout. An id absent from it leaves the
        // matching holder field null.
        return R.layout.landmark_detail_item;
    }

    /**
     * Caches the child views of one inflated row, so binding does no view lookups.
     */
    public static class LandmarkDetailHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final WebView bodyView;
        private final View locationSeparator;
        private final View locationLayout;
        private final TextView addressView;
        private final View parkingSeparator;
        private final View parkingLayout;
        private final ReadMoreTextView parkingInfoView;
        private final View websiteSeparator;
        private final View websiteLayout;
        private final View contactLayout;
        private final ImageView addressImage;
        private final TextView locationTitle;
        private final TextView parkingTitle;
        private final View addressLayout;
        private final View contactSeparator;
        private ImageView parkingIcon;
        private final View facebookLayout;
        private final View facebookSeparator;

        public LandmarkDetailHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.campaign_title);
            bodyView = (WebView) view.findViewById(R.id.campaign_detail);
            locationSeparator = view.findViewById(R.id.location_separate);
            locationLayout = view.findViewById(R.id.location_layout);
            addressView = (TextView) view.findViewById(R.id.address);
            parkingSeparator = view.findViewById(R.id.parking_information_separate);
            parkingLayout = view.findViewById(R.id.parking_information_layout);
            parkingInfoView = (ReadMoreTextView) view.findViewById(R.id.parking_information);
            websiteSeparator = view.findViewById(R.id.website_separate);
            websiteLayout = view.findViewById(R.id.website_layout);
            contactLayout = view.findViewById(R.id.contact_info_layout);
            addressImage = (ImageView) view.findViewById(R.id.address_img);
            locationTitle = (TextView) view.findViewById(R.id.location_title);
            parkingTitle = (TextView) view.findViewById(R.id.parking_information_title);
            addressLayout = view.findViewById(R.id.address_layout);
            contactSeparator = view.findViewById(R.id.contact_info_separate);
            parkingIcon = (ImageView) view.findViewById(R.id.parking_information_icon);
            facebookLayout = view.findViewById(R.id.facebook_layout);
            facebookSeparator = view.findViewById(R.id.facebook_separate);
        }

        @Override
        public void onViewRecycled() {
            // Drops click listeners from the location title and the address, parking, website and
            // contact layouts, so a reused holder starts without them. The binding branches that
            // set no listener depend on this.
            super.onViewRecycled();
            locationTitle.setOnClickListener(null);
            addressLayout.setOnClickListener(null);
            parkingLayout.setOnClickListener(null);
            websiteLayout.setOnClickListener(null);
            contactLayout.setOnClickListener(null);
        }
    }
}
