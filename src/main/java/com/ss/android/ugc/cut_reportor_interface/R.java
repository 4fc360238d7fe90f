package com.ss.android.ugc.cut_reportor_interface;

public final class R {
  private R() {
  }
}
