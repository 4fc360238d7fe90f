/*
 * Reports a fixed scheme string to Griver's share-scheme extension point whenever a scheme is
 * requested.
 */
package com.alipay.iap.android.mpsuite.deeplink;

import com.alibaba.griver.api.ui.share.GriverShareSchemeExtension;

public class CustomGriverShareSchemeExtensionImpl implements GriverShareSchemeExtension {

  @Override
  public String getScheme() {
    return "mini://platform/startApp";
  }
}
