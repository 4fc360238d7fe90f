package com.alibaba.ariver.ariverexthub.api.instance;

import android.os.Bundle;

import com.alibaba.ariver.ariverexthub.api.model.RVEAriverExthubSource;
import com.alibaba.ariver.ariverexthub.api.provider.RVEBizProvider;

/**
 * Stand-in for the ARiver ExtHub process/host switchboard (runtime under Griver, not served): one
 * main process, hosted by Griver, with no cross-process peer.
 */
public class RVEProxyCenter {
    private static final RVEProxyCenter INSTANCE = new RVEProxyCenter();

    public static RVEProxyCenter getInstance() {
        return INSTANCE;
    }

    public boolean isLiteProcess() {
        return false;
    }

    public RVEAriverExthubSource getCurrentSource() {
        return RVEAriverExthubSource.GRIVER;
    }

    public void sendMessage(Bundle message) {
    }

    public RVEBizProvider getRVEBizProvider() {
        return null;
    }
}
