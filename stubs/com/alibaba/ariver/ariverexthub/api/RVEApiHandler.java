package com.alibaba.ariver.ariverexthub.api;

/** Stand-in for an ARiver ExtHub API handler (runtime under Griver, not served). */
public interface RVEApiHandler {
}
