/*
 * Holds one settings row: its type, its name and two counters that start at zero.
 */
package com.norvitix.android.ui.viewmodel;

public class SettingsItem {
    public int type;
    public String name;
    public int count = 0;
    public int alert_count = 0;
}
