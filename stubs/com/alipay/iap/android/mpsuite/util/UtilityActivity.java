package com.alipay.iap.android.mpsuite.util;

import android.app.Activity;

/**
 * Stand-in for the MPSuite helper's diagnostic screen (Alipay+ MPSuite, not served), which its
 * utility notification opens.
 */
public class UtilityActivity extends Activity {
}
