package com.alibaba.ariver.ariverexthub.api.provider;

/** Stand-in for the ARiver ExtHub API response callback (runtime under Griver, not served). */
public interface RVEApiResponseCallback {
}
