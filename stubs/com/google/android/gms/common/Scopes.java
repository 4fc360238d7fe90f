// Stand-in for Google Play services' Scopes (play-services-base, not in the build).
package com.google.android.gms.common;

public final class Scopes {
    public static final String PROFILE = "profile";
    public static final String EMAIL = "email";

    private Scopes() {
    }
}
