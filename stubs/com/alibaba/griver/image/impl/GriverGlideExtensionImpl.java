package com.alibaba.griver.image.impl;

import com.alibaba.griver.image.framework.api.GriverImageLoadExtension;

/**
 * Stand-in for the Griver image module's Glide-backed loader (Alipay+ IAPMiniProgram SDK, not
 * served); the host only registers it.
 */
public class GriverGlideExtensionImpl implements GriverImageLoadExtension {
}
