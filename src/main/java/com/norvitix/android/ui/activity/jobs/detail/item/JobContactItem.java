/*
 * Binds one job contact into a row. The first line holds the name and phones and can be tapped
 * only when a phone exists; the second line holds the emails. Each part's layout is hidden when it
 * has no text, and the holder drops the tap listener when recycled.
 */
package com.norvitix.android.ui.activity.jobs.detail.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class JobContactItem extends NorviTixRecyclerViewItem<JobContactItem.ContactViewHolder> {

    private JobModel.JobContactModel contactModel;
    /**
     * Gets the row's view with its JobContactModel as the tag, so it can read which contact was
     * tapped.
     */
    private View.OnClickListener phoneCliclListener;

    public JobContactItem(JobModel.JobContactModel contactModel, View.OnClickListener phoneCliclListener) {
        this.contactModel = contactModel;
        this.phoneCliclListener = phoneCliclListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_job_contact;
    }

    @Override
    protected ContactViewHolder onCreateViewHolder(final View itemView) {
        return new ContactViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ContactViewHolder holder) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(contactModel.name)) {
            builder.append(contactModel.name);
        }
        // Phones go in parentheses after the name. Name Ana with phones 123 and 456 gives Ana(123
        // / 456); with only 456 it gives Ana(456).
        if (!StringUtils.isEmpty(contactModel.phone1) || !StringUtils.isEmpty(contactModel.phone2)) {
            builder.append("(");
            if (!StringUtils.isEmpty(contactModel.phone1)) {
                builder.append(contactModel.phone1);
                if (!StringUtils.isEmpty(contactModel.phone2)) {
                    builder.append(" / ").append(contactModel.phone2);
                }
            } else if (!StringUtils.isEmpty(contactModel.phone2)) {
                builder.append(contactModel.phone2);
            }
            builder.append(")");
            holder.companyContactPersonLayout.setTag(contactModel);
            holder.companyContactPersonLayout.setOnClickListener(phoneCliclListener);
        } else {
            // Tag and listener are cleared because a reused holder may still carry another
            // contact's.
            holder.companyContactPersonLayout.setTag(null);
            holder.companyContactPersonLayout.setOnClickListener(null);
        }

        // With no name and no phone the whole row is hidden; a name alone still shows it, but
        // without a tap action.
        if (builder.length() > 0) {
            holder.companyContactPersonLayout.setVisibility(View.VISIBLE);
            holder.name.setText(builder.toString());
        } else {
            holder.companyContactPersonLayout.setVisibility(View.GONE);
        }

        // Emptied so that the email line can reuse the same builder.
        builder.delete(0, builder.length());

        if (!StringUtils.isEmpty(contactModel.email1)) {
            builder.append(contactModel.email1);
        }
        if (!StringUtils.isEmpty(contactModel.email2)) {
            if (builder.length() > 0) {
                // Both emails give a@x / followed by a line break and b@y; a single email is shown
                // alone.
                builder.append(" / ").append("\n");
            }
            builder.append(contactModel.email2);
        }

        if (builder.length() > 0) {
            holder.email.setText(builder.toString());
            holder.companyContactEmailLayout.setVisibility(View.VISIBLE);
        } else {
            holder.companyContactEmailLayout.setVisibility(View.GONE);
        }
    }

    public static class ContactViewHolder extends NorviTixRecyclerViewHolder {

        private TextView name;
        private TextView email;
        private View companyContactPersonLayout;
        private View companyContactEmailLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);

            this.companyContactPersonLayout = itemView.findViewById(R.id.companyContactPersonLayout);
            this.companyContactEmailLayout = itemView.findViewById(R.id.companyContactEmailLayout);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.email = (TextView) itemView.findViewById(R.id.email);
        }

        /**
         * Only the listener is removed here; tag and visibility are set again on every bind.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            this.companyContactPersonLayout.setOnClickListener(null);
        }
    }
}
