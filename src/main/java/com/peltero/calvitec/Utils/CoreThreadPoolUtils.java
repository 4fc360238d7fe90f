package com.peltero.calvitec.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background executors: a small general pool, and one thread each for attestation and server logging (so those run in submission order). */
public final class CoreThreadPoolUtils {
    public static final ExecutorService GENERAL_THREAD_EXECUTOR = Executors.newFixedThreadPool(4);
    public static final ExecutorService ATTESTATION_SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
    public static final ExecutorService SERVER_LOGGER_SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();

    private CoreThreadPoolUtils() {
    }
}
