package com.alibaba.ariver.ariverexthub.api.model;

/** Stand-in for the ARiver ExtHub host kinds (runtime under Griver, not served). */
public enum RVEAriverExthubSource {
    ALIPAY, GRIVER
}
