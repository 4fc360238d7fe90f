/*
 * Renders the detail sections of one point-of-interest model. initView takes the model from the
 * host activity and binds the views. loadData then fills, in that order, an intro with an
 * expandable "see more" link, the awards text, an info table, a tags table and an opening-hours
 * table; each section has its own rule for hiding when its data is missing. The tables are built
 * from views created in code and appended to TableLayouts from the XML layout. The update button
 * opens a three-option dialog whose second option launches the restaurant info screen through a
 * ReceiverRegistration: its SnackBarReceiver shows a thank-you snackbar and unregisters, and
 * onDestroy unregisters any registration still held.
 */
package com.norvitix.android.ui.activity.sr2.overview.moreinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.GenericBottomBarModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.sr2.overview.Sr2IconImage;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReceiverRegistration;
import unnamed.CommonUtils;
import unnamed.SnackbarBuilder;
import unnamed.StringUtils;

/**
 * Lifecycle hooks from NorviTixSuperFragment drive this fragment. initView must run before
 * loadData, because loadData and every builder read the model and the views that initView stores;
 * with those unset, updateIntro would fail on a null container.
 */
public class Sr2MoreInfoFragment extends NorviTixSuperFragment {

    private static final String CLASS_NAME = "com.norvitix.android.ui.activity.sr2.overview.moreinfo.Sr2MoreInfoFragment";

    /**
     * An inner, non-static receiver, so it reads the fragment's rootView and launcher fields
     * directly. One instance is created per tap on the dialog's second option and handed to a new
     * ReceiverRegistration.
     */
    public class SnackBarReceiver extends BroadcastReceiver {

        private final String tag = "SnackBarHelper";

        @Override
        public void onReceive(Context context, Intent intent) {
            // When isActive is false nothing happens, not even the unregister, so that case leaves
            // the registration for onDestroy to release.
            if (isActive()) {
                SnackbarBuilder helper = new SnackbarBuilder(getActivity(), rootView);
                helper.show(3000, getString(R.string.reportpoi_common_thankyoumessage), null);
                // Ends the registration that was created for this receiver once its message has
                // been shown.
                launcher.unregister(getActivity());
            }
        }
    }

    /**
     * Scrolled to the opening-hours table when the PARAM_AUTO_SCROLL argument is set.
     */
    private ScrollView scrollView;
    /**
     * Target of addInfoRows; hidden when no row at all is added to it.
     */
    private TableLayout moreInfoLayout;
    /**
     * Holds the single joined tags text from addTagsRow, or is hidden when there are no tags.
     */
    private TableLayout signatureDishLayout;
    /**
     * Holds the opening-hour rows, the note and the special-hours intro built by addOpeningHours;
     * its laid-out position is also the auto-scroll target.
     */
    private TableLayout openingHourLayout;
    /**
     * introContainer and introTitle are shown only when the model has intro text.
     */
    private View introContainer;
    private TextView introTitle;
    /**
     * Shown only when the model's poiDetail carries award text.
     */
    private View awardsContainer;
    private TextView awardsTitle;

    /**
     * Set once in initView from the host activity. It is read by loadData, the update dialog and
     * the parcel passed to the info screen. It may be null, which each builder checks before use.
     */
    private PoiModel poiModel;
    /**
     * Cached in initView; addOpeningHourRow caps the date text at three fifths of it, while
     * addConditionRows and addIconImages read the width again locally.
     */
    private int screenWidth;

    /**
     * Registration for the current SnackBarReceiver. It is released before being replaced on each
     * second-option tap, by the receiver after its message, and in onDestroy.
     */
    private ReceiverRegistration launcher;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_sr2_more_info_fragment;
    }

    @Override
    public void initView() {
        // getPoiModel may give null; nothing here checks it, but every loadData step and the
        // update dialog do.
        poiModel = getNorviTixSuperActivity().getPoiModel();
        boolean autoScroll = false;
        // Arguments are optional; without them, or without the key, the screen stays at the top.
        if (getArguments() != null) {
            autoScroll = getArguments().getBoolean("PARAM_AUTO_SCROLL", false);
        }
        screenWidth = CommonUtils.getScreenWidth(getContext());
        scrollView = rootView.findViewById(R.id.root_view);
        moreInfoLayout = rootView.findViewById(R.id.more_info);
        signatureDishLayout = rootView.findViewById(R.id.signature_dish);
        openingHourLayout = rootView.findViewById(R.id.opening_hour);
        introContainer = rootView.findViewById(R.id.intro_container);
        introTitle = rootView.findViewById(R.id.intro_title);
        awardsContainer = rootView.findViewById(R.id.awards_container);
        awardsTitle = rootView.findViewById(R.id.awards_title);
        // Opens the update dialog for the current model; showUpdateDialog ignores the tap when the
        // model is null or the fragment is not active.
        rootView.findViewById(R.id.restaurant_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateDialog(poiModel);
            }
        });
        if (autoScroll) {
            // Posting defers the scroll to the message queue, so it runs after the pending layout
            // pass; getY read straight away would not yet be the laid-out position of the
            // opening-hours table.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, (int) openingHourLayout.getY());
                }
            });
        }
    }

    /**
     * Appends a TableRow of a 27dp icon and a styled, clickable text, and is used for the
     * condition rows. An id of 0 keeps the icon slot but hides it, so rows without the leading
     * icon still line their text up under the first row's text.
     */
    private void addIconSpannableRow(TableLayout parentLayout,
                                     int iconDrawableId,
                                     SpannableStringBuilder text) {
        // A null table or null text adds nothing; an empty builder still gives a row.
        if (parentLayout == null || text == null) {
            return;
        }
        boolean shouldDisplayIcon = iconDrawableId != 0;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        TableRow tableRow = new TableRow(getContext());
        // dp values are converted to pixels for the current density and truncated by the cast; for
        // example, 4dp at density 2.625 is 10.5 and becomes 10.
        int topPaddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        tableRow.setPadding(0, topPaddingInPixel, 0, 0);

        int horizontalPaddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);

        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
        // LinkMovementMethod is what lets a ClickableSpan in this text receive taps; without it,
        // the detail toggle from buildConditionText would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.setMargins(0, 0, horizontalPaddingInPixel, 0);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(iconDrawableId);
        // INVISIBLE rather than GONE keeps the icon's width and margins in the row, which is what
        // keeps the text aligned.
        imageView.setVisibility(shouldDisplayIcon ? View.VISIBLE : View.INVISIBLE);
        int iconDimensionInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, displayMetrics);
        TableRow.LayoutParams imageParams = new TableRow.LayoutParams(iconDimensionInPixel, iconDimensionInPixel);
        int iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        // The left margin is half of the 16dp padding, so 8dp, with 4dp between icon and text.
        imageParams.setMargins(horizontalPaddingInPixel / 2,
                0,
                iconHorizontalMargin,
                0);

        tableRow.addView(imageView, imageParams);
        tableRow.addView(textView, textParams);

        parentLayout.addView(tableRow);
    }

    /**
     * Appends a clickable row of a remote icon and HTML-formatted text on the given background
     * colour; addInfoRows uses it for the model's bottom-bar entries.
     */
    private void addLinkRow(TableLayout parentLayout,
                            int backgroundColor,
                            String iconUrl,
                            String text,
                            View.OnClickListener clickListener) {
        if (parentLayout == null || text == null) {
            return;
        }
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        TableRow tableRow = new TableRow(getContext());

        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        NetworkImageView imageView = new NetworkImageView(getContext());
        // Without a URL the 27dp image slot stays empty but still takes its space, so the text
        // keeps its position.
        if (iconUrl != null) {
            imageView.loadImageUrl(iconUrl);
        }

        int iconDimensionInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, displayMetrics);
        TableRow.LayoutParams imageParams = new TableRow.LayoutParams(iconDimensionInPixel, iconDimensionInPixel);
        int topPaddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        int iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        imageParams.setMargins(space,
                topPaddingInPixel,
                iconHorizontalMargin,
                0);

        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
        textView.setPadding(0, space, 0, space);
        // Html.fromHtml renders the markup in the text instead of showing tags literally, so
        // entries may carry formatting.
        textView.setText(Html.fromHtml(text));
        TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, 0, padding, 0);

        tableRow.addView(imageView, imageParams);
        tableRow.addView(textView, textParams);
        // The listener is on the whole row, so a tap on the icon or on the padding also fires it.
        tableRow.setOnClickListener(clickListener);
        tableRow.setBackgroundColor(backgroundColor);

        parentLayout.addView(tableRow);
    }

    /**
     * Appends a row of a local drawable icon and plain text at 17sp, one size above the other
     * rows; used for themes, other info, payments and seat count.
     */
    private void addIconTextRow(TableLayout parentLayout, int iconDrawableId, String text) {
        if (parentLayout == null || text == null) {
            return;
        }
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        TableRow tableRow = new TableRow(getContext());

        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(iconDrawableId);
        int iconDimensionInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, displayMetrics);
        TableRow.LayoutParams imageParams = new TableRow.LayoutParams(iconDimensionInPixel, iconDimensionInPixel);
        int topPaddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        int iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        imageParams.setMargins(space,
                topPaddingInPixel,
                iconHorizontalMargin,
                0);

        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
        textView.setPadding(0, space, 0, space);
        textView.setText(text);
        TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, 0, padding, 0);

        tableRow.addView(imageView, imageParams);
        tableRow.addView(textView, textParams);

        parentLayout.addView(tableRow);
    }

    /**
     * Fills the info table in a fixed order: bottom-bar link rows, themes, other info, payment
     * methods, seat count, then condition rows with their icons, and finally the website row.
     */
    private void addInfoRows(PoiModel poiModel, TableLayout parentLayout) {
        if (poiModel == null || parentLayout == null) {
            return;
        }
        // Entries that are null or have no text get no row at all.
        if (poiModel.genericBottomBars != null && !poiModel.genericBottomBars.isEmpty()) {
            for (GenericBottomBarModel bottomBarModel : poiModel.genericBottomBars) {
                if (bottomBarModel != null && !StringUtils.isEmpty(bottomBarModel.text)) {
                    // Copied to a final local for the click listener; a null URL leaves the row
                    // tappable but without effect.
                    final String url = bottomBarModel.url;
                    int backgroundColor = Color.WHITE;
                    // the colour from the model is cleared, so these rows always stay white
                    bottomBarModel.backgroundColor = null;
                    if (!StringUtils.isEmpty(bottomBarModel.backgroundColor)) {
                        backgroundColor = Color.parseColor(bottomBarModel.backgroundColor);
                    }
                    addLinkRow(parentLayout,
                            backgroundColor,
                            bottomBarModel.icon,
                            bottomBarModel.text,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (url != null) {
                                        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }
        }
        // Themes are joined with ", ", skipping null or unnamed ones; names A, null, B give "A,
        // B". The row is added whenever the list is non-empty, so a list of only unnamed themes
        // gives a row with empty text.
        StringBuilder stringBuilder = new StringBuilder();
        if (poiModel.themes != null && !poiModel.themes.isEmpty()) {
            for (PoiModel.ThemeModel theme : poiModel.themes) {
                if (theme != null) {
                    if (!StringUtils.isEmpty(theme.name)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(theme.name);
                    }
                }
            }
            addIconTextRow(parentLayout,
                    R.drawable.sr_2_info_recommend,
                    stringBuilder.toString());
        }
        if (!StringUtils.isEmpty(poiModel.otherInfo)) {
            addIconTextRow(parentLayout, R.drawable.sr_2_info_notice, poiModel.otherInfo);
        }
        boolean showPaymethod = (poiModel.payments != null && !poiModel.payments.isEmpty())
                || (poiModel.poiDetail != null && poiModel.poiDetail.seatCount > 0)
                || (poiModel.conditions != null && !poiModel.conditions.isEmpty())
                || !StringUtils.isEmpty(poiModel.website);
        // A fresh builder is needed here so that theme names do not carry over into the payment
        // text; payments are joined the same way as themes.
        if (showPaymethod && poiModel.payments != null && !poiModel.payments.isEmpty()) {
            stringBuilder = new StringBuilder();
            for (PoiModel.PaymentModel payment : poiModel.payments) {
                if (payment != null) {
                    if (!StringUtils.isEmpty(payment.name)) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(payment.name);
                    }
                }
            }
            addIconTextRow(parentLayout,
                    R.drawable.sr_2_info_paymethod,
                    stringBuilder.toString());
        }
        // The seat count is shown as the bare number, and only when it is positive.
        if (poiModel.poiDetail != null && poiModel.poiDetail.seatCount > 0) {
            addIconTextRow(parentLayout,
                    R.drawable.sr_2_info_seat,
                    String.valueOf(poiModel.poiDetail.seatCount));
        }
        // Conditions and the website come last, so their rows sit below all icon-text rows.
        addConditionRows(poiModel, parentLayout);
        addWebsiteRow(poiModel, parentLayout);

        // The table is hidden only when no child was added by any of the steps above.
        int childCount = parentLayout.getChildCount();
        parentLayout.setVisibility(childCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Lays out the conditions as rows of tick or cross labels. A condition with a desc gets a row
     * of its own with a detail link; the others are packed greedily left to right, and a new row
     * starts when the measured width would pass the budget. Only the first emitted row carries the
     * sr_2_info_more icon, while later rows pass 0 and keep an invisible slot. Condition icon URLs
     * are collected along the way and shown as image rows after all text rows.
     */
    private void addConditionRows(PoiModel poiModel, TableLayout parentLayout) {
        if (poiModel == null || parentLayout == null) {
            return;
        }
        if (poiModel.conditions != null && !poiModel.conditions.isEmpty()) {
            Resources resources = getResources();
            float screenWidth = CommonUtils.getScreenWidth(getActivity());
            int infoWidth = 0;
            int tickWidth = 0;
            // inJustDecodeBounds fills outWidth without allocating pixel data, since only the
            // widths of the info and tick drawables are needed.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, R.drawable.sr2_info, options);
            infoWidth = options.outWidth;
            BitmapFactory.decodeResource(resources, R.drawable.sr_2_icon_feature_tick, options);
            tickWidth = options.outWidth;
            // A fixed 45dp (21 + 24) of horizontal space is reserved in addition to the info icon
            // width.
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21 + 24, resources.getDisplayMetrics());

            // This TextView is never added to the layout; it only supplies a TextPaint at the 16sp
            // size used for condition text, so that measurements match the rendered rows.
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
            TextPaint paint = textView.getPaint();
            List<PoiModel.ConditionModel> tempConditions = new ArrayList<>();
            List<String> iconUrls = new ArrayList<>();
            // Width in pixels of the pending row so far; it is reset whenever a row is emitted.
            int totalWidth = 0;
            boolean isFirst = true;
            for (PoiModel.ConditionModel condition : poiModel.conditions) {
                if (condition == null || StringUtils.isEmpty(condition.name)) {
                    continue;
                }
                if (!StringUtils.isEmpty(condition.icon)) {
                    iconUrls.add(condition.icon);
                }
                // A described condition first flushes any pending packed row, which keeps the
                // original order, then takes a row of its own that buildConditionText renders with
                // the detail link.
                if (!StringUtils.isEmpty(condition.desc)) {
                    // single row conditions
                    if (!tempConditions.isEmpty()) {
                        int iconDrawableId = 0;
                        if (isFirst) {
                            iconDrawableId = R.drawable.sr_2_info_more;
                            isFirst = false;
                        }
                        addIconSpannableRow(parentLayout,
                                iconDrawableId,
                                buildConditionText(parentLayout, tempConditions));
                    }
                    List<PoiModel.ConditionModel> singleConditionList = new ArrayList<>();
                    singleConditionList.add(condition);
                    int iconDrawableId = 0;
                    if (isFirst) {
                        iconDrawableId = R.drawable.sr_2_info_more;
                        isFirst = false;
                    }
                    addIconSpannableRow(parentLayout,
                            iconDrawableId,
                            buildConditionText(parentLayout, singleConditionList));
                    // Packing restarts from empty after the single row.
                    tempConditions = new ArrayList<>();
                    totalWidth = 0;
                } else {
                    // Each label is charged its name plus three spaces and one tick width, whether
                    // it will show a tick or a cross.
                    totalWidth = (int) (totalWidth + (paint.measureText(condition.name + "   ") + tickWidth));
                    // The budget is screen width minus padding minus info width. For example, with
                    // a 900px budget and labels of 300, 400 and 350: totals 300 and 700 stay
                    // under, 1050 does not, so the first two are emitted as one row and the third
                    // starts the next row with a total of 350.
                    if (totalWidth < screenWidth - padding - infoWidth) {
                        tempConditions.add(condition);
                    } else {
                        // The total restarts at the overflowing label's own width, because that
                        // label becomes the only pending item.
                        totalWidth = (int) paint.measureText(condition.name + "   ") + tickWidth;
                        int iconDrawableId = 0;
                        if (isFirst) {
                            iconDrawableId = R.drawable.sr_2_info_more;
                            isFirst = false;
                        }
                        addIconSpannableRow(parentLayout,
                                iconDrawableId,
                                buildConditionText(parentLayout, tempConditions));
                        tempConditions = new ArrayList<>();
                        tempConditions.add(condition);
                    }
                }
            }
            // Flushes the last pending row; it gets the icon only if no row was emitted before it.
            if (!tempConditions.isEmpty()) {
                int iconDrawableId = 0;
                if (isFirst) {
                    iconDrawableId = R.drawable.sr_2_info_more;
                }
                addIconSpannableRow(parentLayout,
                        iconDrawableId,
                        buildConditionText(parentLayout, tempConditions));
            }
            // Icons follow all condition text rows, in the order in which the conditions listed
            // them.
            if (!iconUrls.isEmpty()) {
                addIconImages(parentLayout, iconUrls);
            }
        }
    }

    /**
     * Wraps the icon URLs into LinearLayout rows inflated from sr2_more_info_icon_row. Each icon
     * is 45dp with a 4dp right margin, within the screen width minus 64dp. At density 1 with a
     * screen width of 360, the usable width is 296; six icons use 294, leaving 2, so the seventh
     * starts a new row.
     */
    private void addIconImages(TableLayout parentLayout, List<String> iconUrls) {
        if (parentLayout == null || iconUrls == null) {
            return;
        }
        int screenWidth = CommonUtils.getScreenWidth(parentLayout.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parentLayout.getResources().getDisplayMetrics());
        int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parentLayout.getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, parentLayout.getResources().getDisplayMetrics());
        int availableWidth = screenWidth - padding - maxWidth;
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, parentLayout.getResources().getDisplayMetrics());

        // The first row is added before the loop, so it exists even when the list is empty.
        LinearLayout iconRow = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sr2_more_info_icon_row, parentLayout, false);
        parentLayout.addView(iconRow);
        int remainWidth = availableWidth;
        for (int i = 0; i < iconUrls.size(); i++) {
            // A new row starts when the next icon and its margin would not fit strictly inside
            // what remains.
            if ((remainWidth - iconSize - margin) <= 0) {
                iconRow = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sr2_more_info_icon_row, parentLayout, false);
                parentLayout.addView(iconRow);
                remainWidth = availableWidth;
            }
            Sr2IconImage iconImage = new Sr2IconImage(parentLayout.getContext());
            iconImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMargins(0, 0, margin, 0);
            // A null URL still adds an empty icon slot, which keeps the positions of the other
            // icons.
            if (iconUrls.get(i) != null) {
                iconImage.loadImageUrl(iconUrls.get(i));
            }
            iconRow.addView(iconImage, iconParams);
            remainWidth = remainWidth - iconSize - margin;
        }
    }

    /**
     * Appends a row with a link icon on the left, an arrow pinned to the right and the website
     * text between them; a tap anywhere opens the URL in WebViewActivity. Nothing is added when
     * the website is empty.
     */
    private void addWebsiteRow(PoiModel poiModel, TableLayout parentLayout) {
        if (poiModel == null || parentLayout == null) {
            return;
        }
        if (StringUtils.isEmpty(poiModel.website)) {
            return;
        }
        final String websiteUrl = poiModel.website;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // A TableLayout child that is not a TableRow is laid out as one row spanning all columns,
        // so this row ignores the column widths of the rows above it.
        RelativeLayout mainLayout = new RelativeLayout(getContext());
        TableLayout.LayoutParams mainLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        int smallPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        mainLayoutParams.setMargins(0,
                smallPadding,
                0,
                0);
        mainLayout.setLayoutParams(mainLayoutParams);

        ImageView iconView = new ImageView(getContext());
        // The text's RIGHT_OF and LEFT_OF rules need view ids to refer to: the icon uses the fixed
        // tmpId id, and the arrow gets a generated one.
        iconView.setId(R.id.tmpId);
        iconView.setImageResource(R.drawable.sr_2_url);
        int iconDimensionInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, displayMetrics);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconDimensionInPixel, iconDimensionInPixel);
        int largePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        int iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        iconParams.setMargins(smallPadding,
                largePadding,
                iconHorizontalMargin,
                0);
        iconView.setLayoutParams(iconParams);

        ImageView arrowView = new ImageView(getContext());
        arrowView.setId(View.generateViewId());
        arrowView.setImageResource(R.drawable.list_right_arrow);
        RelativeLayout.LayoutParams arrowIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        arrowIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowIconParams.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics), 0);
        arrowView.setLayoutParams(arrowIconParams);

        TextView textView = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        textView.setPadding(0, smallPadding, padding, smallPadding);
        textView.setLineSpacing(0, 1.3f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
        textView.setText(poiModel.website);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placing the text between the icon and the arrow makes a long URL wrap before the arrow
        // instead of running under it.
        textParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        textParams.addRule(RelativeLayout.LEFT_OF, arrowView.getId());
        textView.setLayoutParams(textParams);

        mainLayout.addView(iconView);
        mainLayout.addView(textView);
        mainLayout.addView(arrowView);
        parentLayout.addView(mainLayout);

        // websiteUrl is the final copy that the listener captures.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                intent.putExtra("url", websiteUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the label text for one condition row. Every label starts with two spaces, and the
     * first of them is covered by an ImageSpan: a tick when isThisPoiEnabled is set, a cross
     * otherwise. A lone condition with a desc takes the form "  name (detail)" with the detail
     * word clickable; any other list is joined as "  name  " per label. A null or empty list gives
     * an empty builder.
     */
    private SpannableStringBuilder buildConditionText(TableLayout parentLayout, List<PoiModel.ConditionModel> conditions) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (conditions != null && !conditions.isEmpty()) {
            // Drawables need explicit bounds before an ImageSpan can draw them, so the intrinsic
            // size is used; the same two drawable objects are shared by every span in this text.
            Drawable tickIcon = ContextCompat.getDrawable(getContext(), R.drawable.sr_2_icon_feature_tick);
            tickIcon.setBounds(0, 0, tickIcon.getIntrinsicWidth(), tickIcon.getIntrinsicHeight());
            Drawable crossIcon = ContextCompat.getDrawable(getContext(), R.drawable.sr_2_icon_feature_cross);
            crossIcon.setBounds(0, 0, crossIcon.getIntrinsicWidth(), crossIcon.getIntrinsicHeight());
            List<Integer> tickPositionList = new ArrayList<>();
            List<Integer> crossPositionList = new ArrayList<>();

            // The single-item form needs a non-null item with a desc; a single item without one
            // falls through to the joined form.
            if (conditions.size() == 1 && conditions.get(0) != null && !StringUtils.isEmpty(conditions.get(0).desc)) {
                PoiModel.ConditionModel condition = conditions.get(0);
                // An unnamed described condition yields empty text, and the caller still adds a
                // row for it.
                if (StringUtils.isEmpty(condition.name)) {
                    return spannableStringBuilder;
                }
                if (condition.isThisPoiEnabled) {
                    tickPositionList.add(0);
                } else {
                    crossPositionList.add(0);
                }
                // For example, a name "Parking" gives "  Parking (" followed by the detail string
                // and ")", with the tick or cross at index 0.
                String text = "  " + condition.name + " (" + getResources().getString(R.string.detail) + ")";
                spannableStringBuilder = new SpannableStringBuilder(text);
                for (Integer position : tickPositionList) {
                    // Each span covers one character, the leading space, and replaces it with the
                    // icon aligned to the text baseline.
                    spannableStringBuilder.setSpan(new ImageSpan(tickIcon, ImageSpan.ALIGN_BASELINE), position, position + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                for (Integer position : crossPositionList) {
                    spannableStringBuilder.setSpan(new ImageSpan(crossIcon, ImageSpan.ALIGN_BASELINE), position, position + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // The link starts after the two leading spaces, the name and " (": for "Parking"
                // that is 2+7+2 = 11. It covers only the detail string, so the closing parenthesis
                // is not part of the link.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    // Each built text owns one detail view, created once in the initializer and
                    // reused on every toggle; isAdded tracks whether that view is currently in the
                    // table.
                    private final View detailView;
                    private boolean isAdded;

                    {
                        detailView = createExpandableDetailView(condition.desc);
                        isAdded = false;
                    }

                    @Override
                    public void onClick(View widget) {
                        if (!isAdded) {
                            // The TextView from addIconSpannableRow sits directly in a TableRow,
                            // so that row's index tells where to insert the detail view: right
                            // below its own row.
                            if (parentLayout != null && widget.getParent() instanceof TableRow) {
                                int index = parentLayout.indexOfChild((TableRow) widget.getParent());
                                parentLayout.addView(detailView, index + 1);
                                isAdded = true;
                            }
                        } else {
                            // A second tap removes the same view, which restores the earlier
                            // layout.
                            parentLayout.removeView(detailView);
                            isAdded = false;
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.o));
                        ds.setUnderlineText(false);
                    }
                }, 2 + condition.name.length() + 2, 2 + condition.name.length() + 2 + getString(R.string.detail).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                String text = "";
                // Positions are recorded before each label is appended, so each one is the index
                // of that label's first space. For example, A enabled and then B disabled gives "
                // A    B  " with a tick at 0 and a cross at 5; null or unnamed entries add
                // nothing.
                for (PoiModel.ConditionModel condition : conditions) {
                    if (condition != null && !StringUtils.isEmpty(condition.name)) {
                        if (condition.isThisPoiEnabled) {
                            tickPositionList.add(text.length());
                        } else {
                            crossPositionList.add(text.length());
                        }
                        text += "  " + condition.name + "  ";
                    }
                }
                spannableStringBuilder = new SpannableStringBuilder(text);
                for (Integer position : tickPositionList) {
                    spannableStringBuilder.setSpan(new ImageSpan(tickIcon, ImageSpan.ALIGN_BASELINE), position, position + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                for (Integer position : crossPositionList) {
                    spannableStringBuilder.setSpan(new ImageSpan(crossIcon, ImageSpan.ALIGN_BASELINE), position, position + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Builds the desc panel that a detail link inserts below its row: a vertical LinearLayout,
     * indented 48dp on the left and 16dp on the right, holding a 1dp divider, the 16sp desc text
     * with 11dp above and below, and a second divider.
     */
    private View createExpandableDetailView(String desc) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, displayMetrics);
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        int topBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(left, topBottom, right, topBottom);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        View topDivider = new View(getContext());
        // The dividers get plain ViewGroup.LayoutParams; LinearLayout converts them to its own
        // params when they are added.
        topDivider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics)));
        topDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.adv_search_filter_divider));
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
        textView.setText(desc);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics),
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics));
        textView.setLayoutParams(textParams);
        View bottomDivider = new View(getContext());
        bottomDivider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics)));
        bottomDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.adv_search_filter_divider));
        linearLayout.addView(topDivider);
        linearLayout.addView(textView);
        linearLayout.addView(bottomDivider);
        return linearLayout;
    }

    /**
     * Joins the tag names with " / " into one padded text view added straight to the table;
     * "Sushi" and "Ramen" give "Sushi / Ramen". With no tags, the table is hidden instead.
     */
    private void addTagsRow(PoiModel poiModel, TableLayout parentLayout) {
        if (poiModel == null || parentLayout == null) {
            return;
        }
        if (poiModel.tags != null && !poiModel.tags.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PoiModel.MainFoodModel tag : poiModel.tags) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" / ");
                }
                if (tag != null && !StringUtils.isEmpty(tag.name)) {
                    stringBuilder.append(tag.name);
                }
            }
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setLineSpacing(0, 1.3f);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
            textView.setText(stringBuilder.toString());
            // No top padding; 16dp on the sides and at the bottom.
            textView.setPadding(padding, 0, padding, padding);

            parentLayout.addView(textView);
        } else {
            parentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one opening-hours row: an optional date cell and a time cell, each bold when its
     * highlight flag is set. A null time adds nothing, and an empty date leaves out the date cell.
     */
    private void addOpeningHourRow(TableLayout parentLayout,
                                   boolean hightLightDate,
                                   boolean highLightTime,
                                   String date,
                                   String time) {
        if (parentLayout == null || time == null) {
            return;
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Context context = getContext();

        TableRow tableRow = new TableRow(context);
        // Rows are at least 28dp tall, even for one short line.
        tableRow.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics));

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        if (!StringUtils.isEmpty(date)) {
            TextView dateText = new TextView(context);
            dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
            if (hightLightDate) {
                dateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            dateText.setText(date);
            // The division comes first: a width of 1080 gives 216 and then 648, and 1079 gives 215
            // and then 645. The date is thus held to about three fifths of the width, which leaves
            // room for the time.
            dateText.setMaxWidth(screenWidth / 5 * 3);
            TableRow.LayoutParams dateParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            dateParams.gravity = Gravity.CENTER_VERTICAL;
            dateParams.setMargins(padding, 0, padding, 0);
            tableRow.addView(dateText, dateParams);
        }
        TextView timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
        if (highLightTime) {
            timeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        timeText.setText(time);
        // END gravity aligns the time text to the end of its cell.
        timeText.setGravity(Gravity.END);
        TableRow.LayoutParams timeParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // With no date, column 1 leaves the first cell empty, so a day's later times line up under
        // its first time. When a date is present it already holds the first cell, and the time
        // follows it.
        timeParams.column = StringUtils.isEmpty(date) ? 1 : 0;
        timeParams.gravity = Gravity.CENTER_VERTICAL;
        timeParams.setMargins(0, 0, padding, 0);
        tableRow.addView(timeText, timeParams);
        parentLayout.addView(tableRow);
    }

    /**
     * Adds, in order, the normal-hours rows, the note, the special-hours intro and the
     * special-hours rows. Each day yields one row per usable time, with its date only on the
     * first. Days without a date string or times, and times without display text, are skipped. A
     * null openingHourInfo hides the table; otherwise the table stays visible even if nothing was
     * added.
     */
    private void addOpeningHours(PoiModel poiModel, TableLayout parentLayout) {
        if (poiModel == null || parentLayout == null) {
            return;
        }
        if (poiModel.openingHourInfo == null) {
            parentLayout.setVisibility(View.GONE);
            return;
        }
        if (poiModel.openingHourInfo.normalHours != null && !poiModel.openingHourInfo.normalHours.isEmpty()) {
            for (PoiModel.OpeningHourInfo.Hour normalHour : poiModel.openingHourInfo.normalHours) {
                if (normalHour != null && !StringUtils.isEmpty(normalHour.dateDisplayString)) {
                    if (normalHour.times != null && !normalHour.times.isEmpty()) {
                        int length = normalHour.times.size();
                        for (int i = 0; i < length; i++) {
                            PoiModel.OpeningHourInfo.Time time = normalHour.times.get(i);
                            if (time != null && !StringUtils.isEmpty(time.timeDisplayString)) {
                                addOpeningHourRow(parentLayout,
                                        normalHour.isCurrent,
                                        time.isCurrent,
                                        i == 0 ? normalHour.dateDisplayString : null, // for multi time(s) row, only add date at first row
                                        time.timeDisplayString);
                            }
                        }
                    }
                }
            }
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Context context = getContext();
        if (!StringUtils.isEmpty(poiModel.openingHourInfo.note)) {
            TextView textView = new TextView(context);
            // The note is boxed in a background with smaller, spaced text when any normal or
            // special hours exist, and shown as plain 16sp text when it stands alone.
            if ((poiModel.openingHourInfo.normalHours != null && !poiModel.openingHourInfo.normalHours.isEmpty())
                    || (poiModel.openingHourInfo.specialHours != null && !poiModel.openingHourInfo.specialHours.isEmpty())) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.sr2_more_info_opening_hour_note_btn_bg));
                textView.setLineSpacing(0, 1.3f);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dgy));
                textView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
                textView.setPadding(0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics));
            }
            textView.setText(poiModel.openingHourInfo.note);
            TableLayout.LayoutParams textParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics),
                    0);
            textView.setLayoutParams(textParams);
            parentLayout.addView(textView);
        }
        // The special-hours intro sits between the note and the special rows, with a wider 17dp
        // top margin that separates the two groups.
        if (!StringUtils.isEmpty(poiModel.openingHourInfo.specialHourIntro)) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.br));
            textView.setText(poiModel.openingHourInfo.specialHourIntro);
            TableLayout.LayoutParams textParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, displayMetrics),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
            textView.setLayoutParams(textParams);
            parentLayout.addView(textView);
        }
        if (poiModel.openingHourInfo.specialHours != null && !poiModel.openingHourInfo.specialHours.isEmpty()) {
            for (PoiModel.OpeningHourInfo.Hour specialHour : poiModel.openingHourInfo.specialHours) {
                if (specialHour != null && !StringUtils.isEmpty(specialHour.dateDisplayString)) {
                    if (specialHour.times != null && !specialHour.times.isEmpty()) {
                        int length = specialHour.times.size();
                        for (int i = 0; i < length; i++) {
                            PoiModel.OpeningHourInfo.Time time = specialHour.times.get(i);
                            if (time != null && !StringUtils.isEmpty(time.timeDisplayString)) {
                                addOpeningHourRow(parentLayout,
                                        specialHour.isCurrent,
                                        time.isCurrent,
                                        i == 0 ? specialHour.dateDisplayString : null, // for multi time(s) row, only add date at first row
                                        time.timeDisplayString);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {
        updateIntro();
        updateAwards();
        addInfoRows(poiModel, moreInfoLayout);
        addTagsRow(poiModel, signatureDishLayout);
        addOpeningHours(poiModel, openingHourLayout);
    }

    /**
     * Shows the intro, shortened and followed by a tappable see-more link when it does not fit, or
     * hides its container when the model or its intro text is missing.
     */
    private void updateIntro() {
        if (poiModel == null || StringUtils.isEmpty(poiModel.info)) {
            introContainer.setVisibility(View.GONE);
            return;
        }
        introContainer.setVisibility(View.VISIBLE);
        String text = poiModel.info;
        // The intro view's own paint is used, so the measured widths match how introTitle draws
        // the text.
        TextPaint textPaint = introTitle.getPaint();
        String seeMore = getResources().getString(R.string.see_more);
        // shorten the intro to about two lines, leaving room for the "see more" link
        String showText = (String) TextUtils.ellipsize(text,
                textPaint,
                (CommonUtils.getScreenWidth(getContext()) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()) * 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics())) * 2 - textPaint.measureText(seeMore + "..."),
                TextUtils.TruncateAt.END);
        // The width budget is twice (screen width minus 32dp of side padding and 35dp), less the
        // width of see-more plus "...". For example, at density 1 with a width of 360 and 70 for
        // that suffix: (360 - 32 - 35) * 2 - 70 = 516.
        SpannableString spannableString;
        // TextUtils.ellipsize returns the text unchanged when it fits, so inequality means the
        // text was cut and the link is needed.
        if (!showText.equals(text)) {
            String finalText = text;
            spannableString = new SpannableString(showText + seeMore);
            // Both spans cover only the appended see-more text, which starts where the shortened
            // text ends.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.o)), showText.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap swaps in the full plain text, which also removes the link.
                    introTitle.setText(finalText);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, showText.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Needed for the ClickableSpan to receive taps.
            introTitle.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            spannableString = new SpannableString(text);
        }
        introTitle.setText(spannableString);
    }

    /**
     * Shows the award text, or hides its container when the model, its poiDetail or the award text
     * is missing.
     */
    private void updateAwards() {
        if (poiModel == null || poiModel.poiDetail == null || StringUtils.isEmpty(poiModel.poiDetail.awardInfo)) {
            awardsContainer.setVisibility(View.GONE);
            return;
        }
        awardsContainer.setVisibility(View.VISIBLE);
        awardsTitle.setText(poiModel.poiDetail.awardInfo);
    }

    /**
     * Opens the three-choice dialog for the given model. The first button passes the region and
     * the poi id to RegionManager.openUpdatePoiUrl, the second opens RestaurantInfoActivity with
     * the model, and a cancel label is supplied as the third choice.
     */
    private void showUpdateDialog(final PoiModel poiModel) {
        // Skipped for a null model or when the fragment is not active.
        if (poiModel != null && isActive()) {
            ThreeChooseDialog dialog = new ThreeChooseDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", getString(R.string.reportpoi_selectanoptionbelow));
            bundle.putString("button1String", getString(R.string.restaurant_info_update_status));
            bundle.putString("button2String", getString(R.string.restaurant_info_update_info));
            bundle.putString("cancelString", getString(R.string.cancel));
            dialog.setIconResId(R.drawable.a_common_create);
            dialog.setArguments(bundle);
            dialog.setButton1Listener(new View.OnClickListener() {

                @Override
                public void onClick(View button) {
                    RegionManager.getInstance(getActivity())
                            .openUpdatePoiUrl(getActivity(), mRegionID, poiModel.poiId);
                }

            });
            dialog.setButton2Listener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), RestaurantInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // Uses the fragment's poiModel field, which is the same object that initView's
                    // click listener passes in.
                    bundle.putParcelable("mPoiModel", (Sr2MoreInfoFragment.this).poiModel);
                    intent.putExtras(bundle);
                    // Any earlier registration is released before the new one replaces it, so this
                    // field never leaves an older registration behind.
                    if (launcher != null) {
                        launcher.unregister(getActivity());
                    }
                    launcher = new ReceiverRegistration(new SnackBarReceiver());
                    launcher.launchIntent(getActivity(), intent);
                }
            });

            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost that the transaction may not survive a state restore.
            getActivity().getSupportFragmentManager().beginTransaction().add(dialog, ThreeChooseDialog.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (launcher != null) {
            launcher.unregister(getContext());
        }
    }
}
