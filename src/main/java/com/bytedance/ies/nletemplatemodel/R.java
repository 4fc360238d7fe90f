package com.bytedance.ies.nletemplatemodel;

public final class R {
  private R() {} // Prevent instantiation.
}
