package com.alibaba.griver.image.framework.api;

/**
 * Stand-in for the Griver runtime's image-loading extension point (Alipay+ IAPMiniProgram SDK, not
 * served); the host only registers an implementation.
 */
public interface GriverImageLoadExtension {
}
