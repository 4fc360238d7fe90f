/*
 * Shows a help page with two contact buttons for one order, using the "orderSearchId" and
 * "orderType" arguments to build the message. The WhatsApp button looks up the app first, then
 * opens a prefilled chat to a number chosen by order type. The email button opens an email chooser
 * with recipient, subject and body chosen by order type. Any failure on either path ends in a
 * short toast rather than an exception.
 */
package com.norvitix.android.ui.activity.help;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.belritec.util.Log;

import java.net.URLEncoder;

public class OrderHelpFragment extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * Starts empty and is replaced in loadData; if the key is missing, Bundle.getString yields
     * null, which is then passed to the message formats as is.
     */
    String orderSearchId = "";

    /**
     * The bundle becomes the arguments; without "orderSearchId" and "orderType" the messages fall
     * back to their defaults.
     */
    public static OrderHelpFragment newInstance(Bundle bundle) {
        OrderHelpFragment orderHelpFragment = new OrderHelpFragment();
        orderHelpFragment.setArguments(bundle);
        return orderHelpFragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            orderSearchId = getArguments().getString("orderSearchId");
        }
        // Both buttons route to onClick below, which tells them apart by view id.
        rootView.findViewById(R.id.whatapp).setOnClickListener(this);
        rootView.findViewById(R.id.email).setOnClickListener(this);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.whatapp) {
            openWhatsApp();
        } else if (id == R.id.email) {
            sendEmail();
        }
    }

    private void openWhatsApp() {
        try {
            // If the package is not found, getApplicationInfo throws NameNotFoundException, which
            // the outer catch turns into the no-client toast; MATCH_UNINSTALLED_PACKAGES also
            // matches an app that was uninstalled but kept its data.
            ApplicationInfo appInfo = getActivity().getPackageManager().getApplicationInfo("com.whatsapp",
                                                                                           PackageManager.MATCH_UNINSTALLED_PACKAGES);
            String msg;
            String phone;

            // A default of -1 matches no ordinal, so a missing type falls to the last branch and
            // uses the takeaway message and number.
            int orderType = getArguments().getInt("orderType", -1);
            

            // Order types are compared by enum ordinal, so the sender's int must come from the
            // same enum order. Delivery gets the delivery message, Dinein the order message, and
            // any other value the takeaway message, each with its own number.
            if (MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal() == orderType) {
                msg = getString(R.string.delivery_order_contact_query_message, orderSearchId);
                // The text is URL-encoded (UTF-8, spaces become '+') so it can sit in the text
                // query parameter of the link.
                msg = URLEncoder.encode(msg, "UTF-8");
                phone = "+85200000001";
            } else if (MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal() == orderType) {
                msg = getString(R.string.order_contact_query_message, orderSearchId);
                msg = URLEncoder.encode(msg, "UTF-8");
                phone = "+85200000002";
            } else {
                msg = getString(R.string.takeaway_contact_query_message, orderSearchId);
                msg = URLEncoder.encode(msg, "UTF-8");
                phone = "+85200000003";
            }

            if (appInfo != null) {
                PackageManager pm = getActivity().getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {
                    // %1$s is the phone and %2$s the already-encoded text; pinning the package
                    // makes the https link open in WhatsApp rather than a browser.
                    String url = String.format("https://api.whatsapp.com/send?phone=%1$s&text=%2$s", phone, msg);
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));

                    // A null resolveActivity means no activity in that package handles the link,
                    // so a toast is shown instead of letting startActivity throw.
                    if (i.resolveActivity(pm) != null) {
                        startActivity(i);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.takeaway_alert_no_whatsapp_client),
                                       Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Log.e("Error", e);
                    Toast.makeText(getContext(), getString(R.string.takeaway_alert_no_whatsapp_client), Toast.LENGTH_SHORT)
                        .show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.takeaway_alert_no_whatsapp_client), Toast.LENGTH_SHORT)
                    .show();
            }
        } catch (Exception e) {
            // Every failure path shows the same toast, so the user sees one message whatever went
            // wrong.
            Log.e("Error", e);
            Toast.makeText(getContext(), getString(R.string.takeaway_alert_no_whatsapp_client), Toast.LENGTH_SHORT)
                .show();
        }
    }

    private void sendEmail() {
        // getInt with no default returns 0 for a missing key. Only Dinein gets the dine-in
        // address; Delivery and all other types go to the takeaway address.
        String[] recipients = {getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal() ? "dinein@support.example" : "takeaway@support.example"};
        Intent emailMessage = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with bare "mailto:" data limits handlers to email apps, while the
        // recipients travel in EXTRA_EMAIL.
        emailMessage.setData(Uri.parse("mailto:"));
        emailMessage.putExtra(Intent.EXTRA_EMAIL, recipients);

        // Subject and body get the same text: the order message for Dinein, the takeaway message
        // otherwise.
        if (getArguments().getInt("orderType") == MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal()) {
            emailMessage.putExtra(Intent.EXTRA_TEXT, getString(R.string.order_contact_query_message, orderSearchId));
            emailMessage.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.order_contact_query_message, orderSearchId));
        } else {
            emailMessage.putExtra(Intent.EXTRA_TEXT, getString(R.string.takeaway_contact_query_message, orderSearchId));
            emailMessage
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.takeaway_contact_query_message, orderSearchId));
        }

        try {
            // The chooser has an empty title; if nothing can handle the intent, the exception is
            // turned into the no-email-client toast.
            startActivity(Intent.createChooser(emailMessage, ""));
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.takeaway_alert_no_email_client), Toast.LENGTH_SHORT).show();
        }
    }
}
