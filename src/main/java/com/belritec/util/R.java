package com.belritec.util;

public final class R {

    private R() {}

}
