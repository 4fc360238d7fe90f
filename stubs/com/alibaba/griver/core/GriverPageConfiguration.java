package com.alibaba.griver.core;

/**
 * Stand-in for the Griver runtime's page settings (Alipay+ IAPMiniProgram SDK, not served); the
 * host only passes the defaults.
 */
public class GriverPageConfiguration {
}
