package com.alibaba.ariver.ariverexthub.api.provider;

import com.alibaba.ariver.ariverexthub.api.model.RVEExecutorType;

import java.util.concurrent.Executor;

/** Stand-in for the ARiver ExtHub thread service (runtime under Griver, not served). */
public interface RVEThreadService {
    Executor getExecutor(RVEExecutorType type);
}
