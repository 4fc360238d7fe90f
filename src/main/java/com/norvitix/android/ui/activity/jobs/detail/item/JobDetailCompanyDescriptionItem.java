/*
 * Binds a job's company card: logo, name, HTML description with read-more, a link to the job's
 * places and a nested list of contacts. The logo bitmap arrives through a callback and is sized
 * against the screen width stored in the holder. A present logo URL also centres the text views.
 * The description is measured once into a StaticLayout kept by this item, and each bind refills
 * the holder's own contact adapter with JobContactItem rows.
 */
package com.norvitix.android.ui.activity.jobs.detail.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.LogoType;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class JobDetailCompanyDescriptionItem extends NorviTixRecyclerViewItem<JobDetailCompanyDescriptionItem.CompanyDescriptionViewHolder> {

    private JobModel jobModel;

    /**
     * Passed on to every JobContactItem built for this card.
     */
    private View.OnClickListener phoneCliclListener;

    private View.OnClickListener viewAllPoiClickListener;

    /**
     * The description is measured only on the first bind of this item. Later binds skip measuring
     * and reuse that layout, even on another holder.
     */
    private boolean isInit = true;

    /**
     * Built from the first bound text at screen width minus 32dp with 16sp text, then handed to
     * the description view on every bind.
     */
    private StaticLayout descriptionLayout;

    private Activity activity;

    public JobDetailCompanyDescriptionItem(JobModel jobModel, View.OnClickListener phoneCliclListener, View.OnClickListener viewAllPoiClickListener, Activity activity) {
        this.jobModel = jobModel;
        this.phoneCliclListener = phoneCliclListener;
        this.viewAllPoiClickListener = viewAllPoiClickListener;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_company_description;
    }

    @Override
    protected CompanyDescriptionViewHolder onCreateViewHolder(final View itemView) {
        return new CompanyDescriptionViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(CompanyDescriptionViewHolder viewHolder) {

        //company logo
        if (jobModel.logoURLs != null && !StringUtils.isEmpty(jobModel.logoURLs.url)) {
            // A null bitmap hides the icon; any other bitmap has its display size clamped as below
            // before it is shown.
            NetworkImageView.loadBitmap(new NetworkImageView.Builder().setUrl(jobModel.logoURLs.url).setCallback(new ImageLoadingTimeControllerListener<Bitmap>() {
                @Override
                public void onCallback(Bitmap bitmap) {
                    if (bitmap != null) {

                        viewHolder.companyIcon.setVisibility(View.VISIBLE);

                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();

                        // minSize is a lower bound for both sides. Each side is first capped and
                        // is raised to minSize only when under the cap, so on a narrow screen the
                        // cap wins.
                        int minSize = CommonUtils.dpToPx(viewHolder.context, 50);

                        // A single-type logo is capped at half the holder width across and a
                        // quarter of it high. With width 1080 and minSize 150px, an 800x100 bitmap
                        // gets width 540 and height 150.
                        if (jobModel.logoTypeId == LogoType.single.getId()) {
                            if (width >= viewHolder.width / 2) {
                                width = viewHolder.width / 2;
                            } else if (width < minSize) {
                                width = minSize;
                            }

                            if (height >= viewHolder.width / 4) {
                                height = viewHolder.width / 4;
                            } else if (height < minSize) {
                                height = minSize;
                            }
                        } else {
                            // Other logos may span the width less two 16dp margins, and a third of
                            // that in height. With width 1080 and 16dp as 48px, maxwidth is 984,
                            // so height caps at 328.
                            int maxwidth = viewHolder.width - CommonUtils.dpToPx(viewHolder.context, 16) * 2;
                            if (width >= maxwidth) {
                                width = maxwidth;
                            } else if (width < minSize) {
                                width = minSize;
                            }

                            if (height >= maxwidth / 3) {
                                height = maxwidth / 3;
                            } else if (height < minSize) {
                                height = minSize;
                            }
                        }

                        // The cast needs the icon's parent to be a LinearLayout. The params are
                        // changed and set back so that the new size takes effect.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.companyIcon.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        viewHolder.companyIcon.setLayoutParams(layoutParams);

                        // Only the view's layout size changes; the bitmap itself is not scaled
                        // here.
                        viewHolder.companyIcon.setImageBitmap(bitmap);
                    } else {
                        viewHolder.companyIcon.setVisibility(View.GONE);
                    }
                }
            }));

            // Centring follows the presence of a logo URL, not whether the bitmap loads.
            viewHolder.companyName.setGravity(Gravity.CENTER_HORIZONTAL);
            viewHolder.companyDescription.setGravity(Gravity.CENTER_HORIZONTAL);
            viewHolder.viewAllPoi.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            viewHolder.companyIcon.setVisibility(View.GONE);
            viewHolder.companyName.setGravity(Gravity.LEFT);
            viewHolder.companyDescription.setGravity(Gravity.LEFT);
            viewHolder.viewAllPoi.setGravity(Gravity.LEFT);
        }

        if (!StringUtils.isEmpty(jobModel.companyName)) {
            viewHolder.companyName.setText(jobModel.companyName);
            viewHolder.companyName.setVisibility(View.VISIBLE);
        } else {
            viewHolder.companyName.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(jobModel.companyDescription)) {
            // Newlines become <br> first because HTML parsing treats raw newlines as spaces.
            // toString drops the markup spans, and trim removes whitespace at the edges.
            String text = Html.fromHtml(jobModel.companyDescription.replace("\n", "<br>")).toString().trim();
            if (isInit) {
                TextPaint tp = new TextPaint();
                tp.setTextSize(CommonUtils.spToPx(viewHolder.context, 16f));
                // Normal alignment, spacing multiplier 1, extra spacing 0 and no font padding, so
                // the line count matches plain 16sp text at that width.
                StaticLayout myStaticLayout = new StaticLayout(text, tp, CommonUtils.getScreenWidth(viewHolder.context) - CommonUtils.dpToPx(viewHolder.context, 32), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                descriptionLayout = myStaticLayout;

                isInit = false;
            }
            viewHolder.companyDescription.setContentLines(descriptionLayout.getLineCount());
            viewHolder.companyDescription.setLayout(descriptionLayout);

            // Any exception from setText is dropped so that the rest of the card still binds.
            try {
                viewHolder.companyDescription.setText(text);
            } catch (Exception ignored) {

            }
            viewHolder.companyDescription.setVisibility(View.VISIBLE);
        } else {
            viewHolder.companyDescription.setVisibility(View.GONE);
        }

        // Zero places hides the link, as null does. One place uses the singular string; more use
        // the plural string with the count passed as text, for example "3".
        if (jobModel.pois == null) {
            viewHolder.viewAllPoi.setVisibility(View.GONE);
        } else if (jobModel.pois != null && jobModel.pois.size() > 1) {
            viewHolder.viewAllPoi.setVisibility(View.VISIBLE);
            viewHolder.viewAllPoi.setText(viewHolder.context.getString(R.string.job_sr2_view_restaurants, "" + jobModel.pois.size()));
            viewHolder.viewAllPoi.setOnClickListener(viewAllPoiClickListener);
        } else if (jobModel.pois.size() == 1) {
            viewHolder.viewAllPoi.setVisibility(View.VISIBLE);
            viewHolder.viewAllPoi.setText(viewHolder.context.getString(R.string.job_sr2_view_restaurant));
            viewHolder.viewAllPoi.setOnClickListener(viewAllPoiClickListener);
        } else {
            viewHolder.viewAllPoi.setVisibility(View.GONE);
        }

        if (jobModel.contacts != null && !jobModel.contacts.isEmpty()) {
            // The adapter belongs to the holder, so rows from a job bound earlier are cleared and
            // notified before the refill.
            viewHolder.adapter.clearAll();
            viewHolder.adapter.notifyDataSetChanged();
            viewHolder.contactLayout.setVisibility(View.VISIBLE);
            for (JobModel.JobContactModel contactModel : jobModel.contacts) {
                // Null contacts and contacts without a name are skipped, so the section can stay
                // visible with no rows.
                if (contactModel != null && !StringUtils.isEmpty(contactModel.name)) {
                    viewHolder.adapter.add(new JobContactItem(contactModel, phoneCliclListener));
                }
            }
            viewHolder.adapter.notifyDataSetChanged();
        } else {
            viewHolder.contactLayout.setVisibility(View.GONE);
        }
    }

    public static class CompanyDescriptionViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView companyIcon;
        private final TextView companyName;
        private final ReadMoreTextView companyDescription;
        private final TextView viewAllPoi;
        private final Context context;
        /**
         * Screen width, read once when the holder is built and used for the logo caps.
         */
        private final int width;
        private final View contactLayout;
        private final NorviTixRecyclerViewAdapter adapter;
        private final RecyclerView contactList;

        public CompanyDescriptionViewHolder(View itemView) {
            super(itemView);

            this.companyIcon = (NetworkImageView) itemView.findViewById(R.id.companyIcon);
            this.companyName = (TextView) itemView.findViewById(R.id.companyName);
            this.companyDescription = (ReadMoreTextView) itemView.findViewById(R.id.jobCompanyDescription);
            this.viewAllPoi = (TextView) itemView.findViewById(R.id.viewAllPoi);
            this.context = itemView.getContext();
            this.width = CommonUtils.getScreenWidth(this.context);

            // The cast requires this drawable resource to be a bitmap.
            this.companyIcon.setErrorDrawable((BitmapDrawable) itemView.getResources().getDrawable(R.drawable.place_holder_with_boder));

            {
                this.contactLayout = itemView.findViewById(R.id.companyContactLayout);

                this.contactList = (RecyclerView) itemView.findViewById(R.id.contactList);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                this.contactList.setLayoutManager(linearLayoutManager);

                // Added once per holder rather than per bind, so the spacing is not stacked on
                // each rebind.
                this.contactList.addItemDecoration(new CommonItemDecoration(0, 10, 0, 0, true, this.context));

                // One adapter per holder, reused across binds and emptied on recycle.
                this.adapter = new NorviTixRecyclerViewAdapter();

                this.contactList.setAdapter(adapter);
            }
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Contact rows are cleared without a notify; the next bind notifies after refilling.
            this.adapter.clearAll();
            this.viewAllPoi.setOnClickListener(null);
        }
    }
}
