package com.alibaba.ariver.kernel.common.service.executor;

/**
 * Stand-in for the ARiver kernel's executor kinds (runtime under Griver, not served).
 */
public enum ExecutorType {
    UI, NORMAL, IO, URGENT
}
