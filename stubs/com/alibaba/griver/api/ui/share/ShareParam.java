package com.alibaba.griver.api.ui.share;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Griver runtime's share request (Alipay+ IAPMiniProgram SDK, not served).
 */
public class ShareParam {
    public Activity activity;
    public String title;
    public String url;
    public Map<String, String> params = new HashMap<>();
}
