package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

/**
 * Stand-in for the package list React Native's build generates from the autolinked libraries
 * (react-android tooling, not served); none is linked here.
 */
public class PackageList {
    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
