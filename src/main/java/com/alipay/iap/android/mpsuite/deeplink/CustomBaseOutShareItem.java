/*
 * Share-menu items that, when a share-URL creator extension is registered, add their channel name
 * to the share parameters, rebuild the URL from those parameters and run their own doShare on the
 * UI executor. Without that extension the parent class's sharing runs unchanged. Each concrete
 * item hands the actual sharing to Griver's built-in item of the same simple name.
 */
package com.alipay.iap.android.mpsuite.deeplink;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension;
import com.alibaba.griver.api.ui.share.ShareParam;
import com.alibaba.griver.api.ui.share.ShareResultListener;
import com.alibaba.griver.base.common.executor.GriverExecutors;
import com.alibaba.griver.core.R;
import com.alibaba.griver.core.model.share.BaseOutShareItem;

public abstract class CustomBaseOutShareItem extends BaseOutShareItem {

  @Override
  public void onShare(ShareParam shareParam, ShareResultListener resultListener) {
    GriverShareURLCreatorExtension urlCreator =
        RVProxy.get(GriverShareURLCreatorExtension.class, true);
    // Only this path adds subChannel and rewrites shareParam.url; the fallback path leaves both as
    // they were received.
    if (urlCreator != null) {
      shareParam.params.put("subChannel", channelName);
      shareParam.url = urlCreator.urlForParams(shareParam.params);
      // doShare goes through the UI executor, so the delegate item runs there whatever thread
      // onShare was called on.
      GriverExecutors.getExecutor(ExecutorType.UI)
          .execute(() -> doShare(shareParam, resultListener));
    } else {
      super.onShare(shareParam, resultListener);
    }
  }

  public static class CopyUrlShareItem extends CustomBaseOutShareItem {
    public CopyUrlShareItem() {
      iconDrawable = R.drawable.griver_core_share_copy_link;
      channelName = "Copy Link";
    }

    @Override
    public void doShare(ShareParam param, ShareResultListener listener) {
      new com.alibaba.griver.core.jsapi.share.menu.CopyUrlShareItem().doShare(param, listener);
    }
  }

  public static class MoreShareItem extends CustomBaseOutShareItem {
    public MoreShareItem() {
      channelName = "More";
      iconDrawable = R.drawable.griver_core_share_more;
    }

    @Override
    public void doShare(ShareParam param, ShareResultListener listener) {
      new com.alibaba.griver.core.jsapi.share.menu.MoreShareItem().doShare(param, listener);
    }
  }
}
