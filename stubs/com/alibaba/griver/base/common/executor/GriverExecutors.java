package com.alibaba.griver.base.common.executor;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Griver runtime's executors (Alipay+ IAPMiniProgram SDK, not served): UI work is
 * posted to the main looper, the rest runs on one shared pool.
 */
public final class GriverExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor UI = MAIN::post;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private GriverExecutors() {
    }

    public static Executor getExecutor(ExecutorType type) {
        return type == ExecutorType.UI ? UI : WORKER;
    }
}
