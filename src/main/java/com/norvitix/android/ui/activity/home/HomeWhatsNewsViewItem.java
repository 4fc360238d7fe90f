/*
 * Shows one pager page of up to two notification lines, taken from the "data" string array in its
 * arguments. Each line is rendered as HTML. When only one line is given, the second view is
 * hidden. Tapping anywhere on the page opens NotificationActivity.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.notification.NotificationActivity;

public class HomeWhatsNewsViewItem extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_home_whats_news, container, false);
        TextView notification1 = view.findViewById(R.id.tv_notification1);
        TextView notification2 = view.findViewById(R.id.tv_notification2);
        if (getArguments() != null) {
            // Missing arguments or an empty array leave both text views as the layout defines
            // them.
            String[] text = getArguments().getStringArray("data");
            if (text != null && text.length > 0) {
                // One entry hides the second line; with two or more entries only the first two are
                // shown.
                if (text.length == 1) {
                    notification1.setText(Html.fromHtml(text[0]));
                    notification2.setVisibility(View.GONE);
                } else {
                    notification1.setText(Html.fromHtml(text[0]));
                    notification2.setText(Html.fromHtml(text[1]));
                }
            }
        }
        // Unlike the More link, this opens NotificationActivity without any extras.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NotificationActivity.class);
            startActivity(intent);
        });
        return view;
    }
}
