/*
 * Renders terms-and-conditions HTML, passed under the "tnc" argument, inside a WebView.
 * newInstance stores the bundle as the fragment's arguments. loadData uses the WebView that
 * initView looks up, so initView must run first.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;
import android.webkit.WebView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.StringUtils;

public class TncFragment extends NorviTixSuperFragment {

    private WebView webView;

    public static TncFragment newInstance(Bundle bundle) {
        TncFragment fragment = new TncFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_tnc;
    }

    @Override
    public void initView() {
        webView = (WebView) rootView.findViewById(R.id.coupon_condition);
    }

    @Override
    public void loadData() {
        String tnc = getArguments().getString("tnc");
        // Null or empty terms leave the WebView blank.
        if (!StringUtils.isNullOrEmpty(tnc)) {
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // UTF-8 is declared both in the MIME type and as the encoding argument, and the base
            // URL is null.
            webView.loadDataWithBaseURL(null, tnc, "text/html; charset=UTF-8", "UTF-8", null);
        }
    }

}
