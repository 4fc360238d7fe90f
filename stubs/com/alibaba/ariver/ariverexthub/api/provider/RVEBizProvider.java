package com.alibaba.ariver.ariverexthub.api.provider;

/** Stand-in for the ARiver ExtHub host-business hook (runtime under Griver, not served). */
public interface RVEBizProvider {
    void appDidDestory(String sandbox);
}
