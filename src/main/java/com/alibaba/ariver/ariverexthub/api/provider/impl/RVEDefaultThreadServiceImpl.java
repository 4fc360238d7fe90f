/*
 * Hands out an Executor per executor type: the UI type posts tasks to the Android main thread,
 * while every other type gets a lazily created thread pool that is cached and reused on later
 * calls.
 */
package com.alibaba.ariver.ariverexthub.api.provider.impl;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.ariverexthub.api.model.RVEExecutorType;
import com.alibaba.ariver.ariverexthub.api.provider.RVEThreadService;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RVEDefaultThreadServiceImpl implements RVEThreadService {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Executor mUiExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    };


    private Map<RVEExecutorType, Executor> mTypeExecutorMap = new ConcurrentHashMap<>();

    @Override
    public synchronized Executor getExecutor(final RVEExecutorType type) {
        switch (type) {
            case UI:
                return mUiExecutor;
            default:{
                // The method is synchronized, so two callers asking for the same type cannot each
                // create and store a pool.
                Executor executor = mTypeExecutorMap.get(type);
                if (executor== null) {
                    // Core of 2 threads, up to 10, with extra idle threads kept for one hour; the
                    // queue holds a single task, so with 10 busy threads and one queued task, a
                    // further submit is rejected with RejectedExecutionException by the default
                    // policy.
                    executor = new ThreadPoolExecutor(2, 10, 1, TimeUnit.HOURS,
                            new ArrayBlockingQueue<Runnable>(1), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, type.name());
                        }
                    });
                    mTypeExecutorMap.put(type, executor);
                }
                return executor;
                }
        }
    }
}
