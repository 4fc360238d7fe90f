/*
 * Opens a WhatsApp chat for the job on the current page. It logs the click, builds an
 * api.whatsapp.com send link with the job's phone and prefilled message, and starts a view intent
 * bound to the WhatsApp package when one can handle it.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.net.URLEncoder;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.sticker.whatsapp.WhatsAppCheck;

final class JobDetailWhatsAppClickListener implements View.OnClickListener {

    private JobDetailActivity activity;

    JobDetailWhatsAppClickListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens until the current page's fragment exists.
        if (activity.adapter.fragments[JobDetailActivity.getCurrentPosition(activity) - 1] != null) {
            JobModel jobModel = activity.adapter.fragments[JobDetailActivity.getCurrentPosition(activity) - 1].getArguments().getParcelable("jobModel");
            final PackageManager pm = activity.getPackageManager();
            String url;
            final Intent intent = new Intent(Intent.ACTION_VIEW);

            try {
                AnalyticsTracker.getInstance().trackEvent(activity.getApplicationContext(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBWHATSAPP.getGaTagName(), "CityID:" + activity.mRegionID + "; JobID:" + activity.jobs.get(JobDetailActivity.getCurrentPosition(activity) - 1).corpJobId + "; Login:" + (AuthStore.getIsGuest() ? "false" : "true"));

                if (WhatsAppCheck.isWhatsAppInstalled(activity.getPackageManager())) {

                    // A null message is replaced on the model itself so the encoder receives a
                    // string.
                    if (jobModel.imMessage == null) {
                        jobModel.imMessage = "";
                    }

                    // Plus signs and whitespace are stripped from the phone, so "+12 345" becomes
                    // "12345", and the message is URL-encoded as UTF-8.
                    url = String.format("https://api.whatsapp.com/send?phone=%1$s&text=%2$s", jobModel.whatsappPhone != null ? jobModel.whatsappPhone.replaceAll("[+\\s]", "") : "", URLEncoder.encode(jobModel.imMessage, "UTF-8"));

                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(url));
                    // Checking resolveActivity avoids starting an intent that no installed app can
                    // handle.
                    if (intent.resolveActivity(pm) != null) {
                        activity.startActivity(intent);
                    }
                }

            } catch (Exception ex) {
                // Any error, from analytics or encoding, is logged and the click does nothing
                // further.
                Log.e("JobDetailWhatsApp", "Failed to open WhatsApp chat", ex);
            }
        }
    }
}
