/*
 * Gives the share menu exactly two items, copy link then more, built fresh on each call. The
 * parent's default list is never consulted, so no other channels appear.
 */
package com.alipay.iap.android.mpsuite.deeplink;

import com.alibaba.griver.api.ui.share.BaseShareItem;
import com.alibaba.griver.core.jsapi.share.GriverDefaultShareMenuExtensionImpl;

import java.util.ArrayList;
import java.util.List;

public class CustomShareMenuExtensionImpl extends GriverDefaultShareMenuExtensionImpl {
  @Override
  public List<BaseShareItem> getShareItems() {
    List<BaseShareItem> items = new ArrayList<>();

    items.add(new CustomBaseOutShareItem.CopyUrlShareItem());
    items.add(new CustomBaseOutShareItem.MoreShareItem());
    return items;
  }
}
