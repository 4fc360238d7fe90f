package com.alipay.sdk.app;

/**
 * Stand-in for the Alipay payment SDK's environment switch (not served).
 */
public final class EnvUtils {
    private static EnvEnum env = EnvEnum.ONLINE;

    private EnvUtils() {
    }

    public static void setEnv(EnvEnum value) {
        env = value;
    }

    public enum EnvEnum {
        ONLINE, SANDBOX
    }
}
