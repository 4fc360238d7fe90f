/*
 * Binds one JobModel into a search-result row: title, company with its districts, salary with
 * start date, logo, applied badge, an apply button and a bookmark switch. Binding also installs
 * listeners. A row click marks the job read, records it through clickRecord and forwards the model
 * to the ListItemClickListener. A bookmark toggle sends an analytics event, then either sends a
 * guest to login or flips the model's bookmark flag and calls BookmarkJobDelegate. The model is
 * changed in place (isRead, isBookmarked), so the next bind of the same item reflects those
 * changes.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import androidx.core.widget.TextViewCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.jobs.BookmarkJobDelegate;
import com.norvitix.android.ui.activity.jobs.applyForm.ApplyJobSuccessActivity;
import com.norvitix.android.ui.activity.jobs.myJob.MyJobActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import androidx.core.content.ContextCompat;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.JobRecordManager;
import com.belritec.util.Log;
import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class JobSr1Item extends NorviTixRecyclerViewItem<JobSr1Item.ViewHolder> implements Counter {

    /**
     * The shared loader instance, used both to load the logo and to cancel a load on an ImageView
     * that is being reused.
     */
    private ImageLoader picasso = ImageLoader.getInstance();
    private JobModel model;
    private String sign;
    private View.OnClickListener clickListener;
    private ListItemClickListener itemClickListener;
    private boolean hasDivider;
    /**
     * Passed into the analytics labels and the bookmark delegate calls. It comes from the
     * constructor, not from the model.
     */
    private int regionId;

    public JobSr1Item(JobModel model, String sign, View.OnClickListener clickListener, ListItemClickListener itemClickListener, int regionId) {
        this.model = model;
        this.sign = sign;
        this.clickListener = clickListener;
        this.itemClickListener = itemClickListener;
        this.hasDivider = true;
        this.regionId = regionId;
    }

    public JobSr1Item(JobModel model, String sign, View.OnClickListener clickListener, ListItemClickListener itemClickListener, boolean hasDivider, int regionId) {
        this.model = model;
        this.sign = sign;
        this.clickListener = clickListener;
        this.itemClickListener = itemClickListener;
        this.hasDivider = hasDivider;
        this.regionId = regionId;
    }


    @Override
    public int getLayoutId() {
        if (hasDivider) {
            return R.layout.sr1_joblistitem;
        }
        return R.layout.job_joblistitem_without_divider;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        if (model != null) {
            if (!StringUtils.isEmpty(model.name)) {
                viewHolder.tv_jobTitle.setText(model.name);
            } else {
                viewHolder.tv_jobTitle.setText("");
            }
            if (!StringUtils.isEmpty(model.companyName)) {
                // Districts are appended only when a company name exists. For company "C" with
                // districts A and B the text becomes "C (A/B)"; with one district it becomes "C
                // (A)".
                StringBuilder sb = new StringBuilder(model.companyName);
                if (model.districts != null && model.districts.size() > 0) {
                    sb.append(" (");
                    int size = model.districts.size();
                    for (int i = 0; i < size; i++) {
                        // The first name goes in bare and each later one is preceded by a slash,
                        // so there is never a leading or trailing separator.
                        if (i >= 1) {
                            sb.append("/").append(model.districts.get(i).getName());
                        } else {
                            sb.append(model.districts.get(i).getName());
                        }
                    }
                    sb.append(")");
                }
                viewHolder.tv_jobCompany.setText(sb);
            } else {
                viewHolder.tv_jobCompany.setText("");
            }
            setUpSalaryInfo(viewHolder.itemView.getContext(), model, viewHolder.tv_jobSalary);
            // The row shows the logo only when sr1LogoURLs has a non-empty url. setupLogo then
            // checks the separate urls object and may still hide the view.
            if (model.sr1LogoURLs != null && !StringUtils.isEmpty(model.sr1LogoURLs.url)) {
                setupLogoView(viewHolder, model);
            } else {
                viewHolder.iv_jobLogo.setVisibility(View.GONE);
            }
            // Guests never see the applied badge, even when the model says the job was applied
            // for.
            if (!AuthStore.getIsGuest() && model.isApplied) {
                viewHolder.tv_applied.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_applied.setVisibility(View.GONE);
            }

            // The model is stored as the button's tag so one shared click listener can tell which
            // job was tapped.
            if (clickListener != null) {
                viewHolder.btn_apply.setTag(model);
                viewHolder.btn_apply.setOnClickListener(clickListener);
            }
            // Only Expired disables the button and swaps its colour and label. Every other status
            // explicitly restores the enabled apply state, because holders are reused across jobs.
            if (model.status == CorpJobStatus.Expired) {
                viewHolder.btn_apply.setEnabled(false);
                viewHolder.btn_apply.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.habitatSell1SubTextColor));
                viewHolder.btn_apply.setText(viewHolder.itemView.getContext().getString(R.string.job_saved_jobs_expired_button));
            } else {
                viewHolder.btn_apply.setEnabled(true);
                viewHolder.btn_apply.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.orGreenColor));
                viewHolder.btn_apply.setText(viewHolder.itemView.getContext().getString(R.string.job_apply_button));
            }

            // Any non-zero isRead counts as read: read titles use the key style with normal
            // weight, unread ones the title style in bold. setTypeface runs after
            // setTextAppearance so the chosen weight wins over the style.
            if (model.isRead != 0) {
                TextViewCompat.setTextAppearance(viewHolder.tv_jobTitle, R.style.job_content_key);
                viewHolder.tv_jobTitle.setTypeface(null, Typeface.NORMAL);
            } else {
                TextViewCompat.setTextAppearance(viewHolder.tv_jobTitle, R.style.job_content_title);
                viewHolder.tv_jobTitle.setTypeface(null, Typeface.BOLD);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Only the first click on an unread job flips isRead and writes a record,
                        // so the next bind draws the title as read. When itemClickListener is null
                        // the click does nothing at all, including no read marking.
                        if (model.isRead == 0) {
                            model.isRead = 1;
                            clickRecord(viewHolder.itemView.getContext(), model);
                        }
                        itemClickListener.onItemClicked(model);
                    }
                }
            });
        }

        // The saved state is shown on the switch before its listener is attached.
        viewHolder.bookmark.setSelected(model.isBookmarked);

        viewHolder.bookmark.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final AnimationSwitch buttonView, final boolean isChecked) {
                // The work is posted to the switch's message queue, so it runs after the current
                // check-change callback has returned.
                buttonView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The Sr label depends on which Activity hosts the row; any other host
                        // keeps the default "jobs".
                        String sr = "jobs";
                        if (viewHolder.itemView.getContext() instanceof JobsSr1Activity) {
                            sr = "jobs";
                        } else if (viewHolder.itemView.getContext() instanceof JobsSimpleSr1Activity) {
                            sr = "poiJobs";
                        } else if (viewHolder.itemView.getContext() instanceof MyJobActivity) {
                            sr = "jobSaved";
                        } else if (viewHolder.itemView.getContext() instanceof ApplyJobSuccessActivity) {
                            sr = "jobSuccess";
                        }
                        // The event name follows the new checked state. The label carries region,
                        // screen and job id, for example "CityID:5; Sr:jobs; JobID:42".
                        if (isChecked) {
                            AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.SAVEJOB.getGaTagName(), "CityID:" + regionId + "; Sr:" + sr + "; JobID:" + model.corpJobId);
                        } else {
                            AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.UNSAVEJOB.getGaTagName(), "CityID:" + regionId + "; Sr:" + sr + "; JobID:" + model.corpJobId);
                        }
                        // For guests nothing is saved. The switch is passed to setBookmarkIcon,
                        // and the login screen is started for result with request code 1118, which
                        // requires the row's context to be an Activity.
                        if (AuthStore.getIsGuest()) {
                            BookmarkJobDelegate.setBookmarkIcon(buttonView);
                            Intent intent = new Intent(viewHolder.itemView.getContext(), ORLoginActivity.class);
                            intent.putExtra("registerPhoneOnly", true);
                            ((Activity) viewHolder.itemView.getContext()).startActivityForResult(intent, 1118);
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("corpjobid", String.valueOf(model.corpJobId));
                            // The toggle follows the model's own flag rather than isChecked. The
                            // flag is updated before the delegate call, and the job id is sent as
                            // the corpjobid parameter.
                            if (model.isBookmarked) {
                                model.isBookmarked = false;
                                BookmarkJobDelegate.unbookmarkJob(regionId, params);
                            } else {
                                model.isBookmarked = true;
                                BookmarkJobDelegate.bookmarkJob(regionId, params);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public long getItemId() {
        // The stable id is the job's corpJobId, or -1 when there is no model.
        return model == null ? -1 : model.corpJobId;
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView textView;
        public TextView btn_apply;
        public TextView tv_jobTitle;
        public TextView tv_jobCompany;
        public TextView tv_jobSalary;
        public TextView tv_applied;
        public AnimationSwitch bookmark;
        public ImageView iv_jobLogo;
        private Context context;
        private int width;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            btn_apply = itemView.findViewById(R.id.btn_apply);
            tv_jobTitle = itemView.findViewById(R.id.tv_jobtitle);
            tv_jobCompany = itemView.findViewById(R.id.tv_company);
            tv_jobSalary = itemView.findViewById(R.id.tv_salary);
            tv_applied = itemView.findViewById(R.id.tv_applied);
            bookmark = itemView.findViewById(R.id.bookmark_icon);
            iv_jobLogo = itemView.findViewById(R.id.iv_jobLogo);
            context = itemView.getContext();
            width = CommonUtils.getScreenWidth(context);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Only the apply and bookmark listeners are cleared here; the row click listener is
            // replaced on the next bind.
            btn_apply.setOnClickListener(null);
            bookmark.setOnCheckedChangeListener(null);
        }
    }


    /**
     * Marks a job as visited in JobRecordManager, keyed by job id and region, adding a record only
     * when none exists yet. Any exception is printed and swallowed, so a failed write never
     * interrupts the click.
     */
    public static void clickRecord(Context mContext, JobModel mJobModel) {
        try {
            if (!JobRecordManager.getInstance().hasRecord(mContext, mJobModel.corpJobId, mJobModel.regionId)) {
                JobRecordManager.getInstance().addRecord(mContext, mJobModel.corpJobId, mJobModel.regionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLogo(final JobSr1Item.ViewHolder vh, final JobModel model) {
        // Returns with nothing changed when the holder has no logo view or there is no model.
        if (vh.iv_jobLogo == null || model == null) {
            return;
        }
        // With icon urls, the view is made visible and the icon is loaded with 41 dp in pixels as
        // the second resize argument, then center-cropped. If loading fails, the url is logged and
        // the view is hidden again. Without urls, any pending load on this reused view is
        // cancelled before the view is hidden.
        if (model.sr1LogoURLs.urls != null) {
            vh.iv_jobLogo.setVisibility(View.VISIBLE);
            int width = CommonUtils.dpToPx(vh.context, 41);
            picasso.load(model.sr1LogoURLs.urls.icon)
                    .resize(0, width)
                    .centerCrop()
                    .into(vh.iv_jobLogo, new ImageLoadListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e("Error on load image : " + model.sr1LogoURLs.urls.icon, e);
                            vh.iv_jobLogo.setVisibility(View.GONE);
                        }
                    });
        } else {
            picasso.cancel(vh.iv_jobLogo);
            vh.iv_jobLogo.setVisibility(View.GONE);
        }
    }

    /**
     * A wrapper that only delegates to setupLogo; onBindViewHolder calls it.
     */
    private void setupLogoView(final JobSr1Item.ViewHolder vh, final JobModel model) {
        setupLogo(vh, model);
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * Status codes compared against model.status. Fields declared in an annotation type are
     * implicitly public static final, so these act as plain int constants.
     */
    @interface CorpJobStatus {
        public int Inactive = 0;
        public int Rejected = 2;
        public int Expired = 3;
        public int Draft = 5;
        public int Active = 10;
    }

    /**
     * The salary gets a fixed colour span. When a start time exists, a relative date label in the
     * app's system locale is appended after it. With no salary the line is just the date, and with
     * neither the TextView is set to an empty text.
     */
    private void setUpSalaryInfo(final Context context, final JobModel model, final TextView tv) {
        if (model == null) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (model != null && !StringUtils.isEmpty(model.salary)) {
            sb.append(model.salary);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#3e75d9")), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(model.startTime)) {
            // The separator needs a salary of at least two characters. For salary "30K" the text
            // becomes "30K Y.D " with index 3. Spacer spans cover "Y" (4..5) and "D" (6..7), and
            // the dot covers "." (5..6), so the two outer spaces remain as text.
            if (!StringUtils.isEmpty(model.salary) && sb.toString().length() > 1) {
                // Separator between salary and start date: spacer, dot image, spacer
                sb.append(" Y.D ");
                BitmapDrawable bitmapDrawable = new BitmapDrawable();
                int index = sb.toString().indexOf(" Y.D ");
                // The drawable has no image and serves only as a width: 4 dp wide and 1 px tall,
                // so each ImageSpan reserves a small fixed gap.
                bitmapDrawable.setBounds(0, 0, (int) CommonUtils.dpToPxFloat(context, 4), 1);
                sb.setSpan(new ImageSpan(bitmapDrawable), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new MatchCenteredImageSpan(context, R.drawable.jobs_shape_list_dot), index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ImageSpan(bitmapDrawable), index + 3, index + " Y.D ".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            sb.append(DateTimeUtils.getRelativeDateLabel(context, model.startTime, NorviTixApplication.getInstance().getSystemLocale()));
        }
        tv.setText(sb);
    }

}
