package com.bytedance.ies.ugc.dtfs;

public final class R {
  private R() {} // Prevent instantiation.

  public static final class string {
    public static final int app_name = 2131951977;

    private string() {}
  }
}
