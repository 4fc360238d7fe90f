package com.alibaba.ariver.ariverexthub.api.model;

/** Stand-in for the ARiver ExtHub executor kinds (runtime under Griver, not served). */
public enum RVEExecutorType {
    UI, NORMAL, IO
}
