package com.bytedance.ies.cutsameconsumer;

public final class R {

    private R() {
    }
}
