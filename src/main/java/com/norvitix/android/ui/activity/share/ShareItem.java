/*
 * Data for one share target: its label, name, icon, package name and custom flag.
 */
package com.norvitix.android.ui.activity.share;

import android.graphics.drawable.Drawable;

public class ShareItem {
    public String AppName;
    public String name;
    public Drawable icon;
    public boolean isCustom;
    public String packageName;

}
