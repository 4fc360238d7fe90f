package com.alibaba.ariver.ariverexthub.api;

/** Stand-in for the ARiver ExtHub call context (runtime under Griver, not served). */
public class RVEContext {
}
