package com.alibaba.griver.core.jsapi.share;

import com.alibaba.griver.api.ui.share.BaseShareItem;
import com.alibaba.griver.api.ui.share.GriverShareMenuExtension;
import com.alibaba.griver.core.jsapi.share.menu.CopyUrlShareItem;
import com.alibaba.griver.core.jsapi.share.menu.MessagesShareItem;
import com.alibaba.griver.core.jsapi.share.menu.MoreShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Griver runtime's default share menu (Alipay+ IAPMiniProgram SDK, not served).
 */
public class GriverDefaultShareMenuExtensionImpl implements GriverShareMenuExtension {
    @Override
    public List<BaseShareItem> getShareItems() {
        List<BaseShareItem> items = new ArrayList<>();
        items.add(new MessagesShareItem());
        items.add(new CopyUrlShareItem());
        items.add(new MoreShareItem());
        return items;
    }
}
